/*
 * Stand-in for the launcher library's ProfileManager (not served): the profiles, the selected
 * one and the auth database, kept in one properties file in the working directory:
 *   selectedProfile=NAME
 *   profile.NAME.playerUUID=ID
 *   authentication.ID.username=USER (and .accessToken, .uuid)
 * The file is read when the manager is made and written by saveProfiles and trimAuthDatabase.
 */
package net.minecraft.launcher.profile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import net.minecraft.launcher.authentication.AuthenticationDatabase;
import net.minecraft.launcher.authentication.AuthenticationService;
import net.minecraft.launcher.authentication.yggdrasil.YggdrasilAuthenticationService;

/**
 * Loads the profile names, the selected profile and the stored sessions from a Java properties
 * file when constructed, grouping the authentication keys by player id and handing each group to a
 * new Yggdrasil service, and writes them all back the same way; the Minecraft launcher's
 * ProfileManager instead keeps these in a JSON file, so the files this stub reads and writes are
 * not in that launcher's format.
 */
public final class ProfileManager {

    private static final String DEFAULT_PROFILE = "Default";
    private final File profileFile;
    private final Map<String, Profile> profiles = new LinkedHashMap<String, Profile>();
    private final AuthenticationDatabase authDatabase = new AuthenticationDatabase();
    private String selectedProfile = DEFAULT_PROFILE;

    public ProfileManager(final File profileFile) {
        this.profileFile = profileFile;
        loadProfiles();
    }

    private void loadProfiles() {
        final Properties stored = new Properties();
        if (this.profileFile.isFile()) {
            try (InputStream in = new FileInputStream(this.profileFile)) {
                stored.load(in);
            } catch (IOException e) {
                System.out.println("Could not read " + this.profileFile + ": " + e.getMessage());
            }
        }
        this.selectedProfile = stored.getProperty("selectedProfile", DEFAULT_PROFILE);
        final Map<String, Map<String, String>> credentials = new HashMap<String, Map<String, String>>();
        for (final String key : stored.stringPropertyNames()) {
            final String value = stored.getProperty(key);
            if (key.startsWith("profile.") && key.endsWith(".playerUUID")) {
                final Profile profile = new Profile(key.substring("profile.".length(), key.length() - ".playerUUID".length()));
                profile.setPlayerUUID(value);
                this.profiles.put(profile.getName(), profile);
            } else if (key.startsWith("authentication.") && key.lastIndexOf('.') > "authentication.".length()) {
                final String uuid = key.substring("authentication.".length(), key.lastIndexOf('.'));
                if (!credentials.containsKey(uuid)) {
                    credentials.put(uuid, new HashMap<String, String>());
                }
                credentials.get(uuid).put(key.substring(key.lastIndexOf('.') + 1), value);
            }
        }
        for (final Map.Entry<String, Map<String, String>> entry : credentials.entrySet()) {
            final AuthenticationService authentication = new YggdrasilAuthenticationService();
            authentication.loadFromStorage(entry.getValue());
            this.authDatabase.register(entry.getKey(), authentication);
        }
    }

    public void saveProfiles() {
        final Properties stored = new Properties();
        stored.setProperty("selectedProfile", this.selectedProfile);
        for (final Profile profile : this.profiles.values()) {
            if (profile.getPlayerUUID() != null) {
                stored.setProperty("profile." + profile.getName() + ".playerUUID", profile.getPlayerUUID());
            }
        }
        for (final String uuid : this.authDatabase.getKnownUUIDs()) {
            for (final Map.Entry<String, String> value : this.authDatabase.getByUUID(uuid).saveForStorage().entrySet()) {
                if (value.getValue() != null) {
                    stored.setProperty("authentication." + uuid + "." + value.getKey(), value.getValue());
                }
            }
        }
        this.profileFile.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(this.profileFile)) {
            stored.store(out, "Launcher profiles");
        } catch (IOException e) {
            System.out.println("Could not write " + this.profileFile + ": " + e.getMessage());
        }
    }

    /** The selected profile, made when it is missing. */
    public Profile getSelectedProfile() {
        if (!this.profiles.containsKey(this.selectedProfile)) {
            this.profiles.put(this.selectedProfile, new Profile(this.selectedProfile));
        }
        return this.profiles.get(this.selectedProfile);
    }

    public AuthenticationDatabase getAuthDatabase() {
        return this.authDatabase;
    }

    /** Drops the sessions that no profile uses any more and saves. */
    public void trimAuthDatabase() {
        final Set<String> used = new HashSet<String>();
        for (final Profile profile : this.profiles.values()) {
            used.add(profile.getPlayerUUID());
        }
        this.authDatabase.getKnownUUIDs().retainAll(used);
        saveProfiles();
    }
}
