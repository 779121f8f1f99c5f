/*
 * Holds the resume state for MultiTopLiveDataManager.fetchPlayFeedOnce. When resumed, it stores
 * the incoming value, flags label and calls that method again with itself as the continuation,
 * returning the method's result inside trace markers.
 */
package app.ui;

import webcast.api.feed.MGModuleTab;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.hangout.container.model.MultiTopLiveDataManagerV2",
   f = "MultiTopLiveDataManagerV2.kt",
   l = {200, 204},
   m = "fetchPlayFeedOnce"
)
public final class PlayFeedOnceContinuation extends SuspendFrame {
   public final MultiTopLiveDataManager manager;
   // Public slot typed as MGModuleTab that this class never reads or writes.
   public MGModuleTab tab;
   public Object result;
   public int label;

   public PlayFeedOnceContinuation(MultiTopLiveDataManager manager, SuspendContinuation<? super PlayFeedOnceContinuation> completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
    TraceLogger.begin("MultiTopLiveDataManagerV2@5859.fetchPlayFeedOnce$1");
      this.result = result;
      // sets the sign bit of the state label before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
    // This frame is the fourth argument; the others are null, 0L and null.
    Object returnValue = this.manager.fetchPlayFeedOnce(null, 0L, null, this);
    TraceLogger.end("MultiTopLiveDataManagerV2@5859.fetchPlayFeedOnce$1");
      return returnValue;
   }
}
