/*
 * Stand-in for the launcher library's start of the game itself (the game is not rebuilt here):
 * starting the game prints that it was started and records it in launcher_log.txt in the working
 * directory.
 */
package net.minecraft.launcher;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Date;

public final class GameLauncher {

    private final Launcher launcher;

    GameLauncher(final Launcher launcher) {
        this.launcher = launcher;
    }

    public void launchGame() throws IOException {
        final String line = "Game started " + new Date();
        System.out.println(line);
        Files.write(new File(this.launcher.getWorkingDirectory(), "launcher_log.txt").toPath(), (line + System.lineSeparator()).getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
