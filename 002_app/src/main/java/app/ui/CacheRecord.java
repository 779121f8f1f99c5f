/*
 * Holds the bookkeeping for one cached entry, its producing task, timing fields, reuse count and
 * removal reason, and turns it into a removal report. buildJson builds the task's JSON once and
 * then drops the task. flush runs once a removal reason is set and hands the entry to RecordStack
 * at most once. While reuseCounter is positive, the setters also copy expire time, last access and
 * reuse count into the cache's repository under keys built from that counter. After flush sets the
 * counter to -1, that copying stops.
 */
package app.ui;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class CacheRecord {

    public volatile CacheTask<?> task;
    public volatile JSONObject cachedJson;
    public volatile JSONObject mergedJson;
    public volatile int reuseCount;
    public volatile Long expireTime;
    public volatile Long lastAccessTime;
    public volatile ReleaseStrategy removalReason;
    public final PrefetchCache<?, ?> cache;
    public final String groupKey;
    public Long removalTime;
    public volatile Long cacheStartTime;
    public final DslLogger logger;
    /**
     * Zero or less means nothing is written to the repository; a positive value is the number
     * buildKey appends; -1 marks the record as already reported.
     */
    public final AtomicInteger reuseCounter;

    public CacheRecord(CacheProbe cacheProbe) {
        this.cache = cacheProbe.cache;
        DslBodyWrapper group = cacheProbe.resolveGroup();
        // Copied at construction, so the record keeps the group key and logger even after the
        // probe's weak group reference is cleared.
        this.groupKey = group != null ? group.key : null;
        DslCallbackResult dslCallbackResult = cacheProbe.config;
        this.logger = dslCallbackResult != null ? dslCallbackResult.logger : null;
        this.reuseCounter = new AtomicInteger(0);
    }

    /**
     * Returns cachedJson if it was built before. Otherwise it builds the report from the task,
     * adds container_id and source, and assembles mergedJson from a logger log, the task's
     * extraJson and cache_start_time. It returns null when there is neither task nor JSON.
     */
    public final JSONObject buildJson() {
        try {
            JSONObject cached = this.cachedJson;
            if (cached != null) {
                return cached;
            }
            JSONObject jSONObject;
            CacheTask<?> cacheTask = this.task;
            if (cacheTask == null) {
                return null;
            }
            JSONObject jSONObjectCreateJson = cacheTask.createJson();
            if (jSONObjectCreateJson == null) {
                return null;
            }
            if (this.groupKey != null) {
                jSONObjectCreateJson.put("container_id", this.groupKey);
            }
            jSONObjectCreateJson.put("source", cacheTask.probe.source);
            DslResponse dslResponseCast = !(cacheTask instanceof DslResponse) ? null : (DslResponse) cacheTask;
            DslLogger dslLogger = dslResponseCast != null ? dslResponseCast.logger : null;
            // A logger on the response itself takes precedence over the one taken from the probe
            // config at construction.
            if (dslLogger == null) {
                dslLogger = this.logger;
            }
            if (dslLogger != null) {
                jSONObject = dslLogger.createLog(this.cache.engine.getContext());
            } else {
                jSONObject = new JSONObject();
            }
            JSONObject jSONObjectExtraJson = cacheTask.extraJson();
            if (jSONObjectExtraJson != null) {
                // Keys from extraJson overwrite keys of the same name in the logger's log.
                Iterator<String> itKeys = jSONObjectExtraJson.keys();
                while (itKeys.hasNext()) {
                    String next = itKeys.next();
                    jSONObject.put(next, jSONObjectExtraJson.get(next));
                }
            }
            jSONObject.put("cache_start_time", this.cacheStartTime);
            // Dropping the task makes later calls return cachedJson; once flush clears that, they
            // return null.
            this.task = null;
            this.mergedJson = jSONObject;
            this.cachedJson = jSONObjectCreateJson;
            return jSONObjectCreateJson;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void flush() {
        try {
            ReleaseStrategy removalReason = this.removalReason;
            // Nothing is reported until a removal reason exists, the JSON can be built and a start
            // time is known.
            if (removalReason == null) {
                return;
            }
            JSONObject jSONObjectBuildJson = buildJson();
            if (jSONObjectBuildJson == null) {
                return;
            }
            Long cacheStartTime = this.cacheStartTime;
            if (cacheStartTime == null) {
                return;
            }
            long jLongValue = cacheStartTime.longValue();
            // Only the caller that swaps the counter to -1 records the removal.
            for (int iDecrementAndGet = this.reuseCounter.get(); iDecrementAndGet != -1; iDecrementAndGet = this.reuseCounter.get()) {
                // The value read before the swap is the slot that was in use; a concurrent flush
                // sees -1 and leaves the loop.
                if (this.reuseCounter.compareAndSet(iDecrementAndGet, -1)) {
                    Long l = this.removalTime;
                    // A missing removal time is reported as the current time.
                    long jLongValue2 = l != null ? l.longValue() : System.currentTimeMillis();
                    jSONObjectBuildJson.put("removal_reason", removalReason.toString());
                    JSONObject jSONObject = this.mergedJson;
                    if (jSONObject == null) {
                        jSONObject = new JSONObject();
                    }
                    // expireTime is reported only when the cache's poolLimit is positive, matching
                    // the condition setExpireTime uses for saving it.
                    RecordStack.record(this.cache.namespace, this.groupKey, jSONObjectBuildJson, jSONObject, this.reuseCount, jLongValue, jLongValue2, this.cache.poolLimit <= 0 ? null : this.expireTime, this.lastAccessTime);
                    this.cachedJson = null;
                    this.mergedJson = null;
                    // A positive slot's saved reuse count is overwritten with -1 after reporting;
                    // slot 0 was never saved.
                    if (iDecrementAndGet > 0) {
                        resetReuseCount(iDecrementAndGet);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Key is RecordStack.prefix, an underscore, the namespace, then the slot number: namespace
     * resource with slot 3 gives prefix + "_resource3". The setters then append a field suffix.
     */
    public final String buildKey(int i) {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        String str = RecordStack.prefix;
        return StringBuilderUtils.build(stringBuilderNewBuilder.append(str).append('_').append(this.cache.namespace).append(i));
    }

    public final void setExpireTime(Long l) {
        this.expireTime = l;
        int iAndIncrement = this.reuseCounter.get();
        // Saved only when a slot is active, the value is non-null and the cache has a positive
        // poolLimit; the field itself is always updated.
        if (iAndIncrement <= 0 || l == null || this.cache.poolLimit <= 0) {
            return;
        }
        this.cache.getRepo().storeLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(buildKey(iAndIncrement)).append("_exp_expr_time")), l);
    }

    public final void setLastAccessTime(Long l) {
        this.lastAccessTime = l;
        int iAndIncrement = this.reuseCounter.get();
        if (iAndIncrement <= 0) {
            return;
        }
        // A null last access time is saved as 0.
        this.cache.getRepo().storeLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(buildKey(iAndIncrement)).append("_last_access_time")), l != null ? l.longValue() : 0L);
    }

    public final void setReuseCount(int i) {
        this.reuseCount = i;
        int iAndIncrement = this.reuseCounter.get();
        if (iAndIncrement <= 0) {
            return;
        }
        this.cache.getRepo().storeInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(buildKey(iAndIncrement)).append("_reuse_count")), i);
    }

    public final void resetReuseCount(int i) {
        this.cache.getRepo().storeInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(buildKey(i)).append("_reuse_count")), -1);
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
