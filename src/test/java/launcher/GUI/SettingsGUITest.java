/*
 * Exercises SettingsGUI on disk. start writes the given key=value lines to the settings file, runs
 * SettingsGUI.main and returns the visible SettingsGUI frame. Each test then reads the window's
 * fields, some of them private through reflection, and the keys the window wrote back through
 * Datahandler.iniGet. Actions that may pop up a modal dialog go through dialogTextOf, which runs
 * them on the event thread while the test thread polls for the dialog, records its texts and
 * closes it. Before each test, an existing settings file fails it; after each test, every frame is
 * disposed and the two files or the folders made for them are deleted.
 */
package launcher.GUI;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import launcher.core.Launcher;
import veltavel.global.tools.Datahandler;

/** Drives the settings window from its start on settings files this test writes in the working directory. */
public class SettingsGUITest {

    /**
     * Both paths are read once when the class loads. start writes only SETTINGS, while GAME is
     * read only by the save test, to see that the debug flag reaches it too.
     */
    private static final String SETTINGS = Launcher.getSettingsFile();
    private static final String GAME = Launcher.getSecondarySettingsFile();
    /**
     * These record whether each folder existed before the test. cleanUp removes a whole folder
     * only when its flag is false, and otherwise deletes just the settings file.
     */
    private boolean hadRes, hadGame;

    /**
     * Records the two folder flags before anything is written, then fails the test at once if
     * either settings file already exists.
     */
    @Before
    public void makeFolders() {
        hadRes = new File("launcher_res").exists();
        hadGame = new File("minecraft").exists();
        assertFalse("test would overwrite real settings", new File(SETTINGS).exists() || new File(GAME).exists());
    }

    /**
     * Disposes every frame first, on the event thread and waiting for it, so no window from this
     * test is still visible when the next test's start searches Frame.getFrames; only then are the
     * files deleted.
     */
    @After
    public void cleanUp() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Frame f : Frame.getFrames()) f.dispose();
        });
        // A launcher_res folder the test created goes entirely; for one that was there before,
        // only the settings file is deleted.
        if (!hadRes) Datahandler.removeFolder("launcher_res");
        else new File(SETTINGS).delete();
        // The same rule applies to the second folder and the GAME file.
        if (!hadGame) Datahandler.removeFolder("minecraft");
        else new File(GAME).delete();
    }

    /**
     * Calling start() with no lines writes an empty settings file, so every key is missing for the
     * window, as the tab and RAM-filter tests use.
     */
    private static SettingsGUI start(String... lines) throws Exception {
        Datahandler.writeLinesFromListToFile(SETTINGS, Arrays.asList(lines));
        SettingsGUI.main(new String[0]);
        // An empty task waited for on the event thread returns only after every event queued
        // before it has run, so whatever main posted there has finished before the frames are
        // searched.
        SwingUtilities.invokeAndWait(() -> { });
        // Frame.getFrames also lists frames disposed earlier, such as the first window of the
        // opening test, so only a visible SettingsGUI counts; if none is found the test fails with
        // an AssertionError.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof SettingsGUI && f.isVisible()) return (SettingsGUI) f;
        }
        throw new AssertionError("no settings window shown");
    }

    /**
     * Reads the file on disk, so assertions check what the window saved, not what its fields show.
     */
    private static String get(String key) {
        return Datahandler.iniGet(SETTINGS, key);
    }

    /**
     * Reflection reaches private fields such as saveButton and launchParamsHelpLabel;
     * setAccessible lifts the access check before the read.
     */
    private static Object field(SettingsGUI gui, String name) throws Exception {
        java.lang.reflect.Field f = SettingsGUI.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(gui);
    }

    /** Runs the action on the event thread; returns the texts of the modal dialog it showed (closing it), or null. */
    private static String dialogTextOf(Runnable action) throws Exception {
        // The flag is set only after action.run returns. While a modal dialog is open, the event
        // thread stays inside action.run, so the flag stays false and the test thread can find the
        // dialog.
        AtomicBoolean done = new AtomicBoolean();
        SwingUtilities.invokeLater(() -> { action.run(); done.set(true); });
        // Polls at most 200 times with 50 ms sleeps, about 10 seconds, and leaves early once the
        // action has finished without showing anything.
        for (int i = 0; i < 200 && !done.get(); i++) {
            for (Window w : Window.getWindows()) {
                // The first showing JDialog is taken, and its texts are collected before it is
                // disposed.
                if (w instanceof JDialog && w.isShowing()) {
                    StringBuilder text = new StringBuilder();
                    collectTexts(w, text);
                    SwingUtilities.invokeAndWait(w::dispose);
                    // Waits once more so the rest of the action, which resumes when the modal
                    // dialog closes, has run before the caller checks files or labels.
                    SwingUtilities.invokeAndWait(() -> { });
                    return text.toString();
                }
            }
            Thread.sleep(50);
        }
        // A null result means the action finished with no dialog; running out of polls while the
        // action is still busy fails here instead.
        assertTrue("action did not finish", done.get());
        return null;
    }

    /**
     * Walks the component tree depth first, appending the text of each JLabel and JTextComponent
     * followed by a newline; buttons add nothing.
     */
    private static void collectTexts(Component c, StringBuilder text) {
        if (c instanceof JLabel) text.append(((JLabel) c).getText()).append('\n');
        if (c instanceof JTextComponent) text.append(((JTextComponent) c).getText()).append('\n');
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) collectTexts(child, text);
        }
    }

    /**
     * Opens with all fifteen keys set and checks each control: a true debug flag selects index 1,
     * gender female selects index 2, and a 20-letter alias shows its first 15 letters. The two
     * keys the file lacks are then found on disk with their defaults, and hide-advanced-settings
     * hides the advanced tab button but not the launch one. A second window, from a file holding
     * only hide-launch-settings, shows the reverse and a RAM of 700.
     */
    @Test
    public void openShowsStoredValuesWritesDefaultsAndHidesTabs() throws Exception {
        SettingsGUI gui = start("minecraft-client-ram=1024", "keep-launcher-running=true", "servertool-launch-parameters=java -jar tool.jar",
                "automatic-update-check=true", "writedebuglogtofile=true", "alias=abcdefghijklmnopqrst", "gender=female",
                "autoconnect-address=localhost:25565", "autologin=true", "proxy-address=proxy.local", "proxy-port=8080",
                "proxy-username=user", "proxy-password=secret", "proxy-direct-connection-type=socks", "hide-advanced-settings=true");
        assertEquals("Client Settings", gui.getTitle());
        assertEquals("1024", gui.clientRamField.getText());
        assertTrue(gui.keepLauncherRunningCheckBox.isSelected() && gui.checkUpdatesCheckBox.isSelected() && gui.tryLoginCheckBox.isSelected());
        assertEquals("java -jar tool.jar", gui.serverToolParamsField.getText());
        assertEquals(1, gui.debugModeComboBox.getSelectedIndex());
        assertEquals("abcdefghijklmno", gui.aliasField.getText());
        assertEquals(2, gui.genderComboBox.getSelectedIndex());
        assertEquals("localhost:25565", gui.autoConnectAddressField.getText());
        assertEquals("proxy.local", gui.proxyAddressField.getText());
        assertEquals("8080", gui.proxyPortField.getText());
        assertEquals("user", gui.proxyUsernameField.getText());
        assertEquals("secret", new String(gui.proxyPasswordField.getPassword()));
        assertEquals("socks", gui.proxyDirectTypeComboBox.getSelectedItem());
        // missing keys get their defaults written back
        assertEquals("http", get("proxy-global-connection-type"));
        assertEquals("%JAVAEXEC% -Xmx%CLIENTRAM%M -Xms%CLIENTRAM%M -cp %JARMINECRAFT% %LAUNCHERSTARTCLASS% %NOUPDATE%", get("client-launch-parameters"));
        assertFalse(gui.advancedButton.isVisible());
        assertTrue(gui.launchButton.isVisible());
        // The first window is disposed so that start, which returns the first visible SettingsGUI,
        // finds the new one; start also replaces the whole settings file.
        gui.dispose();
        gui = start("hide-launch-settings=true");
        assertTrue(gui.advancedButton.isVisible());
        assertFalse(gui.launchButton.isVisible());
        assertEquals("700", gui.clientRamField.getText());
    }

    /**
     * Saves twice from one window. The first save, with RAM changed from 700 to 1024 and the proxy
     * fields untouched, must show a dialog with the restart notice and the saved label. It must
     * also store every field: the alias cut to 15 letters, gender index 1 as male, and the debug
     * flag in both settings files. The second save changes only the proxy fields; it must show no
     * dialog, store all six proxy values and leave the RAM at 1024.
     */
    @Test
    public void saveStoresEveryFieldTheRamAloneAndGivesTheRestartNotice() throws Exception {
        SettingsGUI gui = start("minecraft-client-ram=700", "proxy-address=proxy.local");
        // saveButton is private, so it is fetched by reflection; its clicks go through
        // dialogTextOf because the first one shows a modal dialog.
        JButton save = (JButton) field(gui, "saveButton");
        // a RAM typed with the proxy fields untouched is stored, with the notice
        gui.clientRamField.setText("1024");
        gui.keepLauncherRunningCheckBox.setSelected(true);
        gui.serverToolParamsField.setText("tool");
        gui.debugModeComboBox.setSelectedIndex(1);
        gui.checkUpdatesCheckBox.setSelected(true);
        gui.aliasField.setText("abcdefghijklmnopqrst");
        gui.genderComboBox.setSelectedIndex(1);
        gui.autoConnectAddressField.setText("localhost");
        gui.tryLoginCheckBox.setSelected(true);
        String notice = dialogTextOf(save::doClick);
        assertTrue(notice, notice.contains("You need to restart the launcher"));
        assertTrue(gui.savedStatusLabel.isVisible());
        assertEquals("1024", get("minecraft-client-ram"));
        assertEquals("true", get("keep-launcher-running"));
        assertEquals("tool", get("servertool-launch-parameters"));
        assertEquals("true", get("writedebuglogtofile"));
        // The debug flag is written to the GAME file too, not only to SETTINGS.
        assertEquals("true", Datahandler.iniGet(GAME, "writedebuglogtofile"));
        assertEquals("true", get("automatic-update-check"));
        assertEquals("abcdefghijklmno", get("alias"));
        assertEquals("male", get("gender"));
        assertEquals("localhost", get("autoconnect-address"));
        assertEquals("true", get("autologin"));
        assertEquals("proxy.local", get("proxy-address"));
        // the proxy fields alone: stored, RAM unchanged, no notice
        gui.proxyAddressField.setText("proxy2.local");
        gui.proxyPortField.setText("3128");
        gui.proxyUsernameField.setText("user");
        gui.proxyPasswordField.setText("secret");
        gui.proxyDirectTypeComboBox.setSelectedItem("https");
        gui.proxyGlobalTypeComboBox.setSelectedItem("all");
        // null means the click finished on the event thread without any dialog.
        assertNull(dialogTextOf(save::doClick));
        assertEquals("1024", get("minecraft-client-ram"));
        assertEquals("proxy2.local", get("proxy-address"));
        assertEquals("3128", get("proxy-port"));
        assertEquals("user", get("proxy-username"));
        assertEquals("secret", get("proxy-password"));
        assertEquals("https", get("proxy-direct-connection-type"));
        assertEquals("all", get("proxy-global-connection-type"));
    }

    /**
     * Clicks the four tab buttons in the order proxy, launch, advanced, basic, each on the event
     * thread and waited for. After each click exactly one card is visible, found as the parent of
     * a field known to sit on it. Only the clicked tab has a bold font, and the card panel's
     * titled border carries that card's title.
     */
    @Test
    public void tabButtonsShowTheirCardsAndMarkTheActiveOne() throws Exception {
        SettingsGUI gui = start();
        JButton[] tabs = {gui.initialsettingsButton, gui.advancedButton, gui.launchButton, gui.proxyButton};
        Component[] onCard = {gui.clientRamField, gui.serverToolParamsField, gui.aliasField, gui.proxyAddressField};
        String[] titles = {"Basic Settings", "Advanced Settings", "Launch Settings", "Proxy Settings"};
        // The basic tab comes last, so it is checked after other cards have been shown rather than
        // straight after start.
        for (int i : new int[]{3, 2, 1, 0}) {
            SwingUtilities.invokeAndWait(tabs[i]::doClick);
            for (int j = 0; j < 4; j++) {
                // For tab i, the parent of onCard[j] must be visible, and tab j bold, only when j
                // equals i.
                assertEquals(i == j, onCard[j].getParent().isVisible());
                assertEquals(i == j, tabs[j].getFont().isBold());
            }
            assertEquals(titles[i], ((javax.swing.border.TitledBorder) gui.cardPanel.getBorder()).getTitle());
        }
    }

    /**
     * Checks the RAM field's key-release filter, the two reset buttons, and the help label, whose
     * click must lead to a dialog naming the launch parameters help address.
     */
    @Test
    public void ramFieldKeepsDigitsResetButtonsAndHelpLink() throws Exception {
        SettingsGUI gui = start();
        gui.clientRamField.setText("70a");
        // With the caret at 3, after the typed a, the filter takes out the a and leaves 70.
        gui.clientRamField.setCaretPosition(3);
        // dispatchEvent runs the field's listeners at once on the test thread, so the text can be
        // checked on the next line.
        gui.clientRamField.dispatchEvent(new KeyEvent(gui.clientRamField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
        assertEquals("70", gui.clientRamField.getText());
        gui.clientRamField.setText("705");
        // A digit passes: 705 with a typed 5 stays 705.
        gui.clientRamField.dispatchEvent(new KeyEvent(gui.clientRamField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_5, '5'));
        assertEquals("705", gui.clientRamField.getText());
        // a key that types nothing leaves the text; a rejected character typed mid-text goes, not the last one
        gui.clientRamField.dispatchEvent(new KeyEvent(gui.clientRamField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
        assertEquals("705", gui.clientRamField.getText());
        gui.clientRamField.setText("7a05");
        // Caret 2 sits just after the a at index 1 of 7a05, so removing that a gives 705, whereas
        // removing the last character would give 7a0.
        gui.clientRamField.setCaretPosition(2);
        gui.clientRamField.dispatchEvent(new KeyEvent(gui.clientRamField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
        assertEquals("705", gui.clientRamField.getText());
        gui.clientLaunchParamsField.setText("x");
        gui.serverToolParamsField.setText("y");
        // The reset buttons are private and are clicked on the event thread and waited for, so
        // both fields hold their defaults before the asserts.
        SwingUtilities.invokeAndWait(((AbstractButton) field(gui, "resetClientParamsButton"))::doClick);
        SwingUtilities.invokeAndWait(((AbstractButton) field(gui, "resetServerToolParamsButton"))::doClick);
        assertEquals("%JAVAEXEC% -Xmx%CLIENTRAM%M -Xms%CLIENTRAM%M -cp %JARMINECRAFT% %LAUNCHERSTARTCLASS% %NOUPDATE%", gui.clientLaunchParamsField.getText());
        assertEquals("%JAVAEXEC% -jar %JARSERVERTOOL%", gui.serverToolParamsField.getText());
        // No browser here: openURL names the address in its error dialog.
        JLabel help = (JLabel) field(gui, "launchParamsHelpLabel");
        // The click is dispatched through dialogTextOf, so the modal error dialog it leads to is
        // read and closed instead of blocking the event thread.
        String shown = dialogTextOf(() -> help.dispatchEvent(new MouseEvent(help, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        assertTrue(shown, shown.contains("http://wiki.launcher.example/index.php?title=Launch_Parameters"));
    }

    /**
     * Uses the static accessors without any window. From four stored lines, RAM reads 900,
     * autologin and skip-gui read true, and an update flag whose value is a single space reads
     * false. keep-launcher-running is absent and reads false until the setter stores true, and the
     * two absent launch keys return their defaults. The expected file shows the missing keys
     * appended in the order their getters first ran, the setter changing keep-launcher-running in
     * place, and the blank line saved back as automatic-update-check= without its space.
     */
    @Test
    public void staticGettersReadAndWriteTheSettingsFile() throws Exception {
        Datahandler.writeLinesFromListToFile(SETTINGS, Arrays.asList("minecraft-client-ram=900", "autologin=true",
                "skip-gui-and-force-client-launch=true", "automatic-update-check= "));
        assertEquals("900", SettingsGUI.getClientRam());
        assertTrue(SettingsGUI.isTryLoginAutomatically());
        assertTrue(SettingsGUI.isSkipGuiAndForceClientLaunch());
        assertFalse(SettingsGUI.isCheckUpdatesAutomatically());
        assertFalse(SettingsGUI.isKeepLauncherRunning());
        assertEquals("%JAVAEXEC% -jar %JARSERVERTOOL%", SettingsGUI.getServerToolLaunchParams());
        assertEquals("minecraftedu", SettingsGUI.getSkipGuiClientLaunchType());
        SettingsGUI.setKeepLauncherRunning("true");
        assertTrue(SettingsGUI.isKeepLauncherRunning());
        // defaults of the getters that go through getSetting are written back
        assertEquals(Arrays.asList("minecraft-client-ram=900", "autologin=true", "skip-gui-and-force-client-launch=true",
                "automatic-update-check=", "keep-launcher-running=true", "servertool-launch-parameters=%JAVAEXEC% -jar %JARSERVERTOOL%",
                "skip-gui-and-client-launch-type=minecraftedu"), Files.readAllLines(new File(SETTINGS).toPath()));
    }
}
