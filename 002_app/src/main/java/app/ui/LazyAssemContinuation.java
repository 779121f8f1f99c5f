/*
 * Suspend lambda that echoes a boolean. invoke unboxes its argument and goes through create, which
 * copies the flag into a new instance. invokeSuspend rethrows a failed result and returns that
 * flag between the trace begin and end calls. Because there is no suspension point, the answer is
 * produced in one step and always equals the input.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.common.assem.LazyAssemExtKt$lazyAssemble$1$1", f = "LazyAssemExt.kt", l = {}, m = "invokeSuspend")
public final class LazyAssemContinuation extends SuspendLambda implements Function2 {
    // Set by create from the lambda's argument; it stays false on an instance made only by the
    // constructor.
    public boolean isReady;

    public LazyAssemContinuation(Continuation<? super LazyAssemContinuation> completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LazyAssemContinuation lazyassemcontinuation = new LazyAssemContinuation((Continuation) completion);
        lazyassemcontinuation.isReady = ((Boolean) value);
        return (Continuation<Unit>) (Continuation) lazyassemcontinuation;
    }

    @Override
    public final Object invoke(Object value, Object completionObj) {
        // Unboxing throws NullPointerException if value is null.
        boolean isReady = ((Boolean) value).booleanValue();
        Continuation completion = (Continuation) completionObj;
        return ((BaseContinuation) (Object) create(Boolean.valueOf(isReady), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("LazyAssemExtKt@1675.lazyAssemble$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Boolean bool = isReady;
        TraceLogger.endSection("LazyAssemExtKt@1675.lazyAssemble$1$1");
        return bool;
    }
}
