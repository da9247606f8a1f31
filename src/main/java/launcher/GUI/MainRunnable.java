/*
 * The start of the launcher window, run on the event dispatch thread: starts the localization
 * for the launcher on the launcher's settings file, makes the launcher library's objects, sets the
 * window up for mode 1 and shows it.
 */
package launcher.GUI;

import java.io.File;

import launcher.core.Launcher;
import veltavel.global.localization.Localization;

final class MainRunnable implements Runnable {

    @Override
    public void run() {
        Launcher.getInstance();
        // The installer stores the language's two-letter id under "language" (id type 0).
        Localization.getInstance().start("launcher", new File(Launcher.getSettingsFile()), new File("launcher_res/localization"), "language", 0);
        GUIMCLauncher launcher = new GUIMCLauncher();
        launcher.setLauncherGui(new LauncherGUI());
        launcher.configure(null, 1);
        launcher.open(null);
    }
}
