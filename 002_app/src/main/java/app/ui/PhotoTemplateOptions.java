/*
 * Immutable options holding a mode, an optional label and an applyBackground flag.
 */
package app.ui;

public final class PhotoTemplateOptions {
    public final String label;
    public final int mode;
    public final boolean applyBackground;

    public PhotoTemplateOptions(int mode, String label, boolean applyBackground) {
        this.mode = mode;
        this.label = label;
        this.applyBackground = applyBackground;
    }

    /**
     * Shorthand constructor that sets label to null and applyBackground to false.
     */
    public PhotoTemplateOptions(int mode) {
        this(mode, null, false);
    }
}
