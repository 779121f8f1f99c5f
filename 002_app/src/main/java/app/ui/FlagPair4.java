/*
 * Immutable pair of two boolean values, set once in the constructor.
 */
package app.ui;

public final class FlagPair4 {
    public final boolean enabled;
    public final boolean flag;
    public FlagPair4(boolean enabled, boolean flag) {
        this.enabled = enabled;
        this.flag = flag;
    }
}
