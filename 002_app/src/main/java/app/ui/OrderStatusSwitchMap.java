/*
 * Builds a lookup from CheckoutState2 ordinals to case numbers 1 to 4 for use in switch
 * statements.
 */
package app.ui;

public final class OrderStatusSwitchMap {

    // Maps each state's ordinal to its case index in switch statements.
    public static final int[] $SwitchMap$app$ui$CheckoutState2;

    static {
        int[] map = new int[CheckoutState2.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            map[CheckoutState2.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckoutState2.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckoutState2.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckoutState2.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CheckoutState2 = map;
    }
}
