/*
 * Holds the game's fixed version facts in static fields and turns them into display strings.
 * Edition and channel names are translated through the Localization singleton on every call.
 */
package veltavel.global;

import veltavel.global.localization.Localization;

public abstract class GameVersion {
    private static int edition = 2;
    private static double versionNumber = 1.64;
    private static int patch = 6;
    private static boolean stable = true;
    /** Version of the login data the mod's client and server exchange. */
    private static int protocolVersion = 1;

    /**
     * Static initializers run in textual order, so the "16406" built here from 1.64 and patch 6 is
     * replaced by the block below.
     */
    private static String versionName = Double.toString(versionNumber).replace(".", "") + 0 + patch;

    static {
        versionName = "1.6.4";
    }

    public static String getEditionName() {
        // Edition 2 maps to "classroom" and any other value maps to "premium".
        return edition == 2 ? Localization.getInstance().translate("classroom") : Localization.getInstance().translate("premium");
    }

    public static String getChannelName() {
        return stable ? Localization.getInstance().translate("stable") : Localization.getInstance().translate("development");
    }

    public static String getVersionName() {
        return versionName;
    }

    // Turns a four-character number such as "1.64" into "1.6.4".
    public static String getShortVersion() {
        String result;
        {
            String str = Double.toString(versionNumber);
            if(str.length() == 4) {
                result = str.substring(0, 3) +
                        "." +
                        str.substring(3,4);
            }
            else {
                // Strings of any other length, such as "1.7" or "1.645", are returned unchanged.
                result = str;
            }
        }

        return result;
    }

    public static int getPatch() {
        return patch;
    }

    public static double getVersionNumber() {
        return versionNumber;
    }

    public static int getProtocolVersion() {
        return protocolVersion;
    }

    // The premium check: 0 for the classroom edition 2, 1 for the premium editions.
    public static int getEduVersion() {
        return edition == 2 ? 0 : 1;
    }
}
