/*
 * Drives EduServerGui through its buttons, combo boxes and text fields, with a server whose
 * settings live in TestHost's temporary folder. A TestHost thread answers each dialog the GUI
 * opens by pressing a queued button or the first one, and it records the dialog texts that the
 * helpers return. server.commands collects each command the GUI issued, so it is checked to see
 * whether an action went through.
 */
package veltavel.server.gui.servergui;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import veltavel.global.tools.Datahandler;
import veltavel.server.TestHost;
import unnamed.is;
import unnamed.jv;

public class EduServerGuiTest
{
	private is server;
	private TestHost dialogs;
	private EduServerGui gui;

	@Before
	public void setUp() throws Exception
	{
		TestHost.paths();
		// A level.dat gives the save something to copy, and the wizard file says that a saved map
		// named lesson0 was loaded.
		Datahandler.createFile(TestHost.set.pathTmpWorld + "/level.dat");
		Datahandler.iniSet(TestHost.set.pathServerWizardFile, "loaded-saved-map", "true");
		Datahandler.iniSet(TestHost.set.pathServerWizardFile, "saved-map-name", "lesson0");
		server = new is();
		dialogs = new TestHost();
		gui = new EduServerGui(server);
		gui.setVisible(true);
	}

	private String save(String name, String press) throws Exception
	{
		int n = dialogs.texts.size();
		if (press != null) dialogs.pressed.add(press);
		gui.comboSaveName.setSelectedItem(name);
		gui.buttonSaveMap.doClick();
		// Returns the newest dialog text, or "" when the click opened no dialog.
		return n < dialogs.texts.size() ? dialogs.texts.get(dialogs.texts.size() - 1) : "";
	}

	@Test
	public void saveWorld() throws Exception
	{
		assertEquals("lesson0", gui.comboSaveName.getItemAt(0));
		// Building the GUI is expected to offer lesson0 first and to reset the loaded flag.
		assertEquals("false", Datahandler.iniGet(TestHost.set.pathServerWizardFile, "loaded-saved-map"));
		// A good save copies the world under the new name, issues one save-all, and records
		// lesson1 as the saved world and as a recent one.
		assertTrue(save("lesson1", null).contains("The world was saved."));
		assertTrue(new File(TestHost.set.pathSavedMaps + "/lesson1/level.dat").isFile());
		assertEquals("[save-all]", server.commands.toString());
		assertEquals("lesson1 WORLD_TYPE_SAVED", gui.worldSaveName + " " + TestHost.set.world_type);
		assertTrue(gui.labelCurrentCommands.getText().startsWith("Last saved as lesson1 ("));
		assertEquals("[lesson1]", Datahandler.readLinesFromFileToList(TestHost.set.pathEduMainDirectory + "EduRecentMaps").toString());
	}

	@Test
	public void saveWorldFaults() throws Exception
	{
		assertTrue(save("", null).contains("Could not save the world.<br>The name is empty."));
		assertTrue(save("a/b", null).contains("may not hold the character /"));
		// With server.d holding either text, the save is refused before any command is sent.
		server.d = "Preparing spawn area";
		assertTrue(save("lesson1", null).contains("still creating"));
		server.d = "Saving chunks";
		assertTrue(save("lesson1", null).contains("busy saving"));
		server.d = null;
		File marker = new File(TestHost.set.pathSavedMaps + "/lesson1/old");
		Datahandler.createFile(marker.getPath());
		// For an existing folder, answering No or closing the dialog keeps the folder, while Yes
		// replaces it and removes the marker; only that save issued a command.
		assertTrue(save("lesson1", "No").contains("Overwrite it?"));
		assertTrue(marker.exists());
		assertTrue(save("lesson1", "close").contains("Overwrite it?"));
		assertTrue(marker.exists());
		save("lesson1", "Yes");
		assertFalse(marker.exists());
		assertEquals(1, server.commands.size());
		// recent worlds: newest first, missing folders dropped, nine kept
		List<String> recent = new ArrayList<String>();
		for (int i = 0; i < 11; i++)
		{
			recent.add("w" + i);
			Datahandler.createFolder(TestHost.set.pathSavedMaps + "/w" + i);
		}
		// There are eleven folders, w0 to w10, plus "gone", which has no folder. Selecting w5
		// moves it to the front, "gone" is dropped, and w9 and w10 fall beyond the nine kept.
		recent.add(3, "gone");
		Datahandler.writeLinesFromListToFile(TestHost.set.pathEduMainDirectory + "EduRecentMaps", recent);
		gui.comboSaveName.setSelectedItem("w5");
		new veltavel.server.gui.servergui.functionality.CommandFunctions(gui, server).updateRecentMaps();
		assertEquals("[w5, w0, w1, w2, w3, w4, w6, w7, w8]", Datahandler.readLinesFromFileToList(TestHost.set.pathEduMainDirectory + "EduRecentMaps").toString());
	}

	@Test
	public void gameModeAndDifficultyBoxes()
	{
		Datahandler.iniSet(TestHost.set.pathMapEduSettings, "gamemode", "2");
		Datahandler.iniSet(TestHost.set.pathMapEduSettings, "difficulty", "3");
		// The GUI is rebuilt after the settings are written, so the boxes start at index 2 and 3.
		gui = new EduServerGui(server);
		assertEquals("2 3", gui.comboGamemode.getSelectedIndex() + " " + gui.comboDifficulty.getSelectedIndex());
		jv player = TestHost.join(server, "Alex", false);
		gui.comboGamemode.setSelectedIndex(1);
		assertEquals("CREATIVE CREATIVE", server.gameType + " " + player.eduGetItemInWorldManager().gameType);
		assertEquals("<html>Students build with every block.</html>", gui.comboGamemode.getToolTipText());
		gui.comboDifficulty.setSelectedIndex(1);
		assertEquals("<html>Few monsters, little harm.</html>", gui.comboDifficulty.getToolTipText());
		// Only the difficulty change sent a command; the game mode change acted directly.
		assertEquals("[/educommand difficulty 1]", server.commands.toString());
		gui.comboDifficulty.setSelectedIndex(-1);
		assertEquals("", gui.comboDifficulty.getToolTipText());
	}

	private String give(boolean toUser, String item, String amount, String player) throws Exception
	{
		int n = dialogs.texts.size();
		gui.EduCommandsGiveItem.setText(item);
		gui.EduCommandsGiveAmount.setText(amount);
		gui.EduCommandsGiveToUser.setText(player);
		(toUser ? gui.buttonGiveToUser : gui.buttonGiveToAll).doClick();
		dialogs.waitFor(n + 1);
		// Waits up to 10 s for one new dialog and returns its text plus the last command.
		return dialogs.texts.get(n) + " " + (server.commands.isEmpty() ? "" : server.commands.get(server.commands.size() - 1));
	}

	@Test
	public void giveItem() throws Exception
	{
		assertTrue(give(true, "76", "", "", "Please enter a player."));
		TestHost.join(server, "Alex", false);
		// The earlier give with an empty amount left the field at 1.
		assertEquals(gui.EduCommandsGiveAmount.getText(), "1");
		// Item names match regardless of case, so "red wool" gives 35 with 14; later, 100 is
		// capped at 64, and 0 and abc each become 1.
		assertTrue(give(true, "red wool", "2", "Alex").endsWith(" give Alex 35 2 14"));
		assertTrue(give(false, "Light Gray Wool", "1", "").endsWith(" /educommand give-all-subitem 35 1 8"));
		assertTrue(give(true, "76", "100", "Alex").endsWith("given to the player. give Alex 76 64"));
		assertTrue(give(true, "Sign", "0", "Alex").endsWith(" give Alex 323 1"));
		assertTrue(give(true, "Splash Potion", "1", "Alex").endsWith(" give Alex 373 1"));
		assertTrue(give(false, "Music Disc - C418 - cat", "abc", "").endsWith("all players. /educommand give-all 2257 1"));
		// The first give, which had no player, sent no command.
		assertEquals(6, server.commands.size());
	}

	private boolean give(boolean toUser, String item, String amount, String player, String message) throws Exception
	{
		return give(toUser, item, amount, player).contains(message);
	}

	@Test
	public void giveItemFaults() throws Exception
	{
		assertTrue(give(false, " ", "5", "", "Please enter an item."));
		assertTrue(give(false, "76", "5", "", "There are no players on the server."));
		assertTrue(give(true, "76", "5", "Alex", "There are no players on the server."));
		TestHost.join(server, "Alex", false);
		// Player names are matched with their case, so "alex" finds no one.
		assertTrue(give(true, "76", "5", "alex", "No player of that name"));
		assertTrue(give(true, "no such thing", "5", "Alex", "No item of that name was found."));
		assertEquals(0, server.commands.size());
	}
}
