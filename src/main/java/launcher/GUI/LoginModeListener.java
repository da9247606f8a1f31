/*
 * Hands the login mode box's choice of the launcher window to GUIMCLauncher.loginModeChanged.
 */
package launcher.GUI;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

final class LoginModeListener implements ActionListener {

    private final GUIMCLauncher launcher;

    LoginModeListener(final GUIMCLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        GUIMCLauncher.loginModeChanged(this.launcher, event);
    }
}
