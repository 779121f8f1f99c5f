/*
 * Table indexed by SubscribeStatus2 ordinal. CHANNEL_NOT_SUBSCRIBED gives case 1 and
 * CHANNEL_SUBSCRIBED case 2, while INVALID and any others stay 0.
 */
package app.ui;

// enum ordinal → switch 分支编号映射
public final class SubscribeStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$SubscribeStatus2;

    static {
        int[] iArr = new int[SubscribeStatus2.values().length];
        try {
            iArr[SubscribeStatus2.CHANNEL_NOT_SUBSCRIBED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SubscribeStatus2.CHANNEL_SUBSCRIBED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SubscribeStatus2 = iArr;
    }
}
