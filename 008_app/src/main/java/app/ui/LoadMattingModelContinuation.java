/*
 * Keeps the suspended state of AIMattingResFetcher.loadMattingModel. On resume it stores the
 * value, sets label's top bit and calls loadMattingModel(null, this). A finished value is wrapped
 * by ResultWrapper.box_impl. The suspension marker is returned bare, so the caller can tell the
 * work is still pending.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.video.AMEAIMattingResFetcher", f = "AMEAIMattingResFetcher.kt", l = {76, 87}, m = "loadMattingModel-gIAlu-s")
public final class LoadMattingModelContinuation extends ContinuationImpl {
    public final AIMattingResFetcher fetcher;
    public int label;
    public Object result;

    public LoadMattingModelContinuation(AIMattingResFetcher aIMattingResFetcher, Continuation<? super LoadMattingModelContinuation> continuation) {
        super(continuation);
        this.fetcher = aIMattingResFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "AMEAIMattingResFetcher@5768.loadMattingModel$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        AIMattingResFetcher aIMattingResFetcher = this.fetcher;
        // The fetcher is final, so the local copy always refers to the instance given at
        // construction.
        Object model = aIMattingResFetcher.loadMattingModel(null, this);
        // box the inline result unless the call suspended
        if (model != CoroutineIntrinsics.getCoroutineSuspended()) {
            // Only completed values are boxed, so a marker check by identity still works.
            ResultWrapper boxed = ResultWrapper.box_impl(model);
            TraceLogger.end(str);
            return boxed;
        }
        TraceLogger.end(str);
        return model;
    }
}
