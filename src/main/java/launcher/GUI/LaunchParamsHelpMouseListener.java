/*
 * Hands a click on the settings window's launch parameter help link to
 * SettingsGUI.launchParamsHelpLabelMouseClicked.
 */
package launcher.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LaunchParamsHelpMouseListener extends MouseAdapter {

    private final SettingsGUI gui;

    LaunchParamsHelpMouseListener(SettingsGUI gui) {
        this.gui = gui;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        SettingsGUI.launchParamsHelpLabelMouseClicked(gui, evt);
    }
}
