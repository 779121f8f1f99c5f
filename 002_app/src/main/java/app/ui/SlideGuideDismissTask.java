/*
 * Dismisses the slide guide popup and marks its state POPUP_DISMISSED. When PopupManager reports a
 * popup already showing, it does nothing and the state stays unchanged.
 */
package app.ui;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.homepage.ui.slide.SlideGuideController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlideGuideDismissTask extends LambdaBase implements Function0 {
   public final SlideGuideController controller;

   public final Object invoke() {
      if (!PopupManager.isPopupShowing()) {
         SlideGuideController controller = this.controller;
         controller.dismissPopup();
         // The state is set after dismissPopup, so listeners of the state see it only once the
         // dismissal call has returned.
         controller.setPopupState(PopupState.POPUP_DISMISSED);
      }

      return Unit.INSTANCE;
   }

   public SlideGuideDismissTask(SlideGuideController controller) {
      super(0);
      this.controller = controller;
   }
}
