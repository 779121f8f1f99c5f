/*
 * Holds the suspended state of a MappingFunction emit. invokeSuspend records the delivered value,
 * flags the label as a resumption and calls emit again with this object. emit then continues from
 * where it stopped, not from the null value passed here.
 */
package app.ui;

import Y.MappingFunction;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.wave.graph.AIGCWorkflowSessionStore$observeArtifactSnapshots$$inlined$map$1$2",
   f = "AIGCWorkflowSessionStore.kt",
   l = {223},
   m = "emit"
)
public final class ArtifactSnapshotMapContinuation extends ContinuationImpl {
   // Value delivered to invokeSuspend, read by emit when it resumes.
   public Object result;
   // Tells emit which suspension point to continue from.
   public int label;
   public final MappingFunction mappingCollector;

   public ArtifactSnapshotMapContinuation(MappingFunction mappingCollector, Continuation x) {
      super(x);
      this.mappingCollector = mappingCollector;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIGCWorkflowSessionStore@d8ea.observeArtifactSnapshots$$inlined$map$1$2$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended emit
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.mappingCollector.emit(null, this);
      TraceLogger.end("AIGCWorkflowSessionStore@d8ea.observeArtifactSnapshots$$inlined$map$1$2$1");
      return outcome;
   }
}
