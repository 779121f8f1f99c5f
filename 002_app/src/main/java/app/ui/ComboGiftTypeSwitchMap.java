/*
 * Maps ComboGiftType ordinals to case numbers: ONE_HOST_MEDIUM_V3 is 1, MULTI_HOST_SMALL is 2, and
 * any other constant is 0.
 */
package app.ui;

public final class ComboGiftTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ComboGiftType;

    static {
        int[] map = new int[ComboGiftType.values().length];
        // Each entry is guarded separately, so a missing constant leaves only its own slot at 0.
        try {
            map[ComboGiftType.ONE_HOST_MEDIUM_V3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ComboGiftType.MULTI_HOST_SMALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ComboGiftType = map;
    }
}
