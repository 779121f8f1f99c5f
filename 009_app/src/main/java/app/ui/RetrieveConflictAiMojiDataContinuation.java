/*
 * Continuation for the avatar service's retrieveConflictAiMojiData: on resume it stores the
 * result, marks itself resumed and calls the method again, then wraps a finished value in a result
 * box.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.sticker.df.aimoji.IMSocialAvatarServiceImpl",
   f = "IMSocialAvatarServiceImpl.kt",
   l = {1011},
   m = "retrieveConflictAiMojiData-IoAF18A$im_sticker_ai_impl_df_release"
)
public final class RetrieveConflictAiMojiDataContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final IMSocialAvatarServiceImpl this$0;

   public RetrieveConflictAiMojiDataContinuation(IMSocialAvatarServiceImpl service, Continuation<? super RetrieveConflictAiMojiDataContinuation> continuation) {
      this.this$0 = service;
      super((Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("IMSocialAvatarServiceImpl@ba49.retrieveConflictAiMojiData$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.retrieveConflictAiMojiData(this);
      // If the call suspended again, the suspension marker is returned untouched so the coroutine
      // waits; the trace span is closed on this path as well.
      if (outcome == CoroutineIntrinsics.getCoroutineSuspended()) {
         TraceLogger.end("IMSocialAvatarServiceImpl@ba49.retrieveConflictAiMojiData$1");
         return outcome;
      }
      // A finished value arrives unboxed and is boxed here before being returned to the caller.
      ResultWrapper boxed = ResultWrapper.box_impl(outcome);
      TraceLogger.end("IMSocialAvatarServiceImpl@ba49.retrieveConflictAiMojiData$1");
      return boxed;
   }
}
