/*
 * Returns its QrScanViewModel argument unchanged, null included, through a single shared stateless
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction76 implements Function1<QrScanViewModel, QrScanViewModel> {
   public static final IdentityFunction76 INSTANCE = new IdentityFunction76();

   @Override
   public final QrScanViewModel invoke(QrScanViewModel value) {
      return value;
   }
}
