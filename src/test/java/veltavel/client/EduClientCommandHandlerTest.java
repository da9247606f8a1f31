/*
 * Feeds command strings to a new EduClientCommandHandler each time and checks what handleCommand
 * returns and what it changes in EduClientSettings, EduClientTemp, mc.n, chat and mc.h.bn.c. The
 * first test walks the known server commands; the second covers a missing server prefix, an
 * unknown command, bad arguments, letter case in the freeze flag and an unbound menu key.
 */
package veltavel.client;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.bv;

public class EduClientCommandHandlerTest extends ClientTestBase
{
	/**
	 * True means the command was taken as handled, even when its arguments were bad.
	 */
	private boolean run(String command)
	{
		return new EduClientCommandHandler(command, mc).handleCommand();
	}

	@Test
	public void eachKnownCommandChangesWhatItShould() throws Exception
	{
		startGame(false);
		EduClientSettings settings = EduClientSettings.getS();
		EduClientTemp temp = EduClientTemp.getS();
		bv tr = bv.a();

		assertTrue(run("server clientLogin alias Anna"));
		run("server clientLogin serverLanguage de");
		run("server clientLogin isAdmin true");
		assertEquals("Anna", settings.clientPlayerSettings.getPlayerAlias());
		assertEquals("de", settings.serverSettings.serverLanguage);
		assertTrue(settings.isAdmin);
		// An admin login prints the hint with the key name M.
		assertEquals(tr.a("EduHooks.press") + " M " + tr.a("EduHooks.keybindLastAdminMenu"), lastChatLine());

		// The fourth number of clientBuildfillpos, 4, lands in firstFillBlock.blockID; buildfill
		// false afterwards resets both x and blockID to 0.
		run("server clientBuildfillpos 1 2 3 4");
		run("server clientBuildfill true");
		assertEquals(4, temp.firstFillBlock.blockID);
		assertTrue(settings.clientBuildSettings.isPlayerBuildFillEnabled());
		run("server clientBuildfill false");
		assertFalse(settings.clientBuildSettings.isPlayerBuildFillEnabled());
		assertEquals(0, temp.firstFillBlock.x + temp.firstFillBlock.blockID);

		// Here the flag ignores letter case: TRUE gives true and no gives false, unlike
		// freeze_player in the next test.
		run("server clientOpenDialogGuiSettings 1.2.3 2 5 TRUE");
		assertTrue(((EduDialogMessageGuiSettings) mc.n).canStudentsUse);
		assertEquals(5, ((EduDialogMessageGuiSettings) mc.n).distance);
		run("server clientOpenTeleportGuiSettings 4.5.6 1 3 no");
		assertEquals("4.5.6", ((EduTeleportGuiSettings) mc.n).location);
		assertFalse(((EduTeleportGuiSettings) mc.n).canStudentsUse);

		run("server clientTeleportactivated");
		run("server clientHomecoordinates 10 64 -5 0");
		run("server changeinventoryslot 3");
		assertTrue(temp.isTeleporting);
		assertEquals("10.64.-5.0", settings.clientPlayerSettings.getHomeLocation());
		assertEquals(3, mc.h.bn.c);

		run("server we_selection 0 5 0 1 5 -1");
		assertEquals(2 + 4, temp.worldeditSelectedBlocks.blockList.size());
		run("server worldedit_location_reset");
		assertNull(temp.worldeditSelectedBlocks);

		run("server freeze_player true");
		assertTrue(settings.clientPlayerSettings.isFreezed());
		assertEquals("\u00a7c" + tr.a("EduClientCommandHandler.YouHaveBeenFreezed"), lastChatLine());
		run("server mute_player true");
		assertTrue(settings.clientPlayerSettings.isMuted());
		assertEquals("\u00a7c" + tr.a("EduClientCommandHandler.YouHaveBeenMuted"), lastChatLine());
		run("server mute_player false");
		assertFalse(settings.clientPlayerSettings.isMuted());
		assertEquals("\u00a72" + tr.a("EduClientCommandHandler.YouHaveBeenUnMuted"), lastChatLine());

		run("server build_mode true");
		assertTrue(settings.clientBuildSettings.isPlayerAllowedToUseBuildMode());
		assertEquals("\u00a72" + tr.a("EduClientCommandHandler.YouHaveBeenAllowedBuildTools"), lastChatLine());
		// Build mode is switched on first, so the assert after build_mode false shows that
		// disallowing also ended it.
		EduAdminGuiBuildTools.commandToggleBuildMode(mc.h, mc);
		run("server build_mode false");
		assertFalse(settings.clientBuildSettings.isPlayerAllowedToUseBuildMode());
		assertFalse("disallowing ends build mode", settings.clientBuildSettings.isPlayerBuildMode());
	}

	@Test
	public void shortUnknownAndBadCommands() throws Exception
	{
		startGame(false);
		// Without the leading server word the handler returns false, as it does for an unknown
		// command.
		assertFalse(run("clientTeleportactivated"));
		assertFalse(run("server noSuchCommand 1"));
		// changeinventoryslot three is still handled but leaves mc.h.bn.c at 0, and
		// clientBuildfillpos with two numbers leaves firstFillBlock.x at 0.
		assertTrue("a bad number is printed and counted handled", run("server changeinventoryslot three"));
		assertTrue(run("server clientBuildfillpos 1 2"));
		assertEquals(0, mc.h.bn.c);
		assertEquals(0, EduClientTemp.getS().firstFillBlock.x);

		// only the exact lower-case word true freezes
		run("server freeze_player TRUE");
		assertFalse(EduClientSettings.getS().clientPlayerSettings.isFreezed());
		assertEquals("\u00a72" + bv.a().a("EduClientCommandHandler.YouHaveBeenUnFreezed"), lastChatLine());

		// the key hint shows only while the last-admin-menu key is bound
		mc.u.keyBindEduGuiLastAdminMenu.d = 0;
		// With the key set to 0, the admin login adds no hint, so the only chat line is the
		// unfreeze message from before.
		run("server clientLogin isAdmin true");
		assertTrue(EduClientSettings.getS().isAdmin);
		assertEquals(1, mc.h.chatLines.size());
	}
}
