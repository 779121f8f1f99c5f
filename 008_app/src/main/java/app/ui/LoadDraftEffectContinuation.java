/*
 * Continuation object for the suspending loadDraftEffectInner on EffectHelper: on resume it stores
 * the value, marks the label and re-enters that method with itself, inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorEffectHelper",
   f = "EffectImgCreatorEffectHelper.kt",
   l = 62,
   m = "loadDraftEffectInner"
)
public final class LoadDraftEffectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final EffectHelper helper;

   public LoadDraftEffectContinuation(EffectHelper helper, Continuation<? super LoadDraftEffectContinuation> completion) {
      super((Continuation) completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      Object outcome;
      TraceLogger.beginSection("EffectImgCreatorEffectHelper@7d21.loadDraftEffectInner$1");
      // The resumed value is stored before re-entry so it is available on this object when
      // loadDraftEffectInner runs.
      this.result = value;
      // Sets the sign bit while keeping the state bits, e.g. label 1 becomes Integer.MIN_VALUE |
      // 1, which is -2147483647.
      this.label |= Integer.MIN_VALUE;
      outcome = this.helper.loadDraftEffectInner(this);
      TraceLogger.endSection("EffectImgCreatorEffectHelper@7d21.loadDraftEffectInner$1");
      return outcome;
   }
}
