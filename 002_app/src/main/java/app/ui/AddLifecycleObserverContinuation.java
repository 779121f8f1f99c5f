/*
 * Runs a one-shot coroutine body that registers a stored observer on a stored owner's lifecycle,
 * bracketed by trace markers. Each invoke call goes through create to get a new instance carrying
 * the same owner and observer, then runs invokeSuspend directly with Unit. Nothing in the body
 * suspends; the result is Unit when the observer was added and null when the owner or its
 * lifecycle was missing.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.common.utils.LifecycleExtensionsKt$addLifecycleObserver$1", f = "LifecycleExtensions.kt", l = {}, m = "invokeSuspend")
public final class AddLifecycleObserverContinuation extends SuspendLambda implements Function2 {
    // Nullable; a null owner makes invokeSuspend return null without touching any lifecycle.
    public final LifecycleOwner nullableOwner;
    public final LifecycleObserver observer;

    public AddLifecycleObserverContinuation(LifecycleOwner lifecycleOwner, LifecycleObserver lifecycleObserver, Continuation<? super AddLifecycleObserverContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.nullableOwner = lifecycleOwner;
        this.observer = lifecycleObserver;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is discarded; the copy keeps only the owner, observer and the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new AddLifecycleObserverContinuation(this.nullableOwner, this.observer, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AddLifecycleObserverContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LifecycleExtensionsKt@38c0.addLifecycleObserver$1");
        CoroutineIntrinsics.coroutineSuspended();
        // A failure result passed in is rethrown here, so no observer is added.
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
        // Not reached if addObserver throws, because there is no finally around the body.
        TraceLogger.end("LifecycleExtensionsKt@38c0.addLifecycleObserver$1");
        return unit;
    }
}
