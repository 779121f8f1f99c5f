/*
 * Shared Runnable that makes sure ManualSearchPvStore is loaded, inside trace markers, with
 * ExceptionFilter deciding whether a failure is swallowed or rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.middlepage.history.ManualSearchPvStore;

public final class ManualSearchPvPreloadTask implements Runnable {
    public static final ManualSearchPvPreloadTask INSTANCE = new ManualSearchPvPreloadTask();

    @Override
    public final void run() {
        TraceLogger.begin("ManualSearchPvStore@c936.preloadIfEnabled$1");
        try {
            ManualSearchPvStore.ensureLoaded();
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("ManualSearchPvStore@c936.preloadIfEnabled$1");
    }
}
