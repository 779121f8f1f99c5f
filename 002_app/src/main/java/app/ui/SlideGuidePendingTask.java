/*
 * Moves the slide guide controller into the PENDING popup state when invoked, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.slide.SlideGuideController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlideGuidePendingTask extends LambdaBase implements Function0 {
   public final SlideGuideController controller;

   public final Object invoke() {
      // No check is made here, so the state becomes PENDING even if the controller was in another
      // state.
      this.controller.setPopupState(PopupState.PENDING);
      return Unit.INSTANCE;
   }

   public SlideGuidePendingTask(SlideGuideController controller) {
      super(0);
      this.controller = controller;
   }
}
