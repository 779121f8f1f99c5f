/*
 * Immutable pair of two boolean values, fixed at construction.
 */
package app.ui;

public final class BoolPair {

    public final boolean enabled;
    public final boolean flag;

    public BoolPair(boolean enabled, boolean flag) {
        this.enabled = enabled;
        this.flag = flag;
    }
}
