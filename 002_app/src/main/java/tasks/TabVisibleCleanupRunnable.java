/*
 * Dispatches three deferred UI and cache jobs by taskIndex: hiding the current bound view,
 * evicting stale pre-player cache entries, and marking the current VSA card state as displayed.
 * The cleanup job posts itself again on PrePlayerCache.handler after 5000 ms, so once started it
 * repeats for as long as that handler processes its messages. Each job runs inside a named trace
 * section, with throwables passed through ExceptionFilter.
 */
package tasks;

import common.ExceptionFilter;
import common.LazyValue;
import common.LiveEventLogger;
import common.PrePlayerCache;
import common.PrePlayerSettings;
import common.TraceLogger;
import common.ViewBinder;
import common.ViewUtils;
import common.VsaCardNotifier;
import app.ui.VsaCardState;
import app.ui.VsaCardStore;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TabVisibleCleanupRunnable implements Runnable {
    public final int taskIndex;

    public TabVisibleCleanupRunnable(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    // Drops cache entries older than the configured age, logs each one and schedules the next pass.
    public final void evictExpiredEntries() {
        long maxAgeMs = PrePlayerSettings.getMaxCacheAgeMs();
        long now = System.currentTimeMillis();
        Iterator it = PrePlayerCache.createTimes.entrySet().iterator();
        // Expired entries are collected first and removed in a second loop, so the map is not
        // changed while it is being iterated.
        List toRemove = new ArrayList();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // An entry expires only when its age strictly exceeds maxAgeMs: with a 60000 ms limit,
            // an entry created 60000 ms ago stays, while one created 60001 ms ago is removed.
            if (now - ((Number) entry.getValue()).longValue() > maxAgeMs) {
                toRemove.add(entry);
            }
        }
        Iterator toRemoveIt = toRemove.iterator();
        while (toRemoveIt.hasNext()) {
            Map.Entry entry = (Map.Entry) toRemoveIt.next();
            LiveEventLogger eventLogger = LiveEventLogger.INSTANCE;
            kotlin.Pair[] pairArr = new kotlin.Pair[4];
            pairArr[0] = new kotlin.Pair("roomId", entry.getKey());
            // Age is computed from the same now value, so the logged age matches the one that
            // caused eviction.
            pairArr[1] = new kotlin.Pair("ageMs", Long.valueOf(now - ((Number) entry.getValue()).longValue()));
            pairArr[2] = new kotlin.Pair("thresholdMs", Long.valueOf(maxAgeMs));
            pairArr[3] = new kotlin.Pair("reason", "max_age_expired");
            eventLogger.logEvent("eta_cache_expired", pairArr);
            PrePlayerCache cache = PrePlayerCache.INSTANCE;
            Object key = entry.getKey();
            // The key is cast to Long, so createTimes must be keyed by Long values; the reason
            // passed to remove matches the logged reason.
            cache.remove((Long) key, "max_age_expired");
        }
        // Posted last, so an exception earlier in the pass skips this post and the cleanup cycle
        // stops.
        ViewUtils.postDelayed(5000L, PrePlayerCache.handler, this);
    }

    public static final void runTabVisibleChange(TabVisibleCleanupRunnable runnable) {
        TraceLogger.beginSection("InteractionFragment@9cfb.tabVisibleChange$1");
        try {
            // getCurrent is evaluated when the job runs, not when it was posted.
            ViewBinder.setVisible(ViewBinder.getCurrent(), false);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("InteractionFragment@9cfb.tabVisibleChange$1");
    }

    public static final void runCleanup(TabVisibleCleanupRunnable runnable) {
        TraceLogger.beginSection("LivePrePlayerManger@3f2f.cleanupRunnable$1");
        try {
            runnable.evictExpiredEntries();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("LivePrePlayerManger@3f2f.cleanupRunnable$1");
    }

    public static final void runHandleNoShopTab(TabVisibleCleanupRunnable runnable) {
        TraceLogger.beginSection("EcUgVSAClickManager@6e53.handleIfNoShopTab$$inlined$runOnWorkerThreadDelay$1");
        try {
            LazyValue lazyValue = VsaCardStore.lazyState;
            VsaCardState card = VsaCardStore.findState(VsaCardStore.currentKey, null);
            // A null result means no state exists for currentKey, so nothing is marked or
            // notified.
            if (card != null) {
                card.isDisplayed = true;
                // A failure writing to the DataCenter is swallowed without the filter, so after
                // isDisplayed is set the notification below still runs.
                try {
                    DataCenter dataCenter = card.dataCenter;
                    if (dataCenter != null) {
                        dataCenter.putValue(Boolean.TRUE, "AD_ACTION_MOVE_IN_DESC");
                    }
                } catch (Throwable ignored) {
                }
                VsaCardNotifier.notifyStateChanged();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("EcUgVSAClickManager@6e53.handleIfNoShopTab$$inlined$runOnWorkerThreadDelay$1");
    }

    @Override
    public final void run() {
        switch (taskIndex) {
            case 0: {
                runTabVisibleChange(this);
                break;
            }
            case 1: {
                runCleanup(this);
                break;
            }
            case 2: {
                runHandleNoShopTab(this);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public String toString() {
        return taskIndex + "_" + super.toString();
    }
}
