/*
 * Hands the password field's action of the launcher window to GUIMCLauncher.passwordFieldAction.
 */
package launcher.GUI;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

final class PasswordActionListener implements ActionListener {

    private final GUIMCLauncher launcher;

    PasswordActionListener(final GUIMCLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        GUIMCLauncher.passwordFieldAction(this.launcher, event);
    }
}
