/*
 * Holds the suspended state of AIMattingResFetcher.loadMattingModelInner. Each resume records the
 * value, sets label's top bit and re-enters loadMattingModelInner with a null argument and itself.
 * A completed value is wrapped through ResultWrapper.box_impl, and the suspension marker passes
 * through untouched.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.video.AMEAIMattingResFetcher", f = "AMEAIMattingResFetcher.kt", l = {93}, m = "loadMattingModelInner-gIAlu-s")
public final class LoadMattingModelInnerContinuation extends ContinuationImpl {
    public final AIMattingResFetcher fetcher;
    public int label;
    public Object result;

    public LoadMattingModelInnerContinuation(AIMattingResFetcher aIMattingResFetcher, Continuation<? super LoadMattingModelInnerContinuation> continuation) {
        super(continuation);
        this.fetcher = aIMattingResFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "AMEAIMattingResFetcher@5768.loadMattingModelInner$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        AIMattingResFetcher aIMattingResFetcher = this.fetcher;
        // The call either finishes now or returns the suspension marker; both cases are handled
        // below.
        Object model = aIMattingResFetcher.loadMattingModelInner(null, this);
        // box the inline result unless the call suspended
        if (model != CoroutineIntrinsics.getCoroutineSuspended()) {
            // This wrapping mirrors loadMattingModel's continuation, so both matting loaders hand
            // back boxed results.
            ResultWrapper boxed = ResultWrapper.box_impl(model);
            TraceLogger.end(str);
            return boxed;
        }
        TraceLogger.end(str);
        return model;
    }
}
