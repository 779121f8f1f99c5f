/*
 * Static table that gives the GIFT_REMINDER ordinal case number 1 and leaves every other
 * BroadcastDialogPage ordinal at 0. If that constant is missing, every entry stays 0.
 */
package app.ui;

public final class GiftReminderPageSwitchMap {
    public static final int[] $SwitchMap$app$ui$BroadcastDialogPage;

    // Constants missing at runtime are skipped
    static {
        int[] mapping = new int[BroadcastDialogPage.values().length];
        try {
            mapping[BroadcastDialogPage.GIFT_REMINDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BroadcastDialogPage = mapping;
    }
}
