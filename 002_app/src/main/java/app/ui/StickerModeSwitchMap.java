/*
 * Builds a lookup from StickerMode ordinals to case numbers: HIDE maps to 1, SETTING_MODE to 2 and
 * VOP_MODE to 3, and every other constant stays 0. Each store sits inside a NoSuchFieldError
 * catch, so the table still builds if one of those constants is absent at run time.
 */
package app.ui;

public final class StickerModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$StickerMode;

    static {
        int[] ordinals = new int[StickerMode.values().length];
        try {
            ordinals[StickerMode.HIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StickerMode.SETTING_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StickerMode.VOP_MODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerMode = ordinals;
    }
}
