/*
 * Checks EduAdminGuiUserSettings under classroom edition: its teleport, own-creative, spectate and
 * speed controls, the static speed cycle, and that spectate is refused while build mode is on.
 */
package veltavel.client;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.ace;
import unnamed.bv;

public class EduAdminGuiUserSettingsTest extends ClientTestBase
{
	@Test
	public void teleportCreativeSpectateAndSpeed() throws Exception
	{
		startGame(false);
		EduClientSettings settings = EduClientSettings.getS();
		EduAdminGuiUserSettings gui = new EduAdminGuiUserSettings();
		mc.a(gui);
		click(gui, gui.i.get(0));
		assertEquals("/eduteleport teleportmetospawn", lastSent());
		assertNull("teleport closes the menu", mc.n);

		// Teleport left mc.n null, so the screen is opened again before the next clicks.
		mc.a(gui);
		click(gui, gui.i.get(1));
		assertEquals(ace.CREATIVE, EduClientWrapper.getS().getCurrentGametype());
		assertEquals("\u00a72" + bv.a().a("MinecraftEdu.EduAdminGuiUserSettings.OwnCreativeEnabled"), lastChatLine());
		// With serverSettings.gamemode at 2, the same button switches back to ace.EDU and prints
		// the disabled line.
		settings.serverSettings.gamemode = 2;
		click(gui, gui.i.get(1));
		assertEquals(ace.EDU, EduClientWrapper.getS().getCurrentGametype());
		assertEquals("\u00a7c" + bv.a().a("MinecraftEdu.EduAdminGuiUserSettings.OwnCreativeDisabled"), lastChatLine());

		click(gui, gui.i.get(2));
		assertEquals("/eduuser spectate true", lastSent());
		assertTrue(settings.clientPlayerSettings.isPlayerSpectateEnabled());
		click(gui, gui.i.get(2));
		assertEquals("/eduuser spectate false", lastSent());

		// the slider runs from x 57 to 199 on 427 x 240
		gui.a(128, 165, 0);
		// 128 is the middle of the slider, (57 + 199) / 2, so the speed becomes 0.5.
		assertEquals(0.5F, settings.clientPlayerSettings.getPlayerSpeed(), 0.01F);

		// Starting from 0.3, which is not a step of the cycle, the toggle goes to 0.5, then 1,
		// then 0.01, and back to 0.5.
		settings.clientPlayerSettings.setPlayerSpeed(0.3F);
		float[] cycle = new float[4];
		for (int i = 0; i < 4; i++)
		{
			EduAdminGuiUserSettings.commandToggleMovementSpeed(mc.h);
			cycle[i] = settings.clientPlayerSettings.getPlayerSpeed();
		}
		assertArrayEquals(new float[] {0.5F, 1F, 0.01F, 0.5F}, cycle, 0F);
	}

	@Test
	public void spectateIsRefusedWhileBuildModeIsOn() throws Exception
	{
		startGame(false);
		EduClientSettings.getS().clientBuildSettings.setPlayerBuildMode(true);
		// Nothing is sent and spectate stays off; only a chat line reports the refusal.
		EduAdminGuiUserSettings.commandToggleSpectateMode(mc.h, mc, true);
		assertFalse(EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled());
		assertTrue(mc.h.sentMessages.isEmpty());
		assertEquals("\u00a7c" + bv.a().a("MinecraftEdu.EduAdminGuiUserSettings.CantEnableSpectateWhenBuild"), lastChatLine());
	}
}
