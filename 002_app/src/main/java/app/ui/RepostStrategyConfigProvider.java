/*
 * Returns LiveRepostStrategyV2Config.INSTANCE.config() on each invoke; nothing is cached by this
 * class.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostStrategyV2Config;

import kotlin.jvm.functions.Function0;

public final class RepostStrategyConfigProvider extends Lambda implements Function0 {

  public RepostStrategyConfigProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return LiveRepostStrategyV2Config.INSTANCE.config();
  }
}
