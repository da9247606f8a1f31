/*
 * Hands an action of the direct connection type box in the settings window to SettingsGUI.proxyDirectTypeComboBoxActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProxyDirectTypeListener implements ActionListener {

    private final SettingsGUI gui;

    ProxyDirectTypeListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.proxyDirectTypeComboBoxActionPerformed(gui, evt);
    }
}
