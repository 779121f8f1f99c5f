/*
 * Immutable pair of flags; the constructor takes visible first, then enabled.
 */
package app.ui;

public final class FlagPair {
    public final boolean enabled;
    public final boolean visible;

    public FlagPair(boolean visible, boolean enabled) {
        this.visible = visible;
        this.enabled = enabled;
    }
}
