/*
 * Keeps the installer's language in step with the wizard's language box: whenever the box shows
 * another language than it did before, that language becomes the current one and the window's
 * texts are set again in it. It runs until the window is disposed.
 */
package app.install;

import app.installer.InstallerController;
import installer.GUI.GUIInstaller;
import veltavel.global.localization.Localization;
import veltavel.global.localization.language.Language;

import javax.swing.SwingUtilities;

public final class LanguageUpdater extends Thread
{
    private InstallerController controller;
    private String shownLanguage;
    
    public LanguageUpdater(final InstallerController controller) {
        this.controller = controller;
        this.setDaemon(true);
    }
    
    @Override
    public final void run() {
        final GUIInstaller gui = controller.getGui();
        while (gui.isDisplayable()) {
            final Object selected = gui.languageComboBox.getSelectedItem();
            if (selected != null && !selected.equals(shownLanguage)) {
                shownLanguage = (String) selected;
                final Language language = Localization.getInstance().findLanguage(shownLanguage);
                if (language != null) {
                    Localization.getInstance().setLanguage(language);
                }
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        gui.applyLocalization();
                    }
                });
            }
            try {
                Thread.sleep(100);
            }
            catch (InterruptedException e) {
                return;
            }
        }
    }
}
