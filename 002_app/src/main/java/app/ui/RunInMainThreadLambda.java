/*
 * Wraps a plain block as a coroutine body that invokes it once and returns Unit. create captures
 * the same block in a new instance for each start, and invoke starts that instance with the given
 * continuation, ignoring its first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.core.services.cartservice.CartService$runInMainThread$2", f = "CartService.kt", l = {}, m = "invokeSuspend")
public final class RunInMainThreadLambda extends SuspendLambda implements Function2 {
    public final Function0<Unit> block;

    public RunInMainThreadLambda(Function0<Unit> function0, Continuation<? super RunInMainThreadLambda> continuation) {
        super(2, (Continuation) continuation);
        this.block = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RunInMainThreadLambda(this.block, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((RunInMainThreadLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CartService@8ce4.runInMainThread$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the block can run.
        ResultUtils.throwOnFailure(result);
        // The block runs on whatever dispatcher the caller started this coroutine with; nothing
        // here switches threads.
        this.block.invoke();
        Unit INSTANCE = Unit.INSTANCE;
        TraceLogger.end("CartService@8ce4.runInMainThread$2");
        return INSTANCE;
    }
}
