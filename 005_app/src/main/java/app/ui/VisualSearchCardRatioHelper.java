/*
 * Reports the card ratio option as enabled only when its setting is 2 or 3, and as disabled for
 * any other value or when the read throws.
 */
package app.ui;

public final class VisualSearchCardRatioHelper {
  public static final int DEFAULT_VALUE = 0;

  public static final boolean isCardRatioOptionEnabled() {
    try {
      int cfg = SettingsManager2.getInstance().getInt(31744, 0, "visual_search_result_card_ratio_option", true);
      return cfg == 2 || cfg == 3;
    } catch (Throwable ignored) {
      return false;
    }
  }
}
