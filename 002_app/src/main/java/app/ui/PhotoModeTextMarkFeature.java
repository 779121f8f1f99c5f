/*
 * Returns the photo mode text sticker mark setting, passing true for both trailing arguments.
 */
package app.ui;

public final class PhotoModeTextMarkFeature {
  public static final boolean isEnabled() {
    return SettingsManager2.getInstance().getBoolean(31744, "photo_mode_text_sticker_mark_changed_fix", true, true);
  }
}
