/*
 * Shared state for waiting on a bind-retain result: a main-looper handler for timeout runnables
 * and a synchronized, insertion-ordered set of registered event listeners. deliverResult tears
 * both down and reports the outcome to a callback.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefundRetainHelper {
    public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    public static final Set<PipoEventListener> pendingListeners = Collections.synchronizedSet(new LinkedHashSet<>());

    // Delivers the result only once; cancels the pending timeout and unregisters the listener.
    public static final void deliverResult(AtomicBoolean atomicBoolean, ObjectRef<Runnable> objectRef, ObjectRef<PipoEventListener> objectRef2, Function1<? super BindResult, Unit> function1, EventCenter5 eventCenter5, boolean z, String str) {
        // compareAndSet lets only the first of any racing callers through, even across threads.
        // Every later call returns at once without side effects.
        if (!atomicBoolean.compareAndSet(false, true)) {
            return;
        }
        Runnable element = objectRef.element;
        if (element != null) {
            mainHandler.removeCallbacks(element);
        }
        PipoEventListener pipoEventListener = objectRef2.element;
        if (pipoEventListener != null) {
            eventCenter5.unregister("pipo_post_payment_bind_retain_result", pipoEventListener);
            pendingListeners.remove(pipoEventListener);
        }
        // The callback runs last, after the timeout is removed and the listener unregistered, so
        // it sees the wait fully torn down. A null runnable or listener only skips its own cleanup
        // step.
        function1.invoke(new BindResult(z, str));
    }
}
