/*
 * Maps every string, null included, to the fixed separator ",", ignoring its input entirely.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CommaSeparatorProvider extends LambdaBase implements Function1<String, CharSequence> {
   public CommaSeparatorProvider() {
      super(1);
   }

   @Override public final CharSequence invoke(String value) {
      return ",";
   }
}
