/*
 * Builds a lookup from TextStickerSource ordinals to case numbers: TTS_VOICE maps to 1,
 * LIVE_HIGHLIGHT maps to 2, and every other constant stays 0. Each slot is guarded, so a constant
 * missing at run time leaves its slot at 0.
 */
package app.ui;

public final class StickerTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$TextStickerSource;

    static {
        int[] mapping = new int[TextStickerSource.values().length];
        try {
            mapping[TextStickerSource.TTS_VOICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TextStickerSource.LIVE_HIGHLIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$TextStickerSource = mapping;
    }
}
