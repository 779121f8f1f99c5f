package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.plugin.AILiveWorkflowPlugin;

/**
 * Holds the suspended state of AILiveWorkflowPlugin.handleServerNodeSuccess, one saved slot, the
 * result and the label. Resuming re-enters that method with this object as its continuation,
 * wrapped in a named trace section.
 */
@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.plugin.AILiveWorkflowPlugin",
   f = "AILiveWorkflowPlugin.kt",
   l = {117, 121},
   m = "handleServerNodeSuccess"
)
public final class HandleServerNodeSuccessContinuation extends ContinuationImpl {
   public Object L$0;
   public int label;
   public Object result;
   // Plugin whose handleServerNodeSuccess is re-entered on each resumption.
   public final AILiveWorkflowPlugin this$0;

   public HandleServerNodeSuccessContinuation(AILiveWorkflowPlugin plugin, Continuation<? super HandleServerNodeSuccessContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = plugin;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // The same label string goes to TraceLogger.end so the section closes correctly.
      TraceLogger.begin("AILiveWorkflowPlugin@eba1.handleServerNodeSuccess$1");
      this.result = $result;
      // Marks the call as a resumption so the suspend method reuses this continuation
      this.label |= Integer.MIN_VALUE;
      // The null argument is passed because the state to resume from travels in this continuation.
      $result = this.this$0.handleServerNodeSuccess(null, this);

      TraceLogger.end("AILiveWorkflowPlugin@eba1.handleServerNodeSuccess$1");
      return $result;
   }
}
