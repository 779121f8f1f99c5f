/*
 * Resets the slide guide controller when invoked, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.slide.SlideGuideController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlideGuideResetTask extends LambdaBase implements Function0 {
   public final SlideGuideController controller;

   public final Object invoke() {
      // Runs on every invoke with no guard, so repeated calls reset the controller each time.
      this.controller.reset();
      return Unit.INSTANCE;
   }

   public SlideGuideResetTask(SlideGuideController controller) {
      super(0);
      this.controller = controller;
   }
}
