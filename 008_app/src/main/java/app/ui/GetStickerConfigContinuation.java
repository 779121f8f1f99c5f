package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

/**
 * Resumes AMECutoutTabController.getStickerConfig with only this frame. Nothing besides result and
 * label is kept.
 */
@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.tab.tooltab.AMECutoutTab",
   f = "AMECutoutTab.kt",
   l = {150},
   m = "getStickerConfig"
)
public final class GetStickerConfigContinuation extends _03X5 {
   public Object result;
   public int label;
   public final AMECutoutTabController controller;

   public GetStickerConfigContinuation(AMECutoutTabController controller, _03X3<? super GetStickerConfigContinuation> completion) {
      super((_03X3)completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AMECutoutTab@330b.getStickerConfig$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The result is returned unboxed.
      result = this.controller.getStickerConfig(this);
      TraceLogger.end("AMECutoutTab@330b.getStickerConfig$1");
      return result;
   }
}
