/*
 * Resume frame for getMakeUpFirstRes. invokeSuspend saves the delivered result, sets the resume
 * flag and calls the fetcher again with this frame, between matching trace begin and end calls.
 */
package app.ui;

/** Coroutine for getting first makeup resource. */
@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupResFetcher", f = "MakeupResFetcher.kt", l = {423, 424}, m = "getMakeUpFirstRes")
public final class FirstResContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DownloadDispatcher fetcher;

    public FirstResContinuation(DownloadDispatcher downloadDispatcher, Continuation<? super FirstResContinuation> continuation2) {
        super((Continuation) continuation2);
        this.fetcher = downloadDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MakeupResFetcher@9b27.getMakeUpFirstRes$1");
        this.result = obj;
        // The sign bit on label is what marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object result = this.fetcher.getMakeUpFirstRes(this);
        TraceLogger.endTrace("MakeupResFetcher@9b27.getMakeUpFirstRes$1");
        return result;
    }
}
