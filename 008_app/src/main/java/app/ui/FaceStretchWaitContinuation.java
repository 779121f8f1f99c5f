/*
 * Continuation state object for the controller's waitFaceStretchRes suspend method. It holds the
 * resume result and the state label. On resume it stores the result, marks the label and calls
 * waitFaceStretchRes again with itself, with trace begin and end calls wrapped around that call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.view.TTLiquifyPanelPlusButtonController",
   f = "TTLiquifyPanelPlusButtonController.kt",
   i = {},
   l = {96,100},
   m = "waitFaceStretchRes",
   n = {},
   s = {}
)
public final class FaceStretchWaitContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final LiquifyController controller;

   public FaceStretchWaitContinuation(LiquifyController var1,Continuation<? super FaceStretchWaitContinuation> var2) {
      super(var2);
      this.controller = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) 
   {
      TraceLogger.begin("TTLiquifyPanelPlusButtonController@4766.waitFaceStretchRes$1");
      this.result = var1;
      // Setting the sign bit flags this call as a resumption. Under the Kotlin coroutine
      // convention, the suspend method then reuses this object rather than creating a new
      // continuation.
      this.label |= Integer.MIN_VALUE;
      Object  res = controller.waitFaceStretchRes(this);
      TraceLogger.end("TTLiquifyPanelPlusButtonController@4766.waitFaceStretchRes$1");
      return res;
   }
}
