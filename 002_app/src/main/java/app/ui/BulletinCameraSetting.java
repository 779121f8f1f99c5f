/*
 * Reads the bulletin_camera_setting boolean from the shared settings manager.
 */
package app.ui;

public final class BulletinCameraSetting {
    public static final boolean isBulletinCameraEnabled() {
        return SettingsManager.getInstance().getBoolean(31744, "bulletin_camera_setting", true, true);
    }
}
