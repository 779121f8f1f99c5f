/*
 * Each invoke returns a new SignalCounter; nothing is shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SignalCounterFactory extends Lambda implements Function0 {
   public SignalCounterFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new SignalCounter();
   }
}
