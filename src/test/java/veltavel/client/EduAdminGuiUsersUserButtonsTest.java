/*
 * Checks the per-user buttons of row 0 in the admin user list, each clicked one pixel inside at y
 * 101, with buttons 21 pixels apart. A student row sends two tp commands and four toggles. An
 * admin row, a row while students are frozen server-wide, and a row with an empty name send less
 * or nothing.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import unnamed.awe;
import veltavel.common.EduUserStateEntry;

public class EduAdminGuiUsersUserButtonsTest extends ClientTestBase
{
	// row 0 on 427 x 240 sits at y 100; its buttons start at x 165, 186, 207, 228, 249 and 270
	private EduAdminGuiUsersUserButtons row(EduUserStateEntry entry) throws Exception
	{
		// The awe screen is sized 427 x 240 before the row is built and drawn once, matching the
		// size the x positions in the comment above are given for.
		awe gui = new awe();
		gui.a(mc, 427, 240);
		EduAdminGuiUsersUserButtons row = new EduAdminGuiUsersUserButtons(entry, 0, gui);
		row.drawButtons(gui, mc, 0, 0);
		return row;
	}

	@Test
	public void studentRowButtonsSendTheirCommands() throws Exception
	{
		startGame(false);
		EduClientSettings.getS().clientPlayerSettings.setPlayerAlias("Teacher");
		EduAdminGuiUsersUserButtons row = row(new EduUserStateEntry("Tom", false, true, false, false, true));
		// The first two buttons are clicked right to left, 186 then 165, and the other four left
		// to right from 207, matching the order of the expected list.
		for (int x = 186; x >= 165; x -= 21) row.buttonClicked(mc, x + 1, 101);
		for (int x = 207; x <= 270; x += 21) row.buttonClicked(mc, x + 1, 101);
		assertEquals(Arrays.asList("/tp Teacher Tom", "/tp Tom Teacher", "/eduuser togglefreeze Tom false",
				"/eduuser togglemute Tom true", "/eduuser togglecreative Tom true", "/eduuser togglebuildmode Tom false"), mc.h.sentMessages);
	}

	@Test
	public void adminRowAndServerWideFreezeHaveNoStudentButtons() throws Exception
	{
		startGame(false);
		EduClientSettings.getS().clientPlayerSettings.setPlayerAlias("Teacher");
		EduAdminGuiUsersUserButtons admin = row(new EduUserStateEntry("Ada", true, false, false, false, false));
		for (int x = 207; x <= 270; x += 21) admin.buttonClicked(mc, x + 1, 101);
		assertTrue(mc.h.sentMessages.isEmpty());
		// On an admin row only the tp button at 186 acts, sending the alias and then the row's
		// name.
		admin.buttonClicked(mc, 187, 101);
		assertEquals("/tp Teacher Ada", lastSent());

		EduClientSettings.getS().serverSettings.studentsFreezed = true;
		// With studentsFreezed true, the freeze button at 207 sends nothing, so the last message
		// is still the earlier tp.
		row(new EduUserStateEntry("Tom", false, false, false, false, false)).buttonClicked(mc, 208, 101);
		assertEquals("/tp Teacher Ada", lastSent());

		row(new EduUserStateEntry("", false, false, false, false, false)).buttonClicked(mc, 187, 101);
		// A row with an empty name sends nothing, leaving one message in all.
		assertEquals(1, mc.h.sentMessages.size());
	}
}
