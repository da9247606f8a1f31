/*
 * Runs EduServerSettings.initPaths in a child JVM for single player and for multiplayer, then
 * checks the three paths it prints and the files it creates. A child JVM is needed because
 * relative paths resolve against the process's working directory, which a running JVM cannot
 * change. Here that directory is dir/run, so "./" means run and "../" means dir.
 */
package veltavel.server;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import veltavel.RuntimeSettings;

public class EduServerPathsTest
{
	/** Runs initPaths in a JVM whose working directory is dir/run, so "../" is dir. @return the paths it printed */
	private String initPaths(File dir, boolean multiplayer) throws Exception
	{
		File run = new File(dir, "run");
		run.mkdirs();
		// The child uses the same java and classpath, and its stderr goes into the same out file,
		// so any stack trace shows up as the failure message.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				Run.class.getName(), Boolean.toString(multiplayer)).directory(run).redirectErrorStream(true).redirectOutput(new File(dir, "out")).start();
		int exit = process.waitFor();
		String printed = new String(Files.readAllBytes(new File(dir, "out").toPath()), "UTF-8");
		assertEquals(printed, 0, exit);
		return printed.trim();
	}

	@Test
	public void initPathsForSingleAndMultiplayer() throws Exception
	{
		File dir = Files.createTempDirectory("paths").toFile();
		// Single player keeps everything under "./", creating files in run/saves and run/settings
		// but no EduWorldSettings.ini.
		assertEquals("./saves/world1/VeltaVel/infoLocations_en.ini ./settings/serverwizardsettings.ini ./saves/savedworlds", initPaths(dir, false));
		assertTrue(new File(dir, "run/saves/world1/VeltaVel/questionLocations_en.ini").isFile());
		assertTrue(new File(dir, "run/settings/allowedstudentcommands.txt").isFile());
		assertFalse(new File(dir, "run/saves/world1/EduWorldSettings.ini").exists());

		// Multiplayer moves worlds and settings one folder up, and eleven files are expected in
		// the world's VeltaVel folder.
		assertEquals("../worlds/world1/VeltaVel/infoLocations_en.ini ../settings/serverwizardsettings.ini ../worlds/savedworlds", initPaths(dir, true));
		String[] created = new File(dir, "worlds/world1/VeltaVel").list();
		java.util.Arrays.sort(created);
		assertEquals("[allowedteleports.ini, infoLocations_en.ini, infoSettings.ini, log.csv, questionLocations_en.ini, quizzes_en.csv, signLocations_en.ini, teleportlocations.ini, teleportlocations_en.ini, teleportsettings.ini, tips_en.txt]",
				java.util.Arrays.toString(created));
		assertTrue(new File(dir, "settings/bannedservercommands.txt").isFile());
	}

	/** The child JVM: initPaths for world1 in English, multiplayer as its argument says. */
	public static class Run
	{
		public static void main(String[] args)
		{
			boolean multiplayer = Boolean.parseBoolean(args[0]);
			// Multiplayer is set before the settings are fetched and initialised.
			RuntimeSettings.setMP(multiplayer);
			EduServerSettings set = EduServerSettings.getS();
			set.initPaths("en", multiplayer, "world1");
			System.out.println(set.pathMapNoteLocationsFile + " " + set.pathServerWizardFile + " " + set.pathSavedMaps);
		}
	}
}
