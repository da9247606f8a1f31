/*
 * Stand-in for the launcher library's OperatingSystem (not served): the platform the launcher
 * runs on, told from the os.name property.
 */
package net.minecraft.launcher;

public enum OperatingSystem {
    LINUX, WINDOWS, OSX, UNKNOWN;

    public static OperatingSystem getCurrentPlatform() {
        final String osName = System.getProperty("os.name").toLowerCase();
        if (osName.contains("win")) {
            return WINDOWS;
        }
        if (osName.contains("mac")) {
            return OSX;
        }
        if (osName.contains("linux") || osName.contains("unix")) {
            return LINUX;
        }
        return UNKNOWN;
    }
}
