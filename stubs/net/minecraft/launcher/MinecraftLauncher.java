/*
 * Stand-in for the launcher library's entry object (not served): it creates the library's
 * Launcher for a working directory and keeps it in its launcher field.
 */
package net.minecraft.launcher;

import java.io.File;

public final class MinecraftLauncher {

    public final Launcher launcher;

    public MinecraftLauncher(final File workingDirectory) {
        this.launcher = new Launcher(workingDirectory);
    }
}
