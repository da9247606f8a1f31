/*
 * Tests Localization by resetting its static state through reflection before each start, because
 * start otherwise runs only once per JVM. The tests cover how start picks a language and stores it
 * in a settings file. They check that translations come from data-folder files, with the program's
 * file over the global one, ahead of the bundled texts. They also check that Swing components take
 * their text and tooltip from their accessible names.
 */
package veltavel.global.localization;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import veltavel.global.GameVersion;
import veltavel.global.tools.Datahandler;

public class LocalizationTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Localization localization;

    /** initialize and start run once a JVM; each test starts a fresh instance. */
    @Before
    public void allowStart() throws Exception {
        // Both once-only flags are cleared and the singleton is dropped, so getInstance builds a
        // new object whose start can run again.
        for (String flag : new String[] {"initialized", "started"}) {
            Field field = Localization.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.set(null, false);
        }
        Field instance = Localization.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        localization = Localization.getInstance();
    }

    @Test
    public void startWritesEnglishToANewSettingsFileAndReadsAStoredLanguageBack() throws Exception {
        File settings = new File(temp.getRoot(), "settings/launcher.ini");
        // The settings file does not exist yet, so start creates it and writes the id en under the
        // given key.
        localization.start("launcher", settings, temp.getRoot(), "language", 0);
        assertEquals("en", Datahandler.iniGet(settings.getPath(), "language"));
        assertEquals("English", localization.getCurrentLanguage().getName());

        // Calling allowStart in the middle of the test resets the static state and replaces the
        // localization field, so a second start can run.
        allowStart();
        File stored = temp.newFile("stored.ini");
        Files.write(stored.toPath(), "language=Suomi\n".getBytes("UTF-8"));
        // The file stores the language's name, Suomi, and start maps that name to the id fi.
        // findLanguage also finds the same language by FI.
        localization.start("launcher", stored, temp.getRoot(), "language", 1);
        assertEquals("fi", localization.getCurrentLanguage().getId());
        assertEquals("FI", localization.findLanguage("FI").getCountry());
        // setLanguage writes the chosen language's name back to the file, so the file holds
        // Deutsch and not de.
        localization.setLanguage(localization.findLanguage("de"));
        assertEquals("Deutsch", Datahandler.iniGet(stored.getPath(), "language"));
        assertNull(localization.findLanguage("xx"));
    }

    @Test
    public void translationsComeFromBundledFilesAndDataFolderOverridesProgramOverGlobal() throws Exception {
        localization.start("noprogram", temp.newFile("a.ini"), temp.getRoot(), "language", 0);
        assertEquals("There was an error.", localization.translate("ThereWasError"));
        // A key with no translation comes back unchanged.
        assertEquals("NotAKey", localization.translate("NotAKey"));
        assertEquals("Classroom", GameVersion.getEditionName());
        assertEquals("Stable", GameVersion.getChannelName());
        assertEquals("1.6.4", GameVersion.getVersionName());
        assertEquals("1.6.4", GameVersion.getShortVersion());

        // Data-folder files are named by folder and then language id. A key found in both prog/en
        // and global/en takes the program's value, while Yes, found only in global, takes the
        // global value over the bundled one.
        Datahandler.iniSet(new File(temp.getRoot(), "global/en").getPath(), "Yes", "Global yes");
        Datahandler.iniSet(new File(temp.getRoot(), "global/en").getPath(), "key", "global");
        Datahandler.iniSet(new File(temp.getRoot(), "prog/en").getPath(), "key", "program");
        allowStart();
        localization.start("prog", temp.newFile("b.ini"), temp.getRoot(), "language", 0);
        assertEquals("program", localization.translate("key"));
        assertEquals("Global yes", localization.translate("Yes"));
        assertEquals("English", localization.getEnabledLanguages().get(0).getName());
    }

    @Test
    public void localizeSetsTextFromTheAccessibleNameAndKeepsTheKey() throws Exception {
        localization.start("noprogram", temp.newFile("c.ini"), temp.getRoot(), "language", 0);
        JLabel label = new JLabel();
        label.getAccessibleContext().setAccessibleName("ErrorCode");
        // The accessible name is the key for the label's text and the second argument is the key
        // for its tooltip. The accessible name itself is left as the key.
        localization.localizeLabelWithTooltip(label, "ErrorMessage");
        assertEquals("Error code", label.getText());
        assertEquals("Error message", label.getToolTipText());
        assertEquals("ErrorCode", label.getAccessibleContext().getAccessibleName());
        JButton button = new JButton();
        button.getAccessibleContext().setAccessibleName("Yes");
        localization.localizeButton(button);
        assertEquals("Yes", button.getText());
    }
}
