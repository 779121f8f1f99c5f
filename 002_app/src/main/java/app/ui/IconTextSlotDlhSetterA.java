/*
 * A style block that sets iconRes to attr dlh; IconTextSlotSpecsA uses it for the ICON entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTextSlotDlhSetterA extends LambdaBase implements Function1 {
  public IconTextSlotDlhSetterA() {
    super(1);
  }

  /**
   * A non-ItemStyle argument throws ClassCastException at the cast.
   */
  @Override
  public final Object invoke(Object styleConfig) {
    ((ItemStyle) styleConfig).iconRes = online.lihon.tiktok.R.attr.dlh;
    return Unit.INSTANCE;
  }
}
