/*
 * Posted task that reports a network-unavailable failure, code 1, to a gift request callback held
 * weakly. It does nothing once the callback has been collected.
 */
package app.ui;

import java.lang.ref.WeakReference;

/** Runnable: reports a network failure to the callback if it is still alive. */
public final class GiftListSyncFailTask implements Runnable {
    public final WeakReference<GiftRequestCallback> repoRef;
    public GiftListSyncFailTask(WeakReference<GiftRequestCallback> r) { this.repoRef = r; }
    @Override
    public void run() {
        TraceLogger.begin("GiftRepository@13a6.syncGiftListV1$12");
        try {
            GiftRequestCallback cb = repoRef.get();
            if (cb != null) cb.onFailure(1, "Network unavailable");
        } catch (Throwable t) { if (!ExceptionFilter.isHandled(t)) throw t; }
        TraceLogger.end("GiftRepository@13a6.syncGiftListV1$12");
    }
}
