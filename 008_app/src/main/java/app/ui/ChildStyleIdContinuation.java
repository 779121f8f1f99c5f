/*
 * Resumption state for AIMEModuleImpl.createOrFetchChildStyleId. L$0 keeps one value across
 * suspension, and label keeps the step. invokeSuspend stores the resume value and re-enters the
 * method with this object, wrapped in a trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModuleImpl;

/**
 * Continuation for AIMEModuleImpl.createOrFetchChildStyleId.
 */
@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.aime.services.AIMEModuleImpl",
        m = "createOrFetchChildStyleId",
        f = "AIMEModuleImpl.kt",
        l = {108}
)
public final class ChildStyleIdContinuation extends ContinuationBase {
    public Object L$0;
    public Object result;
    public int label;
    public final AIMEModuleImpl module;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("AIMEModuleImpl@3a8c.createOrFetchChildStyleId$1");
        this.result = input;
        // The sign bit flags a resume, so the method picks up this object and its label instead of
        // starting afresh.
        this.label |= Integer.MIN_VALUE;
        Object result = this.module.createOrFetchChildStyleId(null, this);
        TraceLogger.end("AIMEModuleImpl@3a8c.createOrFetchChildStyleId$1");
        return result;
    }

    public ChildStyleIdContinuation(AIMEModuleImpl module,
            CoroutineContinuation<? super ChildStyleIdContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.module = module;
    }
}
