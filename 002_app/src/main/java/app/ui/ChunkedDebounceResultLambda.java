/*
 * A two-argument suspend lambda that returns its first argument unchanged, acting as an identity
 * step. create stores the argument in value on a fresh instance, and invoke runs that instance at
 * once. The body has no suspension points, so the result comes back in the same call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.data.buffer.MessageSearchContentUpdateBufferKt$chunkedWithDebounce$1$1$result$1$1", f = "MessageSearchContentUpdateBuffer.kt", l = {}, m = "invokeSuspend")
public final class ChunkedDebounceResultLambda extends SuspendLambda implements Function2 {
    // Set only by create, before invokeSuspend reads it; an instance built directly through the
    // constructor leaves it null and so returns null.
    public Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps one invocation's value from leaking into another.
        ChunkedDebounceResultLambda chunkedDebounceResultLambda = new ChunkedDebounceResultLambda((Continuation) continuation);
        chunkedDebounceResultLambda.value = obj;
        return (Continuation<Unit>) (Continuation) chunkedDebounceResultLambda;
    }

    public ChunkedDebounceResultLambda(Continuation<? super ChunkedDebounceResultLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageSearchContentUpdateBufferKt@6a78.chunkedWithDebounce$1$1$result$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object obj2 = value;
        TraceLogger.end("MessageSearchContentUpdateBufferKt@6a78.chunkedWithDebounce$1$1$result$1$1");
        return obj2;
    }
}
