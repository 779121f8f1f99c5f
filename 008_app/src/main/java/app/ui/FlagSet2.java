/*
 * Immutable holder of three boolean flags, fixed at construction.
 */
package app.ui;

public final class FlagSet2 {
    public final boolean enabled;
    public final boolean flagB;
    public final boolean flagC;

    public FlagSet2(boolean enabled, boolean flagB, boolean flagC) {
        this.enabled = enabled;
        this.flagB = flagB;
        this.flagC = flagC;
    }
}
