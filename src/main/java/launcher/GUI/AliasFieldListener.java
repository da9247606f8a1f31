/*
 * Hands an action of the alias field in the settings window to SettingsGUI.aliasFieldActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AliasFieldListener implements ActionListener {

    private final SettingsGUI gui;

    AliasFieldListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.aliasFieldActionPerformed(gui, evt);
    }
}
