/*
 * Continuation for the avatar service's suspend call fetchQuickReplyRecommend: on resume it
 * records the result, flags itself as resumed and calls back into the service, with trace markers
 * around the call.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.sticker.df.aimoji.IMSocialAvatarServiceImpl",
   f = "IMSocialAvatarServiceImpl.kt",
   l = {1096},
   m = "fetchQuickReplyRecommend"
)
public final class FetchQuickReplyRecommendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final IMSocialAvatarServiceImpl this$0;

   public FetchQuickReplyRecommendContinuation(IMSocialAvatarServiceImpl service, Continuation<? super FetchQuickReplyRecommendContinuation> continuation) {
      this.this$0 = service;
      super((Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("IMSocialAvatarServiceImpl@ba49.fetchQuickReplyRecommend$1");
      this.result = result;
      // The sign bit in label lets fetchQuickReplyRecommend recognise a resumption and carry on
      // from the state saved in this continuation.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.fetchQuickReplyRecommend(0, 0L, this);
      TraceLogger.end("IMSocialAvatarServiceImpl@ba49.fetchQuickReplyRecommend$1");
      return outcome;
   }
}
