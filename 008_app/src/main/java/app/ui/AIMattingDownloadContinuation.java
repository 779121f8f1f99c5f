/*
 * Keeps the paused state of AIMattingResFetcher's download call and restarts it when resumed.
 * invokeSuspend stores the incoming value, sets the top bit of label, and calls
 * downloadAIMattingResource again with itself as the continuation. A finished value is wrapped
 * through ResultWrapper.box_impl, while the suspension marker is returned as it is.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.video.AMEAIMattingResFetcher", f = "AMEAIMattingResFetcher.kt", l = {299}, m = "downloadAIMattingResource-gIAlu-s")
public final class AIMattingDownloadContinuation extends ContinuationImpl {
    // Fetcher whose download method is re-entered on each resume; it is set once in the
    // constructor.
    public final AIMattingResFetcher fetcher;
    public int label;
    public Object result;
    public Object state;

    public AIMattingDownloadContinuation(AIMattingResFetcher aIMattingResFetcher, Continuation<? super AIMattingDownloadContinuation> continuation) {
        super(continuation);
        this.fetcher = aIMattingResFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The same tag goes to begin and to end on both return paths, so each trace section that
        // is opened gets closed.
        String str = "AMEAIMattingResFetcher@5768.downloadAIMattingResource$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        AIMattingResFetcher aIMattingResFetcher = this.fetcher;
        // Only a null first argument and this continuation are passed; the result is either a
        // finished value or the suspension marker.
        Object download = aIMattingResFetcher.downloadAIMattingResource(null, this);
        // box the inline result unless the call suspended
        if (download != CoroutineIntrinsics.getCoroutineSuspended()) {
            // Finished values are boxed, and the marker is left bare so callers can still detect
            // it by identity.
            ResultWrapper boxed = ResultWrapper.box_impl(download);
            TraceLogger.end(str);
            return boxed;
        }
        TraceLogger.end(str);
        return download;
    }
}
