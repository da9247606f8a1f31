/*
 * Stand-in for the launcher library's local version list (not served). A version ID is there when
 * the versions folder holds ID/libraries.txt, its library list: one library a line, as
 * "path=URL", the path being where the file belongs under the working directory and the URL where
 * it is downloaded from. Empty lines and lines starting with # are skipped. The list is read
 * again on each call, so it follows the files.
 */
package net.minecraft.launcher.updater;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.launcher.versions.CompleteVersion;

public final class LocalVersionList {

    private final File versionsDirectory;

    public LocalVersionList(final File versionsDirectory) {
        this.versionsDirectory = versionsDirectory;
    }

    /** @return the version, or null when it has no readable library list */
    public CompleteVersion getVersion(final String id) {
        final File libraryList = new File(new File(this.versionsDirectory, id), "libraries.txt");
        final Map<String, String> libraries = new LinkedHashMap<String, String>();
        try {
            for (final String line : Files.readAllLines(libraryList.toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty() && !line.startsWith("#") && line.contains("=")) {
                    libraries.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
                }
            }
        } catch (IOException e) {
            return null;
        }
        return new CompleteVersion(libraries);
    }
}
