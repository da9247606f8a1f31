/*
 * Runs the installation on its own thread and reports each stage through the controller's numbered
 * progress codes. It makes sure the target folder exists and can be read and written. When a
 * launcher is already present, it offers to zip a backup first. It then installs the launcher,
 * server tool and shortcut according to the controller's selections, sets the language for fresh
 * installs, installs the Forge libraries and reports completion. Cancelling or failing ends the
 * run early with code 13 or 12, which brings back the Back button.
 */
package app.install;

import app.installer.InstallerController;
import veltavel.global.localization.Localization;
import veltavel.global.util.FileUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

public final class InstallThread extends Thread
{
    private InstallerController controller;
    
    public InstallThread(final InstallerController controller) {
        this.controller = controller;
        this.setPriority(Thread.MAX_PRIORITY);
    }
    
    @Override
    public final void run() {
        controller.setProgress(0);
        final File installPathFile = new File(controller.getInstallPath()).getAbsoluteFile();
        // The result of mkdirs is ignored, because canRead returns false for a folder that could
        // not be created, so the check below catches it.
        installPathFile.mkdirs();
        System.out.println("Installation path: " + installPathFile.getAbsolutePath());
        if (!installPathFile.canRead() || !installPathFile.canWrite()) {
            controller.showStatus(Localization.getInstance().translate("InstallProblemNoReadWriteAccess"));
            controller.setProgress(12);
        }
        else {
            controller.setProgress(3);
            final boolean launcherPresent = controller.fileOps.isLauncherPresent(installPathFile);
            if (launcherPresent) {
                // Yes takes a backup, No skips it, and Cancel or closing the dialog aborts with
                // code 13.
                final int takeBackup = JOptionPane.showConfirmDialog(null, Localization.getInstance().translate("createBackupText"), Localization.getInstance().translate("createBackup"), JOptionPane.YES_NO_CANCEL_OPTION);
                if (takeBackup == JOptionPane.CANCEL_OPTION || takeBackup == JOptionPane.CLOSED_OPTION) {
                    controller.setProgress(13);
                    return;
                }
                if (takeBackup == JOptionPane.YES_OPTION) {
                    controller.setProgress(4);
                    try {
                        final String separator = FileUtils.separator;
                        final DateFormat dateFormatter = new SimpleDateFormat("MM_dd_yy_HH_mm");
                        final Date date = new Date();
                        // The zip goes into a backups subfolder and is named with a
                        // month_day_year_hour_minute stamp, so two backups taken in the same
                        // minute get the same file name.
                        controller.fileOps.copyExcludingBackups(installPathFile, new File(installPathFile + separator + "backups" + separator + "veltavel_backup_" + dateFormatter.format(date) + ".zip"));
                        controller.setProgress(5);
                    }
                    catch (Exception e) {
                        System.out.println("Error: " + e);
                        e.printStackTrace();
                        final int proceedNoBackup = JOptionPane.showConfirmDialog(null, Localization.getInstance().translate("problemCreatingBackup"), Localization.getInstance().translate("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
                        // Yes goes on installing without a backup; No, Cancel or closing the
                        // dialog aborts with code 13.
                        if (proceedNoBackup == JOptionPane.NO_OPTION || proceedNoBackup == JOptionPane.CANCEL_OPTION || proceedNoBackup == JOptionPane.CLOSED_OPTION) {
                            controller.setProgress(13);
                            return;
                        }
                    }
                }
            }
            if (controller.isInstallLauncher()) {
                controller.fileOps.installLauncher(new File(controller.getInstallPath()), controller);
            }
            if (controller.isServertoolSelected()) {
                controller.fileOps.installServertool(new File(controller.getInstallPath()), controller);
            }
            if (controller.isDesktopShortcutSelected()) {
                controller.fileOps.createShortcut(new File(controller.getInstallPath()), controller);
            }
            try {
                // Language is written only when no launcher was found, so an update keeps its
                // existing setting; a failure here is logged and does not stop the install.
                if (!launcherPresent) {
                    controller.fileOps.setLanguage(new File(controller.getInstallPath()), Localization.getInstance().getCurrentLanguage().getId());
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            controller.fileOps.installForgeLibs(controller.getInstallPath(), controller);
            // Code 11 fills the bar to 100 and enables Next so the user can move on to the finish
            // page.
            controller.setProgress(11);
        }
    }
}
