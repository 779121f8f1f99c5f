/*
 * Removes one ImageRequest from the shared CancellableManager.cancellables collection inside a
 * traced section, then logs the request's hash and the remaining size.
 */
package app.ui;

// Runnable for unregister cancellable action
public final class CancellableUnregisterRunnable implements Runnable {
    public final ImageRequest cancellable;

    @Override
    public final void run() {
        ImageRequest request = cancellable;
        Tracer.beginSection("CancellableManager@3889.unRegisterCancellable$1L");
        // If the request is not in the collection, the remove leaves it unchanged and the log
        // still runs.
        CancellableManager.cancellables.remove(request);
        int logLevel = LogConfig.level;
        // The message reads like "unRegisterCancellable @@12345 size:3", and the size is read
        // after the removal.
        LogUtils.log(
                "CancellableManager",
                "unRegisterCancellable ",
                StringBuilderCache.release(StringBuilderCache.obtain().append("@@").append(request.hashCode())
                        .append(" size:").append(CancellableManager.cancellables.size())));
        Tracer.endSection("CancellableManager@3889.unRegisterCancellable$1L");
    }

    public CancellableUnregisterRunnable(ImageRequest cancellable) {
        this.cancellable = cancellable;
    }
}
