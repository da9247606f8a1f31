/*
 * Hands an action of the client parameters' reset button in the settings window to SettingsGUI.resetClientParamsButtonActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetClientParamsListener implements ActionListener {

    private final SettingsGUI gui;

    ResetClientParamsListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.resetClientParamsButtonActionPerformed(gui, evt);
    }
}
