/*
 * Holds the suspended state of MvChoosePhotoInterceptor.intercept, which has two resume points.
 * The request and chain fields keep the arguments across a suspension. On resumption,
 * invokeSuspend stores the value and re-enters intercept with this object and null arguments, and
 * TraceLogger.begin and end bracket the call.
 */
package app.ui;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene$attachComponents$3",
        f = "MvChoosePhotoScene.kt",
        l = {5760, 5766},
        m = "intercept"
)
public final class MvChoosePhotoInterceptContinuation extends ContinuationImpl {
    public NextStepRequest request;
    public Chain chain;
    public Object result;
    public int label;
    public final MvChoosePhotoInterceptor owner;

    public MvChoosePhotoInterceptContinuation(
            MvChoosePhotoInterceptor owner,
            Continuation<? super MvChoosePhotoInterceptContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(
            Object value) {
        TraceLogger.begin(
                "MvChoosePhotoScene@c985.attachComponents$3$intercept$1");
        this.result = value;
        // The top bit of label marks a resumed call, so intercept can take its request and chain
        // from the fields instead of the null arguments.
        this.label |= 0x80000000;
        Object object = this.owner.intercept((NextStepRequest) null, (Chain) null, this);
        TraceLogger.end(
                "MvChoosePhotoScene@c985.attachComponents$3$intercept$1");
        return object;
    }
}
