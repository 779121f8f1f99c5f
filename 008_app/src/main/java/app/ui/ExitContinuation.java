/*
 * Holds the suspended state of the tracking view model's exit call. On resumption it stores the
 * outcome and calls exit again with itself, so that method can continue from its recorded label.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.tracking.TTTrackingPanelViewModel;

@CoroutineDebugInfo(
   c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.tracking.TTTrackingPanelViewModel",
   f = "TTTrackingPanelViewModel.kt",
   l = {304},
   m = "exit"
)
public final class ExitContinuation extends BaseContinuation {
   public int label;
   public Object result;
   public final TTTrackingPanelViewModel model;

   public ExitContinuation(TTTrackingPanelViewModel model, ResumableContinuation<? super ExitContinuation> completion) {
      super((ResumableContinuation)completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("TTTrackingPanelViewModel@98d3.exit$1");
      this.result = outcome;
      // marks the call as resumed from a suspension point
      this.label |= Integer.MIN_VALUE;
      // Handing over this object is how the saved result and the flagged label reach the resumed
      // exit.
      outcome = this.model.exit(this);
      TraceLogger.end("TTTrackingPanelViewModel@98d3.exit$1");
      return outcome;
   }
}
