/*
 * Builds once, when the class loads, an int table indexed by EffectType ordinal. The six listed
 * constants get the numbers 1 to 6, and any constant not listed keeps 0. For example, if MUSIC had
 * ordinal 4, entry 4 would hold 3.
 */
package app.ui;

public final class EffectTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every ordinal, listed or not, is a valid index.
        int[] resArr = new int[EffectType.values().length];

        // Each constant may be missing at runtime, so every entry is guarded separately.
        try {
            resArr[EffectType.BACKGROUND_EFFECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            resArr[EffectType.SHARED_BACKGROUND_EFFECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            resArr[EffectType.MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            resArr[EffectType.VOICE_EFFECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            resArr[EffectType.PROPS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            resArr[EffectType.STICKER_EFFECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = resArr;
    }
}
