/*
 * Stand-in for the launcher library's account sign-in service (the sign-in server is not
 * reached): it accepts any non-empty name and password and refuses others. A signed-in session
 * gets a new access token and a player id made from the name.
 */
package net.minecraft.launcher.authentication.yggdrasil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.launcher.authentication.AuthenticationException;
import net.minecraft.launcher.authentication.AuthenticationService;

public final class YggdrasilAuthenticationService implements AuthenticationService {

    private String username;
    private String password;
    private String accessToken;
    private String playerUUID;

    @Override
    public void setUsername(final String username) {
        this.username = username;
    }

    @Override
    public void setPassword(final String password) {
        this.password = password;
    }

    @Override
    public String getUsername() {
        return this.username;
    }

    @Override
    public void logIn() throws AuthenticationException {
        if (this.username == null || this.username.isEmpty()) {
            throw new AuthenticationException("Invalid username");
        }
        if (this.password == null || this.password.isEmpty()) {
            throw new AuthenticationException("Invalid password");
        }
        this.accessToken = UUID.randomUUID().toString();
        // The player id here is a name-based UUID of "Player:" plus the name, so it depends only
        // on the name; the real service takes the id from the sign-in server's answer.
        this.playerUUID = UUID.nameUUIDFromBytes(("Player:" + this.username).getBytes(StandardCharsets.UTF_8)).toString();
        this.password = null;
        System.out.println("Signed in as " + this.username);
    }

    @Override
    public void logOut() {
        this.password = null;
        this.accessToken = null;
        this.playerUUID = null;
    }

    @Override
    public boolean isLoggedIn() {
        return this.accessToken != null;
    }

    @Override
    public String getPlayerUUID() {
        return this.playerUUID;
    }

    @Override
    public Map<String, String> saveForStorage() {
        final Map<String, String> credentials = new HashMap<String, String>();
        credentials.put("username", this.username);
        if (this.accessToken != null) {
            credentials.put("accessToken", this.accessToken);
            credentials.put("uuid", this.playerUUID);
        }
        return credentials;
    }

    @Override
    public void loadFromStorage(final Map<String, String> credentials) {
        this.username = credentials.get("username");
        this.accessToken = credentials.get("accessToken");
        this.playerUUID = credentials.get("uuid");
    }
}
