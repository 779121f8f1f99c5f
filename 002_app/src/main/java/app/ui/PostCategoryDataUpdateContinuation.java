/*
 * Resume state tied to an EffectPanelViewModel. invokeSuspend keeps the resume value in result,
 * sets the top bit of labelBits and calls source.fetchCategoryEffects with null, false and this
 * object, returning that call's result.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._03YW;
import X._0ACI;

import sticker.panel.EffectPanelViewModel;

@_0ACI(
   c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource",
   f = "DefaultStickerSource.kt",
   l = {805, 758},
   m = "postCategoryDataUpdate"
)
public final class PostCategoryDataUpdateContinuation extends _03X5 {
   public Object result;
   public int labelBits;
   public final EffectPanelViewModel source;
   // This class does not set mutex, data or fromCache; they start as null, null and false.
   public _03YW mutex;
   public Object data;
   public boolean fromCache;

   public PostCategoryDataUpdateContinuation(
      EffectPanelViewModel ref, _03X3 continuation) {
      super(continuation);
      this.source = ref;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      TraceLogger.begin("DefaultStickerSource@cf79.postCategoryDataUpdate$1");
      this.result = obj;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.source.fetchCategoryEffects(null, false, this);
      TraceLogger.end("DefaultStickerSource@cf79.postCategoryDataUpdate$1");

      return outcome;
   }
}
