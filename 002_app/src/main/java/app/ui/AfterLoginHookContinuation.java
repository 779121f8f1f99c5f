/*
 * Wraps a callback that takes a LoginHookContext as a two-argument suspend block that runs to the
 * end without suspending. invoke builds a fresh copy through create, which stores the first
 * argument in L$0. It then runs that copy's invokeSuspend, which passes the stored value to $block
 * and returns Unit.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.account.hook.AfterLoginHook$Companion$createAfterLoginHookForJava$2", f = "AfterLoginHook.kt", l = {}, m = "invokeSuspend")
public final class AfterLoginHookContinuation extends SuspendBlock implements Function2 {
    // Holds the argument given to create; it stays null on any instance that was not built through
    // create.
    public Object L$0;
    public final Function1<LoginHookContext, Unit> $block;

    public AfterLoginHookContinuation(Function1<? super LoginHookContext, Unit> block, CoroutineContinuation<? super AfterLoginHookContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$block = (Function1<LoginHookContext, Unit>) block;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        AfterLoginHookContinuation afterLoginHookContinuation = new AfterLoginHookContinuation(this.$block, (CoroutineContinuation) continuation);
        afterLoginHookContinuation.L$0 = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) afterLoginHookContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body runs on the new copy, not on this instance, so each call has its own L$0.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AfterLoginHook$Companion@35b8.createAfterLoginHookForJava$2");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // The value is passed on without a cast, so $block receives whatever object was given to
        // invoke.
        Object hookContext = this.L$0;
        ((Function1) this.$block).invoke(hookContext);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AfterLoginHook$Companion@35b8.createAfterLoginHookForJava$2");
        return unit;
    }
}
