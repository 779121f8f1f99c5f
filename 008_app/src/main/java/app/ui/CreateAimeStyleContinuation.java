/*
 * Resumption state for AIMEServicesImpl.createAIMEStyle. It keeps no value slots, only the resume
 * value and the step label. invokeSuspend feeds the resume value back by re-entering the method
 * with this object, inside a begin/end trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl;

/**
 * Continuation for AIMEServicesImpl.createAIMEStyle.
 */
@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl",
        m = "createAIMEStyle",
        f = "AIMEServicesImpl.kt",
        l = {473, 483}
)
public final class CreateAimeStyleContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AIMEServicesImpl services;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("AIMEServicesImpl@2ffe.createAIMEStyle$1");
        this.result = input;
        // The sign bit marks this call as a resume of this object rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object result = this.services.createAIMEStyle(null, null, null, null, null, null, this);
        // The end tag is the same string as the begin tag, so change both together.
        TraceLogger.end("AIMEServicesImpl@2ffe.createAIMEStyle$1");
        return result;
    }

    public CreateAimeStyleContinuation(AIMEServicesImpl services,
            CoroutineContinuation<? super CreateAimeStyleContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.services = services;
    }
}
