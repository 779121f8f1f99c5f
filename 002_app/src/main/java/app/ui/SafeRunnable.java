/*
 * Wraps a Runnable so that a null delegate does nothing and thrown errors go to ExceptionFilter.
 * Only the errors it does not handle are rethrown.
 */
package app.ui;

public final class SafeRunnable implements Runnable {
    public final Runnable runnable;

    public SafeRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            if (runnable != null) {
                runnable.run();
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.handle(t)) {
                throw t;
            }
        }
    }
}
