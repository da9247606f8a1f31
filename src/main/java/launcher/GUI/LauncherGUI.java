/*
 * What the launcher window uses of the launcher: the launcher library's objects for the game's
 * working directory (the minecraft folder under the working directory, where the installer puts
 * the game's settings), and whether the local game files of the plain and of the modded version
 * are there.
 */
package launcher.GUI;

import java.io.File;

import net.minecraft.launcher.Launcher;
import net.minecraft.launcher.MinecraftLauncher;

public class LauncherGUI {

    public final MinecraftLauncher minecraftLauncher;

    public LauncherGUI() {
        this.minecraftLauncher = new MinecraftLauncher(new File("minecraft").getAbsoluteFile());
    }

    /** @return true when the plain version's game jar is in the working directory */
    public static boolean hasMinecraftFiles() {
        return hasVersionJar("1.6.4");
    }

    /** @return true when the modded version's game jar is in the working directory */
    public static boolean hasMinecraftEduFiles() {
        return hasVersionJar("mceduforge");
    }

    private static boolean hasVersionJar(final String version) {
        return new File(Launcher.getInstance().getWorkingDirectory(), "versions/" + version + "/" + version + ".jar").isFile();
    }
}
