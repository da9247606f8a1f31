/*
 * Hands the keys pressed and released in the settings window's RAM field to
 * SettingsGUI.clientRamFieldKeyPressed and SettingsGUI.clientRamFieldKeyReleased.
 */
package launcher.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ClientRamKeyListener extends KeyAdapter {

    private final SettingsGUI gui;

    ClientRamKeyListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        SettingsGUI.clientRamFieldKeyPressed(gui, evt);
    }

    @Override
    public void keyReleased(KeyEvent evt) {
        SettingsGUI.clientRamFieldKeyReleased(gui, evt);
    }
}
