/*
 * Hands an action of the automatic login check box in the settings window to SettingsGUI.tryLoginCheckBoxActionPerformed.
 */
package launcher.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TryLoginListener implements ActionListener {

    private final SettingsGUI gui;

    TryLoginListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SettingsGUI.tryLoginCheckBoxActionPerformed(gui, evt);
    }
}
