/*
 * A layout block that points an ItemLayout at R.layout.i5p; IconSlotSpecsA uses it for the ICON
 * entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconSlotLayoutI5pSetter extends LambdaBase implements Function1 {
  public IconSlotLayoutI5pSetter() {
    super(1);
  }

  /**
   * The raw Function1 takes Object, so a non-ItemLayout argument throws ClassCastException at the
   * cast.
   */
  @Override
  public final Object invoke(Object layoutAccessor) {
    ((ItemLayout) layoutAccessor).layoutRes = online.lihon.tiktok.R.layout.i5p;
    return Unit.INSTANCE;
  }
}
