/*
 * Maps RetryAction ordinals to switch cases: ACKNOWLEDGE is 1, RETRY is 2 and other constants are
 * 0, with a missing constant leaving its slot at 0 rather than breaking class init.
 */
package app.ui;

/* Ordinal lookup table for switches over RetryAction. */
public final class RetryActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$RetryAction;

    static {
        int[] ordinals = new int[RetryAction.values().length];
        try {
            ordinals[RetryAction.ACKNOWLEDGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RetryAction.RETRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RetryAction = ordinals;
    }
}
