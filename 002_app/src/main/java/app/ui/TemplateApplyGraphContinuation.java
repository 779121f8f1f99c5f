/*
 * Suspend lambda of two parameters that ignores its argument and returns a one-element list
 * holding TemplateNodes.magicTemplateKey. It captures no state, so create and invoke just build a
 * fresh instance from the continuation, and invokeSuspend returns without suspending.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pipeline.StartTemplateApplyKt$TEMPLATE_APPLY_GRAPH$1$9", f = "StartTemplateApply.kt", l = {}, m = "invokeSuspend")
public final class TemplateApplyGraphContinuation extends SuspendLambda implements Function2 {
    public TemplateApplyGraphContinuation(Continuation<? super TemplateApplyGraphContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is dropped, since the body never reads it.
        return (Continuation<Unit>) (Continuation) new TemplateApplyGraphContinuation((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke skips create and runs the new instance directly, passing Unit as the resume
        // result.
        return new TemplateApplyGraphContinuation((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StartTemplateApplyKt@691c.TEMPLATE_APPLY_GRAPH$1$9");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(result);
        // Collections.singletonList gives an immutable list, so callers can't add to it.
        List singletonList = Collections.singletonList(TemplateNodes.magicTemplateKey);
        TraceLogger.end("StartTemplateApplyKt@691c.TEMPLATE_APPLY_GRAPH$1$9");
        return singletonList;
    }
}
