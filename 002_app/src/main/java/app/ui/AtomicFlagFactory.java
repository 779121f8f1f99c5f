/*
 * Supplies a new AtomicBoolean, starting false, each time it is invoked.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class AtomicFlagFactory extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return new AtomicBoolean(false);
   }

   public AtomicFlagFactory() {
      super(0);
   }
}
