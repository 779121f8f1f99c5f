/*
 * Immutable holder of three booleans set at construction, with no setters or derived values.
 */
package app.ui;

public final class TriFlagState {
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;

    public TriFlagState(boolean flagA, boolean flagB, boolean flagC) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }
}
