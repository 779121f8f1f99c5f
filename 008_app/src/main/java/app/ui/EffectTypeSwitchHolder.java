/*
 * Maps each EffectType ordinal to a case number, Color to 1 and Asset to 2, and leaves every other
 * constant at 0 for switch lookups.
 */
package app.ui;

public final class EffectTypeSwitchHolder {
    public static final int[] $SwitchMap$app$ui$EffectType;

    static {
        int[] iArr = new int[EffectType.values().length];
        try {
            iArr[EffectType.Color.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EffectType.Asset.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$EffectType = iArr;
    }
}
