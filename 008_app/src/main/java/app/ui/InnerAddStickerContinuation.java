/*
 * Holds the suspended state of ObjectEffectHandler.innerAddSticker. The Object, StickerInfo3 and
 * int fields keep values across the suspension, and result receives the value passed on
 * resumption. invokeSuspend marks label and calls innerAddSticker again with this frame as its
 * continuation.
 */
package app.ui;

@DebugMetadata(
   c = "com.bytedance.effectcreatormobile.editcore.feature.sticker.ObjectEffectHandler",
   f = "ObjectEffectHandler.kt",
   l = {457},
   m = "innerAddSticker"
)
public final class InnerAddStickerContinuation extends ContinuationImpl {
   // Slots L$0 through L$15 hold references saved before suspending; L$6 is typed StickerInfo3,
   // and I$0 to I$2 hold int values.
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public Object L$5;
   public StickerInfo3 L$6;
   public Object L$7;
   public Object L$8;
   public Object L$9;
   public Object L$10;
   public Object L$11;
   public Object L$12;
   public Object L$13;
   public Object L$14;
   public Object L$15;
   public int I$0;
   public int I$1;
   public int I$2;
   public Object result;
   public int label;
   public final ObjectEffectHandler this$0;

   public InnerAddStickerContinuation(ObjectEffectHandler handler, Continuation<? super InnerAddStickerContinuation> completion) {
      super((Continuation)completion);
      this.this$0 = handler;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.beginSection("ObjectEffectHandler@657f.innerAddSticker$1");
      this.result = value;
      // The sign bit on label lets innerAddSticker tell, by Kotlin coroutine convention, that it
      // is resuming this frame.
      this.label |= Integer.MIN_VALUE;
      // The argument list must match innerAddSticker's parameters in count and order: null for
      // each reference position, 0 for the three int positions, and this last.
      Object o = this.this$0
         .innerAddSticker(
            null, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0, null, null, null, null, null, null, null, this
         );
      TraceLogger.endSection("ObjectEffectHandler@657f.innerAddSticker$1");
      return o;
   }
}
