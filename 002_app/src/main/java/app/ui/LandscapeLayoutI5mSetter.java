/*
 * A layout block that points an ItemLayout at R.layout.i5m; IconSlotSpecsB uses it for the
 * LANDSCAPE_ICON entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LandscapeLayoutI5mSetter extends LambdaBase implements Function1 {
  public LandscapeLayoutI5mSetter() {
    super(1);
  }

  /**
   * A non-ItemLayout argument throws ClassCastException at the cast.
   */
  @Override
  public final Object invoke(Object layoutAccessor) {
    ((ItemLayout) layoutAccessor).layoutRes = online.lihon.tiktok.R.layout.i5m;
    return Unit.INSTANCE;
  }
}
