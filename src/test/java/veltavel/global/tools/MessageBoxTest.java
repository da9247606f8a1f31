/*
 * Shows each MessageBox dialog on the Swing event thread and answers it from a second thread. That
 * thread finds the showing dialog, records its visible texts into seen and clicks the named
 * button. shown() starts the answering thread before queuing the dialog, then waits for both the
 * result and the answerer, so seen is complete before the checks read it. The critical error ends
 * its program, so it runs in a child JVM through main, and its texts come back through a shutdown
 * hook that prints seen.
 */
package veltavel.global.tools;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

public class MessageBoxTest {

    /** The texts of the dialog the last answer closed: title, labels, buttons, text panes. */
    private final List<String> seen = new ArrayList<String>();

    /** Waits for the dialog, notes its texts, types into its text field and presses the button. */
    private Thread answer(final String button, final String typed) {
        // The dialog is opened later on the event thread, so this loop polls every 50 ms until a
        // showing JDialog appears. If several are showing, the last one listed is taken.
        Thread thread = new Thread(() -> {
            try {
                JDialog dialog = null;
                while (dialog == null) {
                    Thread.sleep(50);
                    for (Window window : Window.getWindows()) {
                        if (window instanceof JDialog && window.isShowing()) {
                            dialog = (JDialog) window;
                        }
                    }
                }
                final JDialog shown = dialog;
                // show() posts the dialog's shown event, on which JOptionPane clears its answer, under
                // this lock after the dialog counts as showing; taking it queues the answer after that.
                synchronized (shown.getTreeLock()) { }
                // Reading the texts and clicking run on the event thread. invokeAndWait holds this
                // thread until the click is done, so the join in shown also waits for the click.
                SwingUtilities.invokeAndWait(() -> {
                    seen.add(shown.getTitle());
                    press(shown, button, typed);
                });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        thread.start();
        return thread;
    }

    /**
     * Walks the component tree depth first, noting the text of each label, each read-only text
     * component and each button, and filling every editable text component with typed.
     */
    private void press(Container container, String button, String typed) {
        for (Component c : container.getComponents()) {
            if (c instanceof JLabel) seen.add(((JLabel) c).getText());
            if (c instanceof JTextComponent && ((JTextComponent) c).isEditable()) ((JTextComponent) c).setText(typed);
            else if (c instanceof JTextComponent) seen.add(((JTextComponent) c).getText());
            if (c instanceof AbstractButton) seen.add("button:" + ((AbstractButton) c).getText());
            // Buttons and labels are containers too, so the walk also goes into them.
            if (c instanceof Container) press((Container) c, button, typed);
        }
        // Clicks come in a second pass over this level, after every subtree below it has been
        // recorded, so no text is missed when the dialog closes.
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && button.equals(((AbstractButton) c).getText())) ((AbstractButton) c).doClick();
        }
    }

    private <T> T shown(Callable<T> dialog, String button, String typed) throws Exception {
        // seen is cleared for each dialog, so each check sees only the texts of the last one.
        seen.clear();
        Thread answer = answer(button, typed);
        FutureTask<T> task = new FutureTask<T>(dialog);
        // The dialog blocks its caller until it is answered. It therefore runs on the event thread
        // inside a FutureTask, and get() waits for its return value.
        SwingUtilities.invokeLater(task);
        T result = task.get();
        answer.join();
        return result;
    }

    @Test
    public void noticeInputAndConfirmShowTheirTextsAndAnswer() throws Exception {
        shown(() -> { MessageBox.notice("Notice title", "Some notice"); return null; }, "OK", null);
        assertTrue(seen.toString(), seen.contains("Notice title") && seen.contains("Some notice"));

        assertEquals("typed", shown(() -> MessageBox.input("Input title", "Type"), "OK", "typed"));
        // Pressing No makes confirmDialog return 1.
        assertEquals(Integer.valueOf(1), shown(() -> MessageBox.confirmDialog("Confirm title", "Sure?"), "No", null));
        // The recorded texts show the message wrapped in html tags.
        assertTrue(seen.toString(), seen.contains("<html>Sure?</html>") && seen.contains("button:Yes"));
    }

    @Test
    public void passwordInputHasACancelButtonOnlyWhenAskedFor() throws Exception {
        assertEquals("secret", shown(() -> MessageBox.inputPassword("Password", "Give it", true), "OK", "secret"));
        assertTrue(seen.toString(), seen.contains("button:Cancel"));
        assertEquals("other", shown(() -> MessageBox.inputPassword("Password", "Give it", false), "OK", "other"));
        assertFalse(seen.toString(), seen.contains("button:Cancel"));
        // Cancel gives null even though text was typed into the field.
        assertNull(shown(() -> MessageBox.inputPassword("Password", "Give it", true), "Cancel", "oops1234"));
    }

    @Test
    public void errorShowsCodeMessageDetailAndLocation() throws Exception {
        // With an empty third argument no DetailedError text is shown. The reported location names
        // this test class, where the exception was created.
        shown(() -> { MessageBox.error("E42", "Broken", "", new IllegalStateException("bad state")); return null; }, "OK", null);
        String report = seen.toString();
        assertTrue(report, report.contains("E42") && report.contains("Broken") && report.contains("bad state"));
        assertFalse(report, report.contains("DetailedError"));
        assertTrue(report, report.contains("MessageBoxTest"));
    }

    /** The program the critical error test starts: it shows the error and presses OK. */
    public static void main(String[] args) throws Exception {
        MessageBoxTest test = new MessageBoxTest();
        // The answering thread starts before criticalError, which shows its dialog and then ends
        // the JVM. The shutdown hook prints the recorded texts as the JVM exits.
        test.answer("OK", null);
        Thread printer = new Thread(() -> System.out.println(test.seen));
        Runtime.getRuntime().addShutdownHook(printer);
        MessageBox.criticalError("Disk full", "");
    }

    @Test
    public void criticalErrorShowsItsTextAndEndsTheProgram() throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), getClass().getName())
                .redirectErrorStream(true).start();
        // The output is read to its end first, which returns once the child's output closes. The
        // exit code must then be 0.
        String output = new BufferedReader(new InputStreamReader(process.getInputStream())).lines().reduce("", String::concat);
        assertEquals(output, 0, process.waitFor());
        assertTrue(output, output.contains("Critical error occurred") && output.contains("Disk full"));
    }
}
