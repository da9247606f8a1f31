/*
 * Exercises the quiz and info blocks on a fresh server with one joined player per test. It checks
 * the per-location lines the blocks keep in Datahandler ini files under keys of the form x.y.z,
 * the packets recorded in player.a.packets, chat lines and player positions. setUp builds the
 * server and player anew before each test and takes world from that player, so each test starts
 * from nothing stored in memory.
 */
package veltavel.blocks;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import veltavel.Blocks;
import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketDialogMessage;
import veltavel.packets.EduPacketQuizMessage;
import veltavel.server.TestHost;
import unnamed.abw;
import unnamed.is;
import unnamed.jv;

public class ServerBlocksTest
{
	private is server;
	private jv player;
	private abw world;

	@Before
	public void setUp() throws Exception
	{
		TestHost.paths();
		server = new is();
		player = TestHost.join(server, "Alex", false);
		world = player.q;
	}

	@Test
	public void quizBlock()
	{
		// After the block is set at 1,64,2, no question is stored there, so its key reads empty.
		// Once a comma-separated question line is stored, activating the block returns true and
		// sends an EduPacketQuizMessage as the first packet.
		String file = TestHost.set.pathMapQuestionLocationsFile;
		world.c(1, 64, 2, Blocks.blockQuiz.cF);
		Blocks.blockQuiz.a(world, 1, 64, 2, player, null);
		assertEquals("", Datahandler.iniGet(file, "1.64.2"));
		Datahandler.iniSet(file, "1.64.2", "7,Numbers,Is 1;c;5 = 1.5?,2,yes,no");
		assertTrue(Blocks.blockQuiz.a(world, 1, 64, 2, player, 0, 0, 0, 0));
		EduPacketQuizMessage quiz = (EduPacketQuizMessage) player.a.packets.get(0);
		// Traced: the stored 7,Numbers,Is 1;c;5 = 1.5?,2,yes,no splits on commas into id 7, title
		// Numbers, the text, count 2, and answers yes and no. The ;c; in the text comes back as a
		// comma, giving Is 1,5 = 1.5?, and the missing third answer is empty.
		assertEquals("7|Numbers|Is 1,5 = 1.5?|2|yes|no||1.64.2", quiz.questionID + "|" + quiz.questionTitle + "|" + quiz.questionText + "|" + quiz.questionNumAnswers + "|"
				+ quiz.questionAnswer1 + "|" + quiz.questionAnswer2 + "|" + quiz.questionAnswer3 + "|" + quiz.location);

		// With the line gone, activating adds no packet, so the count stays 1, and a chat line
		// asks whether the data file was removed by hand.
		Datahandler.removeLineFromFileThatStartsWith(file, "1.64.2");
		Blocks.blockQuiz.a(world, 1, 64, 2, player, 0, 0, 0, 0);
		assertEquals(1, player.a.packets.size());
		assertTrue(player.chatLines.get(0).startsWith("Did you remove the block data file by hand?"));
	}

	/**
	 * An info block placed with yaw 90 at 10,64,-3 reads 5 from world.h, gets the default settings
	 * distance 0 and wiki true, and sends a dialog packet for page 0 of 1.
	 */
	@Test
	public void infoBlock()
	{
		String pages = TestHost.set.pathMapNoteLocationsFile, settings = TestHost.set.pathMapNoteSettingsFile;
		aqzPlace(10, 64, -3, 90.0F);
		assertEquals(5, world.h(10, 64, -3));
		assertEquals("", Datahandler.iniGet(pages, "10.64.-3"));
		assertEquals("0", Datahandler.iniGet(settings, "10.64.-3_distance"));
		assertEquals("true", Datahandler.iniGet(settings, "10.64.-3_wiki"));
		EduPacketDialogMessage dialog = (EduPacketDialogMessage) player.a.packets.get(0);
		assertEquals("10.64.-3 0 1 true", dialog.location + " " + dialog.page + " " + dialog.pageAmount + " " + dialog.isWikiBlock);

		// Two lines for 10.64.-3 give pageAmount 2 and page one as the data; 10.64.-30 shares the
		// text prefix but is not counted, so keys are matched whole.
		Datahandler.writeLinesFromListToFile(pages, java.util.Arrays.asList("10.64.-3=page one", "10.64.-3=page two", "1.1.1=other", "10.64.-30=next block"));
		Blocks.blockDialogMessage.a(world, 10, 64, -3, player, 0, 0, 0, 0);
		dialog = (EduPacketDialogMessage) player.a.packets.get(1);
		assertEquals("page one 2", dialog.data + " " + dialog.pageAmount);

		// With distance 0 the player stays at the origin. With distance 2, x = 10 + 0.5 − 2 = 8.5,
		// y = 64 + 1 and z = −3 + 0.5 = −2.5. After world.b(10, 64, -3, 2, 2) the step moves to z
		// instead, −3 + 0.5 + 2 = −0.5, with x at 10.5.
		EduBlockDialogMessage.teleportPlayerToDirection(player, 10, 64, -3);
		assertEquals("0.0 0.0 0.0", player.u + " " + player.v + " " + player.w);
		EduBlockDialogMessage.setTeleportDistance(10, 64, -3, 2);
		EduBlockDialogMessage.teleportPlayerToDirection(player, 10, 64, -3);
		assertEquals("8.5 65.0 -2.5", player.u + " " + player.v + " " + player.w);
		world.b(10, 64, -3, 2, 2);
		EduBlockDialogMessage.teleportPlayerToDirection(player, 10, 64, -3);
		assertEquals("10.5 65.0 -0.5", player.u + " " + player.v + " " + player.w);

		EduBlockDialogMessage.openDialogSettingsGui(player, 10, 64, -3);
		assertEquals("clientOpenDialogGuiSettings 10.64.-3 2 2 true", player.eduServerMessages.get(0));

		// After world.c(10, 64, -3, 0), both page lines of 10.64.-3 are gone and the lines of
		// 1.1.1 and 10.64.-30 remain.
		world.c(10, 64, -3, 0);
		assertEquals("[1.1.1=other, 10.64.-30=next block]", Datahandler.readLinesFromFileToList(pages).toString());
	}

	/**
	 * Stores yaw in player.A before world.c and the a call with a null last argument run, so the
	 * value read back from world.h follows it: 90 gives 5 here, and 0 gives 2 in infoBlockFaults.
	 */
	private void aqzPlace(int x, int y, int z, float yaw)
	{
		player.A = yaw;
		world.c(x, y, z, Blocks.blockDialogMessage.cF);
		Blocks.blockDialogMessage.a(world, x, y, z, player, null);
	}

	@Test
	public void infoBlockFaults()
	{
		// an operator's block is no wiki block; the flag toggles; stored distances are clamped
		server.af().ops.add("alex");
		aqzPlace(0, 5, 0, 0.0F);
		assertEquals(2, world.h(0, 5, 0));
		assertFalse(EduBlockDialogMessage.getIsWikiBlock(0, 5, 0));
		EduBlockDialogMessage.setIsWikiBlock(0, 5, 0);
		// Two toggles bring the flag back to false, the value the operator's block started with.
		EduBlockDialogMessage.setIsWikiBlock(0, 5, 0);
		assertFalse(EduBlockDialogMessage.getIsWikiBlock(0, 5, 0));
		// 9,9,9 has nothing stored and reads 3; a stored 7 becomes 5, and −2 becomes 0.
		assertEquals(3, EduBlockDialogMessage.getTeleportDistance(9, 9, 9));
		EduBlockDialogMessage.setTeleportDistance(0, 5, 0, 7);
		assertEquals(5, EduBlockDialogMessage.getTeleportDistance(0, 5, 0));
		EduBlockDialogMessage.setTeleportDistance(0, 5, 0, -2);
		assertEquals(0, EduBlockDialogMessage.getTeleportDistance(0, 5, 0));
		// an explosion leaves the block standing
		world.c(0, 5, 0, 0);
		// The abr cast chooses the a overload taking that type; afterwards world.a at 0,5,0 reads
		// the block's cF again, though the position was set to 0 just before.
		Blocks.blockDialogMessage.a(world, 0, 5, 0, (unnamed.abr) null);
		assertEquals(Blocks.blockDialogMessage.cF, world.a(0, 5, 0));
	}
}
