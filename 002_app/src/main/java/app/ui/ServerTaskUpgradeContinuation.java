/*
 * Holds the suspended state of the orchestrator's upgradeByServerTaskId. invokeSuspend stores the
 * delivered value, flags the label and calls the method again with this object in place of its two
 * null arguments. The method then continues from its saved point, with its locals restored from
 * the fields below.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeOrchestrator",
   f = "AIGCLegacyWorkflowUpgradeOrchestrator.kt",
   l = {75, 84},
   m = "upgradeByServerTaskId"
)
public final class ServerTaskUpgradeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object L$0;
   // UpgradeLookupResult local kept across the suspension for use after resuming.
   public UpgradeLookupResult L$1;
   public final AIGCLegacyWorkflowUpgradeOrchestrator orchestrator;

   public ServerTaskUpgradeContinuation(AIGCLegacyWorkflowUpgradeOrchestrator orchestrator, Continuation<? super ServerTaskUpgradeContinuation> x) {
      super(x);
      this.orchestrator = orchestrator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.upgradeByServerTaskId$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.orchestrator.upgradeByServerTaskId(null, null, this);
      TraceLogger.end("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.upgradeByServerTaskId$1");
      return outcome;
   }
}
