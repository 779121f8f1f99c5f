/*
 * Hands an uncaught coroutine exception to a caller-supplied block on the main thread:
 * handleException posts a runnable carrying the block, the throwable and the shared object
 * reference to a handler bound to the main looper.
 */
package app.ui;

import runnables.TripleArgRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class RunOnMainErrorHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public final Function2 $block;
    public final ObjectRef $prodStickerRef;

    public RunOnMainErrorHandler(CoroutineExceptionHandlerKey key, MainThreadBlock function2, ObjectRef objectRef) {
        super((CoroutineExceptionHandlerKey) key);
        this.$block = function2;
        this.$prodStickerRef = objectRef;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Because the runnable is posted rather than called, the block runs later on the main
        // thread instead of on the thread where the coroutine failed.
        HandlerUtils.post(new BPEAHandler(Looper.getMainLooper()), new TripleArgRunnable(this.$block, th, this.$prodStickerRef, 1));
    }
}
