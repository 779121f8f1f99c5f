/*
 * Holds one final flag; when bit 0 of mask is set the passed value is ignored and the flag is
 * false, as with the default mask 3.
 */
package app.ui;

public final class BooleanOptions {

    public final boolean enabled;

    public BooleanOptions() {
        this(false, 3);
    }

    // mask 第 0 位置位时使用默认值 false
    public BooleanOptions(boolean enabled, int mask) {
        boolean value = (mask & 1) != 0 ? false : enabled;
        this.enabled = value;
    }
}
