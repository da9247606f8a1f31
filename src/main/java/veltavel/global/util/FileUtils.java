/*
 * File helpers of the installer and the localization: bundled text resources, maps kept as
 * key-separator-value lines, and a zip copy of a folder that leaves some of its folders out.
 */
package veltavel.global.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import veltavel.global.tools.Datahandler;

public final class FileUtils {

    public static final String separator = File.separator;

    /** @return the bundled resource as UTF-8 text, or null when there is none */
    public static String readResource(final String path) throws IOException {
        final InputStream in = FileUtils.class.getResourceAsStream(path);
        if (in == null) {
            return null;
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** @return the lines' pairs split at the first separator; empty when the file is missing */
    public static Map<String, String> readKeyValues(final String path, final String separator) {
        final HashMap<String, String> map = new HashMap<String, String>();
        for (final String line : Datahandler.readLinesFromFileToList(path)) {
            final int at = line.indexOf(separator);
            if (at > 0) {
                map.put(line.substring(0, at), line.substring(at + separator.length()));
            }
        }
        return map;
    }

    public static void writeKeyValues(final String path, final HashMap<String, String> map, final String separator) throws IOException {
        final StringBuilder text = new StringBuilder();
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            text.append(entry.getKey()).append(separator).append(entry.getValue()).append('\n');
        }
        Datahandler.createFile(path);
        Files.write(new File(path).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Zips sourceDir into zipFile, leaving out the folders whose paths are listed. */
    public static void copyExcluding(final File sourceDir, final File zipFile, final List excludingDirs) throws IOException {
        zipFile.getParentFile().mkdirs();
        final ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            addToZip(zip, sourceDir, "", excludingDirs, zipFile);
        } finally {
            zip.close();
        }
    }

    private static void addToZip(final ZipOutputStream zip, final File dir, final String prefix, final List excludingDirs, final File zipFile) throws IOException {
        final File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (final File child : children) {
            if (excludingDirs.contains(child.getPath()) || child.equals(zipFile)) {
                continue;
            }
            if (child.isDirectory()) {
                zip.putNextEntry(new ZipEntry(prefix + child.getName() + "/"));
                zip.closeEntry();
                addToZip(zip, child, prefix + child.getName() + "/", excludingDirs, zipFile);
            } else {
                zip.putNextEntry(new ZipEntry(prefix + child.getName()));
                zip.write(Files.readAllBytes(child.toPath()));
                zip.closeEntry();
            }
        }
    }
}
