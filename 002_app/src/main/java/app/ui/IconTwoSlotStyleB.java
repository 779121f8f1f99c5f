/*
 * A style block for ICON in IconTwoSlotSpecsB. It gives textRes and contentDescriptionRes the same
 * id and sets iconRes to drawable f3s.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTwoSlotStyleB extends LambdaBase implements Function1 {
  public IconTwoSlotStyleB() {
    super(1);
  }

  @Override
  public final Object invoke(Object styleConfig) {
    ItemStyle itemStyle = (ItemStyle) styleConfig;
    itemStyle.textRes = 2131855995;
    itemStyle.contentDescriptionRes = 2131855995;
    itemStyle.iconRes = online.lihon.tiktok.R.drawable.f3s;
    return Unit.INSTANCE;
  }
}
