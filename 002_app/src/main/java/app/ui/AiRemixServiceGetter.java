/*
 * Wraps AiRemixServiceProvider.getService() as a no-argument function, so the service is looked up
 * anew on every invoke instead of being held.
 */
package app.ui;

import com.ss.android.ugc.airemix.api.IAIRemixService;

import kotlin.jvm.functions.Function0;

public final class AiRemixServiceGetter extends LambdaBase implements Function0 {
   public AiRemixServiceGetter() {
      super(0);
   }

   @Override
   public final Object invoke() {
      IAIRemixService.Companion.getClass();
      return AiRemixServiceProvider.getService();
   }
}
