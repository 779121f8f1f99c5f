/*
 * Holds one immutable boolean, which the no-argument constructor sets to false.
 */
package app.ui;

public final class BooleanFlagHolder {
    public final boolean enabled;

    public BooleanFlagHolder() {
        this(false);
    }

    public BooleanFlagHolder(boolean z) {
        this.enabled = z;
    }
}
