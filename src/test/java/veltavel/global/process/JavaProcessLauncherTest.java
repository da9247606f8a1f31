/*
 * Uses its own main as the child program, which the launcher starts in a new JVM on the test class
 * path. The tests then check the process's recorded output, its command line and the output
 * reader's log. Standard output and error are merged into one buffer that keeps only the latest
 * lines. That buffer is filled in the background, so a test polls for the expected lines after the
 * process exits. A last test covers icon path building and loading.
 */
package veltavel.global.process;

import static org.junit.Assert.*;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import veltavel.global.icons.Icons;

public class JavaProcessLauncherTest {

    /** The program the tests start: seven lines, alternating between standard output and error; with an argument, one line and closed output while it still runs. */
    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.out.println("closing");
            // Both streams are closed while the process keeps running for another second, so the
            // reader meets end of stream before the process ends.
            System.out.close();
            System.err.close();
            Thread.sleep(1000);
            return;
        }
        for (int i = 1; i <= 7; i++) {
            (i % 2 == 0 ? System.err : System.out).println("line " + i);
            System.out.flush();
            System.err.flush();
            Thread.sleep(20);
        }
    }

    @Test
    public void startKeepsTheLatestFiveLinesOfMergedOutputAndDoesNotStackTheJavaPath() throws Exception {
        // With a null JVM path, the launcher runs the current JVM's java, as the second start's
        // command line shows.
        JavaProcessLauncher launcher = new JavaProcessLauncher(null, "-cp", System.getProperty("java.class.path"), getClass().getName());
        JavaProcess process = launcher.start();
        assertEquals(0, process.getProcess().waitFor());
        long end = System.currentTimeMillis() + 5000;
        while (process.getOutput().toArray().length < 5 || !"line 7".equals(process.getOutput().toArray()[4])) {
            assertTrue("output not read", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // Seven lines went in and the first two were dropped, leaving five.
        assertEquals(Arrays.asList("line 3", "line 4", "line 5", "line 6", "line 7"), Arrays.asList(process.getOutput().toArray()));
        assertFalse(process.isRunning());

        JavaProcess second = launcher.start();
        second.getProcess().waitFor();
        assertTrue(second.toString(), second.toString().contains("commands=[" + System.getProperty("java.home")));
        // A second start from the same launcher must not add the java path again, so bin appears
        // only once, as part of bin/java.
        assertTrue(second.toString(), second.toString().indexOf("bin") == second.toString().lastIndexOf("bin" + java.io.File.separator + "java"));
    }

    @Test
    public void startRunsTheGivenJvm() throws Exception {
        // The path goes into bin/.. and back into bin, and startsWith checks that the launcher
        // passes it on unchanged.
        String jvm = new File(System.getProperty("java.home"), "bin" + File.separator + ".." + File.separator + "bin" + File.separator + "java").getPath();
        JavaProcess process = new JavaProcessLauncher(jvm, "-cp", System.getProperty("java.class.path"), getClass().getName()).start();
        assertEquals(0, process.getProcess().waitFor());
        assertTrue(process.toString(), process.toString().startsWith("JavaProcess[commands=[" + jvm + ", -cp"));
    }

    @Test
    public void readingEndsWithoutErrorsWhenTheOutputClosesWhileTheProcessRuns() throws Exception {
        // A handler on the reader's logger collects every record, and the test expects none when
        // the output closes early.
        Logger log = Logger.getLogger(OutputReader.class.getName());
        final List<LogRecord> errors = new ArrayList<LogRecord>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                errors.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        log.addHandler(handler);
        try {
            JavaProcess process = new JavaProcessLauncher(null, "-cp", System.getProperty("java.class.path"), getClass().getName(), "close").start();
            assertEquals(0, process.getProcess().waitFor());
            assertEquals(Arrays.asList("closing"), Arrays.asList(process.getOutput().toArray()));
            assertEquals(0, errors.size());
        } finally {
            // The handler is removed in finally so that it never gathers records from other tests.
            log.removeHandler(handler);
        }
    }

    @Test
    public void iconsBuildTheSilkPathAndLoadABundledIcon() throws Exception {
        assertEquals("/veltavel/global/icons/silk/add.png", Icons.silkPath("add.png"));
        Image icon = Icons.loadIcon("test");
        MediaTracker tracker = new MediaTracker(new Panel());
        tracker.addImage(icon, 0);
        // The MediaTracker waits for the image to finish loading before its width is read, since
        // getWidth returns -1 while an image is still loading.
        tracker.waitForAll(5000);
        assertFalse(tracker.isErrorAny());
        assertEquals(16, icon.getWidth(null));
    }
}
