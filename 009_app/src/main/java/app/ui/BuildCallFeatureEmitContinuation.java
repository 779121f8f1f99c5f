/*
 * Continuation for a suspended emit in the mapped flow used to build a call feature: on resume it
 * stores the result, marks itself resumed and re-enters the collector's emit, with trace markers
 * at both ends.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.callroom.call.CallComponentManager$buildCallFeature$1$invokeSuspend$$inlined$map$1$2",
   f = "CallComponentManager.kt",
   l = {223},
   m = "emit"
)
public final class BuildCallFeatureEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SessionStateCollector collector;

   public BuildCallFeatureEmitContinuation(SessionStateCollector collector, Continuation continuation) {
      this.collector = collector;
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("CallComponentManager@7eee.buildCallFeature$1$invokeSuspend$$inlined$map$1$2$1");
      this.result = result;
      // Setting the sign bit of label tells emit that this continuation is being resumed, so it
      // continues from its saved state rather than starting a new call.
      this.label |= Integer.MIN_VALUE;
      Object emitted = this.collector.emit(null, this);
      TraceLogger.end("CallComponentManager@7eee.buildCallFeature$1$invokeSuspend$$inlined$map$1$2$1");
      return emitted;
   }
}
