/*
 * Continuation frame for insertRealTimeRecommendGift; each resume re-enters that use-case method
 * with this frame so it can pick up from its saved label and state.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.domain.usecase.gift.LoadRealTimeRecommendUseCase",
   f = "LoadRealTimeRecommendUseCase.kt",
   l = 87,
   m = "insertRealTimeRecommendGift-BWLJW6A"
)
public final class InsertRealTimeRecommendContinuation extends ContinuationFrame {
   /**
    * Holds local state across suspension points of the use-case call.
    */
   public Object savedState;
   public Object result;
   public int label;
   public final RealTimeGiftUseCase useCase;

   public InsertRealTimeRecommendContinuation(RealTimeGiftUseCase useCase, SuspendContinuation<? super InsertRealTimeRecommendContinuation> completion) {
      super((SuspendContinuation) completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("LoadRealTimeRecommendUseCase@2db3.insertRealTimeRecommendGift$1");
      this.result = $result;
      // Sets the sign bit of label before re-entry; the other arguments are passed as null and
      // zero because the call works from this frame.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.useCase.insertRealTimeRecommendGift(null, 0L, null, this);
      // A suspension marker is passed up unchanged; any other outcome is wrapped in a ResultValue
      // before it is returned.
      if (outcome == CoroutineIntrinsics.coroutineSuspended()) {
         TraceLogger.end("LoadRealTimeRecommendUseCase@2db3.insertRealTimeRecommendGift$1");
         return outcome;
      } else {
         ResultValue boxed = ResultValue.box_impl(outcome);
         TraceLogger.end("LoadRealTimeRecommendUseCase@2db3.insertRealTimeRecommendGift$1");
         return boxed;
      }
   }
}
