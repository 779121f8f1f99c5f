/*
 * Idle callback posted by SlideGuideShowTask. It dismisses the guide popup and sets POPUP_IDLE
 * only if three conditions hold: the shared popup id still equals this task's timestamp, the
 * holder is active, and no popup is showing.
 */
package app.ui;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.homepage.ui.slide.SlideGuideController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlideGuidePopupIdleTask extends LambdaBase implements Function0 {
   public final SlideGuideController controller;
   public final long timestampMillis;

   public final Object invoke() {
      Object lock = PopupStateHolder.LOCK;
      Long current;
      // The id and active flag are read together under the lock, so the pair is consistent. An
      // inactive holder is treated the same as having no id.
      synchronized (lock) {
         current = PopupStateHolder.popupId;
         if (!PopupStateHolder.active) {
            current = null;
         }
      }

      long id = this.timestampMillis;
      // current == id unboxes current, so a popupId of 1700 matches a timestamp of 1700 even if
      // they are different Long objects.
      if (current != null && current == id && !PopupManager.isPopupShowing()) {
         SlideGuideController controller = this.controller;
         controller.dismissPopup();
         controller.setPopupState(PopupState.POPUP_IDLE);
      }

      return Unit.INSTANCE;
   }

   public SlideGuidePopupIdleTask(long timestampMillis, SlideGuideController controller) {
      super(0);
      this.timestampMillis = timestampMillis;
      this.controller = controller;
   }
}
