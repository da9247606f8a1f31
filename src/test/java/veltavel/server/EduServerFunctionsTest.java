/*
 * Exercises EduServerFunctions' static helpers on a new server, its world 0 and a non-op player
 * Alex, all rebuilt by setUp over settings files in a fresh temporary folder. The rule tests place
 * marker blocks, read the dig and place answers as one "dig/place" string, and then inspect the
 * packets and chat lines Alex received. Calls that open dialogs rely on a TestHost thread that
 * types and clicks queued answers and records each dialog's text. System.out is restored in
 * finally blocks because the whole JVM shares it.
 */
package veltavel.server;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Before;
import org.junit.Test;

import veltavel.Blocks;
import veltavel.RuntimeSettings;
import veltavel.blocks.EduBlockContainer;
import veltavel.blocks.EduBlockStore;
import veltavel.client.EduSecurity;
import veltavel.global.tools.Datahandler;
import unnamed.ace;
import unnamed.aqz;
import unnamed.di;
import unnamed.ef;
import unnamed.ff;
import unnamed.fz;
import unnamed.gg;
import unnamed.is;
import unnamed.js;
import unnamed.jv;
import unnamed.ye;

public class EduServerFunctionsTest
{
	private is server;
	private jv student;
	private js world;

	@Before
	public void setUp() throws Exception
	{
		// Paths come first, so whatever the server and player read or write lands in the new
		// folder with multiplayer off.
		TestHost.paths();
		server = new is();
		student = TestHost.join(server, "Alex", false);
		world = server.getWorldManager(0);
	}

	@Test
	public void studentAndBannedCommands()
	{
		Datahandler.writeLinesFromListToFile(TestHost.set.pathAllowedStudentCommandsFile, Arrays.asList("tp", "msg"));
		Datahandler.writeLinesFromListToFile(TestHost.set.pathBannedCommandsFile, Arrays.asList("stop"));
		// Only "tp" is listed, yet "tpall 1 2" passes, so a listed entry is expected to match the
		// start of the command.
		assertTrue(EduServerFunctions.isCommandAllowedForStudents("tpall 1 2"));
		assertFalse(EduServerFunctions.isCommandAllowedForStudents("gamemode 1"));
		// "say stop" is not banned although "stop" is, so the banned check is expected not to
		// match a word after the first.
		assertTrue(EduServerFunctions.isCommandBanned("stop"));
		assertFalse(EduServerFunctions.isCommandBanned("say stop"));
	}

	private String rules(int x, int y, int z)
	{
		return EduServerFunctions.checkIfCanDigHere(student, x, y, z) + "/" + EduServerFunctions.checkIfCanPlaceHere(student, x, y, z);
	}

	@Test
	public void digAndPlaceRules()
	{
		world.c(0, 64, 0, Blocks.blockQuiz.cF);
		world.c(5, 100, 5, Blocks.blockBorder.cF);
		world.c(7, 10, 7, Blocks.blockBuildAllow.cF);
		world.c(7, 20, 7, Blocks.blockBuildDisallow.cF);
		// At the quiz block only digging is refused; column 5's border block at y 100, above y 64,
		// refuses both.
		assertEquals("false/true", rules(0, 64, 0));
		assertEquals("false/false", rules(5, 64, 5));
		// Column 7 has the allow marker at y 10 and the disallow one at y 20, so y 25 is refused
		// and y 15, with only the allow marker below, is allowed; column 9 has no marker.
		assertEquals("false/false", rules(7, 25, 7));
		assertEquals("true/true", rules(7, 15, 7));
		assertEquals("true/true", rules(9, 64, 9));
		// The refusals above sent three packets in all, and the first of them is a gg.
		assertEquals(3, student.a.packets.size());
		assertTrue(student.a.packets.get(0) instanceof gg);
		assertEquals("You cannot build or dig here.", student.chatLines.get(0));
		world.c(3, 10, 3, Blocks.blockBuildAllow.cF);
		world.c(3, 100, 3, Blocks.blockBorder.cF);
		// A border above outweighs an allow marker below the same position.
		assertEquals("false/false", rules(3, 64, 3));

		// With multiplayer and student-build-disabled, an unmarked column is refused but an allow
		// marker still permits both; freezing refuses even there, and op rights override column
		// 5's border.
		RuntimeSettings.setMP(true);
		Datahandler.iniSet(TestHost.set.pathMapEduSettings, "student-build-disabled", "true");
		assertEquals("false/false", rules(9, 64, 9));
		assertEquals("true/true", rules(7, 15, 7));
		student.playerabilities.isFreezed = true;
		assertEquals("false/false", rules(7, 15, 7));
		server.af().ops.add("alex");
		assertEquals("true/true", rules(5, 64, 5));
		RuntimeSettings.setMP(false);
	}

	@Test
	public void digRuleFaults()
	{
		// frozen in single player: digging allowed, placing refused
		student.playerabilities.isFreezed = true;
		assertEquals("true/false", rules(9, 64, 9));
		student.playerabilities.isFreezed = false;
		// a refused sign is sent back with its text
		world.c(7, 10, 7, Blocks.blockBuildDisallow.cF);
		// The sign sits on the disallow marker, and its settings keys are its position written as
		// x.y.z.
		world.c(7, 11, 7, aqz.aI.cF);
		Datahandler.iniSet(TestHost.set.pathMapSignLocationsFile, "7.11.7", "Hello;c; you,line 2");
		Datahandler.iniSet(TestHost.set.pathMapSignLocationsFile, "7.11.7_big", "true");
		assertFalse(EduServerFunctions.checkIfCanDigHere(student, 7, 11, 7));
		fz sign = (fz) student.a.packets.get(1);
		assertEquals("[Hello, you, line 2, , ] true", Arrays.toString(sign.lines) + " " + sign.bigSign);
		// placing where a sign item's id stands is refused
		world.c(9, 64, 9, 323);
		assertFalse(EduServerFunctions.checkIfCanPlaceHere(student, 9, 64, 9));
	}

	@Test
	public void giveGameModeVisibilityAreaLinesFacing()
	{
		EduServerFunctions.giveItemToUser(student, new ye(323, 5, 0));
		assertEquals("You were given §2Sign (5)", student.chatLines.get(0));
		assertEquals(323, student.bn.a[0].d);
		// Every slot is now taken, so the next give is expected to drop the item.
		Arrays.fill(student.bn.a, new ye(1, 1, 0));
		EduServerFunctions.giveItemToUser(student, new ye(323, 2, 0));
		assertEquals(1, student.droppedItems.size());

		jv teacher = TestHost.join(server, "Teacher", true);
		// The teacher's first packet is an ef with 3 and 1, and both the server and Alex change to
		// CREATIVE.
		EduServerFunctions.changeGamemodeForEveryone(server, ace.CREATIVE);
		ef event = (ef) teacher.a.packets.get(0);
		assertEquals("CREATIVE CREATIVE 3 1", server.gameType + " " + student.eduGetItemInWorldManager().gameType + " " + event.eventType + " " + event.value);

		// Without spectate the call gives false, the teacher gets a di naming Alex, and Alex gets
		// nothing new.
		assertFalse(EduServerFunctions.refreshPlayerVisibility(student, server));
		assertEquals("Alex", ((di) teacher.a.packets.get(1)).name);
		assertEquals(1, student.a.packets.size());
		student.playerabilities.spectate = true;
		assertTrue(EduServerFunctions.refreshPlayerVisibility(student, server));
		assertEquals(student.k, ((ff) teacher.a.packets.get(2)).entityIds[0]);

		student.ar = 1;
		// Corners (0,5,0) and (1,5,-1) span four cells. Each entry prints x, y, z, id, meta and
		// dim run together, so "15-1001" is x 1, y 5, z -1, id 0, meta 0, dim 1. The two corners
		// come first, then the four cells with x fastest and z going from 0 to -1, each holding id
		// 4 and meta 2.
		EduBlockContainer area = EduServerFunctions.getAreaOfBlocks(student, new EduBlockStore(0, 5, 0, 0, 0, 0), new EduBlockStore(1, 5, -1, 4, 2, 0));
		StringBuilder blocks = new StringBuilder();
		for (EduBlockStore b : area.blockList) blocks.append(b.x).append(b.y).append(b.z).append(b.blockID).append(b.meta).append(b.dim).append(' ');
		assertEquals("050001 15-1001 050421 150421 05-1421 15-1421 ", blocks.toString());

		// A name is needed before "=": "homemap:x:3" has no "=" and "=x" has an empty name; "a==b"
		// is refused only when the second argument is true.
		assertFalse(EduServerFunctions.teleport_CheckIfInvalidTeleportLine("home=map:x:3,y:3,z:4", true));
		assertTrue(EduServerFunctions.teleport_CheckIfInvalidTeleportLine("homemap:x:3", false));
		assertTrue(EduServerFunctions.teleport_CheckIfInvalidTeleportLine("=x", false));
		assertTrue(EduServerFunctions.teleport_CheckIfInvalidTeleportLine("a==b", true));
		assertFalse(EduServerFunctions.teleport_CheckIfInvalidTeleportLine("a==b", false));

		// Facing 3 moves z from 7 to 8; in the reversed form, facing 4 moves x from 5 to 6.
		assertEquals("[5, 64, 8]", Arrays.toString(EduServerFunctions.determineFacingAndReturnCoordinate(5, 64, 7, 3)));
		assertEquals("[6, 64, 7]", Arrays.toString(EduServerFunctions.determineFacingAndReturnCoordinateReversed(5, 64, 7, 4)));
	}

	@Test
	public void teacherPassword() throws Exception
	{
		// The first dialog is cancelled, so the oops1234 typed into it is dropped; abc, with three
		// characters, fails the length check; secret1 is stored as its MD5, its length 7 and its
		// first character s.
		TestHost dialogs = new TestHost();
		String wizard = TestHost.set.pathServerWizardFile;
		dialogs.typed.addAll(Arrays.asList("oops1234", "abc", "secret1"));
		dialogs.pressed.add("Cancel");
		EduServerFunctions.setTeacherPassword(true);
		assertEquals(EduSecurity.getMd5("secret1") + " 7 s", Datahandler.iniGet(wizard, "password") + " " + Datahandler.iniGet(wizard, "password-length") + " "
				+ Datahandler.iniGet(wizard, "password-first-character"));
		assertEquals("e5e86212b9af265ceaa0d65f329d0f32", EduSecurity.getMd5("secret1"));
		assertTrue(dialogs.texts.get(1).contains("A teacher password must be set."));
		assertTrue(dialogs.texts.get(3).contains("The password must have 4 to 14 characters."));
		assertEquals(6, dialogs.texts.size());
		EduServerFunctions.setTeacherPassword(true);
		dialogs.typed.add("newpass");
		EduServerFunctions.setTeacherPassword(false);
		// Seven characters show as the first one and six stars; newpass, also seven long, makes
		// the stored first character n.
		assertTrue(dialogs.texts.get(6).contains("Current password: s******"));
		assertEquals("7 n", Datahandler.iniGet(wizard, "password-length") + " " + Datahandler.iniGet(wizard, "password-first-character"));
	}

	@Test
	public void debugLogUrlJarAndClasses() throws Exception
	{
		TestHost dialogs = new TestHost();
		PrintStream out = System.out;
		File log = new File(TestHost.dir, "debug/server.log");
		HashMap<String, String> paths = new HashMap<String, String>();
		paths.put("world", "./saves/w");
		try
		{
			// The log is expected to hold the paths, one "key value" line each, and then
			// everything printed, so "after" ends it.
			assertTrue(EduServerFunctions.enableDebugFileWriting(log, paths));
			System.out.println("after");
		} finally
		{
			System.setOut(out);
		}
		String text = new String(java.nio.file.Files.readAllBytes(log.toPath()), "UTF-8");
		assertTrue(text, text.contains("PATHS:") && text.contains("world ./saves/w") && text.endsWith("after" + System.lineSeparator()));

		EduServerFunctions.openURL("http://localhost:9/help");
		assertTrue(dialogs.waitFor(1), dialogs.texts.get(0).contains("http://localhost:9/help"));

		File jar = new File(TestHost.dir, "tool.jar");
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, Started.class.getName());
		manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, Started.class.getProtectionDomain().getCodeSource().getLocation().toString());
		new JarOutputStream(new FileOutputStream(jar), manifest).close();
		assertTrue(EduServerFunctions.startExternalJarProgram(TestHost.dir.getPath(), "tool.jar"));
		File started = new File(TestHost.dir, "started");
		// This waits up to 200 times 50 ms, which is 10 s, for the child process to create the
		// file.
		for (int i = 0; i < 200 && !started.exists(); i++) Thread.sleep(50);
		assertTrue(started.exists());
		assertFalse(EduServerFunctions.startExternalJarProgram(TestHost.dir.getPath(), "missing.jar"));
		assertTrue(dialogs.waitFor(2), dialogs.texts.get(1).contains("missing.jar"));

		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		HashMap<File, String> classes = new HashMap<File, String>();
		classes.put(new File(TestHost.dir, "none.jar"), "veltavel.server.NotThereEither");
		classes.put(jar, "java.lang.String");
		classes.put(log, "veltavel.server.NotThere");
		System.setOut(new PrintStream(printed, true));
		try
		{
			EduServerFunctions.loadExternalClassesToClasspath(classes);
		} finally
		{
			System.setOut(out);
		}
		text = printed.toString();
		assertTrue(text, text.contains("Class java.lang.String has already been loaded"));
		assertTrue(text, text.contains("File does not exist: " + new File(TestHost.dir, "none.jar").getAbsolutePath()));
		// From Java 9 on, the application class loader is not a URLClassLoader, so adding the log
		// file fails with this cast error.
		assertTrue(text, text.contains("server.log to classpath. Error: class jdk.internal.loader.ClassLoaders$AppClassLoader cannot be cast to class java.net.URLClassLoader"));
	}

	/** The external program: leaves a file in its working directory. */
	public static class Started
	{
		public static void main(String[] args) throws Exception
		{
			// The path is relative to the child's working directory, which must be TestHost.dir
			// for the check to find it.
			new File("started").createNewFile();
		}
	}
}
