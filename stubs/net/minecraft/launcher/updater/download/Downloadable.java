/*
 * Stand-in for the launcher library's Downloadable (not served): one file to fetch from a URL
 * (file: or http://localhost, for example) through a proxy to its target file.
 */
package net.minecraft.launcher.updater.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class Downloadable {

    private final Proxy proxy;
    private final URL url;
    private final File target;

    public Downloadable(final Proxy proxy, final URL url, final File target) {
        this.proxy = proxy;
        this.url = url;
        this.target = target;
    }

    public URL getUrl() {
        return this.url;
    }

    public File getTarget() {
        return this.target;
    }

    /** Copies the URL's content to the target; a failed copy leaves no target behind. */
    public void download() throws IOException {
        this.target.getAbsoluteFile().getParentFile().mkdirs();
        try (InputStream in = this.url.openConnection(this.proxy).getInputStream()) {
            Files.copy(in, this.target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            this.target.delete();
            throw e;
        }
    }
}
