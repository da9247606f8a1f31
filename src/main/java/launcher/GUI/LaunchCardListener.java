/*
 * Hands an action of the Launch tab button in the settings window to SettingsGUI.launchButtonActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LaunchCardListener implements ActionListener {

    private final SettingsGUI gui;

    LaunchCardListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.launchButtonActionPerformed(gui, evt);
    }
}
