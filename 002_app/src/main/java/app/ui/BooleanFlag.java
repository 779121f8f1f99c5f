/*
 * Immutable holder for a single boolean set once at construction.
 */
package app.ui;

public final class BooleanFlag {
    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
