/*
 * Holds the suspended state of getAIMakeupAssetItem on the fetcher. When the coroutine resumes,
 * invokeSuspend stores the result, flags the resume and calls back into the fetcher with this
 * frame, all inside one trace span.
 */
package app.ui;

/** Coroutine for getting AI makeup asset item. */
@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupResFetcher", f = "MakeupResFetcher.kt", l = 242, m = "getAIMakeupAssetItem")
public final class AIAssetItemContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DownloadDispatcher fetcher;

    public AIAssetItemContinuation(DownloadDispatcher downloadDispatcher, Continuation<? super AIAssetItemContinuation> continuation2) {
        super((Continuation) continuation2);
        this.fetcher = downloadDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MakeupResFetcher@9b27.getAIMakeupAssetItem$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so the fetcher continues
        // from this frame instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object result = this.fetcher.getAIMakeupAssetItem(this);
        TraceLogger.endTrace("MakeupResFetcher@9b27.getAIMakeupAssetItem$1");
        return result;
    }
}
