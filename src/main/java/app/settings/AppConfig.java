/*
 * Holds process-wide settings as static fields that the installer screens and install thread read;
 * constructing an instance assigns the shared getting-started address.
 */
package app.settings;

public final class AppConfig {
    // true when an existing installation is updated in place
    public static boolean updateMode = false;

    public static boolean debugMode;
    public static String gettingStartedUrl;

    public AppConfig() {
        // This is a static assignment, so every new instance rewrites the same shared value.
        AppConfig.gettingStartedUrl = "http://docs.example/index.php?title=Getting_started";
    }
}
