/*
 * Stand-in for the launcher library's Launcher (not served): the object that holds the game's
 * working directory, its profiles and sign-in sessions, its local versions, the download thread
 * pool and the game's start. The profiles and the auth database are kept in the file
 * launcher_profiles.properties in the working directory; the local versions are read from the
 * working directory's versions folder.
 */
package net.minecraft.launcher;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.ThreadPoolExecutor;

import net.minecraft.launcher.profile.ProfileManager;
import net.minecraft.launcher.updater.ExceptionalThreadPoolExecutor;
import net.minecraft.launcher.updater.LocalVersionList;
import net.minecraft.launcher.updater.VersionManager;

public final class Launcher {

    private static Launcher instance;
    private final File workingDirectory;
    private final ProfileManager profileManager;
    private final VersionManager versionManager;
    private final GameLauncher gameLauncher;
    private final ThreadPoolExecutor downloaderExecutor = new ExceptionalThreadPoolExecutor(8);

    /** The newest launcher is the one getInstance answers. */
    public Launcher(final File workingDirectory) {
        this.workingDirectory = workingDirectory;
        this.profileManager = new ProfileManager(new File(workingDirectory, "launcher_profiles.properties"));
        this.versionManager = new VersionManager(new LocalVersionList(new File(workingDirectory, "versions")));
        this.gameLauncher = new GameLauncher(this);
        instance = this;
    }

    public static Launcher getInstance() {
        return instance;
    }

    public File getWorkingDirectory() {
        return this.workingDirectory;
    }

    /** Downloads go out directly. */
    public Proxy getProxy() {
        return Proxy.NO_PROXY;
    }

    public ProfileManager getProfileManager() {
        return this.profileManager;
    }

    public VersionManager getVersionManager() {
        return this.versionManager;
    }

    public GameLauncher getGameLauncher() {
        return this.gameLauncher;
    }

    public ThreadPoolExecutor getDownloaderExecutor() {
        return this.downloaderExecutor;
    }

    /** The library has no window of its own here, so asking for a login only says so. */
    public void showLoginPrompt() {
        System.out.println("Please log in.");
    }
}
