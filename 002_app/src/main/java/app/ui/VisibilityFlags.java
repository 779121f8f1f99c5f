package app.ui;

/**
 * Immutable pair of flags: whether something is enabled and whether it is visible.
 */
public final class VisibilityFlags {
    public final boolean isEnabled;
    public final boolean visible;

    public VisibilityFlags(boolean enabled, boolean visible) {
        this.isEnabled = enabled;
        this.visible = visible;
    }
}
