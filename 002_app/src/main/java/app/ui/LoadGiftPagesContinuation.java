/*
 * Continuation frame for the gift-pages load; on resume it re-enters loader.load with this frame,
 * and the result goes to a ResultValue.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.domain.usecase.gift.LoadGiftPagesUseCase",
   f = "LoadGiftPagesUseCase.kt",
   l = 71,
   m = "invoke-yxL6bBk"
)
public final class LoadGiftPagesContinuation extends ContinuationFrame {
   public Object result;
   public int label;
   public final GiftPageLoader loader;

   public LoadGiftPagesContinuation(GiftPageLoader loader, SuspendContinuation<? super LoadGiftPagesContinuation> completion) {
      super((SuspendContinuation) completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("LoadGiftPagesUseCase@556b.invoke$1");
      this.result = $result;
      // The sign bit in label is set before re-entry, and the zero, false and null arguments go
      // with the frame instead of real inputs.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.loader.load(0L, false, false, null, this);
      // When the load suspends, its marker is passed up as it is; a finished outcome is boxed so
      // that callers always receive a ResultValue.
      if (outcome == CoroutineIntrinsics.coroutineSuspended()) {
         TraceLogger.end("LoadGiftPagesUseCase@556b.invoke$1");
         return outcome;
      } else {
         // The trace is closed on both branches, so each begin has a matching end.
         ResultValue boxed = ResultValue.box_impl(outcome);
         TraceLogger.end("LoadGiftPagesUseCase@556b.invoke$1");
         return boxed;
      }
   }
}
