/*
 * Passes every submitted Runnable straight to a wrapped DefaultTaskExecutor, exposing it only
 * through the TaskExecutor6 interface.
 */
package app.ui;

public final class DelegatingTaskExecutor implements TaskExecutor6 {

    public final TaskExecutor6 delegate;

    public DelegatingTaskExecutor(DefaultTaskExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }
}
