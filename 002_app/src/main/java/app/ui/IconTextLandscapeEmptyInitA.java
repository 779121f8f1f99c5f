/*
 * A no-op layout block that ignores its argument; LandscapeSpecsA uses it for the ICON_WITH_TEXT
 * entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTextLandscapeEmptyInitA extends LambdaBase implements Function1 {
  public IconTextLandscapeEmptyInitA() {
    super(1);
  }

  @Override
  public final Object invoke(Object slotItem) {
    return Unit.INSTANCE;
  }
}
