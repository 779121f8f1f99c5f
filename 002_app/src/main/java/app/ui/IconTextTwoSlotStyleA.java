/*
 * A style block for ICON_WITH_TEXT in IconTwoSlotSpecsA. It sets text, content description and
 * icon, with values identical to IconTwoSlotStyleA.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTextTwoSlotStyleA extends LambdaBase implements Function1 {
  public IconTextTwoSlotStyleA() {
    super(1);
  }

  @Override
  public final Object invoke(Object styleConfig) {
    ItemStyle itemStyle = (ItemStyle) styleConfig;
    // Text and content description get the same resource id.
    itemStyle.textRes = 2131844867;
    itemStyle.contentDescriptionRes = 2131844867;
    itemStyle.iconRes = online.lihon.tiktok.R.drawable.f18;
    return Unit.INSTANCE;
  }
}
