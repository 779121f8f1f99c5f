/*
 * Holds the suspended state of EffectImgToolsController.compressBitmap between resumptions. When
 * resumed, invokeSuspend stores the incoming value in result and marks label. It then calls
 * compressBitmap again with null for its two ordinary arguments and this object as the
 * continuation, and returns whatever that call yields.
 */
package app.ui;

@DebugMetadata(
   c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.controller.EffectImgToolsEditController",
   f = "EffectImgToolsEditController.kt",
   l = {152},
   m = "compressBitmap"
)
public final class CompressBitmapContinuation extends ContinuationImpl {
   public int label;
   public final EffectImgToolsController this$0;
   public Object result;

   public CompressBitmapContinuation(EffectImgToolsController controller, Continuation<? super CompressBitmapContinuation> completion) {
      super((Continuation)completion);
      this.this$0 = controller;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      // The begin and end trace sections must stay paired around the re-entry so it is traced as
      // one named span.
      TraceLogger.beginSection("EffectImgToolsEditController@c679.compressBitmap$1");
      this.result = value;
      // Setting the sign bit of label is the Kotlin coroutine convention by which a resumed
      // suspend function recognises its own continuation.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.compressBitmap(null, null, this);
      TraceLogger.endSection("EffectImgToolsEditController@c679.compressBitmap$1");
      return outcome;
   }
}
