/*
 * Turns an integer setting into a Boolean.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class Top1CardMobDelayFixSetting extends LambdaBase implements Function0 {
  public Top1CardMobDelayFixSetting() {
    super(0);
  }

  @Override
  final public Object invoke() {
    // Any nonzero value gives true; the default 0 gives false.
    return SettingsManager.getInstance().getIntValue("search_top1_card_mob_delay_fix", 0) != 0;
  }
}
