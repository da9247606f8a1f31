/*
 * Finds the Java executable of the running JVM, for starting further Java programs.
 */
package veltavel.global.util;

import java.io.File;

public final class JavaRuntime {

    private static String javaPath;

    public static void initialize() {
        final String home = System.getProperty("java.home");
        final boolean windows = System.getProperty("os.name").toLowerCase().contains("win");
        javaPath = home + File.separator + "bin" + File.separator + (windows ? "java.exe" : "java");
    }

    public static String getJavaPath() {
        return javaPath;
    }
}
