/*
 * Keeps a feed's image preload list and drives preload coroutines over it. Callers fill
 * preloadItems with setPreloadItems or addPreloadItems. Additions and position changes go through
 * schedulePreload, which calls LIZ(null) on the previous job and launches
 * TriggerPreloadImageAction in lifecycleScope, or in scope when lifecycleScope is null. The lock
 * serialises compound work on preloadItems and preloadTasks. cancelPreloads calls LIZ(null) on
 * every job, cancels pending handles and resets START items to IDLE; release does the same, then
 * drops the scopes and clears both lists and PreloadTaskQueue's static collections.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bytedance.ttnet.TTNetInit;
import com.ss.android.ugc.aweme.explore.experiment.ExploreLowNetworkOptConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import X._02pL;
import X._02r1;
import X._02xf;
import X._032t;
import X._038C;
import X._03Sq;
import X._03W0;
import X._03XA;
import X._03XZ;
import X._06wE;
import kotlinx.coroutines.JobSupport;

public final class ImagePreloadManager {
    public static final Set<Integer> CACHE_PRELOAD_TYPES = _032t.LJLJJI(new Integer[]{Integer.valueOf(FeedCardType.CACHE.getValue()), Integer.valueOf(FeedCardType.PRELOAD.getValue())});
    public Fragment fragment;
    public LifecycleCoroutineScope lifecycleScope;
    public _03W0 scope;
    public _03XZ preloadJob;
    public _03XZ slidePreloadJob;
    public _03XZ idleJob;
    public _03XZ coverPreloadJob;
    public int preloadedCount;
    public final ImagePreloadCache imageCache = new ImagePreloadCache();
    public final List<PreloadTask10> preloadItems;
    public final List<PendingPreload> preloadTasks;
    /**
     * Per-call synchronization of the lists does not cover iteration or read-then-write sequences,
     * so those run under this lock.
     */
    public final Object lock = new Object();
    /**
     * Starts at -1, so the first non-negative position passed to onPositionChanged always counts
     * as a change.
     */
    public volatile int currentPosition = -1;

    public ImagePreloadManager() {
        List synchronizedList = Collections.synchronizedList(new ArrayList());
        this.preloadItems = synchronizedList;
        this.preloadTasks = Collections.synchronizedList(new ArrayList());
    }

    /**
     * Checks run in order. An enabled low-network config wins when the effective connection type
     * is at or below lowNetworkQuality. Next, an enabled white-screen config with
     * preloadWithoutConsideringNetworkQuality returns its preloadImageCount. Otherwise type 6 or
     * higher gives 6 and anything lower gives 2, e.g. type 4 with both configs off yields 2.
     */
    public static int preloadCountForNetwork() {
        int effectiveConnectionType = TTNetInit.getEffectiveConnectionType();
        boolean isEnable = ((ExploreLowNetworkOptConfig) LowNetworkConfigHolder.configLazy.getValue()).isEnable();
        _02pL lazyValue = LowNetworkConfigHolder.configLazy;
        if (isEnable) {
            ExploreLowNetworkOptConfig exploreLowNetworkOptConfig = (ExploreLowNetworkOptConfig) lazyValue.getValue();
            if (effectiveConnectionType <= exploreLowNetworkOptConfig.lowNetworkQuality) {
                return ((ExploreLowNetworkOptConfig) lazyValue.getValue()).lowNetworkLoadCnt;
            }
        }
        if (WhiteScreenConfigHolder.getConfig().isEnable() && WhiteScreenConfigHolder.getConfig().preloadWithoutConsideringNetworkQuality) {
            return WhiteScreenConfigHolder.getConfig().preloadImageCount;
        }
        return effectiveConnectionType >= 6 ? 6 : 2;
    }

    /**
     * Empty input returns at once. slideEndPreloadAwemeCount, raised to 0 if negative, is passed
     * with the list to _02xf.LJJIIJ, and each aweme it yields is preloaded at HIGH priority; any
     * exception is reported instead of thrown.
     */
    public static void preloadSlideEndAwemes(List list) {
        if (list.isEmpty()) {
            return;
        }
        try {
            _06wE sequence = new _06wE(list);
            int slideEndPreloadAwemeCount = SlideEndConfigHolder.getConfig().slideEndPreloadAwemeCount;
            if (slideEndPreloadAwemeCount < 0) {
                slideEndPreloadAwemeCount = 0;
            }
            Iterator it = _02xf.LJJIIJ(sequence, slideEndPreloadAwemeCount).iterator();
            while (it.hasNext()) {
                PhotoImagePreloader2.preloadAwemeImages((Aweme) it.next(), ImagePriority.HIGH);
            }
        } catch (Exception e) {
            Logger5.reportException(e, "explore_slide_end_preload_fullpage_images");
        }
    }

    /**
     * The size is read before taking the lock and becomes schedulePreload's start index. With z
     * true, incoming items whose key is already in preloadItems are dropped, e.g. existing keys a
     * and b with input b, c appends only c; with z false everything is appended. An exception is
     * logged, and scheduling still happens.
     */
    public final void addPreloadItems(List<PreloadTask10> list, boolean z) {
        int size = this.preloadItems.size();
        synchronized (this.lock) {
            try {
                if (z) {
                    List list2 = this.preloadItems;
                    ArrayList arrayList = new ArrayList(_02r1.LJIJJ(list2, 10));
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((PreloadTask10) it.next()).key);
                    }
                    Set existingKeys = _038C.LLIIJI(arrayList);
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj : list) {
                        if (!existingKeys.contains(((PreloadTask10) obj).key)) {
                            arrayList2.add(obj);
                        }
                    }
                    this.preloadItems.addAll(arrayList2);
                } else {
                    this.preloadItems.addAll(list);
                }
            } catch (Exception e) {
                this.imageCache.error("setImagePreloadData error", e);
            }
        }
        schedulePreload(size);
    }

    /**
     * LIZ(null) is called on each non-null job. idleJob is cleared here and coverPreloadJob inside
     * cancelCoverPreload, while preloadJob and slidePreloadJob keep their references.
     */
    public final void cancelPreloads() {
        JobSupport coroutineJob = this.preloadJob;
        if (coroutineJob != null) {
            coroutineJob.LIZ(null);
        }
        JobSupport coroutineJob2 = this.slidePreloadJob;
        if (coroutineJob2 != null) {
            coroutineJob2.LIZ(null);
        }
        JobSupport coroutineJob3 = this.idleJob;
        if (coroutineJob3 != null) {
            coroutineJob3.LIZ(null);
        }
        this.idleJob = null;
        cancelCoverPreload();
        synchronized (this.lock) {
            try {
                for (PendingPreload pendingPreload : this.preloadTasks) {
                    this.imageCache.info("Cancel preload task");
                    Cancellable2 cancellable2 = pendingPreload.cancellable;
                    if (cancellable2 != null) {
                        cancellable2.cancel();
                    }
                }
                // Resetting START to IDLE makes hasActivePreload report false afterwards; a
                // ConcurrentModificationException while iterating is logged, not thrown.
                for (PreloadTask10 preloadTask : this.preloadItems) {
                    if (preloadTask.state == PreloadState2.START) {
                        preloadTask.state = PreloadState2.IDLE;
                    }
                }
            } catch (ConcurrentModificationException e) {
                Logger5.logException(e);
            }
        }
    }

    public final void cancelCoverPreload() {
        JobSupport coroutineJob = this.coverPreloadJob;
        if (coroutineJob != null) {
            coroutineJob.LIZ(null);
        }
        this.coverPreloadJob = null;
    }

    /**
     * True when any item is in START, checked under the lock; an empty list gives false.
     */
    public final boolean hasActivePreload() {
        boolean z;
        synchronized (this.lock) {
            List<PreloadTask10> list = this.preloadItems;
            z = false;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<PreloadTask10> it = list.iterator();
                while (it.hasNext()) {
                    if (it.next().state == PreloadState2.START) {
                        z = true;
                        break;
                    }
                }
            }
        }
        return z;
    }

    /**
     * cancelPreloads runs while the scopes are still set; once they are null, later
     * schedulePreload calls store a null job. The PreloadTaskQueue collections are static, so
     * clearing them reaches all code sharing that queue.
     */
    public final void release() {
        cancelPreloads();
        this.fragment = null;
        this.lifecycleScope = null;
        this.scope = null;
        synchronized (this.lock) {
            this.preloadTasks.clear();
            this.preloadItems.clear();
        }
        PreloadTaskQueue.tasks.clear();
        PreloadTaskQueue.loadedAids.clear();
    }

    public final void onPositionChanged(int i) {
        _03W0 coroutineScope;
        // Repeated or negative positions are ignored.
        if (this.currentPosition == i || i < 0) {
            return;
        }
        this.currentPosition = i;
        // -1 is passed as the start index for the relaunched image job.
        schedulePreload(-1);
        if (ExploreConfigHolder.isEnabled() && ExploreConfigHolder.isEnabled() && ExploreConfigHolder.getConfig().enableSlidePreload) {
            // The slide job needs a scope and prefers lifecycleScope over scope; without either,
            // the method returns after the image job was already scheduled.
            _03W0 coroutineScope2 = this.lifecycleScope;
            if (coroutineScope2 == null) {
                coroutineScope2 = this.scope;
                if (coroutineScope2 == null) {
                    return;
                } else {
                    coroutineScope = coroutineScope2;
                }
            } else {
                coroutineScope = coroutineScope2;
            }
            JobSupport coroutineJob = this.slidePreloadJob;
            if (coroutineJob != null) {
                coroutineJob.LIZ(null);
            }
            this.slidePreloadJob = _03XA.LIZLLL(coroutineScope, _03Sq.LIZJ, null, new TriggerPreloadVideoCoroutine(this, null), 2);
        }
    }

    /**
     * Replaces the contents under the lock, so readers that hold the lock never see a half-filled
     * list; unlike addPreloadItems it schedules nothing.
     */
    public final void setPreloadItems(List<PreloadTask10> list) {
        synchronized (this.lock) {
            this.preloadItems.clear();
            this.preloadItems.addAll(list);
        }
    }

    public final void schedulePreload(int startIndex) {
        // The previous job gets LIZ(null) first, so only the newest launch is tracked in
        // preloadJob; with no scope the field becomes null.
        JobSupport coroutineJob = this.preloadJob;
        if (coroutineJob != null) {
            coroutineJob.LIZ(null);
        }
        _03W0 coroutineScope = this.lifecycleScope;
        if (coroutineScope == null) {
            coroutineScope = this.scope;
        }
        this.preloadJob = coroutineScope != null ? _03XA.LIZLLL(coroutineScope, _03Sq.LIZJ, null, new TriggerPreloadImageAction(this, startIndex, null), 2) : null;
    }
}
