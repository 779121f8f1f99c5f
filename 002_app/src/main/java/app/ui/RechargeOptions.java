/*
 * Recharge event carrying refresh and silent flags, either of which a mask bit can force to false.
 */
package app.ui;

public final class RechargeOptions extends RechargeResult3 {
    public final boolean refresh;
    public final boolean silent;

    public RechargeOptions(boolean refresh, boolean silent, int defaultsMask) {
        // a set bit in defaultsMask replaces the matching flag with false
        refresh = (defaultsMask & 1) != 0 ? false : refresh;
        silent = (defaultsMask & 2) != 0 ? false : silent;
        // For example, (true, true, 2) keeps refresh true and sets silent to false.
        this.refresh = refresh;
        this.silent = silent;
    }

    /**
     * Mask 3 clears both bits, so this constructor gives refresh and silent both false.
     */
    public RechargeOptions() {
        this(false, false, 3);
    }
}
