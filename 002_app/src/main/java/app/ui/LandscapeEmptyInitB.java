/*
 * A no-op style block that ignores its argument; IconSlotSpecsB uses it for the LANDSCAPE_ICON
 * entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LandscapeEmptyInitB extends LambdaBase implements Function1 {
  public LandscapeEmptyInitB() {
    super(1);
  }

  @Override
  public final Object invoke(Object slotItem) {
    return Unit.INSTANCE;
  }
}
