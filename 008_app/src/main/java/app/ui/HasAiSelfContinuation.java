/*
 * Resumption state for AIMEServicesImpl.hasAiSelf. It holds the resume value and the step label.
 * invokeSuspend stores the value, flags the resume and re-enters the method with this object
 * inside matching trace calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl;

/**
 * Continuation for AIMEServicesImpl.hasAiSelf.
 */
@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl",
        m = "hasAiSelf",
        f = "AIMEServicesImpl.kt",
        l = {596, 597}
)
public final class HasAiSelfContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AIMEServicesImpl services;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("AIMEServicesImpl@2ffe.hasAiSelf$1");
        this.result = input;
        this.label |= Integer.MIN_VALUE;
        // The method's return passes straight through: its answer, or the suspension marker when
        // it suspends again.
        Object result = this.services.hasAiSelf(this);
        TraceLogger.end("AIMEServicesImpl@2ffe.hasAiSelf$1");
        return result;
    }

    public HasAiSelfContinuation(AIMEServicesImpl services,
            CoroutineContinuation<? super HasAiSelfContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.services = services;
    }
}
