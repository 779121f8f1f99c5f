/*
 * Holds the suspended state of MobPluginTracker.appendParentResultExtras: the tracker, three saved
 * slots, the latest result and the label. Resuming re-enters that method with this object as its
 * continuation, inside a named trace section.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowMobPlugin$tracker$1",
   f = "AILiveWorkflowMobPlugin.kt",
   l = {47, 48},
   m = "appendParentResultExtras"
)
public final class AppendParentResultExtrasContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object result;
   public int label;
   // Tracker whose appendParentResultExtras is re-entered each time this continuation resumes.
   public final MobPluginTracker this$0;

   public AppendParentResultExtrasContinuation(MobPluginTracker tracker, Continuation<? super AppendParentResultExtrasContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = tracker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Begin and end use the same label string so the trace section pairs up around the re-entry.
      TraceLogger.begin("AILiveWorkflowMobPlugin@9dd2.tracker$1$appendParentResultExtras$1");
      this.result = $result;
      // Marks the call as a resumption so the suspend method reuses this continuation
      this.label |= Integer.MIN_VALUE;
      // The arguments are null here because the state to continue from travels in this object,
      // including the result stored above.
      $result = this.this$0.appendParentResultExtras(null, null, this);

      TraceLogger.end("AILiveWorkflowMobPlugin@9dd2.tracker$1$appendParentResultExtras$1");
      return $result;
   }
}
