/*
 * Reads the studio_feed_aigclabel_infopanel switch from the shared settings store.
 */
package app.ui;

public final class AigcInfoPanelExperiment {
  public static final boolean isEnabled() {
    return SettingsManager2.getSettings().getBoolean(31744, "studio_feed_aigclabel_infopanel", true, false);
  }
}
