/*
 * Returns the current value of ConversationStats.statsLazy each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ValueProvider2 extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return ConversationStats.statsLazy.getValue();
   }

   public ValueProvider2() {
      super(0);
   }
}
