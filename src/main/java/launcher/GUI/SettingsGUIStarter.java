/*
 * The start of the settings window, run on the event dispatch thread: starts the localization for
 * the launcher on the launcher's settings file, then opens the window.
 */
package launcher.GUI;

import java.io.File;

import launcher.core.Launcher;
import veltavel.global.localization.Localization;

final class SettingsGUIStarter implements Runnable {

    @Override
    public void run() {
        Launcher.getInstance();
        // The installer stores the language's two-letter id under "language" (id type 0).
        Localization.getInstance().start("launcher", new File(Launcher.getSettingsFile()), new File("launcher_res/localization"), "language", 0);
        new SettingsGUI().open(null);
    }
}
