/*
 * A layout block that points an ItemLayout at R.layout.i5k; LandscapeSpecsB uses it for the ICON
 * entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconSlotI5kSetter extends LambdaBase implements Function1 {
  public IconSlotI5kSetter() {
    super(1);
  }

  /**
   * The raw Function1 takes Object, so a non-ItemLayout argument throws ClassCastException at the
   * cast.
   */
  @Override
  public final Object invoke(Object layoutAccessor) {
    ((ItemLayout) layoutAccessor).layoutRes = online.lihon.tiktok.R.layout.i5k;
    return Unit.INSTANCE;
  }
}
