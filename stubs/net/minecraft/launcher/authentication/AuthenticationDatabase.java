/*
 * Stand-in for the launcher library's auth database (not served): the stored sign-in sessions by
 * player id. The ProfileManager keeps it in its profiles file.
 */
package net.minecraft.launcher.authentication;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AuthenticationDatabase {

    private final Map<String, AuthenticationService> authById = new LinkedHashMap<String, AuthenticationService>();

    /** @return the session stored for the id, or null */
    public AuthenticationService getByUUID(final String uuid) {
        return this.authById.get(uuid);
    }

    public void register(final String uuid, final AuthenticationService authentication) {
        this.authById.put(uuid, authentication);
    }

    /** The ids are a view: removing one removes its session. */
    public Set<String> getKnownUUIDs() {
        return this.authById.keySet();
    }
}
