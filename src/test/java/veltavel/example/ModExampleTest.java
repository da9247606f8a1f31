/*
 * Runs the example program in a separate JVM that uses the test's class path and starts in a new
 * server folder inside a temporary root. The test then checks the program's whole output for the
 * result line of each step. All of the output is read before the wait, because reading to the end
 * blocks until the process closes its streams.
 */
package veltavel.example;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModExampleTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The README's start, from a folder of its own, closing its window after one second. */
	@Test
	public void theExamplePrintsEachStepsResult() throws Exception
	{
		File server = folder.newFolder("server");
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), ModExample.class.getName(), "1")
				.directory(server).redirectErrorStream(true).start();
		// With the \A delimiter, next() returns everything up to the end of the stream. Error
		// output is merged in, so any failure message carries the program's errors.
		String out = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		// The 60-second limit turns a hang into a test failure, and out is passed as the message
		// so the program's text is shown.
		assertTrue(out, process.waitFor(60, TimeUnit.SECONDS));
		assertEquals(out, 0, process.exitValue());

		assertTrue(out, out.contains("blocks 3720 to 3750: true, online: Teacher, Student"));
		assertTrue(out, out.contains("info block at 5.64.0: true, facing 2, wiki true; uses it: true, dialog packets 2, pages 1"));
		assertTrue(out, out.contains("student false (You cannot build or dig here.), teacher true; place above the disallow marker: student false, teacher true"));
		assertTrue(out, out.contains("now bcy, teacher true, skin EduTeacherMale, password MD5 5ebe2294ecd0e0f08eab7690d2a6ee69"));
		assertTrue(out, out.contains("game mode 2, client's server settings: game mode 2, students can teleport true"));
		assertTrue(out, out.contains("\"clientOpenDialogGuiSettings 5.64.0 2 0 true\" handled: true, screen EduDialogMessageGuiSettings"));
		assertTrue(out, out.contains("sent [/eduteleport teleportmetospawn], screen null"));
		assertTrue(out, out.contains("Server window open"));
		// The info-locations file is expected under the temporary root, one level above the server
		// working folder.
		assertTrue(new File(folder.getRoot(), "worlds/exampleworld/VeltaVel/infoLocations_en.ini").isFile());
	}
}
