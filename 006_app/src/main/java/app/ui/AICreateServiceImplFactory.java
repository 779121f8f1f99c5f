/*
 * Zero-argument supplier that returns a new AICreateServiceImpl each time invoke is called, never
 * a cached one.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.service.AICreateServiceImpl;

import kotlin.jvm.functions.Function0;

public final class AICreateServiceImplFactory extends Lambda implements Function0<AICreateServiceImpl> {
   public AICreateServiceImplFactory() {
      super(0);
   }

   @Override
   public final AICreateServiceImpl invoke() {
      return new AICreateServiceImpl();
   }
}
