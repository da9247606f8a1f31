/*
 * Hands the user name field's action of the launcher window to GUIMCLauncher.usernameFieldAction.
 */
package launcher.GUI;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

final class UsernameActionListener implements ActionListener {

    private final GUIMCLauncher launcher;

    UsernameActionListener(final GUIMCLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        GUIMCLauncher.usernameFieldAction(this.launcher, event);
    }
}
