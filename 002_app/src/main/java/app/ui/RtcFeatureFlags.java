/*
 * Decides whether a link mic media-state option is on from an int state whose lowest bit is the on
 * flag.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicFixLiveStudioEnableMediaState;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

public final class RtcFeatureFlags {

 /**
  * When set, the state comes from the A/B label setting instead of the settings store.
  */
 public static boolean overrideEnabled;

 public static boolean isEnabled() {
  // Only bit 0 counts: a state of 3 or 1 gives true, while 2 or 0 gives false.
  return (getEnableState() & 1) == 1;
 }

 public static int getEnableState() {
  if (overrideEnabled) {
   return LiveAbLabelSetting.INSTANCE.getIntValue("live_linkmic_enable_state_consistency");
  }

  // A stored value wins over the default, even when it is 0.
  Integer intOrNull = SettingsStore4.getIntOrNull("live_linkmic_enable_state_consistency");
  if (intOrNull != null) {
   return intOrNull;
  }

  // With no stored value, 3 gives isEnabled() true and 0 gives false.
  return LinkMicFixLiveStudioEnableMediaState.INSTANCE.isEnable() ? 3 : 0;
 }
}
