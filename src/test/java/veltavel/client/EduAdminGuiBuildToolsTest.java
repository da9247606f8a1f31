/*
 * Drives EduAdminGuiBuildTools on a 427 x 240 screen through ClientTestBase. It clicks buttons of
 * gui.i by index, types into the two amount fields, and checks the sent commands, the
 * EduPacketRandomClient packets and EduClientSettings. The premium test covers fill, build mode,
 * amounts, undo and the key that leaves the screen; the classroom test checks which of the ten
 * buttons have h set.
 */
package veltavel.client;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.ace;
import veltavel.packets.EduPacketRandomClient;

public class EduAdminGuiBuildToolsTest extends ClientTestBase
{
	// on 427 x 240 the place field is at 43/130 and the dig field at 43/170, each 25 x 20
	private EduAdminGuiBuildTools gui;

	/**
	 * Clicks one pixel inside the field at x 44, erases with two backspace characters, and types
	 * the text. It then confirms with a carriage return when setButton is negative, or else clicks
	 * the button with that index.
	 */
	private void amount(int fieldY, String typed, int setButton)
	{
		gui.a(44, fieldY + 1, 0);
		type(14, "\b\b");
		type(0, typed);
		if (setButton < 0) type(28, "\r");
		else click(gui, gui.i.get(setButton));
	}

	@Test
	public void togglesAmountsUndoAndTheClosingKey() throws Exception
	{
		startGame(true);
		EduClientSettings settings = EduClientSettings.getS();
		gui = new EduAdminGuiBuildTools();
		mc.a(gui);
		click(gui, gui.i.get(0));
		click(gui, gui.i.get(1));
		assertTrue(settings.clientPlayerSettings.isPlayerLongBuildingEnabled());
		assertEquals("/edubuild buildfill true true", lastSent());

		// Build mode on clears spectate and sends freeMode true; build mode off brings spectate
		// back, keeps the creative game type, sends freeMode false and turns fill off.
		settings.clientPlayerSettings.setPlayerSpectateEnabled(true);
		EduClientWrapper.getS().setCurrentGametype(ace.CREATIVE);
		click(gui, gui.i.get(7));
		assertTrue(settings.clientBuildSettings.isPlayerBuildMode());
		assertFalse(settings.clientPlayerSettings.isPlayerSpectateEnabled());
		assertTrue(((EduPacketRandomClient) mc.h.sentPackets.get(0)).freeMode);
		click(gui, gui.i.get(7));
		assertFalse(settings.clientBuildSettings.isPlayerBuildMode());
		assertTrue("spectate restored", settings.clientPlayerSettings.isPlayerSpectateEnabled());
		assertEquals(ace.CREATIVE, EduClientWrapper.getS().getCurrentGametype());
		assertFalse(((EduPacketRandomClient) mc.h.sentPackets.get(1)).freeMode);
		assertEquals("/edubuild buildfill false false", lastSent());

		// Amounts traced: 99 with button 2 is stored and sent as 45; 0 in the dig field with Enter
		// becomes 1; an empty field becomes 1; 7 stays 7; and button 8 puts the place amount back
		// to 1.
		amount(130, "99", 2);
		assertEquals("/edubuild place 45", lastSent());
		assertEquals("45", settings.clientBuildSettings.getPlayerBuildPlaceAmount());
		amount(170, "0", -1);
		assertEquals("/edubuild digamount 1", lastSent());
		amount(130, "", 2);
		assertEquals("/edubuild place 1", lastSent());
		amount(130, "7", -1);
		assertEquals("/edubuild place 7", lastSent());
		click(gui, gui.i.get(8));
		assertEquals("/edubuild place 1", lastSent());
		assertEquals("1", settings.clientBuildSettings.getPlayerBuildPlaceAmount());

		// Buttons 4, 5 and 6 send the fill, place and dig undo commands in that order.
		for (int id = 4; id <= 6; id++) click(gui, gui.i.get(id));
		assertEquals("[/edubuild undofill, /edubuild undoplace, /edubuild undodig]",
				mc.h.sentMessages.subList(mc.h.sentMessages.size() - 3, mc.h.sentMessages.size()).toString());

		gui.a(44, 131, 0);
		type(48, "b");
		assertSame("a focused field takes the key", gui, mc.n);
		// A click at 5,5 is outside both fields, so nothing has focus, and the same key then
		// leaves mc.n null.
		gui.a(5, 5, 0);
		type(48, "b");
		assertNull(mc.n);
	}

	@Test
	public void classroomEditionLocksTheFirstFiveTools() throws Exception
	{
		startGame(false);
		gui = new EduAdminGuiBuildTools();
		mc.a(gui);
		// Under classroom edition, ids 0 to 4 must have h false and ids 5 to 9 h true.
		for (int id = 0; id < 10; id++) assertEquals("tool " + id, id >= 5, gui.i.get(id).h);
	}
}
