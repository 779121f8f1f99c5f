/*
 * Presents a job by forwarding each job and coroutine-context call to a delegate, so state checks,
 * cancellation, joining, completion callbacks and child tracking all reflect the delegate. A
 * parent handle is kept alongside it. The context operations (fold, get, getKey, minusKey, plus)
 * cast the delegate first, so it must also be a context element or context for them to succeed.
 */
package app.ui;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.JobSupport;

public final class DelegatingJobHandle implements Job {
    public final Job delegate;
    public final ParentJobHandle parentHandle;

    public DelegatingJobHandle(CoroutineJob job, ParentJobHandle parentJobHandle) {
        this.delegate = job;
        this.parentHandle = parentJobHandle;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Cancellation goes straight to the delegate; the wrapper holds no job state of its own.
        this.delegate.cancel(cancellationException);
    }

    @Override
    public final ChildHandle attachChild(JobSupport jobSupport) {
        return this.delegate.attachChild(jobSupport);
    }

    @Override
    public final CancellationException getCancellationCause() {
        return this.delegate.getCancellationCause();
    }

    @Override
    public final Job getParent() {
        return this.delegate.getParent();
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isCompleted() {
        return this.delegate.isCompleted();
    }

    @Override
    public final Sequence<Job> getChildren() {
        return this.delegate.getChildren();
    }

    @Override
    public final Object join(Continuation<? super Unit> continuation) {
        return this.delegate.join(continuation);
    }

    @Override
    public final DisposableHandle onCompletion(Function1<? super Throwable, Unit> function1) {
        return this.delegate.onCompletion(function1);
    }

    /**
     * Both flags pass through unchanged, so their meaning is whatever the delegate gives them.
     */
    @Override
    public final DisposableHandle onCompletionOptions(Function1 function1, boolean z, boolean z2) {
        return this.delegate.onCompletionOptions(function1, z, z2);
    }

    @Override
    public final boolean start() {
        return this.delegate.start();
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        // This cast requires the delegate to be a CoroutineContext.Element; otherwise it throws
        // ClassCastException, as do the casts in the next three methods.
        return (R) ((CoroutineContext.Element) this.delegate).fold(r, function2);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineKey<E> coroutineKey) {
        return (E) ((CoroutineContext.Element) this.delegate).get(coroutineKey);
    }

    @Override
    public final CoroutineKey<?> getKey() {
        return ((CoroutineContext.Element) this.delegate).getKey();
    }

    @Override
    public final CoroutineContext minusKey(CoroutineKey<?> coroutineKey) {
        return ((CoroutineContext.Element) this.delegate).minusKey(coroutineKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // The combined context is built by the delegate's own plus; this wrapper only passes the
        // other context through.
        return ((CoroutineContext) this.delegate).plus(coroutineContext);
    }
}
