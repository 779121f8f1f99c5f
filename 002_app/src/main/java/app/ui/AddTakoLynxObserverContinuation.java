/*
 * Runs a one-shot coroutine body that adds a stored observer to a stored owner's lifecycle,
 * wrapped in trace begin and end markers. invoke first calls create to obtain a separate instance
 * with the same owner and observer, then drives invokeSuspend immediately with Unit. The body
 * completes without suspending and yields Unit after adding the observer, or null when there is no
 * owner or lifecycle.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.lynx.pref.TakoLynxExposeHelperKt$addLifecycleObserver$1", f = "TakoLynxExposeHelper.kt", l = {}, m = "invokeSuspend")
public final class AddTakoLynxObserverContinuation extends SuspendLambda implements Function2 {
    // Nullable; when null, invokeSuspend returns null and registers nothing.
    public final LifecycleOwner nullableOwner;
    public final LifecycleObserver observer;

    public AddTakoLynxObserverContinuation(LifecycleOwner lifecycleOwner, LifecycleObserver lifecycleObserver, Continuation<? super AddTakoLynxObserverContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.nullableOwner = lifecycleOwner;
        this.observer = lifecycleObserver;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores obj; the new instance copies only the owner and observer and takes the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new AddTakoLynxObserverContinuation(this.nullableOwner, this.observer, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AddTakoLynxObserverContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoLynxExposeHelperKt@48c6.addLifecycleObserver$1");
        CoroutineIntrinsics.coroutineSuspended();
        // Rethrows a failure result before any lifecycle is touched.
        ResultUtils.throwOnFailure(obj);
        LifecycleOwner owner = this.nullableOwner;
        Lifecycle lifecycle;
        Unit unit;
        // Returns null when there is no owner or lifecycle to observe
        if (owner != null && (lifecycle = owner.getLifecycle()) != null) {
            lifecycle.addObserver(this.observer);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Skipped when addObserver throws, since no finally guards the body.
        TraceLogger.end("TakoLynxExposeHelperKt@48c6.addLifecycleObserver$1");
        return unit;
    }
}
