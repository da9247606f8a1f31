/*
 * Builds classpath paths for icons bundled in the icons package and loads them as AWT images.
 * silkPath only returns a path string under the silk folder. loadIcon builds the path of a
 * 64-pixel PNG inside a per-icon folder and asks the default Toolkit for the image.
 */
package veltavel.global.icons;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * This class provides the base for loading icons bundled under
 * /veltavel/global/icons/. Each icon is stored in its own folder as
 * /veltavel/global/icons/iconName/icon_64.png.
 */
public final class Icons {
    
    /**
     * Get the resource path of a silk icon
     *
     * @param icon      The file name of the silk icon
     * @return The resource path of the silk icon
     */
    public static String silkPath(final String icon) {
        final String slash = "/";
        final String iconDir = "veltavel.global.icons";
        // Replacing the dots with slashes gives "/veltavel/global/icons/silk/", so
        // silkPath("add.png") returns "/veltavel/global/icons/silk/add.png".
        final String silkDir = slash + iconDir.replace(".", slash) + slash + "silk" + slash;
        return silkDir + icon;
    }

    /**
     * Load the desired icon
     *
     * @param iconName      The name of the icon folder
     * @return The loaded icon image
     */
    public static Image loadIcon(final String iconName) {
        final String slash = "/";
        final String iconDir = "veltavel.global.icons";
        final int size = 64;
        // For iconName "save" this gives "veltavel/global/icons/save/icon_64.png". The leading slash
        // is added on the next line so getResource resolves the path from the classpath root, not
        // relative to the package.
        final String icon = iconDir.replace(".", slash) + slash + iconName + slash + "icon_" + size + ".png";
        return Toolkit.getDefaultToolkit().getImage(Icons.class.getResource(slash + icon ));
    }
}
