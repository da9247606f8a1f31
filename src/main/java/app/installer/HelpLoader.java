/*
 * Loads the HTML help page for a language code from the classpath, logging and returning an empty
 * string when it cannot be read or is empty.
 */
package app.installer;

import veltavel.global.util.FileUtils;

public final class HelpLoader
{
    public static String loadHelpText(final String languageCode) {
        String helpText = "";
        String helpfileName = "";
        try {
            // A code xx maps to /resources/help/help_xx.html.
            helpfileName = "/resources/help/help_" + languageCode + ".html";
            helpText = FileUtils.readResource(helpfileName);
        }
        catch (Exception e) {
            System.out.println("Error: " + e.getMessage());
            e.printStackTrace();
        }
        if (helpText == null || helpText.equals("")) {
            System.out.println("Error reading help file: " + helpfileName);
            return "";
        }
        return helpText;
    }
    
    public HelpLoader() {
    }
}
