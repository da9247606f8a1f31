/*
 * Tests the installer window by starting it through its main and then driving the new GUIInstaller
 * frame from the test thread. Every read or click on Swing state goes through edt. Dialogs are
 * found by polling the open windows and are answered by setting their JOptionPane value. Static
 * Localization fields are saved and reset before the class and put back after it. Each test points
 * user.home at its own temporary folder, and close puts the saved value back and disposes the
 * frame.
 */
package installer.GUI;

import static org.junit.Assert.*;

import app.settings.AppConfig;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipFile;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import veltavel.global.localization.Localization;

/** Drives the installer from its main; page 6 (System.exit) is never shown here. */
public class GUIInstallerTest {
    /**
     * Gives each test its own folder, deleted afterwards, so installs, homes and chooser targets
     * never touch real folders.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Names of the private static fields of Localization handled by reflection; index 0 is set to
     * null and indexes 1 and 2 to FALSE.
     */
    private static final String[] LOCALIZATION_STATE = {"instance", "initialized", "started"};
    /**
     * Holds the field values found before any test, at the same indexes as LOCALIZATION_STATE, so
     * restoreLocalization can put them back.
     */
    private static Object[] savedLocalization = new Object[3];
    /**
     * Tests redirect user.home to a temporary folder, and close restores this value after each
     * one.
     */
    private static String savedHome;
    /**
     * Set only by start; every helper and close dereferences it, so each test must call start
     * first.
     */
    private GUIInstaller gui;

    /** Localization starts once a JVM; the installer gets a fresh one and the old one is put back after. */
    @BeforeClass
    public static void freshLocalization() throws Exception {
        // Each field is read before it is overwritten, so nothing is lost if a later index fails.
        for (int i = 0; i < 3; i++) {
            savedLocalization[i] = localizationField(i).get(null);
            localizationField(i).set(null, i == 0 ? null : Boolean.FALSE);
        }
        // Read once for the whole class, so a test that changes user.home cannot leak its value
        // into the next test.
        savedHome = System.getProperty("user.home");
    }

    /**
     * Puts back the original instance and flags, including null or false if those were the values
     * found.
     */
    @AfterClass
    public static void restoreLocalization() throws Exception {
        for (int i = 0; i < 3; i++) {
            localizationField(i).set(null, savedLocalization[i]);
        }
    }

    /**
     * getDeclaredField finds the private fields and setAccessible allows get and set; the fields
     * are static, so callers pass null as the target.
     */
    private static Field localizationField(final int i) throws Exception {
        final Field field = Localization.class.getDeclaredField(LOCALIZATION_STATE[i]);
        field.setAccessible(true);
        return field;
    }

    /**
     * Runs after every test, even a failed one; if start never set gui, the dispose call throws
     * inside edt.
     */
    @After
    public void close() throws Exception {
        edt(() -> { gui.dispose(); return null; });
        // One test switches to Finnish; resetting to "en" keeps the English texts that later tests
        // compare against.
        Localization.getInstance().setLanguage(Localization.getInstance().findLanguage("en"));
        // Cleared because the update test starts the installer with "update", so later tests begin
        // in fresh-install mode.
        AppConfig.updateMode = false;
        System.setProperty("user.home", savedHome);
    }

    /**
     * Frames from earlier tests remain in Frame.getFrames even after dispose, so only a
     * GUIInstaller missing from the snapshot is taken; it must already exist when main returns.
     */
    private void start(final String... args) throws Exception {
        final List<Frame> before = Arrays.asList(Frame.getFrames());
        GUIInstaller.main(args);
        for (final Frame frame : Frame.getFrames()) {
            if (frame instanceof GUIInstaller && !before.contains(frame)) {
                gui = (GUIInstaller) frame;
            }
        }
    }

    /**
     * invokeAndWait blocks until the call has run on the event thread; a checked exception is
     * wrapped so it still surfaces in the test thread. Calling this from the event thread itself
     * would fail.
     */
    private static <T> T edt(final Callable<T> call) throws Exception {
        final AtomicReference<T> result = new AtomicReference<T>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    private void click(final String button) throws Exception {
        // Any name other than "next" clicks the back button.
        edt(() -> { (button.equals("next") ? gui.nextButton : gui.backButton).doClick(); return null; });
    }

    /** Next from the language page to the components page, accepting the license. */
    private void toComponents() throws Exception {
        // The first next leads from the language page to the help page, and the second leads to
        // the license page.
        click("next");
        click("next");
        // The license must be accepted before next is enabled for the third click.
        edt(() -> { gui.acceptLicenseCheckBox.doClick(); return null; });
        click("next");
    }

    /**
     * Polls up to 100 times, 100 ms apart (about ten seconds), and returns the first component of
     * the type found in any showing JDialog. It fails with an AssertionError if none appears.
     */
    private static <T> T showing(final Class<T> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (final Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    // show() posts the dialog's shown event, on which JOptionPane clears its answer,
                    // under this lock after the dialog counts as showing; taking it queues the answer after that.
                    synchronized (window.getTreeLock()) { }
                    final T found = find(((JDialog) window).getContentPane(), type);
                    if (found != null) {
                        return found;
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog with " + type.getSimpleName());
    }

    /**
     * Depth-first search that checks each child before its descendants and returns the first
     * match, or null.
     */
    private static <T> T find(final Container container, final Class<T> type) {
        for (final Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            final T found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Shows the install page and waits for the log to end with lastLine. */
    private List<String> install(final String path, final String lastLine, final int... answers) throws Exception {
        edt(() -> { gui.installPathField.setText(path); return null; });
        // Opens the install page directly instead of clicking through, so a test needs no license
        // or component steps.
        edt(() -> { gui.controller.showPage(4); return null; });
        for (int i = 0; i < answers.length && answers[i] >= 0; i++) {
            final JOptionPane question = showing(JOptionPane.class);
            assertEquals(i == 0 ? "A launcher is already installed in this folder. Take a backup of it before installing?"
                : "The backup could not be created. Continue without a backup?", question.getMessage());
            final int answer = answers[i];
            // Setting the value closes the option dialog, and that value becomes the answer its
            // caller receives.
            edt(() -> { question.setValue(answer); return null; });
        }
        // The log must end with lastLine plus a newline, so a line that only begins the same way
        // is not mistaken for the end.
        for (int i = 0; i < 100 && !edt(() -> gui.logArea.getText()).endsWith(lastLine + "\n"); i++) {
            Thread.sleep(100);
        }
        // split drops trailing empty strings, so the final newline adds no empty item to the list.
        return Arrays.asList(edt(() -> gui.logArea.getText()).split("\n"));
    }

    private static String read(final File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void pagesMoveOneStepAndTheLicenseMustBeAccepted() throws Exception {
        start();
        assertTrue(edt(() -> gui.languageComboBox.isShowing() && !gui.backButton.isVisible()));
        click("next");
        // The second page is the help text.
        assertTrue(edt(() -> gui.helpPane.isShowing() && gui.helpPane.getText().contains("Installer help")));
        click("next");
        assertTrue(edt(() -> gui.licensePane.isShowing() && gui.licensePane.getText().contains("License agreement")));
        // Next stays disabled on the license page until the checkbox is ticked.
        assertFalse(edt(() -> gui.nextButton.isEnabled()));
        edt(() -> { gui.acceptLicenseCheckBox.doClick(); return null; });
        // Going back and forward again keeps the accepted license and the enabled next button.
        click("back");
        click("next");
        assertTrue(edt(() -> gui.licensePane.isShowing() && gui.nextButton.isEnabled()));
        click("next");
        assertTrue(edt(() -> gui.installPathField.isShowing()));
        // Back from the components page returns exactly one page, to the license.
        click("back");
        assertTrue(edt(() -> gui.licensePane.isShowing()));
    }

    @Test
    public void chosenFolderGetsTheSubfolderAndAFileIsRefused() throws Exception {
        // The default install path is built from user.home, so it lands in the temporary folder.
        System.setProperty("user.home", tmp.getRoot().getPath());
        start();
        toComponents();
        // The default path is user.home plus the "minecraftedu" subfolder.
        assertEquals(new File(tmp.getRoot(), "minecraftedu").getPath(), edt(() -> gui.installPathField.getText()));
        final File folder = tmp.newFolder("games");
        final File file = tmp.newFile("notes.txt");
        // The folder is chosen first and then the file. The chooser opens at tmp root the first
        // time (the parent of the default path) and at "games" the second time, the folder just
        // chosen.
        for (final File chosen : new File[] {folder, file}) {
            // invokeLater, not edt, because the chooser is modal and doClick would not return
            // until it closed.
            SwingUtilities.invokeLater(() -> gui.chooseFolderButton.doClick());
            final JFileChooser chooser = showing(JFileChooser.class);
            assertEquals((chosen == folder ? tmp.getRoot() : folder).getPath(), chooser.getCurrentDirectory().getPath());
            edt(() -> { chooser.setSelectedFile(chosen); chooser.approveSelection(); return null; });
        }
        // Choosing a plain file brings up an error dialog; it is closed by disposing its window
        // rather than by an answer.
        final JOptionPane error = showing(JOptionPane.class);
        SwingUtilities.getWindowAncestor(error).dispose();
        final File field = new File(edt(() -> gui.installPathField.getText()));
        // The refused file leaves the path from the folder choice, a subfolder inside "games".
        assertEquals(folder, field.getParentFile());
        assertNotEquals("", field.getName());
    }

    @Test
    public void installIntoANewFolderAndIntoOneThatCannotBeWritten() throws Exception {
        // The Desktop folder sits under the redirected home, so the shortcut is written there and
        // can be found.
        final File desktop = tmp.newFolder("home", "Desktop");
        System.setProperty("user.home", desktop.getParent());
        start();
        final List<String> offEventThread = Collections.synchronizedList(new ArrayList<String>());
        edt(() -> {
            // These listeners record any progress or status change made off the event thread; the
            // test expects none.
            gui.progressBar.addChangeListener(e -> { if (!SwingUtilities.isEventDispatchThread()) offEventThread.add("progress"); });
            gui.statusLabel.addPropertyChangeListener("text", e -> { if (!SwingUtilities.isEventDispatchThread()) offEventThread.add(e.getNewValue() + ""); });
            return null;
        });
        // Neither "new" nor "into" exists yet, so the install must create both; -1 below means no
        // backup question is expected.
        final File into = new File(tmp.getRoot(), "new/into");
        assertEquals(Arrays.asList("Starting installation", "The install folder can be read and written", "Copying the launcher",
            "Unpacking the launcher", "Copying the server tool", "Unpacking the server tool", "Creating the desktop shortcut",
            "Installation finished"), install(into.getPath(), "Installation finished", -1));
        assertEquals(100, gui.progressBar.getValue());
        // Both the launcher and the server tool were unpacked into the install folder.
        for (final String path : new String[] {"startlauncher.jar", "servertool/placeholder.txt", "minecraft/lib/placeholder.txt", "servertool/server/lib/placeholder.txt"}) {
            assertTrue(path, new File(into, path).isFile());
        }
        // The shortcut is expected to be the only file on Desktop; it is a zip that stores the
        // install path.
        final ZipFile shortcut = new ZipFile(desktop.listFiles()[0]);
        assertEquals(into.getAbsolutePath(), new String(readAll(shortcut), StandardCharsets.UTF_8));
        shortcut.close();

        assertEquals(Arrays.asList("Starting installation", "The install folder cannot be read or written",
            "There was a problem with the installation"), install(tmp.newFile("plain") + "/sub", "There was a problem with the installation", -1));
        // After a failure, back is shown and enabled and next is hidden, so the user can return
        // and change the path.
        assertTrue(edt(() -> gui.backButton.isVisible() && gui.backButton.isEnabled() && !gui.nextButton.isVisible()));
        assertEquals("window changed off the event thread", Collections.emptyList(), offEventThread);
    }

    private static byte[] readAll(final ZipFile zip) throws Exception {
        // Reads the entry of the shortcut zip that holds the install path.
        return readAll(zip.getInputStream(zip.getEntry("desktoplauncher/edupath.ini")));
    }

    private static byte[] readAll(final java.io.InputStream in) throws Exception {
        final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Reads byte by byte until read returns -1; the stream is left to the ZipFile, which the
        // caller closes.
        for (int b; (b = in.read()) >= 0;) {
            out.write(b);
        }
        return out.toByteArray();
    }

    @Test
    public void installOverALauncherAsksForABackup() throws Exception {
        final File into = tmp.newFolder("old");
        // An existing startlauncher.jar marks a launcher as installed; the files under downloads
        // and backups check what the backup leaves out.
        for (final String path : new String[] {"startlauncher.jar", "keep.txt", "downloads/d.txt", "backups/b.txt"}) {
            new File(into, path).getParentFile().mkdirs();
            new File(into, path).createNewFile();
        }
        start();
        // The shortcut is turned off so this test writes nothing outside the temporary folder.
        edt(() -> { gui.shortcutCheckBox.setSelected(false); return null; });
        assertTrue(install(into.getPath(), "Installation finished", JOptionPane.YES_OPTION).contains("Backup created"));
        final List<String> entries = new ArrayList<String>();
        for (final File file : new File(into, "backups").listFiles()) {
            // Only zip files in backups are read, and their entry names are collected across all
            // of them.
            if (file.getName().endsWith(".zip")) {
                final ZipFile zip = new ZipFile(file);
                zip.stream().forEach(entry -> entries.add(entry.getName()));
                zip.close();
            }
        }
        assertTrue(entries.toString(), entries.contains("keep.txt") && entries.contains("startlauncher.jar"));
        // The backup leaves out the backups and downloads folders, so earlier backups are not
        // packed into new ones.
        assertFalse(entries.toString(), entries.toString().contains("backups") || entries.toString().contains("downloads"));

        // Cancel on the backup question stops the install right after the folder check.
        assertEquals(Arrays.asList("Starting installation", "The install folder can be read and written", "Installation cancelled"),
            install(into.getPath(), "Installation cancelled", JOptionPane.CANCEL_OPTION));

        // backups is a plain file now, so the backup fails; Cancel in the error dialog cancels the install.
        assertTrue(new File(into, "backups").renameTo(new File(into, "old-backups")) && new File(into, "backups").createNewFile());
        // The jar is emptied so the final check can show that a cancelled install did not copy the
        // launcher.
        Files.write(new File(into, "startlauncher.jar").toPath(), new byte[0]);
        assertEquals(Arrays.asList("Starting installation", "The install folder can be read and written", "Taking a backup of the existing installation",
            "Installation cancelled"), install(into.getPath(), "Installation cancelled", JOptionPane.YES_OPTION, JOptionPane.CANCEL_OPTION));
        assertEquals(0, new File(into, "startlauncher.jar").length());
    }

    @Test
    public void freshInstallInAnotherLanguageWritesItToTheSettings() throws Exception {
        start();
        // Selecting Finnish changes the installer's language; the shortcut is turned off so
        // nothing is written to the real desktop.
        edt(() -> { gui.languageComboBox.setSelectedItem("Suomi"); gui.shortcutCheckBox.setSelected(false); return null; });
        // Polls for up to about five seconds until the next button shows the Finnish text, the
        // sign that the language switch has been applied.
        for (int i = 0; i < 50 && !edt(() -> gui.nextButton.getText()).equals("Seuraava >"); i++) {
            Thread.sleep(100);
        }
        assertEquals("fi", Localization.getInstance().getCurrentLanguage().getId());
        final File into = tmp.newFolder("fi");
        new File(into, "minecraft").mkdir();
        // options.txt starts with an English game language, which the install must rewrite to the
        // chosen one.
        Files.write(new File(into, "minecraft/options.txt").toPath(), "lang:en_US\nfov:0.0\n".getBytes(StandardCharsets.UTF_8));
        // The log ends with the Finnish text for the finished install.
        install(into.getPath(), "Asennus valmis", -1);
        assertEquals("language=fi\n", read(new File(into, "launcher_res/settings/launchersettings.ini")));
        assertEquals("lang=fi\n", read(new File(into, "minecraft/minecraftedusettings.ini")));
        assertEquals("language=fi\n", read(new File(into, "servertool/settings/serverwizardsettings.ini")));
        assertTrue(read(new File(into, "minecraft/options.txt")).contains("lang:fi_FI\n"));
    }

    @Test
    public void updateModeUsesTheFolderTwoUpAndHidesTheFreshInstallControls() throws Exception {
        // The "update" argument starts in update mode on the path page, so next is visible from
        // the start.
        start("update");
        assertTrue(edt(() -> gui.installPathField.isShowing() && gui.nextButton.isVisible()));
        // The launcher box is unticked and page 3 is shown again, to check that showing it ticks
        // the box again.
        edt(() -> { gui.launcherCheckBox.setSelected(false); gui.controller.showPage(3); return null; });
        // In update mode the path is the canonical folder two levels above the working directory.
        assertEquals(new File("../../").getCanonicalPath(), edt(() -> gui.installPathField.getText()));
        assertTrue(edt(() -> gui.launcherCheckBox.isSelected()));
        // The server tool box follows whether a servertool folder exists at that path.
        assertEquals(new File("../../servertool").exists(), gui.servertoolCheckBox.isSelected());
        assertFalse(edt(() -> gui.shortcutCheckBox.isVisible() || gui.shortcutLabel.isVisible() || gui.shortcutInfoLabel.isVisible()
            || gui.chooseFolderButton.isVisible() || gui.backButton.isVisible()));
    }
}
