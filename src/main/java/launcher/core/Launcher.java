/*
 * The launcher's settings: where its settings file and the game's settings file lie under the
 * working directory, where the installer writes them, and how a stored flag is read.
 */
package launcher.core;

import java.io.File;

public final class Launcher {

    private static Launcher instance;

    public static Launcher getInstance() {
        if (instance == null) {
            instance = new Launcher();
        }
        return instance;
    }

    /** @return the path of the launcher's settings file */
    public static String getSettingsFile() {
        return new File("launcher_res/settings/launchersettings.ini").getAbsolutePath();
    }

    /** @return the path of the game's settings file */
    public static String getSecondarySettingsFile() {
        return new File("minecraft/minecraftedusettings.ini").getAbsolutePath();
    }

    /** @return true only for the stored text "true" */
    public static boolean isTrue(final String value) {
        return "true".equals(value);
    }
}
