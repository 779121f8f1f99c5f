/*
 * Keeps the state of fetchMakeupCategory across its suspension points. invokeSuspend records the
 * result, marks the resume and re-enters the fetcher with this frame inside a trace span.
 */
package app.ui;

/** Coroutine for fetching category. */
@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupResFetcher", f = "MakeupResFetcher.kt", l = {490, 493}, m = "fetchMakeupCategory")
public final class FetchCategoryContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    // categoryRequest, request and spilledValue hold values the suspended method needs after it
    // resumes.
    public CategoryRequest2 categoryRequest;
    public final DownloadDispatcher fetcher;
    public ModelSelectState request;
    public Object spilledValue;

    public FetchCategoryContinuation(DownloadDispatcher downloadDispatcher, Continuation<? super FetchCategoryContinuation> continuation2) {
        super((Continuation) continuation2);
        this.fetcher = downloadDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MakeupResFetcher@9b27.fetchMakeupCategory$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only this frame carries state into the resumed call; the other two arguments are null.
        Object result = this.fetcher.fetchMakeupCategory(null, null, this);
        TraceLogger.endTrace("MakeupResFetcher@9b27.fetchMakeupCategory$1");
        return result;
    }
}
