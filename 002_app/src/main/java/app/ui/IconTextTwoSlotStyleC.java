/*
 * A style block for ICON_WITH_TEXT in IconTwoSlotSpecsC. It sets text, content description and
 * icon, with values identical to IconTwoSlotStyleC.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTextTwoSlotStyleC extends LambdaBase implements Function1 {
  public IconTextTwoSlotStyleC() {
    super(1);
  }

  @Override
  public final Object invoke(Object styleConfig) {
    ItemStyle itemStyle = (ItemStyle) styleConfig;
    // Text and content description share one id, and the icon is an attribute id rather than a
    // drawable.
    itemStyle.textRes = 2131857074;
    itemStyle.contentDescriptionRes = 2131857074;
    itemStyle.iconRes = online.lihon.tiktok.R.attr.e0h;
    return Unit.INSTANCE;
  }
}
