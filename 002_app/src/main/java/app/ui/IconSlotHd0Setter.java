/*
 * A layout block that points an ItemLayout at R.layout.hd0; IconSlotSpecsC uses it for the ICON
 * entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconSlotHd0Setter extends LambdaBase implements Function1 {
  public IconSlotHd0Setter() {
    super(1);
  }

  /**
   * The raw Function1 takes Object, so a non-ItemLayout argument throws ClassCastException at the
   * cast.
   */
  @Override
  public final Object invoke(Object layoutAccessor) {
    ((ItemLayout) layoutAccessor).layoutRes = online.lihon.tiktok.R.layout.hd0;
    return Unit.INSTANCE;
  }
}
