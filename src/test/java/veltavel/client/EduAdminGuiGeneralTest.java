/*
 * Checks the six EduAdminGuiGeneral buttons. With premium, each click sends its /educommand in
 * button order. Under classroom edition, every button has h false, clicks send nothing, and after
 * gui.a(0, 0, 0F) the drawn lines include the purchase text.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import unnamed.bv;

public class EduAdminGuiGeneralTest extends ClientTestBase
{
	private static final String ENABLED = "veltavel_textures/gui/EduAdminMenuButtonEnabled.png";

	@Test
	public void eachButtonSendsItsCommandWithPremium() throws Exception
	{
		startGame(true);
		EduAdminGuiGeneral gui = new EduAdminGuiGeneral();
		mc.a(gui);
		for (EduGuiButton button : gui.i)
		{
			click(gui, button);
		}
		assertEquals(Arrays.asList("/educommand studentscanteleport", "/educommand studentscanunstuck", "/educommand pvp",
				"/educommand studentBuild", "/educommand freezeallstudentsnogui", "/educommand muteallstudentsnogui"), mc.h.sentMessages);
	}

	@Test
	public void classroomEditionLocksEveryButtonAndTheLookFollowsTheServer() throws Exception
	{
		startGame(false);
		EduAdminGuiGeneral gui = new EduAdminGuiGeneral();
		mc.a(gui);
		for (EduGuiButton button : gui.i)
		{
			assertFalse(button.h);
			click(gui, button);
		}
		assertTrue(mc.h.sentMessages.isEmpty());

		EduClientSettings.getS().serverSettings.pvp = true;
		EduClientSettings.getS().serverSettings.studentsMuted = true;
		gui.a(0, 0, 0F);
		assertTrue(mc.l.drawnLines.contains(bv.a().a("MinecraftEdu.PurchasePremium")));
		boolean[] shown = new boolean[6];
		// A button counts as shown on when its texture path equals ENABLED; with pvp and
		// studentsMuted true, pvp, student build and mute are on and the others off.
		for (int i = 0; i < 6; i++) shown[i] = gui.i.get(i).buttonTextureFile.equals(ENABLED);
		// teleport, unstuck, pvp, student build (shown on while building is not disabled), freeze, mute
		assertArrayEquals(new boolean[] {false, false, true, true, false, true}, shown);
	}
}
