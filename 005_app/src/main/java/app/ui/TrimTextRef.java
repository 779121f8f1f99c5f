/*
 * Trims leading and trailing whitespace with Kotlin's trim and returns a String, so "  hi "
 * becomes "hi".
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TrimTextRef extends FunctionReferenceBase implements Function1<String, String> {
   public static final TrimTextRef instance = new TrimTextRef();

   public TrimTextRef() {
      super(1, StringFunctions.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);
   }

   @Override
   public final Object invoke(Object o) {
      return StringsKt.trim((String)o).toString();
   }
}
