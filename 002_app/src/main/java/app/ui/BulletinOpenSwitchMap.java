/*
 * Table indexed by BulletinChannelType ordinal that holds 1 for BULLETIN_OPEN and 0 for every
 * other ordinal, for a switch testing just that case.
 */
package app.ui;

// enum ordinal → switch 分支编号映射
public final class BulletinOpenSwitchMap {
    public static final int[] $SwitchMap$app$ui$BulletinChannelType;

    static {
        int[] iArr = new int[BulletinChannelType.values().length];
        try {
            iArr[BulletinChannelType.BULLETIN_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BulletinChannelType = iArr;
    }
}
