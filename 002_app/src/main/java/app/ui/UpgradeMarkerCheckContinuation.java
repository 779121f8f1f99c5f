/*
 * Holds the suspended state of the orchestrator's hasLegacyUpgradeAppliedMarker. invokeSuspend
 * stores the delivered value, flags the label and calls the method again with this object. No
 * locals are kept, so the result and the label are all the check needs to finish.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeOrchestrator",
   f = "AIGCLegacyWorkflowUpgradeOrchestrator.kt",
   l = {426},
   m = "hasLegacyUpgradeAppliedMarker"
)
public final class UpgradeMarkerCheckContinuation extends ContinuationImpl {
   public Object result;
   // Suspension point the marker check continues from once it is re-entered.
   public int label;
   public final AIGCLegacyWorkflowUpgradeOrchestrator orchestrator;

   public UpgradeMarkerCheckContinuation(AIGCLegacyWorkflowUpgradeOrchestrator orchestrator, Continuation<? super UpgradeMarkerCheckContinuation> x) {
      super(x);
      this.orchestrator = orchestrator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.hasLegacyUpgradeAppliedMarker$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.orchestrator.hasLegacyUpgradeAppliedMarker(null, this);
      TraceLogger.end("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.hasLegacyUpgradeAppliedMarker$1");
      return outcome;
   }
}
