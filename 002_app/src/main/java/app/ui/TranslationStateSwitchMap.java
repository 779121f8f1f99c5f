/*
 * Maps TranslationState ordinals to case numbers, TRANSLATED to 1 and ORIGINAL to 2, and every
 * other constant stays 0. If a named constant cannot be resolved, its NoSuchFieldError is caught
 * and that slot stays 0.
 */
package app.ui;

public final class TranslationStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$TranslationState;

    static {
        int[] stateMap = new int[TranslationState.values().length];
        try {
            stateMap[TranslationState.TRANSLATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[TranslationState.ORIGINAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TranslationState = stateMap;
    }
}
