/*
 * Thread that reads the merged output of a JavaProcess line by line. It prints each line to the
 * console and adds it to the process's ring buffer, which keeps only the latest lines, from the
 * start of a running process until its output ends.
 */
package veltavel.global.process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OutputReader extends Thread {

    private final JavaProcess process;

    /**
     * Output Reader constructor
     *
     * @param process The process whose output is read
     */
    public OutputReader(JavaProcess process) {
        this.process = process;
    }

    @Override
    public void run() {
        InputStream is = process.getProcess().getInputStream();
        InputStreamReader ir = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(ir);
        String line = null;

        // The loop blocks on readLine and ends at end of stream, once the process closes its
        // output; nothing more can be read then, so the reader is closed and the thread ends.
        if (process.isRunning()) {
            try {
                while ((line = br.readLine()) != null) {
                    // Print out the output to the console
                    System.out.println(line);
                    // Add the new line to the output ringbuffer;
                    process.getOutput().add(line);
                }
            } catch (IOException ex) {
                // A read error is logged at SEVERE level and ends the reading, like end of stream.
                Logger.getLogger(OutputReader.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                try {
                    br.close();
                } catch (IOException ex) {
                    Logger.getLogger(OutputReader.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
}
