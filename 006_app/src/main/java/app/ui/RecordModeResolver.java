/*
 * Shared singleton that picks the camera mode on each call: PHOTO_AUDIO_RECORD while
 * AudioFeatureGate is enabled, otherwise VIDEO_RECORD.
 */
package app.ui;

public final class RecordModeResolver implements ModeProvider {
    public static final RecordModeResolver INSTANCE = new RecordModeResolver();

    @Override
    public CameraMode2 resolveMode() {
        return AudioFeatureGate.isEnabled()
                ? CameraMode2.PHOTO_AUDIO_RECORD
                : CameraMode2.VIDEO_RECORD;
    }
}
