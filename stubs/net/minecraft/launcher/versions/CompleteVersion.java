/*
 * Stand-in for the launcher library's CompleteVersion (not served): a version and its library
 * list, each library a path under the working directory and the URL it comes from. The required
 * downloadables are the libraries whose file is missing, or every library when local files are
 * ignored.
 */
package net.minecraft.launcher.versions;

import java.io.File;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.launcher.OperatingSystem;
import net.minecraft.launcher.updater.download.Downloadable;

public final class CompleteVersion {

    private final Map<String, String> libraries;

    public CompleteVersion(final Map<String, String> libraries) {
        this.libraries = libraries;
    }

    /**
     * The list names no platform, so every library is needed on every platform.
     *
     * @throws MalformedURLException when a library's URL is not one
     */
    public Set<Downloadable> getRequiredDownloadables(final OperatingSystem os, final Proxy proxy, final File targetDirectory, final boolean ignoreLocalFiles) throws MalformedURLException {
        final Set<Downloadable> needed = new LinkedHashSet<Downloadable>();
        for (final Map.Entry<String, String> library : this.libraries.entrySet()) {
            final File target = new File(targetDirectory, library.getKey());
            if (ignoreLocalFiles || !target.isFile()) {
                needed.add(new Downloadable(proxy, new URL(library.getValue()), target));
            }
        }
        return needed;
    }
}
