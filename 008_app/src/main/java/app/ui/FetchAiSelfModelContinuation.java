/*
 * Resumption state for AIMEServicesImpl.fetchAiSelfModel. It holds only the resume value and the
 * step label. invokeSuspend re-enters the method with this object between matching trace begin and
 * end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl;

/**
 * Continuation for AIMEServicesImpl.fetchAiSelfModel.
 */
@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl",
        m = "fetchAiSelfModel",
        f = "AIMEServicesImpl.kt",
        l = {606, 607}
)
public final class FetchAiSelfModelContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AIMEServicesImpl services;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("AIMEServicesImpl@2ffe.fetchAiSelfModel$1");
        this.result = input;
        // The sign bit flags a resume, so the method continues from label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        // The result is returned as is, including the suspension marker when the method suspends
        // again.
        Object result = this.services.fetchAiSelfModel(this);
        TraceLogger.end("AIMEServicesImpl@2ffe.fetchAiSelfModel$1");
        return result;
    }

    public FetchAiSelfModelContinuation(AIMEServicesImpl services,
            CoroutineContinuation<? super FetchAiSelfModelContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.services = services;
    }
}
