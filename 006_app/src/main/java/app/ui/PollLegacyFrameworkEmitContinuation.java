/*
 * Resumes handleCameoProgress on the CameoProgressCollector used by
 * pollLegacyFrameworkCameoGenerateProgress. invokeSuspend saves the resume value and flags the
 * label, then hands itself to the collector method. That method has one suspension point, recorded
 * in l.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileRepositoryImpl$pollLegacyFrameworkCameoGenerateProgress$2", f = "AITheaterProfileRepositoryImpl.kt", l = 310, m = "emit")
public final class PollLegacyFrameworkEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The collector whose paused progress handling this object continues.
     */
    public final CameoProgressCollector collector;

    public PollLegacyFrameworkEmitContinuation(CameoProgressCollector cameoProgressCollector, Continuation continuation) {
        super(continuation);
        this.collector = cameoProgressCollector;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AITheaterProfileRepositoryImpl@41f8.pollLegacyFrameworkCameoGenerateProgress$2$emit$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object handleCameoProgress = this.collector.handleCameoProgress(null, this);
        TraceLogger.endTrace("AITheaterProfileRepositoryImpl@41f8.pollLegacyFrameworkCameoGenerateProgress$2$emit$1");
        return handleCameoProgress;
    }
}
