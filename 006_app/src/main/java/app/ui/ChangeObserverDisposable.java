/*
 * Disposing logs the observer's hash code and then cancels the paired coroutine job with no cause.
 */
package app.ui;

public final class ChangeObserverDisposable implements Disposable {

    public final ResultCallback observer;
    public final CoroutineJob job;

    public ChangeObserverDisposable(ResultCallback observer, LaunchedJob job) {
        this.observer = observer;
        this.job = job;
    }

    @Override
    public final void dispose() {
        AppLogger.INSTANCE.log("AIChatEditorAutoCutProvider", "[ReadDot] observeChanges: dispose, observer=" + observer.hashCode());
        job.cancel(null);
    }
}
