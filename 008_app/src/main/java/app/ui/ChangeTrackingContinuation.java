/*
 * Holds the suspended state of the tracking view model's changeTrackingByFeatureType call. When
 * resumed, it records the outcome and re-enters that method with itself as the continuation, and
 * the method resumes from the label saved in this object.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.tracking.TTTrackingPanelViewModel;

@CoroutineDebugInfo(
   c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.tracking.TTTrackingPanelViewModel",
   f = "TTTrackingPanelViewModel.kt",
   l = {148, 164, 165, 203},
   m = "changeTrackingByFeatureType"
)
public final class ChangeTrackingContinuation extends BaseContinuation {
   public Object arg1;
   public Object arg2;
   public int label;
   public Object result;
   public final TTTrackingPanelViewModel model;

   public ChangeTrackingContinuation(TTTrackingPanelViewModel model, ResumableContinuation<? super ChangeTrackingContinuation> completion) {
      super((ResumableContinuation)completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      // The begin and end calls bracket the whole re-entry, so the resumed work is traced as one
      // section.
      TraceLogger.begin("TTTrackingPanelViewModel@98d3.changeTrackingByFeatureType$1");
      this.result = outcome;
      // marks the call as resumed from a suspension point
      this.label |= Integer.MIN_VALUE;
      // Passing this object as the continuation is how the stored result and the flagged label
      // reach the resumed method.
      outcome = this.model.changeTrackingByFeatureType(null, null, this);
      TraceLogger.end("TTTrackingPanelViewModel@98d3.changeTrackingByFeatureType$1");
      return outcome;
   }
}
