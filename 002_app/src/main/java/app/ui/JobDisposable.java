/*
 * Adapts a coroutine job to Subscription2: dispose cancels the job with no cause, and isDisposed
 * reports true once the job is no longer active.
 */
package app.ui;

public final class JobDisposable implements Subscription2 {
    public final JobHandle job;

    public JobDisposable(CoroutineJob coroutineJob) {
        this.job = coroutineJob;
    }

    @Override // app.ui.Subscription2
    public final void dispose() {
        this.job.cancel(null);
    }

    @Override // app.ui.Subscription2
    public final boolean isDisposed() {
        return !this.job.isActive();
    }
}
