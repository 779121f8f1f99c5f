/*
 * Maps each string to the toString of whatever b0.LJLJI returns for it, giving a plain String for
 * later steps.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public final class StringTrimmer extends Lambda implements Function1<String, String> {
   public StringTrimmer() {
      super(1);
   }

   @Override
   public final String invoke(String line) {
      return b0.LJLJI(line).toString();
   }
}
