/*
 * Holds the suspended state of PersonalizedStickerRepo.getSuggestedSASticker between suspension
 * points. L$0 keeps a saved local, L$1 a saved StickerLock, result the value delivered on resume
 * and label the step to continue from. On resume, invokeSuspend records the result, flags label
 * and calls the method again with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.replytosticker.ReplyToStickerManager", f = "ReplyToStickerManager.kt", l = {126}, m = "getSuggestedSASticker")
public final class SuggestedSAStickerContinuation extends ContinuationImpl {
    public Object L$0;
    public StickerLock L$1;
    public Object result;
    public int label;
    public final PersonalizedStickerRepo this$0;

    public SuggestedSAStickerContinuation(PersonalizedStickerRepo companion, Continuation<? super SuggestedSAStickerContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTracer.begin("ReplyToStickerManager@e8bb.getSuggestedSASticker$1");
        this.result = $result;
        // The sign bit of label tells the method this is a resume, so it reuses this continuation
        // and its saved fields.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.getSuggestedSASticker(null, null, this);
        MethodTracer.end("ReplyToStickerManager@e8bb.getSuggestedSASticker$1");
        return outcome;
    }
}
