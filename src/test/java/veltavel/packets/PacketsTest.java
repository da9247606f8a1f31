/*
 * Round-trips each packet type through its write and read methods, then dispatches it to a handler
 * that records every packet it receives. This lets a test check both the decoded fields and that
 * the matching handler method ran. The states and quiz packets also read server files, so
 * TestHost.paths() is called before the files at TestHost.set's paths are written.
 */
package veltavel.packets;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import veltavel.global.tools.Datahandler;
import veltavel.server.TestHost;
import unnamed.ey;
import unnamed.ez;

public class PacketsTest
{
	private final List<Object> handled = new ArrayList<Object>();
	private final ez handler = new ez()
	{
		public void handleAssignment(EduPacketAssignment p) { handled.add(p); }
		public void handleEduStates(EduPacketEduStates p) { handled.add(p); }
		public void handleQuiz(EduPacketQuizMessage p) { handled.add(p); }
		public void handleDialog(EduPacketDialogMessage p) { handled.add(p); }
	};

	/** Writes the packet, reads it into the empty one, and hands the read one to the handler. */
	private <T extends ey> T send(ey sent, T read) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		sent.a(new DataOutputStream(bytes));
		read.a(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		read.a(handler);
		// The last recorded object must be this very instance, which shows that dispatch reached a
		// handler method.
		assertSame(read, handled.get(handled.size() - 1));
		return read;
	}

	@Test
	public void packetsTravelAndReachTheirHandler() throws Exception
	{
		EduPacketAssignment assignment = send(new EduPacketAssignment("Quiz", "Build a house"), new EduPacketAssignment());
		assertEquals("Quiz/Build a house", assignment.assignmentTitle + "/" + assignment.assignmentDescription);

		TestHost.paths();
		Datahandler.writeLinesFromListToFile(TestHost.set.pathMapEduSettings, java.util.Arrays.asList("gamemode=2", "difficulty=3", "pvp-enabled=true", "students-freezed=true"));
		// The constructor with true builds the states from the settings file just written.
		// gameGenerateStructures is absent from the file and comes out false.
		EduPacketEduStates states = send(new EduPacketEduStates(true), new EduPacketEduStates());
		assertEquals("2 3 true false true", states.gamemode + " " + states.difficulty + " " + states.gamePVPEnabled + " " + states.gameGenerateStructures + " " + states.gamePlayersFreezed);

		EduPacketQuizMessage quiz = send(new EduPacketQuizMessage("7", "T", "Q?", "2", "yes", "no", "", "", "", "1.2.3"), new EduPacketQuizMessage());
		assertEquals("7 T Q? 2 yes no 1.2.3", quiz.questionID + " " + quiz.questionTitle + " " + quiz.questionText + " " + quiz.questionNumAnswers + " " + quiz.questionAnswer1 + " " + quiz.questionAnswer2 + " " + quiz.location);

		// The comma inside the data text survives the trip.
		EduPacketDialogMessage dialog = send(new EduPacketDialogMessage("page, one", "1.2.3", 1, 3, true), new EduPacketDialogMessage());
		assertEquals("page, one 1.2.3 1 3 true", dialog.data + " " + dialog.location + " " + dialog.page + " " + dialog.pageAmount + " " + dialog.isWikiBlock);
	}

	@Test
	public void quizPacketFromFileLine() throws Exception
	{
		// answers of a question with answers are kept, the rest empty
		EduPacketQuizMessage quiz = new EduPacketQuizMessage(new String[] {"1", "T", "Q", "3", "a", "b", "c"}, "0.0.0");
		// The three given answers fill the first three places and the fourth and fifth stay empty,
		// which shows up as the trailing space in the joined text.
		assertEquals("a b c ", quiz.questionAnswer1 + " " + quiz.questionAnswer2 + " " + quiz.questionAnswer3 + " " + quiz.questionAnswer4 + quiz.questionAnswer5);
		// a fill-in question takes its answer from the fifth value of the file's first line
		TestHost.paths();
		Datahandler.writeLinesFromListToFile(TestHost.set.pathMapQuestionLocationsFile, java.util.Arrays.asList("q1=10,64,20,north,oak"));
		assertEquals("oak", new EduPacketQuizMessage(new String[] {"1", "T", "Q", "0"}, "x").questionAnswer1);
		Datahandler.writeLinesFromListToFile(TestHost.set.pathMapQuestionLocationsFile, java.util.Arrays.asList("q1=10,64"));
		// A first line with only two values leaves the answer empty.
		assertEquals("", new EduPacketQuizMessage(new String[] {"1", "T", "Q", "0"}, "x").questionAnswer1);
		// a single value gives an empty packet with the location
		quiz = new EduPacketQuizMessage(new String[] {""}, "4.5.6");
		assertEquals("|4.5.6", quiz.questionID + "|" + quiz.location);
		// both encodings of the states are one layout
		EduPacketEduStates states = new EduPacketEduStates();
		states.gameGenerateStructures = true;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		states.writePacketData(new DataOutputStream(bytes));
		// writePacketData must produce exactly 24 bytes. Reading them back through
		// a(DataInputStream) must return structures true and PVP false, with each flag in its
		// place.
		assertEquals(24, bytes.size());
		EduPacketEduStates read = new EduPacketEduStates();
		read.a(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertTrue(read.gameGenerateStructures && !read.gamePVPEnabled);
	}
}
