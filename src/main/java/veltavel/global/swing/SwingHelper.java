/*
 * Small Swing helpers shared by the windows.
 */
package veltavel.global.swing;

import java.awt.Dimension;

import javax.swing.JComponent;

public final class SwingHelper {

    /** Fixes a component's size by setting its minimum, preferred and maximum size. */
    public static void changeComponentSize(final JComponent component, final int width, final int height) {
        final Dimension size = new Dimension(width, height);
        component.setMinimumSize(size);
        component.setPreferredSize(size);
        component.setMaximumSize(size);
    }
}
