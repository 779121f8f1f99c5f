/*
 * Immutable holder for a single boolean flag fixed at construction.
 */
package app.ui;

public final class BooleanHolder3 {

    public final boolean enabled;

    public BooleanHolder3(boolean z) {
        this.enabled = z;
    }
}
