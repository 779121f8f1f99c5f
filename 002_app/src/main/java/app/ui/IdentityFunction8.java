/*
 * Shared Function1 instance whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction8 implements Function1 {

   public static final IdentityFunction8 INSTANCE =
      new IdentityFunction8();

  @Override
  public final Object invoke(Object param) {
    return param;
  }
}
