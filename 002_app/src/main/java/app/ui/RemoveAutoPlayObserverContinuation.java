/*
 * Runs a one-shot coroutine body that removes a stored observer from a stored owner's lifecycle,
 * bracketed by trace markers. invoke passes through create to get a new instance holding the same
 * owner and observer, then runs invokeSuspend directly with Unit. The body never suspends; it
 * returns Unit once removal was requested and null when the owner or its lifecycle was missing.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.autoplay.AutoPlayController$removeLifecycleObserver$1", f = "AutoPlayController.kt", l = {}, m = "invokeSuspend")
public final class RemoveAutoPlayObserverContinuation extends SuspendLambda implements Function2 {
    // Nullable; a null owner makes invokeSuspend return null without removing anything.
    public final LifecycleOwner nullableOwner;
    public final LifecycleObserver observer;

    public RemoveAutoPlayObserverContinuation(LifecycleOwner lifecycleOwner, LifecycleObserver lifecycleObserver, Continuation<? super RemoveAutoPlayObserverContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.nullableOwner = lifecycleOwner;
        this.observer = lifecycleObserver;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The obj argument is ignored; the copy keeps only the owner, observer and the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new RemoveAutoPlayObserverContinuation(this.nullableOwner, this.observer, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoveAutoPlayObserverContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPlayController@95c3.removeLifecycleObserver$1");
        CoroutineIntrinsics.coroutineSuspended();
        // A failure result is rethrown here, before any removal.
        ResultUtils.throwOnFailure(obj);
        LifecycleOwner owner = this.nullableOwner;
        Lifecycle lifecycle;
        Unit unit;
        // Returns null when there is no owner or lifecycle to detach from
        if (owner != null && (lifecycle = owner.getLifecycle()) != null) {
            lifecycle.removeObserver(this.observer);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Skipped if removeObserver throws, as no finally protects the body.
        TraceLogger.end("AutoPlayController@95c3.removeLifecycleObserver$1");
        return unit;
    }
}
