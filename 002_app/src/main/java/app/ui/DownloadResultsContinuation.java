/*
 * Resume state for AsyncTaskInfoResultReader.downloadItemLocalPathResults: when the awaited step
 * finishes, invokeSuspend saves the result in this object and calls the reader again with itself
 * as continuation, bracketed by a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.model.AsyncTaskInfoResultReaderKt", f = "AsyncTaskInfoResultReader.kt", l = 59, m = "downloadItemLocalPathResults")
public final class DownloadResultsContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public DownloadResultsContinuation(Continuation<? super DownloadResultsContinuation> continuation) {
        super((Continuation<Object>)continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AsyncTaskInfoResultReaderKt@da34.downloadItemLocalPathResults$1");
        this.result = obj;
        // Sets label's sign bit, the coroutine convention telling the re-entered function that
        // this is a resumption.
        this.label |= Integer.MIN_VALUE;
        Object downloadItemLocalPathResults = AsyncTaskInfoResultReader.downloadItemLocalPathResults(null, this);
        TraceLogger.endSection("AsyncTaskInfoResultReaderKt@da34.downloadItemLocalPathResults$1");
        // Either the finished value or the suspension marker, passed straight back to the resumer.
        return downloadItemLocalPathResults;
    }
}
