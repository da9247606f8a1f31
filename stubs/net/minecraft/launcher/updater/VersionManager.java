/*
 * Stand-in for the launcher library's VersionManager (not served): it holds the list of the
 * versions found in the working directory.
 */
package net.minecraft.launcher.updater;

public final class VersionManager {

    private final LocalVersionList localVersionList;

    public VersionManager(final LocalVersionList localVersionList) {
        this.localVersionList = localVersionList;
    }

    public LocalVersionList getLocalVersionList() {
        return this.localVersionList;
    }
}
