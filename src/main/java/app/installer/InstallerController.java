/*
 * Drives the installer wizard by mapping page numbers to cards in the GUI's card panel and reading
 * the user's choices from its checkboxes and path field. It also turns numeric progress codes into
 * translated status lines and progress-bar values. Showing page 4 starts an InstallThread, which
 * calls back into getInstallPath, the is...Selected checks, fileOps and setProgress from that
 * thread. AppConfig.updateMode changes behaviour throughout: the path becomes two directories
 * above the working directory, the launcher is forced on, and the shortcut and folder chooser are
 * hidden. The window changes that setProgress and showStatus make are handed to the event thread.
 */
package app.installer;

import app.install.InstallThread;
import app.install.LanguageUpdater;
import app.settings.AppConfig;
import installer.GUI.GUIInstaller;
import veltavel.global.localization.Localization;
import veltavel.global.tools.MessageBox;
import veltavel.global.util.FileUtils;
import veltavel.global.util.OsType;

import java.awt.CardLayout;
import java.awt.FileDialog;
import java.io.File;
import java.io.InputStream;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

public class InstallerController
{
    private HelpLoader helpLoader;
    private LicenseReader licenseLoader;
    private GUIInstaller gui;
    private JFileChooser fileChooser;
    /**
     * Public so that InstallThread can call the file operations directly through the controller.
     */
    public LauncherInstaller fileOps;
    
    public InstallerController(final GUIInstaller gui) {
        this.helpLoader = new HelpLoader();
        this.licenseLoader = new LicenseReader();
        this.fileOps = new LauncherInstaller();
        this.gui = gui;
        // A LanguageUpdater thread is started as soon as the controller exists and is given this
        // controller.
        final LanguageUpdater languageUpdater = new LanguageUpdater(this);
        languageUpdater.start();
    }
    
    public final GUIInstaller getGui() {
        return this.gui;
    }
    
    public final String getInstallPath() {
        if (AppConfig.updateMode) {
            // Update mode ignores the path field and resolves two levels above the working
            // directory.
            return new File("../../").getAbsolutePath();
        }
        // Returns the raw field text without normalising it; callers wrap it in a File themselves.
        return this.gui.installPathField.getText();
    }
    
    public final boolean isInstallLauncher() {
        if (this.gui.launcherCheckBox.isSelected()) {
            return true;
        }
        return false;
    }
    
    /**
     * Opens the bundled servertool.zip only to test whether it is on the classpath, then closes it
     * straight away.
     */
    private boolean hasServertoolResource() {
        try {
            final InputStream in = this.getClass().getResourceAsStream("/install_res/servertool.zip");
            if (in == null) {
                System.out.println("not found");
                return false;
            }
            System.out.println("found");
            in.close();
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    public final boolean isServertoolSelected() {
        // The checkbox is ignored when the archive is not bundled, so a hidden but checked box
        // never triggers a server tool install.
        if (!this.hasServertoolResource()) {
            return false;
        }
        if (this.gui.servertoolCheckBox.isSelected()) {
            return true;
        }
        return false;
    }
    
    public final boolean isDesktopShortcutSelected() {
        // Update mode never creates a shortcut, whatever the checkbox says.
        if (this.gui.shortcutCheckBox.isSelected() && !AppConfig.updateMode) {
            return true;
        }
        return false;
    }
    
    public final void showStatus(final String message) {
        // The install thread reports from its own thread, so the change is handed to the event
        // thread, in the order the reports are made.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> showStatus(message));
            return;
        }
        // The argument is treated as a translation key; both the appended log line and the status
        // label show the translated text.
        final String statusString = Localization.getInstance().translate(message);
        this.gui.logArea.setText(this.gui.logArea.getText() + statusString + "\n");
        this.gui.statusLabel.setText(statusString);
    }
    
    private boolean setInstallFolder(final File file) {
        if (file != null && file.isDirectory()) {
            // A minecraftedu subfolder is always appended to the chosen directory, for example
            // /opt/games becomes /opt/games/minecraftedu.
            String fullPath = file.getAbsolutePath() + FileUtils.separator + "minecraftedu";
            // Collapses a doubled backslash into one, which appears when the chosen directory
            // already ends in a separator, for example C:\ plus a backslash separator and
            // minecraftedu.
            fullPath = fullPath.replace("\\\\", "\\");
            this.gui.installPathField.setText(fullPath);
            return true;
        }
        // A null or non-directory selection leaves the path field unchanged.
        MessageBox.error(Localization.getInstance().translate("errorNotFolderTitle"), Localization.getInstance().translate("errorNotFolder"));
        return false;
    }
    
    public final void chooseFolder() {
        // For OsType 2 outside Java 1.7, the native AWT FileDialog is used, and the
        // apple.awt.fileDialogForDirectories property makes it pick folders instead of files.
        if (OsType.detect() == 2 && !System.getProperty("java.version").startsWith("1.7")) {
            final JFrame parentFrame = new JFrame();
            System.setProperty("apple.awt.fileDialogForDirectories", "true");
            final FileDialog fileDialog = new FileDialog(parentFrame, Localization.getInstance().translate("SelectInstallFolder"));
            fileDialog.setVisible(true);
            parentFrame.dispose();
            // getFile is null when the dialog is cancelled, which leaves the path untouched.
            if (fileDialog.getFile() != null) {
                final String filename = fileDialog.getDirectory() + FileUtils.separator + fileDialog.getFile();
                this.setInstallFolder(new File(filename));
            }
        }
        else {
            if (OsType.detect() == 2) {
                System.setProperty("apple.awt.fileDialogForDirectories", "true");
            }
            // The chooser is created once and reused. It starts at the current path with
            // minecraftedu stripped, so it opens at the parent folder.
            if (this.fileChooser == null) {
                (this.fileChooser = new JFileChooser(new File(this.gui.installPathField.getText().replace("minecraftedu", "")).getAbsoluteFile())).setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            }
            // The start folder is reset on every call so the chooser follows any edits made to the
            // path field.
            this.fileChooser.setCurrentDirectory(new File(this.gui.installPathField.getText().replace("minecraftedu", "")).getAbsoluteFile());
            final int returnVal = this.fileChooser.showOpenDialog(this.gui.cardPanel);
            // Cancelling leaves the path untouched.
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                this.setInstallFolder(this.fileChooser.getSelectedFile());
            }
        }
    }
    
    /**
     * Page numbers are 0 language, 1 help, 2 license, 3 components, 4 install, 5 finish and 6
     * exit; any other number only repaints.
     */
    public final void showPage(final int nextScreen) {
        if (nextScreen == 0) {
            ((CardLayout)this.gui.cardPanel.getLayout()).show(this.gui.cardPanel, "cardSelectLanguage");
            ((TitledBorder)this.gui.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("TitleSelectLanguage"));
            this.gui.backButton.setVisible(false);
            this.gui.languageComboBox.setSelectedItem(Localization.getInstance().getCurrentLanguage().getName());
            this.gui.backButton.setVisible(false);
        }
        else if (nextScreen == 1) {
            ((CardLayout)this.gui.cardPanel.getLayout()).show(this.gui.cardPanel, "cardHelp");
            ((TitledBorder)this.gui.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("TitleHelp"));
            // The help text follows the current language code and is empty when no help file
            // exists for it; the caret reset scrolls it to the top.
            this.gui.helpPane.setText(HelpLoader.loadHelpText(Localization.getInstance().getCurrentLanguage().getId()));
            this.gui.helpPane.setCaretPosition(0);
            this.gui.nextButton.setEnabled(true);
            this.gui.backButton.setVisible(true);
        }
        else if (nextScreen == 2) {
            ((CardLayout)this.gui.cardPanel.getLayout()).show(this.gui.cardPanel, "cardLicense");
            ((TitledBorder)this.gui.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("TitleLicense"));
            this.gui.licensePane.setText(LicenseReader.readLicense(Localization.getInstance().getCurrentLanguage().getId()));
            this.gui.licensePane.setCaretPosition(0);
            // Next is tied to the acceptance checkbox, so coming back to this page keeps the
            // earlier choice.
            if (this.gui.acceptLicenseCheckBox.isSelected()) {
                this.gui.nextButton.setEnabled(true);
            }
            else {
                this.gui.nextButton.setEnabled(false);
            }
        }
        else if (nextScreen == 3) {
            ((CardLayout)this.gui.cardPanel.getLayout()).show(this.gui.cardPanel, "cardComponents");
            ((TitledBorder)this.gui.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("TitleComponents"));
            this.gui.nextButton.setEnabled(true);
            // In update mode this is the first page the user can act on, so Back is both disabled
            // and hidden.
            this.gui.backButton.setEnabled(!AppConfig.updateMode);
            this.gui.nextButton.setVisible(true);
            this.gui.backButton.setVisible(!AppConfig.updateMode);
            // In update mode the launcher is always reinstalled and the server tool is preselected
            // only if a servertool folder already exists. The shortcut and folder controls are
            // hidden because neither applies to an in-place update.
            if (AppConfig.updateMode) {
                this.gui.launcherCheckBox.setSelected(true);
                boolean selected = false;
                final File servertoolFile = new File(this.getInstallPath() + "/servertool");
                if (servertoolFile.exists()) {
                    selected = true;
                }
                this.gui.servertoolCheckBox.setSelected(selected);
                this.gui.shortcutCheckBox.setEnabled(false);
                this.gui.shortcutCheckBox.setVisible(false);
                this.gui.shortcutLabel.setVisible(false);
                this.gui.shortcutInfoLabel.setVisible(false);
                this.gui.chooseFolderButton.setEnabled(false);
                this.gui.chooseFolderButton.setVisible(false);
                try {
                    // Only the displayed text changes to the canonical form of ../../, since
                    // getInstallPath ignores the field in update mode.
                    final String canonicalPath = new File(this.getInstallPath()).getCanonicalPath();
                    System.out.println("PATH: " + canonicalPath);
                    this.gui.installPathField.setText(canonicalPath);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Server tool controls are hidden whenever the archive is not bundled, in both normal
            // and update mode.
            if (!this.hasServertoolResource()) {
                this.gui.servertoolLabel.setVisible(false);
                this.gui.servertoolCheckBox.setVisible(false);
                this.gui.servertoolInfoLabel.setVisible(false);
            }
        }
        else if (nextScreen == 4) {
            ((CardLayout)this.gui.cardPanel.getLayout()).show(this.gui.cardPanel, "cardInstall");
            ((TitledBorder)this.gui.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("TitleInstall"));
            // The log is cleared and a new InstallThread starts every time this page is shown.
            this.gui.logArea.setText("");
            final InstallThread installThread = new InstallThread(this);
            installThread.start();
        }
        else if (nextScreen == 5) {
            if (AppConfig.updateMode) {
                ((TitledBorder)this.gui.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("TitleFinishUpdate"));
            }
            else {
                ((TitledBorder)this.gui.cardPanel.getBorder()).setTitle(Localization.getInstance().translate("TitleFinish"));
            }
            ((CardLayout)this.gui.cardPanel.getLayout()).show(this.gui.cardPanel, "cardFinish");
            this.gui.nextButton.setVisible(false);
            this.gui.backButton.setVisible(false);
        }
        else if (nextScreen == 6) {
            // Page 6 ends the JVM, so the repaint below is never reached for it.
            System.exit(0);
        }
        this.gui.cardPanel.repaint();
    }
    
    /**
     * Codes 0 to 11 follow the install stages in order, and only codes 6 to 11 move the bar (20,
     * 40, 60, 80, 90, 100); earlier codes only log. Code 12 (problem) and code 13 (cancelled) hide
     * Next and show Back so the user can leave the install page. Other values do nothing.
     */
    public final void setProgress(final int value) {
        // As in showStatus, a report from the install thread is run on the event thread; there the
        // showStatus calls below run at once, so the log keeps the order of the reports.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> setProgress(value));
            return;
        }
        final JProgressBar progress = this.gui.progressBar;
        if (value == 0) {
            // Both buttons are locked for the run; only codes 11, 12 or 13 unlock one again.
            this.gui.nextButton.setEnabled(false);
            this.gui.nextButton.setVisible(true);
            this.gui.backButton.setVisible(false);
            this.gui.backButton.setEnabled(false);
            this.showStatus("InstallationStart");
        }
        else if (value == 1) {
            this.showStatus("CreateInstallationFolder");
        }
        else if (value == 2) {
            this.showStatus("CheckInstallFolder");
        }
        else if (value == 3) {
            this.showStatus("CheckInstallFolderSucceed");
        }
        else if (value == 4) {
            this.showStatus("takingBackup");
        }
        else if (value == 5) {
            this.showStatus("backupCreated");
        }
        else if (value == 6) {
            this.showStatus("CopyLauncher");
            progress.setValue(20);
        }
        else if (value == 7) {
            this.showStatus("UnzipLauncher");
            progress.setValue(40);
        }
        else if (value == 8) {
            this.showStatus("CopyServertool");
            progress.setValue(60);
        }
        else if (value == 9) {
            this.showStatus("UnzipServertool");
            progress.setValue(80);
        }
        else if (value == 10) {
            // OsType 2 gets a separate status key for the shortcut step.
            if (OsType.detect() == 2) {
                this.showStatus("CreateAppShortcut");
            }
            else {
                this.showStatus("CreateShortcut");
            }
            progress.setValue(90);
        }
        else if (value == 11) {
            progress.setValue(100);
            this.showStatus("FinishInstallation");
            this.gui.nextButton.setEnabled(true);
        }
        else if (value == 13) {
            this.gui.backButton.setEnabled(true);
            this.gui.backButton.setVisible(true);
            this.gui.nextButton.setEnabled(false);
            this.gui.nextButton.setVisible(false);
            this.showStatus("installUserCancelled");
        }
        else if (value == 12) {
            this.gui.backButton.setEnabled(true);
            this.gui.backButton.setVisible(true);
            this.gui.nextButton.setEnabled(false);
            this.gui.nextButton.setVisible(false);
            this.showStatus("installProblem");
        }
    }
    
    /**
     * Sets up nothing: there is no GUI, no loaders and no fileOps, and no LanguageUpdater is
     * started.
     */
    public InstallerController() {
    }
}
