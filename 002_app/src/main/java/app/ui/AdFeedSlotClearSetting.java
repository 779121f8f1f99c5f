/*
 * Supplies the ad_feed_slot_clear_when_bind setting as a Boolean, for use as a lazy value's
 * initializer.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class AdFeedSlotClearSetting extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    try {
      SettingsManager.LIZLLL().getClass();
      return Boolean.valueOf(SettingsManager.LIZ("ad_feed_slot_clear_when_bind", false));
    } catch (Throwable e) {
      return Boolean.FALSE;
    }
  }

  public AdFeedSlotClearSetting() {
    super(0);
  }
}
