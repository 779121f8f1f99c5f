/*
 * Carries fetchMakeupList across its suspension points, saving the request, the page number and
 * the asset data in progress so the method can resume where it stopped. invokeSuspend re-enters
 * the fetcher with this frame inside a trace span.
 */
package app.ui;

/** Coroutine for fetching makeup list. */
@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupResFetcher", f = "MakeupResFetcher.kt", l = {555, 561, 582}, m = "fetchMakeupList")
public final class FetchListContinuation2 extends ContinuationImpl {

    public Object result;
    public int label;
    public CategoryRequest2 request;
    public int page;
    public final DownloadDispatcher fetcher;
    public Object assetItems;
    public Object assetItem;
    public Object data;

    public FetchListContinuation2(DownloadDispatcher downloadDispatcher, Continuation<? super FetchListContinuation2> continuation2) {
        super((Continuation) continuation2);
        this.fetcher = downloadDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MakeupResFetcher@9b27.fetchMakeupList$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every argument except this frame is null or 0; what the resumed call needs is in the
        // fields above.
        Object result = this.fetcher.fetchMakeupList(null, null, 0, null, null, this);
        TraceLogger.endTrace("MakeupResFetcher@9b27.fetchMakeupList$1");
        return result;
    }
}
