/*
 * Finds the live show service in ScopedLinkInjector's registry under a fixed key and tears it
 * down: release disposes the service's handle, sets the static released flag and removes the
 * registry entry.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.LiveShowService;

public final class LiveShowServiceHelper {
    public static final MultiLiveShowService getLiveShowService() {
        Object obj = ScopedLinkInjector.registry.get("LIVE_SHOW_SERVICE");
        // Any registered object of another type is treated as absent.
        if (obj instanceof MultiLiveShowService) {
            return (MultiLiveShowService) obj;
        }
        return null;
    }

    public static final void release() {
        LiveLogger.info("LiveShowService", "LiveShowService release");
        MultiLiveShowService liveShowService = getLiveShowService();
        if (liveShowService instanceof LiveShowService) {
            LiveShowService liveShowService2 = (LiveShowService) liveShowService;
            if (liveShowService2 != null) {
                DisposableHandle disposable = liveShowService2.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                // Clearing the field keeps a later release from disposing the same handle again.
                liveShowService2.disposable = null;
            }
        }
        // Runs even when no service was registered, so the flag and removal happen on every call.
        LiveShowService.released = true;
        ScopedLinkInjector.registry.remove("LIVE_SHOW_SERVICE");
    }
}
