/*
 * Numbers the PageState6 values NEW_USER 1, EXPIRED 2, ACTIVE_SUBSCRIBER 3, AUTO_RENEW_CANCELED 4.
 * This differs from AutoRenewMapping, where AUTO_RENEW_CANCELED is 1 and ACTIVE_SUBSCRIBER is 2.
 */
package app.ui;

// Ordinal lookup table for switches over PageState6.
public final class SubStateMapping {
    public static final int[] $SwitchMap$app$ui$PageState6;

    static {
        int[] map = new int[PageState6.values().length];
        try {
            map[PageState6.NEW_USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState6.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState6.ACTIVE_SUBSCRIBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState6.AUTO_RENEW_CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageState6 = map;
    }
}
