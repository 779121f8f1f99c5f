/*
 * Immutable holder for a single boolean value set at construction.
 */
package app.ui;

public final class BooleanFlag2 {
    public final boolean value;

    public BooleanFlag2(boolean z) {
        this.value = z;
    }

}
