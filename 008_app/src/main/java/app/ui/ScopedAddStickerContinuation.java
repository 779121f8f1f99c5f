/*
 * Holds the suspended state of ObjectEffectHandler.scopedAddSticker. The Object, StickerInfo3,
 * Effect and int fields keep values across suspensions, and result receives the value passed on
 * resumption. invokeSuspend marks label and calls scopedAddSticker again with this frame.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

@DebugMetadata(
   c = "com.bytedance.effectcreatormobile.editcore.feature.sticker.ObjectEffectHandler",
   f = "ObjectEffectHandler.kt",
   l = {386, 390},
   m = "scopedAddSticker"
)
public final class ScopedAddStickerContinuation extends ContinuationImpl {
   // Slots L$0 through L$18 save references across suspension. L$8 is typed StickerInfo3 and L$18
   // is typed Effect; I$0 to I$2 hold int values.
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public Object L$5;
   public Object L$6;
   public Object L$7;
   public StickerInfo3 L$8;
   public Object L$9;
   public Object L$10;
   public Object L$11;
   public Object L$12;
   public Object L$13;
   public Object L$14;
   public Object L$15;
   public Object L$16;
   public Object L$17;
   public Effect L$18;
   public int I$0;
   public int I$1;
   public int I$2;
   public Object result;
   public int label;
   public final ObjectEffectHandler this$0;

   public ScopedAddStickerContinuation(ObjectEffectHandler handler, Continuation<? super ScopedAddStickerContinuation> completion) {
      super((Continuation)completion);
      this.this$0 = handler;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.beginSection("ObjectEffectHandler@657f.scopedAddSticker$1");
      this.result = value;
      // The sign bit on label lets scopedAddSticker recognise, by Kotlin coroutine convention,
      // that it is resuming this frame.
      this.label |= Integer.MIN_VALUE;
      // The arguments must match scopedAddSticker's parameters in count and order. There is one
      // more leading null than the innerAddSticker call, 0 for each of the three int positions,
      // and this last.
      Object o = this.this$0
         .scopedAddSticker(
            null, null, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0, null, null, null, null, null, null, null, this
         );
      TraceLogger.endSection("ObjectEffectHandler@657f.scopedAddSticker$1");
      return o;
   }
}
