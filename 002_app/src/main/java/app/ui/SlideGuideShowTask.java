/*
 * On first run, registers the controller's popup-state listener with PopupManager and schedules an
 * idle check keyed to this timestamp. The idle check later decides whether to dismiss the guide.
 */
package app.ui;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.homepage.ui.slide.SlideGuideController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlideGuideShowTask extends LambdaBase implements Function0 {
   public final SlideGuideController controller;
   public final long timestampMillis;

   public final Object invoke() {
      SlideGuideController controller = this.controller;
      long id = this.timestampMillis;
      // The registered flag makes this run once per controller. Later invokes do nothing, even if
      // they carry a new timestamp.
      if (!controller.registered) {
         controller.registered = true;
         PopupStateListener listener = controller.listener;
         PopupManager.listeners.add(listener);
         Long pts = controller.pendingTimestamp;
         // Posting is skipped when pendingTimestamp already equals this id, so one timestamp never
         // queues two idle checks.
         if (pts == null || pts != id) {
            controller.pendingTimestamp = id;
            controller.postIdleTask((Function0)(new SlideGuidePopupIdleTask(id, controller)));
         }
      }

      return Unit.INSTANCE;
   }

   public SlideGuideShowTask(SlideGuideController controller, long timestampMillis) {
      super(0);
      this.controller = controller;
      this.timestampMillis = timestampMillis;
   }
}
