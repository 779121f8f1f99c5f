/*
 * Function that passes its PopupRequestUtil argument to withDefaults with fixed null, 0 and false
 * arguments plus 125, and returns the result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PopupRequestDefaultsFunction extends LambdaBase implements Function1 {
   public final Object invoke(Object obj) {
      return PopupRequestUtil.withDefaults((PopupRequestUtil)obj, null, 0, null, 0, 0, false, 125);
   }

   public PopupRequestDefaultsFunction() {
      super(1);
   }
}
