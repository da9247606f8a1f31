/*
 * Stand-in for the launcher library's AuthenticationService (not served): a sign-in session with
 * its user name, password and, once signed in, its access token and player id.
 */
package net.minecraft.launcher.authentication;

import java.util.Map;

public interface AuthenticationService {

    void setUsername(String username);

    void setPassword(String password);

    String getUsername();

    /** @throws AuthenticationException when the sign-in is refused */
    void logIn() throws AuthenticationException;

    void logOut();

    boolean isLoggedIn();

    /** @return the id of the signed-in player, or null */
    String getPlayerUUID();

    /** @return what the auth database keeps of this session */
    Map<String, String> saveForStorage();

    void loadFromStorage(Map<String, String> credentials);
}
