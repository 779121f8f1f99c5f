/*
 * A style block for ICON_WITH_TEXT in LandscapeSpecsA. It sets iconRes to attr d69 and replaces
 * dimensions, using values identical to LandscapeStyleA and LandscapeStyleB.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTextLandscapeStyleA extends LambdaBase implements Function1 {
  public IconTextLandscapeStyleA() {
    super(1);
  }

  @Override
  public final Object invoke(Object styleConfig) {
    ItemStyle itemStyle = (ItemStyle) styleConfig;
    itemStyle.iconRes = online.lihon.tiktok.R.attr.d69;
    // Arguments are positional and their meaning comes from ItemDimensions; a new instance is
    // created on each call.
    itemStyle.dimensions = new ItemDimensions(
      -1,
      null,
      null,
      null,
      1.0F,
      1.0F,
      online.lihon.tiktok.R.attr.f24
    );
    return Unit.INSTANCE;
  }
}
