/*
 * Predicate that is true for any string of at least one character; "" gives false, while " " gives
 * true because no trimming is done.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NotEmptyTextRef extends FunctionReferenceBase implements Function1<String, Boolean> {
   public static final NotEmptyTextRef instance = new NotEmptyTextRef();

   public NotEmptyTextRef() {
      super(1, StringFunctions.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);
   }

   @Override
   public final Object invoke(Object o) {
      String text = (String)o;
      boolean notEmpty = false;
      if (text.length() > 0) {
         notEmpty = true;
      }

      return notEmpty;
   }
}
