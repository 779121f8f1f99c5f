/*
 * True only for a logged-in account outside child mode whose setting is at least 1. The setting is
 * read only after both account checks pass.
 */
package app.ui;

public final class TextReaderSoundFeature {
  public static final int DEFAULT_LEVEL = 0;

  public static final boolean isEnabled() {
    return ServiceLocator5.get().getAccountService().isLogin() &&
        !ServiceLocator5.get().getAccountService().isChildMode() &&
        SettingsManager2.getInstance().getInt(31744, 0, "text_reader_allowing_choose_sound_effects", true) >= 1;
  }
}
