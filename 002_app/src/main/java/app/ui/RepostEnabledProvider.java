/*
 * On each invoke, reads the boolean stored under live_repost_enabled from SettingsManager, passing
 * LiveRepostEnabledSetting.DEFAULT as the fallback, and returns it boxed.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostEnabledSetting;

import kotlin.jvm.functions.Function0;

public final class RepostEnabledProvider extends Lambda implements Function0 {

  public RepostEnabledProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return SettingsManager.INSTANCE
        .getBooleanValue("live_repost_enabled", LiveRepostEnabledSetting.DEFAULT);
  }
}
