/*
 * Holds the state of the orchestrator's upgradeByCreationIdInternal while it is suspended, and
 * that method suspends at many points. invokeSuspend stores the delivered value, flags the label
 * and re-enters the method with this object in place of its four null arguments. The method then
 * reads its saved locals back to continue.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeOrchestrator",
   f = "AIGCLegacyWorkflowUpgradeOrchestrator.kt",
   l = {171, 178, 201, 240, 244, 259, 288, 303, 307, 316, 323, 339},
   m = "upgradeByCreationIdInternal"
)
public final class CreationIdUpgradeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   // L$0 to L$13 keep object locals across suspensions; L$1, L$4 to L$6 and L$13 keep their
   // declared types, while the rest are held as Object.
   public Object L$0;
   public UpgradeLookupResult L$1;
   public Object L$2;
   public Object L$3;
   public LongRef L$4;
   public LongRef L$5;
   public LongRef L$6;
   public Object L$7;
   public Object L$8;
   public Object L$9;
   public Object L$10;
   public Object L$11;
   public Object L$12;
   public ObjectRef L$13;
   // J$0 and J$1 keep primitive long locals, so they are saved without boxing.
   public long J$0;
   public long J$1;
   public final AIGCLegacyWorkflowUpgradeOrchestrator orchestrator;

   public CreationIdUpgradeContinuation(AIGCLegacyWorkflowUpgradeOrchestrator orchestrator, Continuation<? super CreationIdUpgradeContinuation> x) {
      super(x);
      this.orchestrator = orchestrator;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.upgradeByCreationIdInternal$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      // The four nulls are placeholders; on resumption the method reads its state from this
      // continuation instead.
      Object outcome = this.orchestrator.upgradeByCreationIdInternal(null, null, null, null, this);
      TraceLogger.end("AIGCLegacyWorkflowUpgradeOrchestrator@cb09.upgradeByCreationIdInternal$1");
      return outcome;
   }
}
