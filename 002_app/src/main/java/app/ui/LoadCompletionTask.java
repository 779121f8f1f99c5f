package app.ui;

/**
 * Clears the loader's loading flags and reports the result, or the error if one occurred.
 */
public final class LoadCompletionTask implements Runnable {

    public final MediaLoader owner;
    public final Exception exception;
    public final TaskExecutor result;

    public LoadCompletionTask(MediaLoader owner,
                       Exception exception,
                       TaskExecutor result) {
        this.owner = owner;
        this.exception = exception;
        this.result = result;
    }

    @Override
    public final void run() {
        // The loading flags are cleared before the listener runs, so a load started from
        // onComplete does not find the loader still busy.
        MediaLoader me = owner;
        me.mIsLoading = false;
        me.isRefreshing = false;
        // The first argument is always 1. An exception wins over the result, and getResult is only
        // called when there is no exception.
        me.listener.onComplete(
            1, exception == null ? result.getResult() : exception);
    }
}
