/*
 * Returns its QrScanViewModel argument unchanged, null included, through a single shared stateless
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction510 implements Function1<QrScanViewModel, QrScanViewModel> {
   public static final IdentityFunction510 INSTANCE = new IdentityFunction510();

   @Override
   public final QrScanViewModel invoke(QrScanViewModel value) {
      return value;
   }
}
