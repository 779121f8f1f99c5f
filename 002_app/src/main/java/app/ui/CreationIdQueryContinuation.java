/*
 * Keeps the suspended state of the orchestrator's queryExistingWorkflowByCreationId. On resume it
 * stores the value, flags the label and re-enters the method with this object. The method keeps no
 * locals across the suspension, so the result and the label are all it needs.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeOrchestrator",
   f = "AIGCLegacyWorkflowUpgradeOrchestrator.kt",
   l = {397},
   m = "queryExistingWorkflowByCreationId"
)
public final class CreationIdQueryContinuation extends ContinuationImpl {
   public Object result;
   // Suspension point the orchestrator method continues from once it is re-entered.
   public int label;
   public final AIGCLegacyWorkflowUpgradeOrchestrator orchestrator;

   public CreationIdQueryContinuation(AIGCLegacyWorkflowUpgradeOrchestrator orchestrator, Continuation<? super CreationIdQueryContinuation> x) {
      super(x);
      this.orchestrator = orchestrator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.queryExistingWorkflowByCreationId$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.orchestrator.queryExistingWorkflowByCreationId(null, this);
      TraceLogger.end("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.queryExistingWorkflowByCreationId$1");
      return outcome;
   }
}
