package app.ui;

import com.ss.android.ugc.aweme.aigc.service.AICreateServiceImpl;

/**
 * Holds the suspended state of AICreateServiceImpl.observeWorkflowStateManul, one saved slot, the
 * result and the label. Resuming re-enters that method with this object as its continuation,
 * inside a named trace section.
 */
@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.aigc.service.AICreateServiceImpl",
   f = "AICreateServiceImpl.kt",
   l = {82, 87, 90},
   m = "observeWorkflowStateManul"
)
public final class ObserveWorkflowStateManualContinuation extends ContinuationImpl {
   public Object L$0;
   public Object result;
   public int label;
   // Service whose observeWorkflowStateManul is re-entered on every resumption.
   public final AICreateServiceImpl this$0;

   public ObserveWorkflowStateManualContinuation(AICreateServiceImpl service, Continuation<? super ObserveWorkflowStateManualContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = service;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // This label must match the one passed to TraceLogger.end so the section pairs up.
      TraceLogger.begin("AICreateServiceImpl@cbaf.observeWorkflowStateManul$1");
      this.result = $result;
      // Marks the call as a resumption so the suspend method reuses this continuation
      this.label |= Integer.MIN_VALUE;
      // The null argument is passed because the state to continue from travels in this object.
      $result = this.this$0.observeWorkflowStateManul(null, this);

      TraceLogger.end("AICreateServiceImpl@cbaf.observeWorkflowStateManul$1");
      return $result;
   }
}
