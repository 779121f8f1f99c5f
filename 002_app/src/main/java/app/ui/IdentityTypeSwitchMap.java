/*
 * Maps IdentityType ordinals to switch cases: IDENTITY_CREATOR to 1, IDENTITY_SUBSCRIBER to 2,
 * others to 0.
 */
package app.ui;

// enum ordinal → switch 分支编号映射
public final class IdentityTypeSwitchMap {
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
