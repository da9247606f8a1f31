/*
 * The work configure queues: restores a stored session through checkLoginState, then shows the
 * signed-in card for a session, or else the sign-in form when online and the offline card when
 * not. The cards are switched on the event dispatch thread.
 */
package launcher.GUI;

import java.awt.EventQueue;

final class StartupTask implements Runnable {

    private final GUIMCLauncher launcher;
    private final boolean online;

    StartupTask(final GUIMCLauncher launcher, final boolean online) {
        this.launcher = launcher;
        this.online = online;
    }

    @Override
    public void run() {
        GUIMCLauncher.checkLoginState(this.launcher);
        EventQueue.invokeLater(() -> {
            if (GUIMCLauncher.loggedIn || this.online) {
                this.launcher.showOnlinePanel();
            } else {
                this.launcher.showOfflinePanel();
            }
        });
    }
}
