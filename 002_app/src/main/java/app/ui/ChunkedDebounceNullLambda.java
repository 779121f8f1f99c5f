/*
 * A one-argument suspend lambda whose body only opens and closes a trace section; it ignores its
 * input and always yields null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.data.buffer.MessageSearchContentUpdateBufferKt$chunkedWithDebounce$1$1$result$1$2", f = "MessageSearchContentUpdateBuffer.kt", l = {}, m = "invokeSuspend")
public final class ChunkedDebounceNullLambda extends SuspendLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Builds a fresh instance around the given continuation and runs it; the body's own return
        // value, also null, is dropped and null is returned directly.
        new ChunkedDebounceNullLambda((Continuation) obj).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChunkedDebounceNullLambda((Continuation) continuation);
    }

    public ChunkedDebounceNullLambda(Continuation<? super ChunkedDebounceNullLambda> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageSearchContentUpdateBufferKt@6a78.chunkedWithDebounce$1$1$result$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the start value carries a failure; otherwise the trace section closes and
        // null is returned with no suspension.
        ResultUtils.throwOnFailure(obj);
        TraceLogger.end("MessageSearchContentUpdateBufferKt@6a78.chunkedWithDebounce$1$1$result$1$2");
        return null;
    }
}
