/*
 * Continuation object for GreenScreenTab's suspend method applyGreenScreen. Between suspensions it
 * keeps a saved Pair, the last resumed result and the resultFlags word. invokeSuspend runs inside
 * a trace span: it stores the result, flags the call as a resumption and re-enters
 * applyGreenScreen with a null argument and this continuation. It then returns whatever that call
 * returns.
 */
package app.ui;

import kotlin.Pair;

@DebugMetadata(
   c = "com.bytedance.effectcreatormobile.creatortiktok.tab.tooltab.AMEGreenScreenTab",
   f = "AMEGreenScreenTab.kt",
   l = {139, 143},
   m = "applyGreenScreen"
)
public final class GreenScreenApplyContinuation extends ContinuationImpl {
   public Pair pair;
   public Object result;
   public int resultFlags;
   public final GreenScreenTab tab;

   public GreenScreenApplyContinuation(GreenScreenTab tab, Continuation<? super GreenScreenApplyContinuation> continuation) {
      super((Continuation) continuation);
      this.tab = tab;
   }

   @Override
   public final Object invokeSuspend(Object resultValue) {
      TraceLogger.begin("AMEGreenScreenTab@f75.applyGreenScreen$1");
      this.result = resultValue;
      // sign bit marks this call as a resumption
      this.resultFlags |= Integer.MIN_VALUE;
      Object object = this.tab.applyGreenScreen(null, this);
      TraceLogger.end("AMEGreenScreenTab@f75.applyGreenScreen$1");
      return object;
   }
}
