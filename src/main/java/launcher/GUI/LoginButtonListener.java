/*
 * Hands the login button's click of the launcher window to GUIMCLauncher.loginButtonPressed.
 */
package launcher.GUI;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

final class LoginButtonListener implements ActionListener {

    private final GUIMCLauncher launcher;

    LoginButtonListener(final GUIMCLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        GUIMCLauncher.loginButtonPressed(this.launcher, event);
    }
}
