/*
 * A layout block that points an ItemLayout at R.layout.hd0; IconSlotSpecsC uses it for the
 * LANDSCAPE_ICON entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LandscapeHd0Setter extends LambdaBase implements Function1 {
  public LandscapeHd0Setter() {
    super(1);
  }

  /**
   * A non-ItemLayout argument throws ClassCastException at the cast.
   */
  @Override
  public final Object invoke(Object layoutAccessor) {
    ((ItemLayout) layoutAccessor).layoutRes = online.lihon.tiktok.R.layout.hd0;
    return Unit.INSTANCE;
  }
}
