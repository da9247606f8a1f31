/*
 * Hands an action of the update check box in the settings window to SettingsGUI.checkUpdatesCheckBoxActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckUpdatesListener implements ActionListener {

    private final SettingsGUI gui;

    CheckUpdatesListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.checkUpdatesCheckBoxActionPerformed(gui, evt);
    }
}
