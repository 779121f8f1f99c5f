/*
 * Maps each PaymentStatus ordinal to case number 1, 2 or 3; slots left at 0 reach the switch's
 * default branch.
 */
package app.ui;

/* Ordinal lookup table for switches over PaymentStatus. */
public final class PayResultSwitchMap {
    public static final int[] $SwitchMap$app$ui$PaymentStatus;

    static {
        int[] ordinals = new int[PaymentStatus.values().length];
        // Catching NoSuchFieldError leaves a missing constant's slot at 0 instead of failing class
        // init.
        try {
            ordinals[PaymentStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PaymentStatus.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PaymentStatus.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PaymentStatus = ordinals;
    }
}
