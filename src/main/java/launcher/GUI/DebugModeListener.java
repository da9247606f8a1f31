/*
 * Hands an action of the debug mode box in the settings window to SettingsGUI.debugModeComboBoxActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DebugModeListener implements ActionListener {

    private final SettingsGUI gui;

    DebugModeListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.debugModeComboBoxActionPerformed(gui, evt);
    }
}
