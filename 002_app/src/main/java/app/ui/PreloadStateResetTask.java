/*
 * Trims stale preloaded rooms from the injected room list provider and then detaches the injector.
 * The injector's finish card listener is unregistered and its provider reference is cleared. run
 * wraps this in a trace section and rethrows any failure that CrashGuard does not accept.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class PreloadStateResetTask implements Runnable {
    public static final PreloadStateResetTask instance = new PreloadStateResetTask();

    public static void trimStalePreloadRooms() {
        BackupDataManagerState provider = LiveEndFeedInjector.provider;
        if (provider != null) {
            Set<Long> staleIds = provider.staleMgPreloadIds;
            Set<Long> freshIds = provider.freshMgPreloadIds;
            // Both id sets are taken and replaced with the empty set before use, so they are
            // consumed once even when removal is skipped.
            provider.freshMgPreloadIds = provider.staleMgPreloadIds = EmptyIdSet.INSTANCE;
            // Removal needs both sets to be non-empty, and then removes each room whose id is
            // stale but not fresh. Otherwise only the two sizes are logged.
            if (!staleIds.isEmpty() && !freshIds.isEmpty()) {
                TraceLogger2.info("DrawRoomListProvider",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("trimStaleMgPreloadRooms: staleIds=").append(staleIds)
                        .append(", freshIds=").append(freshIds).append(", listSize=").append(provider.roomList.size())));
                provider.removeMatching(new StaleRoomFilter(staleIds, freshIds), false);
            } else {
                TraceLogger2.info("DrawRoomListProvider",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("trimStaleMgPreloadRooms: skip, staleSize=").append(staleIds.size())
                        .append(", freshSize=").append(freshIds.size())));
            }
        }
        Map<String, String> extraParams = LiveEndFeedInjector.extraParams;
        FinishCardStateListener listener = LiveEndFeedInjector.finishCardStateListener;
        ((ArrayList) FinishCardStateRegistry.listeners).remove(listener);
        LiveEndFeedInjector.provider = null;
    }

    @Override
    public final void run() {
        TraceSection.begin("LiveEndMultiGuestFeedInjector@4c49.finishCardStateListener$1$onFinishCardStateChanged$1");
        try {
            trimStalePreloadRooms();
        } catch (Throwable e) {
            if (!CrashGuard.shouldCatch(e)) {
                throw e;
            }
        }
        TraceSection.end("LiveEndMultiGuestFeedInjector@4c49.finishCardStateListener$1$onFinishCardStateChanged$1");
    }
}
