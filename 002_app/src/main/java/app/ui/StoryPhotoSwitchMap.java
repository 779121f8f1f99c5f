/*
 * Maps CaptureMode ordinals to case numbers: STORY to 1, PHOTO to 2, every other mode to 0.
 */
package app.ui;

// Ordinal lookup table for switches over CaptureMode.
public final class StoryPhotoSwitchMap {
    public static final int[] $SwitchMap$app$ui$CaptureMode;

    static {
        int[] ordinals = new int[CaptureMode.values().length];
        // Each NoSuchFieldError is caught, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            ordinals[CaptureMode.STORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CaptureMode.PHOTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CaptureMode = ordinals;
    }
}
