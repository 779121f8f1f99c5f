/*
 * A layout block that sets an ItemLayout's layoutRes to R.layout.i5t and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutI5tSetter extends LambdaBase implements Function1 {
  public LayoutI5tSetter() {
    super(1);
  }

  /**
   * A non-ItemLayout argument throws ClassCastException at the cast.
   */
  @Override
  public final Object invoke(Object layoutAccessor) {
    ((ItemLayout) layoutAccessor).layoutRes = online.lihon.tiktok.R.layout.i5t;
    return Unit.INSTANCE;
  }
}
