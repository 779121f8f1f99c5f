/*
 * Holds the suspended state of EffectImgToolsController.saveOfficialImg. On resumption,
 * invokeSuspend stores the incoming value, marks label, and calls saveOfficialImg again with null
 * and this frame. It returns that call's result inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.data.IconSelectData;

@DebugMetadata(
   c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.controller.EffectImgToolsEditController",
   f = "EffectImgToolsEditController.kt",
   l = {104, 117},
   m = "saveOfficialImg"
)
public final class SaveOfficialImgContinuation extends ContinuationImpl {
   public int label;
   public final EffectImgToolsController this$0;
   // Keeps the IconSelectData across a suspension so it is still available once the function
   // continues.
   public IconSelectData L$0;
   public Object result;

   public SaveOfficialImgContinuation(EffectImgToolsController controller, Continuation<? super SaveOfficialImgContinuation> completion) {
      super((Continuation)completion);
      this.this$0 = controller;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.beginSection("EffectImgToolsEditController@c679.saveOfficialImg$1");
      this.result = value;
      // The sign bit on label is the Kotlin convention that tells saveOfficialImg it is resuming
      // this frame.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.saveOfficialImg(null, this);
      TraceLogger.endSection("EffectImgToolsEditController@c679.saveOfficialImg$1");
      return outcome;
   }
}
