/*
 * Factory lambda that creates a new GeminiNanoOutputPostProcessorProvider on every invocation,
 * sharing no instance between callers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.tars.processor.GeminiNanoOutputPostProcessorProvider;

import kotlin.jvm.functions.Function0;

public final class GeminiNanoProviderFactory extends Lambda implements Function0<GeminiNanoOutputPostProcessorProvider> {
   public GeminiNanoProviderFactory() {
      super(0);
   }

   @Override
   public final GeminiNanoOutputPostProcessorProvider invoke() {
      return new GeminiNanoOutputPostProcessorProvider();
   }
}
