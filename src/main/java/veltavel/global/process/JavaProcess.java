/*
 * Wraps a started process together with the command that launched it. The constructor starts an
 * OutputReader thread right away. That thread echoes the process's output and pushes each line
 * into a ring buffer that keeps only the latest few. isRunning probes the process's exit value,
 * and toString reports it live.
 */
package veltavel.global.process;

import java.util.List;

import veltavel.global.collection.RingBuffer;

/**
 * This class is used to keep track of a launched java
 * process and its status, such as its output and if its running
 */
public final class JavaProcess {

    private final List<String> commands;
    private final Process process;
    
    // Set the maximum number of output lines kept
    private final int maxOutputLines = 5;
    // Set the maximum output storage size
    private final RingBuffer<String> outputBuffer =
    		new RingBuffer<String>(String.class, maxOutputLines);
    
    /**
     * The thread that drains the process output into outputBuffer.
     */
    private OutputReader reader;

    public JavaProcess(List<String> commands, Process process) {
        this.commands = commands;
        this.process = process;
        // Field initializers run before the constructor body, so outputBuffer already exists when
        // the reader thread starts using it.
        this.reader = new OutputReader(this);
        this.reader.start();
    }

    /**
     * Get the current process for this Java instance
     *
     * @return The current process for this Java instance
     */
    public final Process getProcess() {
        return this.process;
    }

    /**
     * Get the RingBuffer storing this process instances
     * maximum 5 lines of output
     *
     * @return The RingBuffer holding the latest output lines
     */
    public final RingBuffer<String> getOutput() {
        return this.outputBuffer;
    }

    /**
     * exitValue throws IllegalThreadStateException while the process hasn't terminated, so the
     * exception means it is still running.
     */
    public final boolean isRunning() {
        try {
            this.process.exitValue();

            return false;
        } catch (IllegalThreadStateException e) {
            return true;
        }
    }

    @Override
    public final String toString() {
        return "JavaProcess[commands=" + this.commands + ", isRunning=" + this.isRunning() + "]";
    }
}
