/*
 * A layout block that points an ItemLayout at R.layout.i5n; IconSlotSpecsB uses it for the
 * ICON_WITH_TEXT entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconWithTextLayoutI5nSetter extends LambdaBase implements Function1 {
  public IconWithTextLayoutI5nSetter() {
    super(1);
  }

  /**
   * A non-ItemLayout argument throws ClassCastException at the cast.
   */
  @Override
  public final Object invoke(Object layoutAccessor) {
    ((ItemLayout) layoutAccessor).layoutRes = online.lihon.tiktok.R.layout.i5n;
    return Unit.INSTANCE;
  }
}
