/*
 * On each invoke, reads the repost produce config stored under live_repost_produce_config from
 * SettingsManager. If getValueSafely still yields null, DEFAULT is returned instead.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostProduceConfig;

import kotlin.jvm.functions.Function0;

public final class RepostProduceConfigProvider extends Lambda implements Function0 {

  public RepostProduceConfigProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    SettingsManager manager = SettingsManager.INSTANCE;
    LiveRepostProduceConfig.ProduceGroupConfig defValue = LiveRepostProduceConfig.DEFAULT;
    Object obj = manager.getValueSafely("live_repost_produce_config", defValue);
    return obj != null ? obj : defValue;
  }
}
