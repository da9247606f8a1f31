/*
 * The work the login button queues: shows the loading card, hands the typed name and password to
 * the window's sign-in service and, when it accepts them, stores the session for the selected
 * profile in the auth database. A refused sign-in shows an error. Either way the online card
 * follows: the signed-in card or the form again.
 */
package launcher.GUI;

import java.awt.EventQueue;

import net.minecraft.launcher.Launcher;
import net.minecraft.launcher.authentication.AuthenticationException;
import net.minecraft.launcher.authentication.AuthenticationService;
import net.minecraft.launcher.profile.ProfileManager;
import veltavel.global.tools.MessageBox;

final class LoginTask implements Runnable {

    private final GUIMCLauncher launcher;

    LoginTask(final GUIMCLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        EventQueue.invokeLater(() -> this.launcher.showLoggingInPanel());
        AuthenticationService auth = this.launcher.authService;
        auth.logOut();
        auth.setUsername(this.launcher.usernameField.getText());
        auth.setPassword(new String(this.launcher.passwordField.getPassword()));
        try {
            auth.logIn();
            ProfileManager profiles = Launcher.getInstance().getProfileManager();
            profiles.getAuthDatabase().register(auth.getPlayerUUID(), auth);
            profiles.getSelectedProfile().setPlayerUUID(auth.getPlayerUUID());
            profiles.saveProfiles();
            this.launcher.username = auth.getUsername();
            GUIMCLauncher.loggedIn = true;
        } catch (AuthenticationException e) {
            MessageBox.error("", "Login failed", e.getMessage(), e);
        }
        EventQueue.invokeLater(() -> this.launcher.showOnlinePanel());
    }
}
