/*
 * Predicate that is true when the given ActivityHolder currently holds an activity and false when
 * getActivity() returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NonNullFilter extends LambdaBase implements Function1 {
   public NonNullFilter() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      boolean present;
      if(((ActivityHolder)value).getActivity() != null) {
         present = true;
      } else {
         present = false;
      }

      return Boolean.valueOf(present);
   }
}
