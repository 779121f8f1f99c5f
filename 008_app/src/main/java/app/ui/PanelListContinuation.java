/*
 * Resume frame for getMakeupPanelList. invokeSuspend saves the result, sets the resume flag on
 * label and calls the fetcher again with this frame, wrapped in begin and end trace calls that use
 * the same label.
 */
package app.ui;

/** Coroutine for getting makeup panel list. */
@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupResFetcher", f = "MakeupResFetcher.kt", l = 200, m = "getMakeupPanelList")
public final class PanelListContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DownloadDispatcher fetcher;

    public PanelListContinuation(DownloadDispatcher downloadDispatcher, Continuation<? super PanelListContinuation> continuation2) {
        super((Continuation) continuation2);
        this.fetcher = downloadDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MakeupResFetcher@9b27.getMakeupPanelList$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both list arguments are null; this frame is what carries the call's state.
        Object result = this.fetcher.getMakeupPanelList(null, null, this);
        TraceLogger.endTrace("MakeupResFetcher@9b27.getMakeupPanelList$1");
        return result;
    }
}
