/*
 * Runnable that launches the insert block as a coroutine in the cache manager's scope, framed by
 * entry and exit trace calls.
 */
package app.ui;

public final class EnqueueInsertRunnable implements Runnable {
    public final BaseCacheManager manager;

    @Override
    public final void run() {
        TraceLogger.enter("BaseCacheManager@1c16.enqueueInsert$immediateRunnable$1");
        try {
            BaseCacheManager cacheManager = this.manager;
            // Run does not wait for the block; it returns as soon as the coroutine is launched.
            CoroutineLauncher.launch(cacheManager.scope, null, null, new EnqueueInsertBlock(cacheManager, null), 3);

        } catch (Throwable e) {
            // Exceptions the filter accepts are swallowed after the exit trace; all others are
            // rethrown.
            if (ExceptionFilter.shouldIgnore(e)) {
                TraceLogger.exit("BaseCacheManager@1c16.enqueueInsert$immediateRunnable$1");
                return;
            }
            throw e;
        }
        TraceLogger.exit("BaseCacheManager@1c16.enqueueInsert$immediateRunnable$1");
    }

    public EnqueueInsertRunnable(BaseCacheManager cacheManager) {
        this.manager = cacheManager;
    }

}
