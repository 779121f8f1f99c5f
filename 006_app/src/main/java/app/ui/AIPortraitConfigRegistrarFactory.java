/*
 * Zero-argument Kotlin function that builds a new AIPortraitConfigRegistrar on each invoke call,
 * so every caller gets its own instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.portrait.service.AIPortraitConfigRegistrar;

import kotlin.jvm.functions.Function0;

public final class AIPortraitConfigRegistrarFactory extends Lambda implements Function0<AIPortraitConfigRegistrar> {
   public AIPortraitConfigRegistrarFactory() {
      super(0);
   }

   @Override
   public final AIPortraitConfigRegistrar invoke() {
      return new AIPortraitConfigRegistrar();
   }
}
