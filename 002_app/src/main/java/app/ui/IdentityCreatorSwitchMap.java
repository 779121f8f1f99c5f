/*
 * Ordinal table for IdentityType switches. IDENTITY_CREATOR gives 1, IDENTITY_SUBSCRIBER gives 2,
 * and any other identity gives 0.
 */
package app.ui;

// enum ordinal → switch 分支编号映射
public final class IdentityCreatorSwitchMap {
    public static final int[] $SwitchMap$app$ui$IdentityType;

    static {
        int[] iArr = new int[IdentityType.values().length];
        try {
            iArr[IdentityType.IDENTITY_CREATOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[IdentityType.IDENTITY_SUBSCRIBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$IdentityType = iArr;
    }
}
