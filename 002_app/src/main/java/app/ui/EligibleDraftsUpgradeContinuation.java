/*
 * Keeps the suspended state of the orchestrator's upgradeEligibleLegacyDrafts. invokeSuspend
 * stores the delivered value, flags the label and calls the method again with this object in place
 * of its two null arguments. The method then restores its saved locals and continues from its last
 * suspension point.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeOrchestrator",
   f = "AIGCLegacyWorkflowUpgradeOrchestrator.kt",
   l = {115, 126},
   m = "upgradeEligibleLegacyDrafts"
)
public final class EligibleDraftsUpgradeContinuation extends ContinuationImpl {
   // Value delivered on resumption, read by upgradeEligibleLegacyDrafts when it is re-entered.
   public Object result;
   public int label;
   // L$0 to L$4 hold untyped locals that must survive each suspension.
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public final AIGCLegacyWorkflowUpgradeOrchestrator orchestrator;

   public EligibleDraftsUpgradeContinuation(AIGCLegacyWorkflowUpgradeOrchestrator orchestrator, Continuation<? super EligibleDraftsUpgradeContinuation> x) {
      super(x);
      this.orchestrator = orchestrator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.upgradeEligibleLegacyDrafts$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.orchestrator.upgradeEligibleLegacyDrafts(null, null, this);
      TraceLogger.end("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.upgradeEligibleLegacyDrafts$1");
      return outcome;
   }
}
