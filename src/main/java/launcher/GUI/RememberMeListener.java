/*
 * Hands the remember-me box's click of the launcher window to GUIMCLauncher.rememberMeToggled.
 */
package launcher.GUI;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

final class RememberMeListener implements ActionListener {

    private final GUIMCLauncher launcher;

    RememberMeListener(final GUIMCLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        GUIMCLauncher.rememberMeToggled(this.launcher, event);
    }
}
