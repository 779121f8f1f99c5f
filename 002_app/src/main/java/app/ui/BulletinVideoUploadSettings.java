/*
 * Enabled only when the integer setting enable_bulletin_video_upload equals 1; any other value
 * means disabled.
 */
package app.ui;

public final class BulletinVideoUploadSettings {
    public static final boolean isBulletinVideoUploadEnabled() {
        return SettingsReader.get().getInt(31744, 0, "enable_bulletin_video_upload", true) == 1;
    }
}
