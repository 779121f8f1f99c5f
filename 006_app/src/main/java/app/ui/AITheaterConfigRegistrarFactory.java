/*
 * Zero-argument Kotlin function that returns a new AITheaterConfigRegistrar each time it is
 * invoked, never a shared instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.config.AITheaterConfigRegistrar;

import kotlin.jvm.functions.Function0;

public final class AITheaterConfigRegistrarFactory extends Lambda implements Function0<AITheaterConfigRegistrar> {
   public AITheaterConfigRegistrarFactory() {
      super(0);
   }

   @Override
   public final AITheaterConfigRegistrar invoke() {
      return new AITheaterConfigRegistrar();
   }
}
