/*
 * Delivers a stored value to an optional callback inside a coroutine body. invoke clones the task
 * through create with the new continuation and runs it with Unit. invokeSuspend rethrows a failed
 * resume result, then calls the callback with the value when one is set, and always finishes with
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.utils.ECDrawableLoader$loadDrawable$3$1", f = "ECDrawableLoader.kt", l = {}, m = "invokeSuspend")
public final class DrawableLoadCallbackTask extends SuspendTask implements Function2 {
    public final Object value;
    public final Function1<Object, Unit> callback;

    public DrawableLoadCallbackTask(Object value, Function1 callback, SuspendContinuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object scope, SuspendContinuation<?> continuation) {
        // Copies value and callback into a fresh instance; the scope argument is not kept.
        Function1<Object, Unit> callback = this.callback;
        return (SuspendContinuation<Unit>) (SuspendContinuation) new DrawableLoadCallbackTask(value, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) (Object) create(scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ECDrawableLoader@89b4.loadDrawable$3$1");
        SuspendMarkers.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Any Throwable from the callback is caught and dropped, so the body still returns Unit
        // and the end trace marker still runs.
        try {
            Function1<Object, Unit> function1 = callback;
            // A null callback skips delivery without any error.
            if (function1 != null) {
                function1.invoke(value);
            }
        } catch (Throwable e) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECDrawableLoader@89b4.loadDrawable$3$1");
        return unit;
    }
}
