/*
 * Fills, once when the class loads, an array that maps the ordinals of NORMAL, INIT, MAX_EXCEED
 * and MIN_BELOW to 1, 2, 3 and 4.
 */
package app.ui;

// Ordinal lookup table for switches over AmountCheckStatus.
public final class AmountCheckSwitchMap {
    public static final int[] $SwitchMap$app$ui$AmountCheckStatus;

    static {
        int[] map = new int[AmountCheckStatus.values().length];
        // Each assignment has its own try, so a constant absent at run time leaves only its own
        // slot at 0 and the rest are still filled.
        try {
            map[AmountCheckStatus.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AmountCheckStatus.INIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AmountCheckStatus.MAX_EXCEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AmountCheckStatus.MIN_BELOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AmountCheckStatus = map;
    }
}
