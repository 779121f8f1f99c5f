/*
 * Maps VerifyStatus ordinals to case numbers: FINISHED gives 1, VERIFYING gives 2, and any other
 * constant gives 0.
 */
package app.ui;

/* Ordinal lookup table for switches over VerifyStatus. */
public final class VerifyStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$VerifyStatus;

    static {
        int[] ordinals = new int[VerifyStatus.values().length];
        // A constant absent at run time only leaves its slot at 0.
        try {
            ordinals[VerifyStatus.FINISHED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[VerifyStatus.VERIFYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$VerifyStatus = ordinals;
    }
}
