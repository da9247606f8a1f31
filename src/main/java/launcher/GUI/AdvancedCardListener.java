/*
 * Hands an action of the Advanced tab button in the settings window to SettingsGUI.advancedButtonActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdvancedCardListener implements ActionListener {

    private final SettingsGUI gui;

    AdvancedCardListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.advancedButtonActionPerformed(gui, evt);
    }
}
