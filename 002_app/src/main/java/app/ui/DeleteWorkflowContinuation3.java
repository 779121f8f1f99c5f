/*
 * Holds the suspended state of the orchestrator's deleteWorkflowBestEffort. invokeSuspend stores
 * the delivered value, flags the label and re-enters the method with this object. The method then
 * continues from its saved point, using the two locals kept here rather than the null argument.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeOrchestrator",
   f = "AIGCLegacyWorkflowUpgradeOrchestrator.kt",
   l = {477},
   m = "deleteWorkflowBestEffort"
)
public final class DeleteWorkflowContinuation3 extends ContinuationImpl {
   public Object result;
   // Untyped local kept across the suspension for use after the delete step resumes.
   public Object L$0;
   // ErrorReporter6 local kept across the suspension so it is still at hand after resuming.
   public ErrorReporter6 L$1;
   public int label;
   public final AIGCLegacyWorkflowUpgradeOrchestrator orchestrator;

   public DeleteWorkflowContinuation3(AIGCLegacyWorkflowUpgradeOrchestrator orchestrator, Continuation<? super DeleteWorkflowContinuation3> x) {
      super(x);
      this.orchestrator = orchestrator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.deleteWorkflowBestEffort$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.orchestrator.deleteWorkflowBestEffort(null, this);
      TraceLogger.end("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.deleteWorkflowBestEffort$1");
      return outcome;
   }
}
