/*
 * Maps ScaleType ordinals to switch case numbers: FIT_CENTER gives 1, and every other constant
 * stays 0. If the constant is absent at runtime, the error is swallowed.
 */
package app.ui;

public final class ScaleTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ScaleType;

    static {
        int[] map = new int[ScaleType.values().length];
        try {
            map[ScaleType.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ScaleType = map;
    }
}
