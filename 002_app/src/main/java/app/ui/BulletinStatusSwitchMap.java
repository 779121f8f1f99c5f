/*
 * Holds two ordinal-indexed tables for switches. Channel types BULLETIN_OPEN, NOT_SUBSCRIBED and
 * SUBSCRIBED get cases 1 to 3, and identities IDENTITY_SUBSCRIBER and IDENTITY_CREATOR get cases 1
 * and 2.
 */
package app.ui;

// enum ordinal → switch 分支编号映射
public final class BulletinStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$BulletinChannelType;
    public static final int[] $SwitchMap$app$ui$IdentityType;

    static {
        // Ordinals not listed stay 0 and fall to the switch's default.
        int[] iArr = new int[BulletinChannelType.values().length];
        try {
            iArr[BulletinChannelType.BULLETIN_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinChannelType.NOT_SUBSCRIBED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BulletinChannelType.SUBSCRIBED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BulletinChannelType = iArr;
        // Separate array for IdentityType; its case numbers are independent of the channel
        // table's.
        int[] iArr2 = new int[IdentityType.values().length];
        try {
            iArr2[IdentityType.IDENTITY_SUBSCRIBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[IdentityType.IDENTITY_CREATOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$IdentityType = iArr2;
    }
}
