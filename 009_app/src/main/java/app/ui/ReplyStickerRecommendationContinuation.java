/*
 * Holds the suspended state of PersonalizedStickerRepo.getReplyToStickerRecommendation between
 * suspension points. L$0 keeps a saved local, result keeps the value delivered on resume, and
 * label keeps the step to continue from. On resume, invokeSuspend stores the result, flags label
 * and calls the same method again with this object, so it carries on where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.replytosticker.ReplyToStickerManager", f = "ReplyToStickerManager.kt", l = {53, 58}, m = "getReplyToStickerRecommendation$im_sticker_impl_df_release")
public final class ReplyStickerRecommendationContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final PersonalizedStickerRepo this$0;

    public ReplyStickerRecommendationContinuation(PersonalizedStickerRepo companion, Continuation<? super ReplyStickerRecommendationContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTracer.begin("ReplyToStickerManager@e8bb.getReplyToStickerRecommendation$1");
        this.result = $result;
        // Setting the sign bit of label marks this as a resume, so the method reuses this
        // continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.getReplyToStickerRecommendation(0, null, null, null, null, this);
        MethodTracer.end("ReplyToStickerManager@e8bb.getReplyToStickerRecommendation$1");
        return outcome;
    }
}
