/*
 * The frame base of the launcher's windows: a window opened from a parent frame, with hooks for
 * its texts, for clearing its state when opened, and for after a save.
 */
package veltavel.global.gui;

import javax.swing.JFrame;

public abstract class BaseFrame extends JFrame {

    protected JFrame parentFrame;

    /** Sets the texts of the window's components in the current language. */
    public abstract void applyLocalization();

    /** Clears what the window showed when it was last open. */
    public void resetState() {
    }

    /** Called after the window stored its settings. */
    public void onSaved() {
    }

    public void setParentFrame(final JFrame parent) {
        this.parentFrame = parent;
    }

    public void open(final JFrame parent) {
        setParentFrame(parent);
        applyLocalization();
        resetState();
        setLocationRelativeTo(parent);
        setVisible(true);
    }
}
