/*
 * Puts a WritableAIGCGenerationModel into the loading state with the captured prompt and then
 * persists it through GenerationModelSaver.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel;
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingModelInitializer extends Lambda implements Function1<WritableAIGCGenerationModel, Unit> {
   public final String $prompt;

   public LoadingModelInitializer(String prompt) {
      super(1);
      this.$prompt = prompt;
   }

   @Override
   public final Unit invoke(WritableAIGCGenerationModel model) {
      model.setUsageStatus(UsageStatus.LOADING);
      model.setPrompt(this.$prompt);
      // Progress restarts at 0, and the start and end times are set to -1, overwriting whatever an
      // earlier run left in the model.
      model.setProgress(0);
      model.setStartTime(-1L);
      model.setEndTime(-1L);
      // Saving comes last so that the stored model carries all five values set above.
      GenerationModelSaver.save(model);
      return Unit.INSTANCE;
   }
}
