/*
 * Packs the arguments for one of two deferred tasks into a single Runnable, and taskId picks which
 * static handler run() calls. Task 0 marks a filter page section as finished. It then stops
 * refreshing and clears the page cache for key, but only when the generation captured in timestamp
 * still equals the module's current one. Task 1 writes two lists and a save time to a persistent
 * key-value store under keys derived from key. Both handlers sit inside a trace begin/end pair and
 * rethrow any throwable that ExceptionFilter does not treat as ignorable.
 */
package Y;

import X.ExceptionFilter;
import X.JsonParser2;
import X.NearbyFeedCache;
import X.PoiUgcCacheUtil;
import X.SlashPageHost;
import X.StringBuilderUtils;
import X.TraceLogger;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.filter.PoiUgcSlashFilterModule;

import java.util.List;

public class CacheRefreshRunnable implements Runnable {
    /**
     * Chooses the handler in run(); any value other than 0 or 1 makes run() return without doing
     * anything.
     */
    public final int taskId;
    /**
     * The untyped fields change meaning per task: for task 0, payload is a SlashPageHost, extra
     * the filter module and timestamp a tag generation; for task 1, payload and extra are Lists
     * and timestamp is the save time.
     */
    public Object payload;
    public long timestamp;
    public Object extra;
    public String key;

    public CacheRefreshRunnable(Object payload, long timestamp, Object extra, String key, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
        this.timestamp = timestamp;
        this.extra = extra;
        this.key = key;
    }

    public static final void presentTerminalSectionStatus(CacheRefreshRunnable runnable) {
        TraceLogger.begin("PoiUgcSlashFilterTagInteractor@4c9a.presentTerminalSectionStatus$2");
        try {
            PoiUgcCacheUtil.updateSectionStatus((SlashPageHost) runnable.payload, true, true);
            // Drops stale completions: if the tags changed after this task was built, for example
            // captured generation 3 against current 4, the refreshing flag and the page cache are
            // left as they are.
            if (runnable.timestamp == ((PoiUgcSlashFilterModule) runnable.extra).getTagChangeGeneration()) {
                ((PoiUgcSlashFilterModule) runnable.extra).setRefreshing(false);
                PoiUgcCacheUtil.clearPageCache((SlashPageHost) runnable.payload, runnable.key);
            }
        } catch (Throwable th) {
            // An ignorable throwable is swallowed so the trace end below still runs; any other one
            // propagates and skips it.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PoiUgcSlashFilterTagInteractor@4c9a.presentTerminalSectionStatus$2");
    }

    public static final void cacheFeedList(CacheRefreshRunnable runnable) {
        TraceLogger.begin("NearbyFeedListCacheManager@801d.cacheFeedList$1");
        try {
            runnable.storeFeedList();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("NearbyFeedListCacheManager@801d.cacheFeedList$1");
    }

    public final void storeFeedList() {
        try {
            Keva keva = NearbyFeedCache.getKeva();
            // Keys are key plus a suffix, so key "home" gives "home_list", "home_aid_list" and
            // "home_save_timestamp"; both lists are stored as JSON text.
            keva.storeString(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(key).append("_list")), JsonParser2.toJson((List) payload));
            NearbyFeedCache.getKeva().storeString(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(key).append("_aid_list")), JsonParser2.toJson((List) extra));
            NearbyFeedCache.getKeva().storeLong(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(key).append("_save_timestamp")), timestamp);
            // Log message is built but not written anywhere
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("NearbyFakeRefresh list card cache full replace size=").append(((List) payload).size()).append(", aidSize=").append(((List) extra).size()).append(", key=").append(key));
        } catch (Throwable th) {
            // An error from serializing or writing does not propagate; the store is reset through
            // NearbyFeedCache.resetStore instead.
            NearbyFeedCache.resetStore();
        }
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                presentTerminalSectionStatus(this);
                return;
            case 1:
                cacheFeedList(this);
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default Object string with the task id, so a task 1 instance reads "1_"
        // followed by the usual class@hash text.
        return this.taskId + "_" + super.toString();
    }
}
