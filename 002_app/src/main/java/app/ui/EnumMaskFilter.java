/*
 * Predicate over enums that are also MaskedFlag: it reports whether the captured mask, limited to
 * a flag's bits, equals that flag's value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EnumMaskFilter implements Function1 {
   public final int mask;

   public EnumMaskFilter(int mask) {
      this.mask = mask;
   }

   public final Boolean invoke(Enum flag) {
      boolean matches;
      // Example: mask 0b0110, flag mask 0b0100, value 0b0100 gives 0b0100 == 0b0100, so true.
      if((this.mask & ((MaskedFlag)flag).getMask()) == ((MaskedFlag)flag).getValue()) {
         matches = true;
      } else {
         matches = false;
      }

      return Boolean.valueOf(matches);
   }

   @Override
   public final Object invoke(Object flag) {
      return invoke((Enum)flag);
   }
}
