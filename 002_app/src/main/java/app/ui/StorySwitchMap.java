/*
 * Maps CaptureMode ordinals to case numbers: STORY to 1, all others 0; a missing STORY constant is
 * tolerated.
 */
package app.ui;

// Ordinal lookup table for switches over CaptureMode.
public final class StorySwitchMap {
    public static final int[] $SwitchMap$app$ui$CaptureMode;

    static {
        int[] ordinals = new int[CaptureMode.values().length];
        try {
            ordinals[CaptureMode.STORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CaptureMode = ordinals;
    }
}
