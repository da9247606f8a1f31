/*
 * Hands an action of the Proxy tab button in the settings window to SettingsGUI.proxyButtonActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProxyCardListener implements ActionListener {

    private final SettingsGUI gui;

    ProxyCardListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.proxyButtonActionPerformed(gui, evt);
    }
}
