/*
 * Keeps the suspended state of the data source's fetchFromWorkflows. invokeSuspend stores the
 * delivered value, flags the label and re-enters the method with this object instead of the null
 * argument. The method then restores its locals and continues from its last suspension point.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiofflineeffect.AiOfflineEffectContentDataSource",
   f = "AiOfflineEffectContentDataSource.kt",
   l = {116, 122, 197, 130},
   m = "fetchFromWorkflows"
)
public final class WorkflowFetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   // L$0 to L$5 keep locals across suspensions; only L$4 has a declared type, WorkflowGraph.
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public WorkflowGraph L$4;
   public Object L$5;
   public final AiOfflineEffectContentDataSource dataSource;

   public WorkflowFetchContinuation(AiOfflineEffectContentDataSource dataSource, Continuation<? super WorkflowFetchContinuation> x) {
      super(x);
      this.dataSource = dataSource;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AiOfflineEffectContentDataSource@24a7.fetchFromWorkflows$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.dataSource.fetchFromWorkflows(null, this);
      TraceLogger.end("AiOfflineEffectContentDataSource@24a7.fetchFromWorkflows$1");
      return outcome;
   }
}
