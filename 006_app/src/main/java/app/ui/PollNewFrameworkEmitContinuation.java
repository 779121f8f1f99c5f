/*
 * Resumes handleCameoState on the CameoStateCollector2 used while polling new-framework cameo
 * progress. Each resume stores the incoming value, flags label as resuming and re-enters the
 * collector method. That method then continues after whichever of its three suspension points it
 * stopped at.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl$pollNewFrameworkCameoGenerateProgress$2", f = "AITheaterProfileRepositoryImpl.kt", l = {168, 181, 193}, m = "emit")
public final class PollNewFrameworkEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // The collector whose state handling is continued.
    public final CameoStateCollector2 collector;

    public PollNewFrameworkEmitContinuation(CameoStateCollector2 cameoStateCollector2, Continuation completion) {
        super(completion);
        this.collector = cameoStateCollector2;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.pollNewFrameworkCameoGenerateProgress$2$emit$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        Object handleCameoState = collector.handleCameoState(null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.pollNewFrameworkCameoGenerateProgress$2$emit$1");
        return handleCameoState;
    }
}
