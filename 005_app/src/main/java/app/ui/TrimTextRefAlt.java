/*
 * Shared trimming function: Kotlin's trim removes whitespace at both ends, e.g. " a b " becomes "a
 * b", and the result is returned as a String.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TrimTextRefAlt extends FunctionReferenceBase implements Function1<String, String> {
   public static final TrimTextRefAlt instance = new TrimTextRefAlt();

   public TrimTextRefAlt() {
      super(1, StringFunctions.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);
   }

   @Override
   public final Object invoke(Object o) {
      return StringsKt.trim((String)o).toString();
   }
}
