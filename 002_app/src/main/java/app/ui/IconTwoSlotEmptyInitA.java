/*
 * A no-op layout block that ignores its argument; IconTwoSlotSpecsA uses it for the ICON entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTwoSlotEmptyInitA extends LambdaBase implements Function1 {
  public IconTwoSlotEmptyInitA() {
    super(1);
  }

  @Override
  public final Object invoke(Object slotItem) {
    return Unit.INSTANCE;
  }
}
