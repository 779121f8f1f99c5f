package app.ui;

import com.ss.android.ugc.aweme.aigc.service.AICreateServiceImpl;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;

/**
 * Holds the suspended state of AICreateServiceImpl.submitWorkflow, a saved WorkflowSubmitRequest
 * and AIGCCreationModel, the result and the label. Resuming re-enters that method with this object
 * as its continuation, inside a named trace section.
 */
@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.aigc.service.AICreateServiceImpl",
   f = "AICreateServiceImpl.kt",
   l = 41,
   m = "submitWorkflow"
)
public final class SubmitWorkflowContinuation2 extends ContinuationImpl {
   public WorkflowSubmitRequest L$0;
   public AIGCCreationModel L$1;
   public Object result;
   public int label;
   /**
    * Service whose submitWorkflow is re-entered on every resumption.
    */
   public final AICreateServiceImpl this$0;

   public SubmitWorkflowContinuation2(AICreateServiceImpl service, Continuation<? super SubmitWorkflowContinuation2> completion) {
      super((Continuation) completion);
      this.this$0 = service;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // The same label goes to TraceLogger.end so the trace section pairs up.
      TraceLogger.begin("AICreateServiceImpl@cbaf.submitWorkflow$1");
      this.result = $result;
      // Marks the call as a resumption so the suspend method reuses this continuation
      this.label |= Integer.MIN_VALUE;
      // The null argument is passed because the state to resume from travels in this continuation.
      $result = this.this$0.submitWorkflow(null, this);

      TraceLogger.end("AICreateServiceImpl@cbaf.submitWorkflow$1");
      return $result;
   }
}
