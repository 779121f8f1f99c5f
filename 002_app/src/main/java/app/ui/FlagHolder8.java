/*
 * Immutable holder for one boolean flag, set once at construction.
 */
package app.ui;

public final class FlagHolder8 {
    public final boolean enabled;

    public FlagHolder8(boolean enabled) {
        this.enabled = enabled;
    }
}
