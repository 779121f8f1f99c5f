/*
 * Lets a coroutine wait for a LiveData value: each change seen while the continuation is active
 * resumes it with that value.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class LiveDataResumer<T> implements Observer {
    public final CancellableContinuation<Effect> continuation;

    public LiveDataResumer(CancellableContinuationBase cancellableContinuation) {
        this.continuation = (CancellableContinuation) cancellableContinuation;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Guards against a later change resuming a continuation that has already been resumed or
        // cancelled.
        if (this.continuation.isActive()) {
            Continuation cancellableContinuation = this.continuation;
            Result.constructor_impl(value);
            cancellableContinuation.resumeWith(value);
        }
    }
}
