/*
 * Process-wide gate that keeps at most one suggestion result per page uuid until that uuid is
 * reset, stored in an LruCache2 next to per-uuid timeout runnables posted on a main-looper
 * handler. requestSug moves a uuid from NEUTRAL to WAITING and may schedule a timeout; tryFill
 * accepts a result only while the uuid is NEUTRAL or WAITING, storing ARRIVED_REAL for a non-empty
 * list or ARRIVED_EMPTY otherwise, and drops the timeout. reset puts a uuid back to NEUTRAL so it
 * can be requested again, and clear drops all entries, timeouts and loading keys. getSug, reset,
 * isLoading, getState, tryFill and requestSug ignore null or empty uuids.
 */
package app.ui;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.tako.ccl.model.ActionEntryDoc;
import com.ss.android.ugc.aweme.tako.ccl.model.EntryDoc;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ItemRef;

/**
 * SugCacheManager：Sug 异步缓存 + 竞争门闸（LRU）
 *
 * 状态（LRU 内）：
 * - NEUTRAL：未请求状态（默认）
 * - WAITING：等待请求结果状态
 * - ARRIVED_REAL：非空结果已写入（sugList 非空）
 * - ARRIVED_EMPTY：空结果已写入
 */
public final class SugCacheManager {

    /**
     * Guards cache, timeouts and loadingKeys; every read or write of those collections below
     * happens inside synchronized (lock).
     */
    public static final Object lock = new Object();
    /**
     * When the LruCache2 drops an entry, get returns null for that uuid, which every method here
     * reads as NEUTRAL, so it can be requested again.
     */
    public static final LruCache2<String, GateEntry> cache = new LruCache2<>(20);

    /**
     * 超时控制：key -> 超时任务
     */
    public static final HashMap<String, Runnable> timeouts = new HashMap<>();

    /**
     * 主线程 Handler，用于延迟执行超时任务
     */
    public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    /**
     * 加载中的 key 集合
     */
    public static final Set<String> loadingKeys = new LinkedHashSet<>();

    /**
     * 清空缓存
     *
     */
    public static void clear() {
        synchronized (lock) {
            cache.clear();
            // Pending timeout runnables are unposted from the handler before the map is cleared,
            // so none of them fires after clear.
            Iterator<Runnable> it = timeouts.values().iterator();
            while (it.hasNext()) {
                handler.removeCallbacks(it.next());
            }
            timeouts.clear();
            loadingKeys.clear();
        }
    }

    @Nullable
    public static TakoSug getSug(@Nullable String pageUuid) {
        if (pageUuid == null || pageUuid.length() == 0) {
            return null;
        }
        synchronized (lock) {
            GateEntry entry = cache.get(pageUuid);
            if (entry == null) {
                return null;
            }
            // WAITING, NEUTRAL and ARRIVED_EMPTY entries all read as null; only a stored non-empty
            // result is returned.
            return entry.state == ArrivalState.ARRIVED_REAL ? entry.sug : null;
        }
    }

    /**
     * The runnable is taken out of the map under lock but unposted outside it; since synchronized
     * is reentrant, reset and tryFill can call this while already holding lock.
     */
    public static void cancelTimeout(String pageUuid) {
        Runnable r;
        synchronized (lock) {
            r = timeouts.remove(pageUuid);
        }
        if (r != null) {
            handler.removeCallbacks(r);
        }
    }

    /**
     * 清除指定 pageUuid 的缓存
     *
     */
    public static void reset(@Nullable String pageUuid) {
        if (pageUuid == null || pageUuid.length() == 0) {
            return;
        }
        synchronized (lock) {
            // Writing a NEUTRAL entry rather than removing the key reopens the gate, so the next
            // requestSug or tryFill for this uuid is accepted.
            cache.put(pageUuid, new GateEntry(ArrivalState.NEUTRAL, null));
            cancelTimeout(pageUuid);
        }
    }

    /**
     * 检查指定 pageUuid 是否正在加载中
     *
     * @return true: 正在加载中
     */
    public static boolean isLoading(@Nullable String pageUuid) {
        if (pageUuid == null || pageUuid.length() == 0) {
            return false;
        }
        synchronized (lock) {
            return loadingKeys.contains(pageUuid);
        }
    }

    @NonNull
    public static ArrivalState getState(@Nullable String pageUuid) {
        if (pageUuid == null || pageUuid.length() == 0) {
            return ArrivalState.NEUTRAL;
        }
        synchronized (lock) {
            GateEntry entry = cache.get(pageUuid);
            // A missing entry or a null state counts as NEUTRAL, the same rule requestSug and
            // tryFill apply.
            if (entry == null || entry.state == null) {
                return ArrivalState.NEUTRAL;
            }
            return entry.state;
        }
    }

    public static boolean tryFill(@Nullable TakoSug candidate, @Nullable String pageUuid) {
        if (pageUuid == null || pageUuid.length() == 0) {
            return false;
        }
        // A null candidate and a candidate with an empty sugList both count as an empty arrival.
        boolean isParsed = candidate != null && !candidate.sugList.isEmpty();
        synchronized (lock) {
            GateEntry current = cache.get(pageUuid);
            ArrivalState state = current == null || current.state == null ? ArrivalState.NEUTRAL : current.state;
            // Once a result has arrived, later candidates are refused until reset: an empty
            // response after a real one returns false and the real one stays cached.
            if (state != ArrivalState.NEUTRAL && state != ArrivalState.WAITING) {
                return false;
            }
            GateEntry newEntry;
            if (isParsed && candidate != null) {
                TakoSug finalSug = candidate;
                ItemRef itemRef;
                EntryDoc entryDoc;
                // 带有条目数据时，写入缓存前用空的 EntryDoc 替换
                if (candidate.entryPayload != null || (itemRef = candidate.itemRef).entryData != null
                        || itemRef.entryExtra != null || itemRef.entryContext != null
                        || (entryDoc = itemRef.entryDoc).contextData != null
                        || entryDoc.visualSearchContextMessages != null) {
                    // If none of the six checked fields is set, the candidate is cached as given;
                    // otherwise only the copy built here, with a fresh EntryDoc, is stored.
                    ActionEntryDoc actionEntryDoc = new ActionEntryDoc(null, 1, null);
                    HashMap<String, Float> scoreMap = new HashMap<>();
                    finalSug = TakoSug.copyWith(candidate, false, null, null, null, null, null, 0L, null, false, false,
                            ItemRef.copy(candidate.itemRef, null, null, null,
                                    new EntryDoc("", actionEntryDoc, "", scoreMap, 0.0F, 0L, "", "", "", "", "", "", "",
                                            null, null, null, null, null, null, null, null), null, 53),
                            0, 0L, null, false, false, false, false, false, null, null, null, -553648129, 2047);
                }
                newEntry = new GateEntry(ArrivalState.ARRIVED_REAL, finalSug);
            } else {
                // isParsed=false
                newEntry = new GateEntry(ArrivalState.ARRIVED_EMPTY, null);
            }
            // Storing the entry and dropping the timeout happen in one locked step; returning true
            // tells the caller its result is the one kept.
            cache.put(pageUuid, newEntry);
            cancelTimeout(pageUuid);
            return true;
        }
    }


    /**
     * A new timeout for the same uuid replaces and unposts the earlier one, so through this method
     * at most one is pending per uuid.
     */
    public static void scheduleTimeout(long delayMs, @NonNull String pageUuid, @NonNull Function1<? super TakoSug, Unit> callback) {
        CacheTimeoutTask timeoutTask = new CacheTimeoutTask(pageUuid, callback);
        synchronized (lock) {
            Runnable prev = timeouts.put(pageUuid, timeoutTask);
            if (prev != null) {
                handler.removeCallbacks(prev);
            }
            ViewUtils.postDelayed(delayMs, handler, timeoutTask);
        }
    }

    public static void requestSug(
            @Nullable String pageUuid,
            @Nullable Long timeoutMs,
            @Nullable Function1<? super TakoSug, Unit> callback
    ) {
        if (pageUuid == null || pageUuid.length() == 0) {
            return;
        }
        synchronized (lock) {
            GateEntry current = cache.get(pageUuid);
            ArrivalState state = current == null || current.state == null ? ArrivalState.NEUTRAL : current.state;
            // Only a NEUTRAL uuid moves to WAITING; a repeat request while WAITING or after
            // arrival does nothing and schedules no timeout.
            if (state != ArrivalState.NEUTRAL) {
                return;
            }
            cache.put(pageUuid, new GateEntry(ArrivalState.WAITING, null));
            // With a null timeoutMs the uuid stays WAITING until tryFill or reset; the callback is
            // used only by the timeout task.
            if (timeoutMs != null) {
                scheduleTimeout(timeoutMs, pageUuid, callback);
            }
        }
    }
}
