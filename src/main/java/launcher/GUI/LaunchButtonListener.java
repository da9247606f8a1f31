/*
 * Hands the launch button's click of the launcher window to GUIMCLauncher.launchButtonPressed.
 */
package launcher.GUI;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

final class LaunchButtonListener implements ActionListener {

    private final GUIMCLauncher launcher;

    LaunchButtonListener(final GUIMCLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        GUIMCLauncher.launchButtonPressed(this.launcher, event);
    }
}
