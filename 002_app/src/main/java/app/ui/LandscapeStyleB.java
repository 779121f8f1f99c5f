/*
 * A style block for LANDSCAPE_ICON in LandscapeSpecsA. It sets iconRes to attr d69 and replaces
 * dimensions with a new ItemDimensions whose last argument is attr f24.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LandscapeStyleB extends LambdaBase implements Function1 {
  public LandscapeStyleB() {
    super(1);
  }

  @Override
  public final Object invoke(Object styleConfig) {
    ItemStyle itemStyle = (ItemStyle) styleConfig;
    itemStyle.iconRes = online.lihon.tiktok.R.attr.d69;
    // Same positional values as LandscapeStyleA, but a separate instance on each call.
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
