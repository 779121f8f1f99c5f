/*
 * A no-op style block that ignores its argument; IconSlotSpecsA passes it to
 * BindingFactory.buildStyle for the ICON entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconSlotEmptyInitA extends LambdaBase implements Function1 {
  public IconSlotEmptyInitA() {
    super(1);
  }

  @Override
  public final Object invoke(Object slotItem) {
    // Returns Unit.INSTANCE, the value a Kotlin Unit function must return.
    return Unit.INSTANCE;
  }
}
