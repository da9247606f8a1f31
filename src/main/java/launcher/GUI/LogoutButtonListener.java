/*
 * Hands the logout button's click of the launcher window to GUIMCLauncher.logoutButtonPressed.
 */
package launcher.GUI;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

final class LogoutButtonListener implements ActionListener {

    private final GUIMCLauncher launcher;

    LogoutButtonListener(final GUIMCLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        GUIMCLauncher.logoutButtonPressed(this.launcher, event);
    }
}
