package app.ui;

import com.ss.android.ugc.aweme.aigc.service.AICreateServiceImpl;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;

/**
 * Holds the suspended state of AICreateServiceImpl.observeWorkflowState, a saved
 * AIGCCreationModel, the result and the label. Resuming re-enters that method with this object as
 * its continuation, bracketed by a named trace section.
 */
@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.aigc.service.AICreateServiceImpl",
   f = "AICreateServiceImpl.kt",
   l = 64,
   m = "observeWorkflowState"
)
public final class ObserveWorkflowStateContinuation3 extends ContinuationImpl {
   public AIGCCreationModel L$0;
   public Object result;
   public int label;
   /**
    * Service whose observeWorkflowState is re-entered on every resumption.
    */
   public final AICreateServiceImpl this$0;

   public ObserveWorkflowStateContinuation3(AICreateServiceImpl service, Continuation<? super ObserveWorkflowStateContinuation3> completion) {
      super((Continuation) completion);
      this.this$0 = service;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // The same label is given to TraceLogger.end so the trace section closes correctly.
      TraceLogger.begin("AICreateServiceImpl@cbaf.observeWorkflowState$1");
      this.result = $result;
      // Marks the call as a resumption so the suspend method reuses this continuation
      this.label |= Integer.MIN_VALUE;
      // The four null arguments are passed because the state to resume from travels in this
      // continuation.
      $result = this.this$0.observeWorkflowState(null, null, null, null, this);

      TraceLogger.end("AICreateServiceImpl@cbaf.observeWorkflowState$1");
      return $result;
   }
}
