/*
 * Keeps the suspended state of the orchestrator's markLegacyUpgradeAppliedBestEffort.
 * invokeSuspend stores the delivered value, flags the label and calls the method again with this
 * object. The method resumes at its saved point and uses the two locals held here rather than the
 * null argument.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeOrchestrator",
   f = "AIGCLegacyWorkflowUpgradeOrchestrator.kt",
   l = {432},
   m = "markLegacyUpgradeAppliedBestEffort"
)
public final class MarkUpgradeAppliedContinuation extends ContinuationImpl {
   public Object result;
   // Untyped local carried across the suspension.
   public Object L$0;
   // ErrorReporter6 local kept so it is at hand after the step resumes.
   public ErrorReporter6 L$1;
   public int label;
   public final AIGCLegacyWorkflowUpgradeOrchestrator orchestrator;

   public MarkUpgradeAppliedContinuation(AIGCLegacyWorkflowUpgradeOrchestrator orchestrator, Continuation<? super MarkUpgradeAppliedContinuation> x) {
      super(x);
      this.orchestrator = orchestrator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.markLegacyUpgradeAppliedBestEffort$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.orchestrator.markLegacyUpgradeAppliedBestEffort(null, this);
      TraceLogger.end("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.markLegacyUpgradeAppliedBestEffort$1");
      return outcome;
   }
}
