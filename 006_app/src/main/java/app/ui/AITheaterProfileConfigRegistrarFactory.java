/*
 * Zero-argument Kotlin function that constructs a new AITheaterProfileConfigRegistrar on every
 * invoke call, so callers never receive the same object twice.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.AITheaterProfileConfigRegistrar;

import kotlin.jvm.functions.Function0;

public final class AITheaterProfileConfigRegistrarFactory extends Lambda implements Function0<AITheaterProfileConfigRegistrar> {
   public AITheaterProfileConfigRegistrarFactory() {
      super(0);
   }

   @Override
   public final AITheaterProfileConfigRegistrar invoke() {
      return new AITheaterProfileConfigRegistrar();
   }
}
