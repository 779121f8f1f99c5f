/*
 * Maps only the SUCCESS and FAILED ordinals, to 1 and 2; every other PaymentStatus, PENDING
 * included, reads 0 and so matches no case.
 */
package app.ui;

// Ordinal lookup table for switches over the final PaymentStatus values.
public final class PaymentStatusResultMapper {
    public static final int[] $SwitchMap$app$ui$PaymentStatus;

    static {
        int[] map = new int[PaymentStatus.values().length];
        try {
            map[PaymentStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PaymentStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PaymentStatus = map;
    }
}
