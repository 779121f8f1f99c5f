/*
 * Reads the repost strategy config directly from SettingsManager under
 * live_repost_strategy_v2_config, passing DEFAULT as the fallback, and returns DEFAULT again if
 * the lookup still yields null.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostStrategyV2Config;

import kotlin.jvm.functions.Function0;

public final class RepostStrategyConfigProviderV2 extends Lambda implements Function0 {

  public RepostStrategyConfigProviderV2() {
    super(0);
  }

  @Override
  public final Object invoke() {
    SettingsManager manager = SettingsManager.INSTANCE;
    LiveRepostStrategyV2Config.RepostConfig defValue = LiveRepostStrategyV2Config.DEFAULT;
    Object obj = manager.getValueSafely("live_repost_strategy_v2_config", defValue);
    return obj != null ? obj : defValue;
  }
}
