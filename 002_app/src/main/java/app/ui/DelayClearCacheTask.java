/*
 * Delayed task that drops MultiGuestSharedBgGuestViewModel's static shared background cache once
 * nothing uses it. Its createdAt stamp is compared with the cache's cacheCreatedAt so that a cache
 * created after the task was made survives.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel;

public final class DelayClearCacheTask implements Runnable {
    public final long createdAt;
    public final MultiGuestSharedBgGuestViewModel viewModel;

    @Override
    public final void run() {
        TraceLogger.begin("MultiGuestSharedBgGuestViewModel@7a2d.delayClearCache$1");
        try {
            // Clears only when no users remain and the cache is not newer than this task. Example:
            // createdAt 100 against cacheCreatedAt 150 skips and logs, leaving the newer cache for
            // a later run.
            if (MultiGuestSharedBgGuestViewModel.cacheUsers <= 0 && this.createdAt >= MultiGuestSharedBgGuestViewModel.cacheCreatedAt) {
                this.viewModel.log("delayClearCache, clear cache");
                EffectCacheMap<String, SharedBgState> effectCacheMap = MultiGuestSharedBgGuestViewModel.sharedBgCache;
                if (effectCacheMap != null) {
                    effectCacheMap.clear();
                }
                MultiGuestSharedBgGuestViewModel.sharedBgCache = null;
            } else {
                this.viewModel.log("delayClearCache, ignore for new cache, wait to clear next time.");
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter reports as handled are swallowed, and all others
            // propagate out of run.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("MultiGuestSharedBgGuestViewModel@7a2d.delayClearCache$1");
    }

    public DelayClearCacheTask(long j, MultiGuestSharedBgGuestViewModel multiGuestSharedBgGuestViewModel) {
        this.createdAt = j;
        this.viewModel = multiGuestSharedBgGuestViewModel;
    }
}
