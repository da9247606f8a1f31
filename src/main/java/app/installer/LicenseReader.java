/*
 * Loads a locale-specific HTML license text from the classpath, falling back to an empty string on
 * any failure.
 */
package app.installer;

import veltavel.global.util.FileUtils;

/**
 * Reads licence information from a set of html files
 * Html files should be located in the /resources/license/ resource folder and named in format:
 * license_<locale>.html
 */

public final class LicenseReader
{

    /**
     * For locale "fi" it reads /resources/license/license_fi.html. Exceptions, null and empty text
     * all yield "", so callers only need to test for an empty string.
     */
    public static String readLicense(String locale)
    {
        String license = "";
        try
        {
            // Read license source from file
            String licensePath = "/resources/license/license_" + locale + ".html";
            license = FileUtils.readResource(licensePath);

        } catch (Exception e)
        {
            System.out.println("Error reading license: " + e.getMessage());
        }

        if (license != null && !license.equals(""))
        {
            return license;
        }
        System.out.println("Error reading license file!");

        return "";
    }
}
