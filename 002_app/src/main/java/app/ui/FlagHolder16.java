/*
 * Holds one immutable boolean, which the only constructor sets to false.
 */
package app.ui;

public final class FlagHolder16 {
    public final boolean enabled;

    public FlagHolder16() {
        this.enabled = false;
    }
}
