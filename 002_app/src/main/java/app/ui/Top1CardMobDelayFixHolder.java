/*
 * Holds a lazy Boolean built by Top1CardMobDelayFixSetting.
 */
package app.ui;

public final class Top1CardMobDelayFixHolder {
  public static final LazyValue delayFixFlag = LazyFactory.create(new Top1CardMobDelayFixSetting());
}
