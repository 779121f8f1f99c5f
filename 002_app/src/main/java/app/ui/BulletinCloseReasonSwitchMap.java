/*
 * Builds a table indexed by BulletinChannelType ordinal that gives a switch over the channel type
 * its case numbers 1 to 8, in the order written here. Any ordinal not listed keeps the default 0.
 */
package app.ui;

// enum ordinal → switch 分支编号映射
public final class BulletinCloseReasonSwitchMap {
    /**
     * Read by a switch as table[type.ordinal()]. A 0 entry matches no numbered case.
     */
    public static final int[] $SwitchMap$app$ui$BulletinChannelType;

    static {
        // Sized from values(), so every ordinal present at runtime is a valid index.
        int[] iArr = new int[BulletinChannelType.values().length];
        // Each store has its own try, so a constant missing at runtime throws NoSuchFieldError for
        // that entry only and the rest are still filled.
        try {
            iArr[BulletinChannelType.BULLETIN_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinChannelType.CREATOR_CLOSED_CAN_REOPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinChannelType.CREATOR_CLOSED_OVER_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinChannelType.CREATOR_CLOSED_CREATED_ANOTHER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinChannelType.SUBSCRIBED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinChannelType.SUBSCRIBER_CLOSED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinChannelType.NOT_SUBSCRIBED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinChannelType.UNINITIALIZED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BulletinChannelType = iArr;
    }
}
