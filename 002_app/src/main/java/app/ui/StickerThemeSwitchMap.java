/*
 * Lookup table from StickerTheme ordinal to case number: TRANSLUCENT 1, HOLLOW 2, DEFAULT 3. Other
 * ordinals stay 0, and a NoSuchFieldError for a missing constant is swallowed, so that slot also
 * stays 0.
 */
package app.ui;

public final class StickerThemeSwitchMap {
    public static final int[] $SwitchMap$app$ui$StickerTheme;

    static {
        int[] is = new int[StickerTheme.values().length];
        try {
            is[StickerTheme.TRANSLUCENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerTheme.HOLLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerTheme.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerTheme = is;
    }
}
