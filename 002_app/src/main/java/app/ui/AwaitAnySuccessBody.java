/*
 * Suspend lambda that takes one argument and returns it paired with a captured deferred result, so
 * the caller gets back both the deferred and the value that came with it. create makes a fresh
 * copy per call that holds the argument, and invoke runs that copy's invokeSuspend at once, which
 * returns the pair without suspending.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.FlowGraph$awaitAnySuccess$2$1$1", f = "FlowGraph.kt", l = {}, m = "invokeSuspend")
public final class AwaitAnySuccessBody extends SuspendLambda implements Function2 {
    public final DeferredResult<NodeResult<Object>> $deferred;
    public Object value;

    public AwaitAnySuccessBody(DeferredResult<NodeResult<Object>> deferredResult, Continuation<? super AwaitAnySuccessBody> continuation) {
        super(2, (Continuation) continuation);
        this.$deferred = deferredResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AwaitAnySuccessBody awaitAnySuccessBody = new AwaitAnySuccessBody(this.$deferred, (Continuation) continuation);
        // The argument is stored on the new copy, not on this instance, so each invocation keeps
        // its own value.
        awaitAnySuccessBody.value = value;
        return (Continuation<Unit>) (Continuation) awaitAnySuccessBody;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AwaitAnySuccessBody) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FlowGraph@52c6.awaitAnySuccess$2$1$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(result);
        Object nodeResult = this.value;
        DeferredResult<NodeResult<Object>> deferred = this.$deferred;
        // First is the captured deferred and second is the argument given to invoke; the pair is
        // the lambda's whole result.
        Pair pair = new Pair<>(deferred, nodeResult);
        TraceLogger.end("FlowGraph@52c6.awaitAnySuccess$2$1$1");
        return pair;
    }
}
