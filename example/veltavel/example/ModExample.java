/*
 * Plays the host's part for the mod on the Minecraft stand-in in stubs/: a dedicated server in
 * multiplayer with the mod's paths and blocks, a teacher (an operator) and a student online, the
 * server window on that server, and one teacher's client. It lets the mod's jobs run as the game
 * would run them and prints what each returned. Run it from a folder of its own: the mod keeps its
 * worlds and settings one folder up (../worlds, ../settings). The window stays open until it is
 * closed; a number of seconds as the argument closes it after that time.
 */
package veltavel.example;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import veltavel.Blocks;
import veltavel.RuntimeSettings;
import veltavel.blocks.EduBlockDialogMessage;
import veltavel.client.EduAdminGuiUserSettings;
import veltavel.client.EduClientCommandHandler;
import veltavel.client.EduClientSettings;
import veltavel.client.EduClientTemp;
import veltavel.client.EduGuiConnectToServer;
import veltavel.client.EduLoginData;
import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketDialogMessage;
import veltavel.packets.EduPacketEduStates;
import veltavel.server.EduServerFunctions;
import veltavel.server.EduServerSettings;
import veltavel.server.gui.servergui.EduServerGui;

import unnamed.abw;
import unnamed.ace;
import unnamed.aqz;
import unnamed.atv;
import unnamed.bcw;
import unnamed.bdi;
import unnamed.ey;
import unnamed.is;
import unnamed.js;
import unnamed.jv;
import unnamed.ye;

public class ModExample
{
	public static void main(String[] args) throws Exception
	{
		// The server: multiplayer, the paths of a world folder made fresh each run (the first
		// initPaths names it, the second makes its files), the world's settings, the blocks.
		RuntimeSettings.setMP(true);
		EduServerSettings set = EduServerSettings.getS();
		set.initPaths("en", true, "exampleworld");
		Datahandler.removeFolder(set.pathTmpWorld);
		set.initPaths("en", true, "exampleworld");
		Datahandler.iniSet(set.pathMapEduSettings, "gamemode", "2");
		Datahandler.iniSet(set.pathMapEduSettings, "students-can-teleport-to-spawn", "true");
		Blocks.initializeEduBlocks();
		final is server = new is();
		jv teacher = new jv(server, "Teacher");
		jv student = new jv(server, "Student");
		server.af().players.add(teacher);
		server.af().players.add(student);
		server.af().ops.add("teacher");
		js world = server.getWorldManager(0);
		System.out.println("Server started in " + set.pathTmpWorld + ", blocks 3720 to 3750: " + (aqz.s[3720] == Blocks.blockBuildDisallow && aqz.s[3750] == Blocks.blockNumberPi)
				+ ", online: " + String.join(", ", server.af().eduGetPlayerAliasList()));

		// The student places an info block and uses it: the place check, the block set, its placed and clicked events.
		boolean mayPlace = EduServerFunctions.checkIfCanPlaceHere(student, 5, 64, 0);
		world.c(5, 64, 0, Blocks.blockDialogMessage.cF);
		Blocks.blockDialogMessage.a(world, 5, 64, 0, student, new ye(Blocks.blockDialogMessage.cF, 1, 0));
		boolean used = Blocks.blockDialogMessage.a(world, 5, 64, 0, student, 0, 0F, 0F, 0F);
		EduPacketDialogMessage dialog = (EduPacketDialogMessage) student.a.packets.get(student.a.packets.size() - 1);
		System.out.println("Student places the info block at 5.64.0: " + mayPlace + ", facing " + world.h(5, 64, 0) + ", wiki " + EduBlockDialogMessage.getIsWikiBlock(5, 64, 0)
				+ "; uses it: " + used + ", dialog packets " + student.a.packets.size() + ", pages " + dialog.pageAmount);

		// The dig and place checks, with a disallow marker under 8.64.0.
		world.c(8, 60, 0, Blocks.blockBuildDisallow.cF);
		System.out.println("Dig the info block: student " + EduServerFunctions.checkIfCanDigHere(student, 5, 64, 0) + " (" + student.chatLines.get(0) + "), teacher "
				+ EduServerFunctions.checkIfCanDigHere(teacher, 5, 64, 0) + "; place above the disallow marker: student " + EduServerFunctions.checkIfCanPlaceHere(student, 8, 64, 0)
				+ ", teacher " + EduServerFunctions.checkIfCanPlaceHere(teacher, 8, 64, 0));

		// The teacher's client.
		atv mc = new atv("Teacher");
		abw clientWorld = new abw();
		clientWorld.I = true;
		mc.h = new bdi(mc, clientWorld);

		// The connect screen: the teacher types a password and presses "Login as teacher".
		mc.a(new EduGuiConnectToServer("localhost", 25565, false, "", false));
		for (char c : "secret".toCharArray()) Keyboard.addEvent(0, c);
		mc.n.m();
		press(mc, mc.d / 2 - 64, mc.e / 2 + 51);
		EduLoginData login = EduClientTemp.getS().lastServerData;
		System.out.println("Connect screen, Login as teacher pressed: now " + mc.n.getClass().getSimpleName() + ", teacher " + login.isAdmin + ", skin " + login.playerSkin
				+ ", password MD5 " + login.encryptedServerPassword);

		// The states packet sent to everyone, written and read back on the teacher's client.
		server.af().a(new EduPacketEduStates(true));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		teacher.a.packets.get(teacher.a.packets.size() - 1).a(new DataOutputStream(bytes));
		EduPacketEduStates states = new EduPacketEduStates();
		states.a(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		states.a(new bcw());
		System.out.println("States packet, " + bytes.size() + " bytes read back: game mode " + states.gamemode + ", client's server settings: game mode "
				+ EduClientSettings.getS().serverSettings.getGamemode() + ", students can teleport " + EduClientSettings.getS().serverSettings.getStudentsCanTeleport());

		// The info block's settings: the server's command line handed to the client's command handler.
		EduBlockDialogMessage.openDialogSettingsGui(teacher, 5, 64, 0);
		String line = teacher.eduServerMessages.get(0);
		boolean handled = new EduClientCommandHandler("server " + line, mc).handleCommand();
		System.out.println("Command line \"" + line + "\" handled: " + handled + ", screen " + mc.n.getClass().getSimpleName());

		// The teacher's User settings tab: "Teleport back to spawn" pressed.
		mc.a(new EduAdminGuiUserSettings());
		press(mc, mc.d / 2 - 159, mc.e / 2 - 44);
		System.out.println("User settings tab, Teleport back to spawn pressed: sent " + mc.h.sentMessages + ", screen " + mc.n);

		// The server window, its give fields filled in; the host runs the console commands it is given.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				EduServerGui gui = new EduServerGui(server);
				gui.comboSaveName.setSelectedItem("lesson1");
				gui.EduCommandsGiveItem.setText("Sign");
				gui.EduCommandsGiveToUser.setText("Student");
				gui.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				gui.setVisible(true);
				gameMode = server.gameType;
				new Timer(200, e -> runConsoleCommands(server)).start();
			}
		});
		System.out.println("Server window open: " + set.pathEduMainDirectory + "EduRecentMaps read; save to " + set.pathSavedMaps + ", give to Student");
		if (args.length > 0)
		{
			Thread.sleep(Integer.parseInt(args[0]) * 1000L);
			System.out.println("Closing after " + args[0] + " s");
			System.exit(0);
		}
	}

	/** A mouse press at screen coordinates, read by the screen showing. */
	private static void press(atv mc, int x, int y)
	{
		Mouse.addEvent(x, mc.e - y - 1, 0);
		mc.n.m();
	}

	private static int commandsRun = 0;
	private static ace gameMode;

	/**
	 * The dedicated server's console: each command is printed; give hands the item to the player.
	 * A new game mode for everyone is printed too.
	 */
	private static void runConsoleCommands(is server)
	{
		List<String> commands = server.commands;
		while (commandsRun < commands.size())
		{
			String command = commands.get(commandsRun++);
			System.out.println("Server console: " + command);
			String[] words = command.split(" ");
			jv player = words[0].equals("give") ? server.af().f(words[1]) : null;
			if (player != null)
			{
				EduServerFunctions.giveItemToUser(player, new ye(Integer.parseInt(words[2]), Integer.parseInt(words[3]), words.length > 4 ? Integer.parseInt(words[4]) : 0));
				System.out.println(player.getName() + ": " + player.chatLines.get(player.chatLines.size() - 1) + ", first slot " + player.bn.a[0].d + " x" + player.bn.a[0].b);
			}
		}
		if (server.gameType != gameMode)
		{
			gameMode = server.gameType;
			System.out.println("Game mode for everyone: " + gameMode + ", Student's " + server.af().f("Student").eduGetItemInWorldManager().gameType);
		}
	}
}
