/*
 * Collects launch arguments, puts the given Java executable, or else the one from JavaRuntime, in
 * front of them and starts the process. Standard error is merged into standard output, so the
 * JavaProcess's reader sees both streams. Each start call gives a new JavaProcess.
 */
package veltavel.global.process;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import veltavel.global.util.JavaRuntime;

/**
 * This class is used in order to launch
 * a java process
 */
public final class JavaProcessLauncher {

    private final String javaPath;
    private final List<String> arguments;
    private File workingDirectory;

    public JavaProcessLauncher(String jvmPath, String... launchArguments) {
        JavaRuntime.initialize();
        // Without a given path, the one JavaRuntime found after its initialize call is used.
        this.javaPath = jvmPath != null ? jvmPath : JavaRuntime.getJavaPath();
        this.arguments = new ArrayList<String>(launchArguments.length);
        this.addArguments(launchArguments);
    }

    public final JavaProcess start() throws IOException {
        // Copies the list so the Java path is not added to the stored arguments, which keeps
        // repeated start calls from stacking it.
        final List<String> commands = new ArrayList<String>(this.arguments);
        commands.add(0, this.javaPath);
        // A null working directory makes ProcessBuilder use the current process's directory.
        return new JavaProcess(commands, new ProcessBuilder(commands).directory(this.workingDirectory)
                .redirectErrorStream(true).start());
    }

    public final void addArguments(String... addArguments) {
        this.arguments.addAll(Arrays.asList(addArguments));
    }

    /**
     * Returns the launcher so calls can be chained before start.
     */
    public final JavaProcessLauncher setWorkingDirectory(File directory) {
        this.workingDirectory = directory;
        return this;
    }

    @Override
    public final String toString() {
        return "JavaProcessLauncher[commands=" + this.arguments + ", java=" + this.javaPath + "]";
    }
}
