/*
 * Tells the installer which operating system it runs on, as the number its callers switch on:
 * 0 Windows, 1 Linux, 2 Mac OS, 3 Solaris, 4 any other.
 */
package veltavel.global.util;

public final class OsType {

    public static int detect() {
        final String name = System.getProperty("os.name").toLowerCase();
        if (name.contains("win")) {
            return 0;
        }
        if (name.contains("linux")) {
            return 1;
        }
        if (name.contains("mac")) {
            return 2;
        }
        if (name.contains("sunos") || name.contains("solaris")) {
            return 3;
        }
        return 4;
    }
}
