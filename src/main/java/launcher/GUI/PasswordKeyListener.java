/*
 * Hands the key presses in the password field of the launcher window to
 * GUIMCLauncher.passwordFieldKeyEvent.
 */
package launcher.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PasswordKeyListener extends KeyAdapter {

    private final GUIMCLauncher launcher;

    PasswordKeyListener(final GUIMCLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void keyPressed(KeyEvent event) {
        GUIMCLauncher.passwordFieldKeyEvent(this.launcher, event);
    }
}
