package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * Observer that resumes the coroutine when the LiveData emits, provided the coroutine
 * is still active.
 */
public final class ActiveResumeObserver<T> implements Observer {
    public final CancellableResumeImpl<Effect> continuation;

    public ActiveResumeObserver(CancellableResume continuation) {
        this.continuation = (CancellableResumeImpl<Effect>) continuation;
    }

    /**
     * Resumes only while the continuation is active, so emissions after that are dropped. This
     * observer does not remove itself, so it keeps receiving them.
     */
    @Override
    public final void onChanged(Object it) {
        if (this.continuation.isActive()) {
            CancellableResumeImpl<Effect> pending = this.continuation;
            ResultValues.constructor_impl(it);
            pending.resumeWith(it);
        }
    }
}
