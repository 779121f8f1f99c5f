/*
 * Coroutine body whose only job is to rethrow a captured Throwable when run. invoke builds a fresh
 * instance holding the same error through create and runs it. invokeSuspend throws the error
 * inside its try, and the catch passes it to sneakyThrow, so checked exceptions leave without a
 * throws clause.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.assem.arch.viewModel.store.FlowStore$1$1", f = "FlowStore.kt", l = {}, m = "invokeSuspend")
public final class FlowStoreErrorRethrower extends SuspendLambda implements Function2 {
    public final Throwable error;

    public FlowStoreErrorRethrower(Throwable th, Continuation<? super FlowStoreErrorRethrower> continuation) {
        super(2, (Continuation) continuation);
        this.error = th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FlowStoreErrorRethrower(error, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // invokeSuspend always throws, so control never reaches this line.
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            TraceLogger.beginSection("FlowStore@573a.<init>$1$1");
            CoroutineSingletons.getCoroutineSuspended();
            ResultUtils.throwOnFailure(obj);
            // If error is null, this throw raises a NullPointerException, which the catch rethrows
            // the same way.
            throw this.error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any Throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
