/*
 * Runs a suspending two-argument block at once on the calling thread under a given context, with
 * that context's thread-local state installed only for the duration of the call.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;

public final class ContextScopedRunner {
    public static final <T, V>Object runUndispatched(CoroutineContext ctx, V value, Object state, Function2<? super V, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> consumer) {
        Object value2;
        // The returned old state must go back to restoreThreadContext, and the finally block does
        // this even when the block throws.
        Object oldState = ThreadContext.updateThreadContext(state, ctx);
        try {
            // The block sees ctx through this wrapper, while resumes still reach consumer.
            ContextContinuation wrapContinuation = new ContextContinuation(consumer, ctx);
            ListUtils4.requireFunctionArity(2, block);
            value2 = ((Function2) block).invoke(value, wrapContinuation);
        } finally {
            ThreadContext.restoreThreadContext(oldState, ctx);
        }
        // A suspended result is reported to the debug probes against consumer, and the marker is
        // returned so the caller suspends as well.
        if (value2 == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(consumer);
        }
        return value2;
    }
}
