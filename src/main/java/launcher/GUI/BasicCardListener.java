/*
 * Hands an action of the Basic tab button in the settings window to SettingsGUI.initialsettingsButtonActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BasicCardListener implements ActionListener {

    private final SettingsGUI gui;

    BasicCardListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.initialsettingsButtonActionPerformed(gui, evt);
    }
}
