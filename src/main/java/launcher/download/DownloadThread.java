/*
 * Downloads the required libraries of the local "mceduforge" version in the background: shows the
 * launcher window's progress card, runs a download job with the window as its listener (the
 * window shows the progress and the closing message), and starts the game once every library
 * came down. It then lets the window's next launch start the game itself again.
 */
package launcher.download;

import javax.swing.SwingUtilities;

import launcher.GUI.GUIMCLauncher;
import net.minecraft.launcher.Launcher;
import net.minecraft.launcher.OperatingSystem;
import net.minecraft.launcher.updater.download.DownloadJob;
import net.minecraft.launcher.versions.CompleteVersion;
import veltavel.global.tools.MessageBox;

public class DownloadThread extends Thread {

    private final GUIMCLauncher launcher;

    public DownloadThread(final GUIMCLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        Launcher minecraft = this.launcher.launcherGui.minecraftLauncher.launcher;
        try {
            // launch, which starts this thread on the event thread, shows the loading card after
            // the start; waiting for the event thread puts the progress card after it.
            SwingUtilities.invokeAndWait(() -> GUIMCLauncher.showDownloadingPanel(this.launcher));
            CompleteVersion version = minecraft.getVersionManager().getLocalVersionList().getVersion("mceduforge");
            DownloadJob job = new DownloadJob("mceduforge libraries", this.launcher);
            job.addDownloadables(version.getRequiredDownloadables(OperatingSystem.getCurrentPlatform(), minecraft.getProxy(), minecraft.getWorkingDirectory(), false));
            job.startDownloading(minecraft.getDownloaderExecutor());
            job.waitUntilFinished();
            if (job.getFailures() == 0) {
                minecraft.getGameLauncher().launchGame();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageBox.error("", "Problem downloading libraries", "There was a problem downloading libraries.", e);
            SwingUtilities.invokeLater(() -> this.launcher.showOnlinePanel());
        }
        this.launcher.shouldLaunch = true;
    }
}
