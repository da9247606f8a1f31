/*
 * Hands an action of the server tool parameters' reset button in the settings window to SettingsGUI.resetServerToolParamsButtonActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetServerToolParamsListener implements ActionListener {

    private final SettingsGUI gui;

    ResetServerToolParamsListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.resetServerToolParamsButtonActionPerformed(gui, evt);
    }
}
