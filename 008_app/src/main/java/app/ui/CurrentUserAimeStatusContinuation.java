/*
 * Resumption state for AIMEServicesImpl.getCurrentUserAimeStatus. It holds only the resume value
 * and the step label. invokeSuspend re-enters the method with this object between matching trace
 * calls and hands back whatever the method returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl;

/**
 * Continuation for AIMEServicesImpl.getCurrentUserAimeStatus.
 */
@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl",
        m = "getCurrentUserAimeStatus",
        f = "AIMEServicesImpl.kt",
        l = {404, 404}
)
public final class CurrentUserAimeStatusContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AIMEServicesImpl services;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("AIMEServicesImpl@2ffe.getCurrentUserAimeStatus$1");
        this.result = input;
        // The sign bit tells the method that this object is resuming, so it continues from label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The method's return value passes through unchanged: either its final result or the
        // suspension marker when it suspends again.
        Object result = this.services.getCurrentUserAimeStatus(false, this);
        TraceLogger.end("AIMEServicesImpl@2ffe.getCurrentUserAimeStatus$1");
        return result;
    }

    public CurrentUserAimeStatusContinuation(AIMEServicesImpl services,
            CoroutineContinuation<? super CurrentUserAimeStatusContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.services = services;
    }
}
