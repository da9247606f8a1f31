/*
 * Drives the connect screen with clicks, key presses and draw calls on the shared client test
 * fixture, then checks which screen replaced it and what login data was recorded. Each test opens
 * a fresh screen through open(), so clicks made earlier do not carry over. The alias and the flag
 * given to startGame do carry over.
 */
package veltavel.client;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.avn;
import unnamed.bcy;
import unnamed.bv;

public class EduGuiConnectToServerTest extends ClientTestBase
{
	// laid out on 427 x 240: the tabs at y 43, teacher login at 148/170, student login at 243/170,
	// previous at 53/120, next at 173/120, the password field at 93/100
	private EduGuiConnectToServer open(boolean student, boolean wrongPassword)
	{
		// The arguments are the host, the port, which tab is active first, an empty fourth value,
		// and whether the wrong-password line is drawn.
		EduGuiConnectToServer screen = new EduGuiConnectToServer("localhost", 25565, student, "", wrongPassword);
		mc.a(screen);
		return screen;
	}

	@Test
	public void teacherTypesPasswordMaskedAndEnterConnects() throws Exception
	{
		startGame(false);
		EduClientSettings.getS().clientPlayerSettings.setPlayerAlias("Anna");
		EduGuiConnectToServer screen = open(true, false);
		// A click at x 205 on the tab row switches to the teacher tab, which holds the password
		// field, so the typing below reaches it.
		screen.a(205, 45, 0);
		type(0, "secret");
		// Clearing the recorded lines first means the next checks see only what this one draw call
		// produced.
		mc.l.drawnLines.clear();
		screen.a(0, 0, 0F);
		// Six typed characters draw as six asterisks followed by the underscore cursor, and the
		// plain text must appear in no drawn line.
		assertTrue(mc.l.drawnLines.contains("******_"));
		assertFalse(String.join("", mc.l.drawnLines).contains("secret"));

		// Key code 28 with a carriage return submits the teacher login, and the checks below read
		// the data it recorded.
		type(28, "\r");
		EduLoginData login = EduClientTemp.getS().lastServerData;
		assertTrue(mc.n instanceof bcy);
		assertEquals("localhost", ((bcy) mc.n).serverIP);
		assertTrue(login.isAdmin);
		assertEquals(EduSecurity.getMd5("secret"), login.encryptedServerPassword);
		assertEquals("EduTeacherMale", login.playerSkin);
		assertEquals("Anna", login.playerAlias);
		// The original username is the one the test client starts with, kept apart from the alias
		// set above.
		assertEquals("Steve", login.playerOriginalUsername);
	}

	@Test
	public void studentSkinsStayWithinBoundsAndCancelGoesToMultiplayer() throws Exception
	{
		startGame(true);
		EduGuiConnectToServer screen = open(true, false);
		// 150/172 is the teacher login's place, which is hidden on the student tab, so this click
		// must leave the same screen in place.
		screen.a(150, 172, 0);
		assertSame("the hidden teacher login does not fire", screen, mc.n);
		// Six next clicks from the first skin would go past the end, and the test expects the
		// choice to stop at EduStudentMale4 instead.
		for (int i = 0; i < 6; i++) screen.a(175, 122, 0);
		screen.a(250, 175, 0);
		assertEquals("EduStudentMale4", EduClientTemp.getS().lastServerData.playerSkin);
		assertFalse(EduClientTemp.getS().lastServerData.isAdmin);

		screen = open(true, false);
		screen.a(175, 122, 0);
		// One step forward and three back ends at EduStudentMale1, so previous stops at the first
		// skin rather than going below it.
		for (int i = 0; i < 3; i++) screen.a(55, 122, 0);
		screen.a(250, 175, 0);
		assertEquals("EduStudentMale1", EduClientTemp.getS().lastServerData.playerSkin);

		startGame(false);
		screen = open(true, false);
		// After restarting with false, a next click no longer moves off the first skin.
		screen.a(175, 122, 0);
		screen.a(250, 175, 0);
		assertEquals("the classroom edition offers one skin", "EduStudentMale1", EduClientTemp.getS().lastServerData.playerSkin);

		// The point 5/5 lies outside every control in the layout note, and the test expects the
		// screen to be replaced by an avn.
		open(true, false).a(5, 5, 0);
		assertTrue(mc.n instanceof avn);
	}

	@Test
	public void wrongPasswordShowsOnTheTeacherTabOnly() throws Exception
	{
		startGame(false);
		String wrong = bv.a().a("MinecraftEdu.GuiConnecting.WrongPassword");
		EduGuiConnectToServer screen = open(false, true);
		screen.a(0, 0, 0F);
		assertTrue(mc.l.drawnLines.contains(wrong));
		screen.a(250, 175, 0);
		assertSame("the hidden student login does not fire", screen, mc.n);

		// A click at x 95 on the tab row moves to the other tab, where the wrong-password line is
		// no longer drawn and the premium notice is drawn instead.
		screen.a(95, 45, 0);
		mc.l.drawnLines.clear();
		screen.a(0, 0, 0F);
		assertFalse(mc.l.drawnLines.contains(wrong));
		assertTrue(mc.l.drawnLines.contains(bv.a().a("MinecraftEdu.GuiConnecting.PurchasePremium")));
	}
}
