/*
 * Hands an action of the save button in the settings window to SettingsGUI.saveButtonActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener {

    private final SettingsGUI gui;

    SaveButtonListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.saveButtonActionPerformed(gui, evt);
    }
}
