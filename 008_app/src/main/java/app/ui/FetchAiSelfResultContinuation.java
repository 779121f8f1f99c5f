/*
 * Resumption state for AIMEServicesImpl.fetchAiSelfResult. It keeps only the resume value and the
 * step label. invokeSuspend re-enters the method with this object inside a trace span and returns
 * its result.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl;

/**
 * Continuation for AIMEServicesImpl.fetchAiSelfResult.
 */
@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl",
        m = "fetchAiSelfResult",
        f = "AIMEServicesImpl.kt",
        l = {623}
)
public final class FetchAiSelfResultContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AIMEServicesImpl services;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("AIMEServicesImpl@2ffe.fetchAiSelfResult$1");
        this.result = input;
        // The sign bit marks this object as resuming, so the method takes its step from label
        // rather than starting afresh.
        this.label |= Integer.MIN_VALUE;
        Object result = this.services.fetchAiSelfResult(0, 0, this);
        // The end tag matches the begin tag exactly, so change both together.
        TraceLogger.end("AIMEServicesImpl@2ffe.fetchAiSelfResult$1");
        return result;
    }

    public FetchAiSelfResultContinuation(AIMEServicesImpl services,
            CoroutineContinuation<? super FetchAiSelfResultContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.services = services;
    }
}
