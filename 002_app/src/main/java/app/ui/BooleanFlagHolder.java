/*
 * Immutable wrapper around a single boolean flag fixed at construction.
 */
package app.ui;

public final class BooleanFlagHolder {
    public final boolean enabled;

    public BooleanFlagHolder(boolean z) {
        this.enabled = z;
    }
}
