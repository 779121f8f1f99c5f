/*
 * Holds two boolean flags, primary and secondary, that cannot change.
 */
package app.ui;

public final class FlagPair2 {
    public final boolean primary;
    public final boolean secondary;

    public FlagPair2(boolean primary, boolean secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
