/*
 * Continuation for GreenScreenTab's suspend method prepareGreenScreeInfo. Across suspensions it
 * keeps a saved long time, the resumed result and resultFlags. On resume it stores the result,
 * flags the call as a resumption and re-enters the method with a null argument and itself, all
 * inside a trace span. It returns the method's value unchanged, which may be the suspension
 * marker.
 */
package app.ui;

@DebugMetadata(
   c = "com.bytedance.effectcreatormobile.creatortiktok.tab.tooltab.AMEGreenScreenTab",
   f = "AMEGreenScreenTab.kt",
   l = {156},
   m = "prepareGreenScreeInfo"
)
public final class PrepareGreenScreenInfoContinuation extends ContinuationImpl {
   public long time;
   public Object result;
   public int resultFlags;
   public final GreenScreenTab tab;

   public PrepareGreenScreenInfoContinuation(GreenScreenTab tab, Continuation<? super PrepareGreenScreenInfoContinuation> continuation) {
      super((Continuation) continuation);
      this.tab = tab;
   }

   @Override
   public final Object invokeSuspend(Object resultValue) {
      TraceLogger.begin("AMEGreenScreenTab@f75.prepareGreenScreeInfo$1");
      this.result = resultValue;
      // sign bit marks this call as a resumption
      this.resultFlags |= Integer.MIN_VALUE;
      Object object = this.tab.prepareGreenScreeInfo(null, this);
      TraceLogger.end("AMEGreenScreenTab@f75.prepareGreenScreeInfo$1");
      return object;
   }
}
