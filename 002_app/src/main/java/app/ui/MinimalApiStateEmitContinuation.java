/*
 * Holds the suspended state of a MappingFunction emit in a flow chain that drops null values.
 * invokeSuspend stores the delivered value, flags the label and calls emit again with this object,
 * so emit resumes where it stopped.
 */
package app.ui;

import Y.MappingFunction;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.graph.nodes.minimal.MinimalAPIStateKt$asMinimalAPIStates$$inlined$mapNotNull$1$2",
   f = "MinimalAPIState.kt",
   l = {224, 225},
   m = "emit"
)
public final class MinimalApiStateEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   // Collector saved across the suspension, so emit can pass values on to it after resuming.
   public FlowCollector downstreamCollector;
   public final MappingFunction mappingCollector;

   public MinimalApiStateEmitContinuation(MappingFunction mappingCollector, Continuation x) {
      super(x);
      this.mappingCollector = mappingCollector;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("MinimalAPIStateKt@c86e.asMinimalAPIStates$$inlined$mapNotNull$1$2$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended emit
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.mappingCollector.emit(null, this);
      TraceLogger.end("MinimalAPIStateKt@c86e.asMinimalAPIStates$$inlined$mapNotNull$1$2$1");
      return outcome;
   }
}
