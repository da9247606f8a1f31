/*
 * Hands an action of the global connection type box in the settings window to SettingsGUI.proxyGlobalTypeComboBoxActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProxyGlobalTypeListener implements ActionListener {

    private final SettingsGUI gui;

    ProxyGlobalTypeListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.proxyGlobalTypeComboBoxActionPerformed(gui, evt);
    }
}
