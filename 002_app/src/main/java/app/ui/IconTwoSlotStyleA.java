/*
 * A style block for ICON in IconTwoSlotSpecsA. It gives textRes and contentDescriptionRes the same
 * id and sets iconRes to drawable f18.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTwoSlotStyleA extends LambdaBase implements Function1 {
  public IconTwoSlotStyleA() {
    super(1);
  }

  @Override
  public final Object invoke(Object styleConfig) {
    ItemStyle itemStyle = (ItemStyle) styleConfig;
    itemStyle.textRes = 2131844867;
    itemStyle.contentDescriptionRes = 2131844867;
    itemStyle.iconRes = online.lihon.tiktok.R.drawable.f18;
    return Unit.INSTANCE;
  }
}
