/*
 * Tests the launcher window by running it in a child JVM for each run, with the test's temporary
 * folder as working directory, so settings written by one run are read by the next run in the same
 * test. The child runs this class's main with step names as arguments. A daemon thread answers
 * every dialog with its first button and prints its text. drive starts the launcher, waits for it
 * to settle, performs each step on the event thread and prints a state line after it. The tests
 * check the printed output and the files left in the folder.
 */
package launcher.GUI;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import launcher.download.DownloadThread;
import veltavel.global.tools.Datahandler;

/** Each run starts the launcher from its main in a new JVM whose working directory is the test's folder. */
public class LauncherWindowTest {

    /**
     * Names of the cards in cardPanel's component order; card() returns an index into this array,
     * and index 3 is the progress card.
     */
    private static final String[] CARDS = {"form", "offline", "signedIn", "downloading", "loading"};
    /**
     * Set in drive on the event thread and read by the other helpers; each child JVM has one
     * launcher window.
     */
    private static GUIMCLauncher window;

    /** The started JVM: answers each dialog with its first button, does the steps and prints the state after each. */
    public static void main(String[] steps) throws Exception {
        // Polls every 100 ms; exceptions are printed and polling goes on, so one bad dialog does
        // not stop later answers.
        Thread answer = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(100);
                    for (Window dialog : Window.getWindows()) {
                        if (!(dialog instanceof JDialog && dialog.isShowing())) continue;
                        // show() posts the dialog's shown event, on which JOptionPane clears its answer, under
                        // this lock after the dialog counts as showing; taking it queues the answer after that.
                        synchronized (dialog.getTreeLock()) { }
                        // Answered on the event thread and waited for, so the next poll does not
                        // answer the same dialog again.
                        EventQueue.invokeAndWait(() -> answer((JDialog) dialog));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Daemon, so it never keeps the child JVM alive; the exit code comes from the System.exit
        // calls below.
        answer.setDaemon(true);
        answer.start();
        // Exit code 1 on any failure and 0 on success is what run checks. System.exit is needed
        // because the open launcher window would keep the JVM running.
        try {
            drive(steps);
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }

    private static void drive(String[] steps) throws Exception {
        GUIMCLauncher.main(new String[0]);
        EventQueue.invokeAndWait(() -> {
            for (Frame frame : Frame.getFrames()) if (frame instanceof GUIMCLauncher) window = (GUIMCLauncher) frame;
            // Component 3 is the progress card; this prints a line each time it becomes visible.
            window.cardPanel.getComponent(3).addComponentListener(new ComponentAdapter() {
                @Override
                public void componentShown(ComponentEvent e) {
                    System.out.println("progress card shown");
                }
            });
            // The progress bar is the first child of the progress card; each value change prints a
            // line such as "progress 33".
            JProgressBar bar = (JProgressBar) ((Container) window.cardPanel.getComponent(3)).getComponent(0);
            bar.addChangeListener(e -> System.out.println("progress " + bar.getValue()));
            // Printed before any settling, so it shows the card the launcher starts on.
            System.out.println("first " + state());
        });
        for (String step : steps) {
            // Settling before a step keeps it from landing on the loading card; settling after it
            // lets the printed state show the step's effects.
            settle();
            EventQueue.invokeAndWait(() -> perform(step));
            settle();
            EventQueue.invokeAndWait(() -> System.out.println(step + " " + state()));
        }
    }

    private static void answer(JDialog dialog) {
        // Checked again because the dialog may have closed between the poll and this run on the
        // event thread.
        if (!dialog.isShowing()) return;
        JOptionPane pane = (JOptionPane) find(dialog, JOptionPane.class);
        Object message = pane.getMessage();
        JEditorPane details = (JEditorPane) find(dialog, JEditorPane.class);
        try {
            // If the dialog has a details pane, its document text replaces the plain message in
            // the printed line.
            message = details != null ? details.getDocument().getText(0, details.getDocument().getLength()) : message;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // HTML tags become spaces, so the tests can match plain text.
        System.out.println("dialog " + dialog.getTitle() + ": " + String.valueOf(message).replaceAll("<[^>]*>", " "));
        // Panes with default buttons have no options array, so OK_OPTION is used; otherwise the
        // first custom option is chosen.
        pane.setValue(pane.getOptions() == null ? (Object) JOptionPane.OK_OPTION : pane.getOptions()[0]);
    }

    private static Component find(Container container, Class<?> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) return c;
            Component inner = c instanceof Container ? find((Container) c, type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static void perform(String step) {
        // The limit -1 keeps trailing empty fields, so "login:ann:" gives an empty password
        // instead of a too-short array. Steps that match no case here, such as "start", only
        // settle and print.
        String[] login = step.split(":", -1);
        if (step.equals("mode0")) window.configure(null, 0);
        // Index 0 is the account mode and index 1 is offline.
        if (step.equals("account") || step.equals("offline")) window.loginModeBox.setSelectedIndex(step.equals("account") ? 0 : 1);
        if (step.equals("remember")) window.rememberMeBox.doClick();
        if (step.equals("onlineoff")) GUIMCLauncher.setOnlineMode(false);
        if (step.equals("launch")) window.launchButton.doClick();
        // The logout and login buttons are found by accessible name, not by a field on the window.
        if (step.equals("logout")) button(window.cardPanel, "Logout").doClick();
        if (step.equals("texts")) texts(window);
        if (login[0].equals("login")) {
            window.usernameField.setText(login[1]);
            window.passwordField.setText(login[2]);
            button(window.cardPanel, "Login").doClick();
        }
    }

    /**
     * Depth-first search for a button whose accessible name equals name; returns null when none
     * matches.
     */
    private static AbstractButton button(Container container, String name) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && name.equals(c.getAccessibleContext().getAccessibleName())) return (AbstractButton) c;
            AbstractButton inner = c instanceof Container ? button((Container) c, name) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static void texts(Container container) {
        // Walks every container, shown or not, and prints border titles, label and button texts,
        // and both login mode entries.
        if (container instanceof JComponent && ((JComponent) container).getBorder() instanceof TitledBorder) System.out.println("text " + ((TitledBorder) ((JComponent) container).getBorder()).getTitle());
        if (container instanceof JLabel) System.out.println("text " + ((JLabel) container).getText());
        if (container instanceof AbstractButton) System.out.println("text " + ((AbstractButton) container).getText());
        if (container == window.loginModeBox) System.out.println("text " + window.loginModeBox.getItemAt(0) + "|" + window.loginModeBox.getItemAt(1));
        for (Component c : container.getComponents()) if (c instanceof Container) texts((Container) c);
    }

    /** Waits until no task, dialog or download runs and a card other than the loading and the progress card shows, for half a second. */
    private static void settle() throws Exception {
        // Needs five quiet polls in a row (half a second), and gives up without failing after 30
        // seconds. The launcher is busy while its executor has active or queued tasks, while the
        // card index is 3 or higher, while a dialog shows, or while a DownloadThread is alive.
        long end = System.currentTimeMillis() + 30000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            boolean busy = window.executor.getActiveCount() > 0 || !window.executor.getQueue().isEmpty() || card() >= 3;
            for (Window w : Window.getWindows()) busy |= w instanceof JDialog && w.isShowing();
            for (Thread t : Thread.getAllStackTraces().keySet()) busy |= t instanceof DownloadThread;
            quiet = busy ? 0 : quiet + 1;
        }
    }

    private static int card() {
        int i = 0;
        // A download ends by switching cards off the event thread, so for a moment none may show.
        while (i < CARDS.length && !window.cardPanel.getComponent(i).isVisible()) i++;
        return i;
    }

    private static String state() {
        // The user text is the first text field on the signed-in card, at index 2.
        JTextField user = (JTextField) find((Container) window.cardPanel.getComponent(2), JTextField.class);
        return "card=" + CARDS[card()] + " launch=" + window.launchButton.isVisible() + " user=" + user.getText() + " remember=" + window.rememberMeBox.isSelected() + " enabled=" + window.launchButton.isEnabled();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(String... steps) throws Exception {
        // Uses the java binary under java.home and the same class path, with this class as the
        // main class and the steps as arguments.
        List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), getClass().getName()));
        command.addAll(Arrays.asList(steps));
        File log = new File(folder.getRoot(), "output.txt");
        // The working directory is the test folder, so the launcher's relative settings and game
        // files go there; both output streams go to one log file.
        Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).redirectOutput(log).start();
        boolean ended = process.waitFor(120, TimeUnit.SECONDS);
        // Ends a child that did not finish within 120 seconds; the output is then read and checked
        // either way.
        process.destroyForcibly();
        String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // The whole output is the failure message, so a failed check shows what the child printed.
        assertTrue(out, ended && process.exitValue() == 0);
        return out;
    }

    private String settings() {
        return new File(folder.getRoot(), "launcher_res/settings/launchersettings.ini").getPath();
    }

    private static void has(String out, String... texts) {
        for (String text : texts) assertTrue(text + " missing in:\n" + out, out.contains(text));
    }

    @Test
    public void startShowsLoadingThenOfflineCardOrFormAndARememberedSessionOnlyWithRememberMe() throws Exception {
        // "start" does nothing itself, so its line shows the card reached after loading; "mode0"
        // switches to the form.
        has(run("start", "mode0"), "first card=loading", "start card=offline launch=true", "mode0 card=form launch=false");
        has(run("account", "remember", "login:ann:pw"), "card=signedIn");
        // The previous run remembered the session, so this run starts signed in as ann.
        has(run("start"), "start card=signedIn launch=true user=ann");
        // With remembering turned off in the settings, the next start falls back to the offline
        // card.
        Datahandler.iniSet(settings(), "rememberpassword", "false");
        has(run("start", "account"), "start card=offline launch=true", "account card=form launch=false");
    }

    @Test
    public void signInRefusesAnEmptyPasswordAndStoresTheSession() throws Exception {
        // "login:ann:" sends an empty password, which is refused with an error dialog while the
        // form stays shown.
        String out = run("account", "login:ann:", "login:ann:pw");
        has(out, "dialog Error", "Invalid password", "login:ann: card=form", "login:ann:pw card=signedIn launch=true user=ann");
        has(new String(Files.readAllBytes(new File(folder.getRoot(), "minecraft/launcher_profiles.properties").toPath()), StandardCharsets.UTF_8), "username=ann");
    }

    @Test
    public void accountAndOfflineSwitchCardsRememberMeAndOnlineModeAreStoredAndLogoutShowsTheForm() throws Exception {
        has(run("account", "offline", "remember", "onlineoff"), "account card=form launch=false", "offline card=offline launch=true", "remember=true");
        assertEquals("true", Datahandler.iniGet(settings(), "rememberpassword"));
        assertEquals("false", Datahandler.iniGet(settings(), "onlinemode"));
        // Logging out returns to the form and also stores rememberpassword as false, as the next
        // line checks.
        has(run("account", "login:ann:pw", "logout"), "account card=form launch=false user= remember=true", "login:ann:pw card=signedIn", "logout card=form launch=false");
        assertEquals("false", Datahandler.iniGet(settings(), "rememberpassword"));
    }

    @Test
    public void launchAsksForMissingLibrariesDownloadsThemWhenSignedInAndStartsTheGame() throws Exception {
        // With no library list present, launch only shows the fetch error and offline-mode notices
        // and stays on the offline card.
        has(run("launch"), "Could not fetch required libraries", "Before using offline mode", "launch card=offline launch=true user= remember=false enabled=true");
        File source = folder.newFolder("source");
        String list = "";
        for (String file : new String[] {"versions/1.6.4/1.6.4.jar", "versions/mceduforge/mceduforge.jar", "libraries/forge.jar"}) {
            // Each line maps a library path to a file URI in source; mceduforge.jar is not created
            // yet, so one of the three downloads fails.
            list += file + "=" + new File(source, new File(file).getName()).toURI() + "\n";
        }
        Datahandler.writeLinesFromListToFile(new File(folder.getRoot(), "minecraft/versions/mceduforge/libraries.txt").getPath(), Arrays.asList(list.split("\n")));
        Datahandler.createFile(new File(source, "1.6.4.jar").getPath());
        Datahandler.createFile(new File(source, "forge.jar").getPath());
        String out = run("launch", "account", "remember", "login:ann:pw", "launch");
        has(out, "You are missing 3 required libraries", "Before using offline mode", "We will now download", "progress card shown", "progress 33", "Failed to download 1 libraries");
        assertFalse(out, out.contains("Game started"));
        Datahandler.createFile(new File(source, "mceduforge.jar").getPath());
        // Now only mceduforge.jar is missing, and it downloads; both launches in this run reach
        // "Game started".
        out = run("launch", "launch");
        has(out, "You are missing 1 required libraries", "Finished downloading libraries");
        // Exactly three dialogs appear in this second run.
        assertEquals(out, 3, out.split("dialog ").length - 1);
        assertEquals(out, 2, out.split("Game started").length - 1);
    }

    @Test
    public void windowTextsComeFromTheLauncherTranslations() throws Exception {
        // Every listed text must appear among the texts printed from the whole window.
        has(run("texts"), "text Start the classroom game", "text Login mode", "text Play offline", "text Game account|Classroom (offline)",
                "text Username", "text Remember me", "text Log in", "text You are logged in as", "text Log out");
    }
}
