/*
 * A style block for ICON in IconTwoSlotSpecsC. It gives textRes and contentDescriptionRes the same
 * id and sets iconRes to attr e0h.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTwoSlotStyleC extends LambdaBase implements Function1 {
  public IconTwoSlotStyleC() {
    super(1);
  }

  @Override
  public final Object invoke(Object styleConfig) {
    ItemStyle itemStyle = (ItemStyle) styleConfig;
    itemStyle.textRes = 2131857074;
    itemStyle.contentDescriptionRes = 2131857074;
    itemStyle.iconRes = online.lihon.tiktok.R.attr.e0h;
    return Unit.INSTANCE;
  }
}
