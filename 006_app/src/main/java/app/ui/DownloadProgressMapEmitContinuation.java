/*
 * Resumes the emit step of the map$1 stage on the download-progress flow. invokeSuspend records
 * the value, flags the object and calls DownloadProgressFlowCollector.emit with itself, inside a
 * named trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter$observeDownloadProgress$$inlined$map$1$2", f = "AILiveWorkflowAdapter.kt", l = 223, m = "emit")
final public class DownloadProgressMapEmitContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final DownloadProgressFlowCollector collector;

    public DownloadProgressMapEmitContinuation(DownloadProgressFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveWorkflowAdapter@f171.observeDownloadProgress$$inlined$map$1$2$1");
        result = value;
        // The top bit marks this object as being resumed, so emit can continue from it.
        resultFlags |= 0x80000000;
        // The emitted value is null here.
        Object outcome = collector.emit(null, this);
        TraceLogger.end("AILiveWorkflowAdapter@f171.observeDownloadProgress$$inlined$map$1$2$1");
        return outcome;
    }
}
