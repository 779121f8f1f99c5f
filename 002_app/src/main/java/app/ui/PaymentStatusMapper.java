/*
 * Gives PENDING, SUCCESS and FAILED the case numbers 1 to 3 by ordinal, filled once when the class
 * loads; any other constant keeps 0.
 */
package app.ui;

// Ordinal lookup table for switches over PaymentStatus.
public final class PaymentStatusMapper {
    public static final int[] $SwitchMap$app$ui$PaymentStatus;

    static {
        int[] map = new int[PaymentStatus.values().length];
        // A constant missing at run time only leaves its own slot at 0.
        try {
            map[PaymentStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PaymentStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PaymentStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PaymentStatus = map;
    }
}
