/*
 * Feeds assignment and state packets into the client the way the network would: each is encoded,
 * decoded and then handed to a handler. The tests then open the student assignment screen and
 * check what it draws and how its two buttons behave. The screen reads what those packets stored,
 * so the packets must arrive before it is opened, and it must be opened again to pick up newer
 * states.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import unnamed.bcw;
import unnamed.ey;
import veltavel.packets.EduPacketAssignment;
import veltavel.packets.EduPacketEduStates;

public class EduStudentGuiAssignmentTest extends ClientTestBase
{
	/** The packet as it reaches the client: encoded, decoded and handed to the client's handler. */
	private static void arrive(ey sent, ey received) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		sent.a(new DataOutputStream(bytes));
		received.a(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		received.a(new bcw());
	}

	private void sendStates(boolean canUnstuck, boolean canTeleport) throws Exception
	{
		EduPacketEduStates states = new EduPacketEduStates();
		states.studentsCanUnstuck = canUnstuck;
		states.studentsCanTeleport = canTeleport;
		// PVP is switched on so that the test can see the states reached the client's server
		// settings.
		states.gamePVPEnabled = true;
		arrive(states, new EduPacketEduStates());
	}

	@Test
	public void showsTheAssignmentAndItsButtonsSendTheirCommands() throws Exception
	{
		startGame(false);
		arrive(new EduPacketAssignment("Quiz", "Build a house"), new EduPacketAssignment());
		sendStates(true, true);
		assertTrue(EduClientSettings.getS().serverSettings.getPVP());

		EduStudentGuiAssignment screen = new EduStudentGuiAssignment();
		mc.a(screen);
		screen.a(0, 0, 0F);
		assertTrue(mc.l.drawnLines.contains("Quiz"));
		assertTrue(mc.l.drawnLines.contains("Build a house"));

		// The first button sends the surface teleport command and the test expects the screen to
		// be gone. The screen is opened again before the second button sends the spawn command.
		screen.a(screen.i.get(0));
		assertEquals("/eduteleport teleportmebacktosurface", lastSent());
		assertNull(mc.n);
		mc.a(screen);
		screen.a(screen.i.get(1));
		assertEquals("/eduteleport teleportmetospawn", lastSent());
		assertNull(mc.n);
	}

	@Test
	public void eachButtonIsDisabledWhenTheServerDoesNotAllowIt() throws Exception
	{
		startGame(false);
		sendStates(false, true);
		EduStudentGuiAssignment screen = new EduStudentGuiAssignment();
		mc.a(screen);
		// With unstuck refused and teleport allowed, only the first button's h is false, which
		// ties unstuck to the first button and teleport to the second.
		assertFalse(screen.i.get(0).h);
		assertTrue(screen.i.get(1).h);

		sendStates(true, false);
		// The screen is opened again so that it reads the newer states, and the two flags flip to
		// match them.
		mc.a(screen);
		assertTrue(screen.i.get(0).h);
		assertFalse(screen.i.get(1).h);
	}
}
