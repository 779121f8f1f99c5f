/*
 * Creates a LimitedSignalQueue sized from the guide upload card config.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.experiment.StoryGuideUploadCardConfigModel;

import kotlin.jvm.functions.Function0;

public final class LimitedSignalQueueFactory extends Lambda implements Function0 {
   public LimitedSignalQueueFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // The argument is twice limitNegativeSignalTimes, so a limit of 3 passes 6.
      return new LimitedSignalQueue<>(((StoryGuideUploadCardConfigModel)StoryGuideUploadConfigs.config.getValue()).limitNegativeSignalTimes * 2);
   }
}
