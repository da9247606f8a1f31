/*
 * Stand-in for the launcher library's Profile (not served): a named profile and the id of the
 * player whose session it uses.
 */
package net.minecraft.launcher.profile;

public final class Profile {

    private final String name;
    private String playerUUID;

    public Profile(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getPlayerUUID() {
        return this.playerUUID;
    }

    public void setPlayerUUID(final String playerUUID) {
        this.playerUUID = playerUUID;
    }
}
