/*
 * At class load, builds an array indexed by SoundState ordinal that gives each listed constant a
 * fixed case number from 1 to 4. Switches that use it stay correct if the enum order changes, and
 * any other constant maps to 0.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over {@link SoundState}.
 */
public final class SoundStateMapping {
    public static final int[] $SwitchMap$app$ui$SoundState;

    static {
        int[] ordinals = new int[SoundState.values().length];
        // Each entry is guarded on its own, so a constant absent from the enum at run time is
        // skipped instead of failing class initialization.
        try {
            ordinals[SoundState.SOUND_OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SoundState.SOUND_ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SoundState.COPYRIGHT_MUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SoundState.NOTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SoundState = ordinals;
    }
}
