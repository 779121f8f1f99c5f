/*
 * Holds the suspended state of the orchestrator's isIncompleteLegacyUpgrade. invokeSuspend stores
 * the delivered value, flags the label and re-enters the method with this object. The method then
 * picks up at its saved point, with the WorkflowGraph local restored from L$0.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeOrchestrator",
   f = "AIGCLegacyWorkflowUpgradeOrchestrator.kt",
   l = {412, 413},
   m = "isIncompleteLegacyUpgrade"
)
public final class IncompleteUpgradeCheckContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   // WorkflowGraph local kept so the check can use it after a suspension.
   public WorkflowGraph L$0;
   public final AIGCLegacyWorkflowUpgradeOrchestrator orchestrator;

   public IncompleteUpgradeCheckContinuation(AIGCLegacyWorkflowUpgradeOrchestrator orchestrator, Continuation<? super IncompleteUpgradeCheckContinuation> x) {
      super(x);
      this.orchestrator = orchestrator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.isIncompleteLegacyUpgrade$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.orchestrator.isIncompleteLegacyUpgrade(null, this);
      TraceLogger.end("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.isIncompleteLegacyUpgrade$1");
      return outcome;
   }
}
