/*
 * Maps CheckoutEvent ordinals to case numbers at class load, SESSION_READY to 1 and ADDRESS_READY
 * to 2, leaving any other constant at 0.
 */
package app.ui;

public final class CheckoutEventMapping {
    // Ordinal-to-case table for switches over CheckoutEvent.
    public static final int[] $SwitchMap$app$ui$CheckoutEvent;

    static {
        int[] mapping = new int[CheckoutEvent.values().length];
        try {
            mapping[CheckoutEvent.SESSION_READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutEvent.ADDRESS_READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CheckoutEvent = mapping;
    }
}
