/*
 * Maps PageState6 ordinals to switch case numbers. AUTO_RENEW_CANCELED gets 1 and
 * ACTIVE_SUBSCRIBER gets 2; every other state keeps 0 and takes the default branch.
 */
package app.ui;

// Ordinal lookup table for switches over PageState6.
public final class AutoRenewMapping {
    public static final int[] $SwitchMap$app$ui$PageState6;

    static {
        int[] map = new int[PageState6.values().length];
        try {
            map[PageState6.AUTO_RENEW_CANCELED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState6.ACTIVE_SUBSCRIBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageState6 = map;
    }
}
