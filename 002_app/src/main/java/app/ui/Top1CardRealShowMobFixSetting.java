/*
 * Reads the named integer setting with default 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Top1CardRealShowMobFixSetting extends LambdaBase implements Function0 {
  public Top1CardRealShowMobFixSetting() {
    super(0);
  }

  @Override
  final public Object invoke() {
      // Any failure during the read gives 0, so the holder's cast to Number always succeeds.
      try {
          return Integer.valueOf(SettingsManager2.getInstance().getIntValue(31744, 0, "search_top1_card_real_show_mob_fix", true));
      } catch (Throwable throwable) {
          return Integer.valueOf(0);
      }
  }
}
