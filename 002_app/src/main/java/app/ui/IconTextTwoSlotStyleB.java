/*
 * A style block for ICON_WITH_TEXT in IconTwoSlotSpecsB. It sets text, content description and
 * icon, with values identical to IconTwoSlotStyleB.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTextTwoSlotStyleB extends LambdaBase implements Function1 {
  public IconTextTwoSlotStyleB() {
    super(1);
  }

  @Override
  public final Object invoke(Object styleConfig) {
    ItemStyle itemStyle = (ItemStyle) styleConfig;
    // Text and content description get the same resource id.
    itemStyle.textRes = 2131855995;
    itemStyle.contentDescriptionRes = 2131855995;
    itemStyle.iconRes = online.lihon.tiktok.R.drawable.f3s;
    return Unit.INSTANCE;
  }
}
