/*
 * Coroutine body that ends a timed wait by throwing a cancellation exception whose message names
 * the timeout, formatted from the stored milliseconds. invoke creates a fresh copy and runs it, so
 * every call throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__DelayKt$timeoutInternal$1$1$2", f = "Delay.kt", l = {}, m = "invokeSuspend")
public final class TimeoutThrower extends SuspendLambda implements Function1 {
    // Read only to build the message text.
    public final long $timeoutMillis;

    public TimeoutThrower(long j, Continuation<? super TimeoutThrower> continuation) {
        super(1, (Continuation) continuation);
        this.$timeoutMillis = j;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TimeoutThrower(this.$timeoutMillis, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ((TimeoutThrower) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        // invokeSuspend always throws, so this is never reached
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Timed out waiting for ");
        sb.append((Object) DurationFormatter.formatMillis(this.$timeoutMillis));
        // For example, 1500 gives "Timed out waiting for " followed by the formatter's text for
        // 1500 milliseconds.
        throw new CancellationException2(StringBuilderUtils.toStr(sb));
    }
}
