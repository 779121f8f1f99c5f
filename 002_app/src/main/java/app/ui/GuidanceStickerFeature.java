/*
 * Reports whether the guidance sticker setting is on, which happens only when its stored integer
 * equals 1.
 */
package app.ui;

public final class GuidanceStickerFeature {
  public static final boolean isEnabled() {
    return SettingsManager2.getInstance().getInt(31744, 0, "creative_tool_offline_useless_guidance_sticker", true) == 1;
  }
}
