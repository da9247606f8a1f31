/*
 * Hands the key presses in the user name field of the launcher window to
 * GUIMCLauncher.usernameFieldKeyEvent.
 */
package launcher.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class UsernameKeyListener extends KeyAdapter {

    private final GUIMCLauncher launcher;

    UsernameKeyListener(final GUIMCLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void keyPressed(KeyEvent event) {
        GUIMCLauncher.usernameFieldKeyEvent(this.launcher, event);
    }
}
