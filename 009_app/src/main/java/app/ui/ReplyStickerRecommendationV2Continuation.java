/*
 * Holds the suspended state of PersonalizedStickerRepo.getReplyToStickerRecommendationV2 between
 * suspension points. L$0 keeps a saved local, result keeps the value delivered on resume, and
 * label keeps the step to continue from. On resume, invokeSuspend records the result, flags label
 * and re-enters the same method with this object, so it resumes where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.replytosticker.ReplyToStickerManager", f = "ReplyToStickerManager.kt", l = {87, 93}, m = "getReplyToStickerRecommendationV2$im_sticker_impl_df_release")
public final class ReplyStickerRecommendationV2Continuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final PersonalizedStickerRepo this$0;

    public ReplyStickerRecommendationV2Continuation(PersonalizedStickerRepo companion, Continuation<? super ReplyStickerRecommendationV2Continuation> continuation) {
        super((Continuation<Object>) continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTracer.begin("ReplyToStickerManager@e8bb.getReplyToStickerRecommendationV2$1");
        this.result = $result;
        // The sign bit of label tells the method this is a resume, so it reuses this continuation
        // rather than allocating a fresh one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.getReplyToStickerRecommendationV2(0, null, null, null, null, this);
        MethodTracer.end("ReplyToStickerManager@e8bb.getReplyToStickerRecommendationV2$1");
        return outcome;
    }
}
