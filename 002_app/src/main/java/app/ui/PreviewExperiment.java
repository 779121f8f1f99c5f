/*
 * Reports whether the photo text preview option is on, read from the named boolean setting.
 */
package app.ui;

public final class PreviewExperiment {
    public static boolean isPhotoTextOptPreviewEnabled() {
        return SettingsManager2.getInstance().getBoolean(31744, "photo_text_opt_preview", true, false);
    }
}
