/*
 * Describes one side of a cache lookup, either a prefetch that produced data or a consumer looking
 * for it, and decides whether two sides refer to the same data. The matching lives in equals, so
 * any hash-based collection holding probes runs it on lookup. hashCode depends only on the
 * identifier. equals checks the config, the group and identifier.match, then stores the verdict
 * and the negotiated config on both probes. Each decision can also be recorded as JSON in a
 * bounded log on each probe.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.json.JSONObject;

public final class CacheProbe {
    public final boolean isPrefetch;
    public final String source;
    public final DslCallbackResult config;
    public final CacheIdentifier identifier;
    public final PrefetchCache<?, ?> cache;
    /**
     * Set only for prefetch probes whose config policy is ONLY_ONCE while the cache itself is not
     * onlyOnce; null in every other case.
     */
    public final AtomicBoolean onceFlag;

    /**
     * Held weakly, so a collected group resolves to null, the same value as a probe that never had
     * a group.
     */
    public WeakReference<DslBodyWrapper> group;
    public String containerId;
    public volatile DslCallbackResult matchedConfig;
    /**
     * Cached verdicts set by equals on both probes, so a repeated comparison of the same pair
     * returns at once; volatile makes them visible across threads.
     */
    public volatile CacheProbe matchedProbe;
    public volatile CacheProbe rejectedProbe;
    public ArrayDeque<JSONObject> logs;
    public ProbeLogger logger;

    public CacheProbe(boolean z, String str, DslCallbackResult dslCallbackResult, CacheIdentifier cacheIdentifier, PrefetchCache<?, ?> prefetchCache) {
        this.isPrefetch = z;
        this.source = str;
        this.config = dslCallbackResult;
        this.identifier = cacheIdentifier;
        this.cache = prefetchCache;
        this.onceFlag = (!z || prefetchCache.onlyOnce || (dslCallbackResult != null ? dslCallbackResult.policy : null) != CacheMode.ONLY_ONCE) ? null : new AtomicBoolean(false);
    }

    public final DslBodyWrapper resolveGroup() {
        WeakReference<DslBodyWrapper> weakReference = this.group;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // Source, config and group do not affect the hash, so probes for equal identifiers share a
        // bucket and reach equals, where the real match is decided.
        return this.identifier.hashCode() + this.identifier.getClass().hashCode();
    }

    /** Keeps the most recent 20 match log entries. */
    public final void addLog(JSONObject jSONObject) {
        // Any throwable is captured into a discarded Result, so logging never breaks the match
        // that triggered it.
        try {
            ArrayDeque<JSONObject> arrayDeque = this.logs;
            if (arrayDeque == null) {
                arrayDeque = new ArrayDeque<>();
                this.logs = arrayDeque;
            }
            arrayDeque.addLast(jSONObject);
            while (arrayDeque.size() > 20) {
                arrayDeque.removeFirst();
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CacheProbe)) {
            return false;
        }
        // A stored rejection is checked before the positive shortcuts, so a pair rejected once
        // stays rejected without running match again.
        if (obj == this.rejectedProbe) {
            return false;
        }
        if (obj == this || obj == this.matchedProbe) {
            return true;
        }
        CacheProbe cacheProbe = (CacheProbe) obj;
        DslCallbackResult dslCallbackResult2 = cacheProbe.config;
        // The other probe's config is used first, with this one as fallback; with neither config
        // present nothing can match.
        if (dslCallbackResult2 == null && (dslCallbackResult2 = this.config) == null) {
            logResult(cacheProbe, "rejected_no_cache_config", null);
            return false;
        }
        // Non-sharable configs require both groups to resolve to the same object; two probes whose
        // groups are both null pass this check.
        if (!dslCallbackResult2.sharable && resolveGroup() != cacheProbe.resolveGroup()) {
            logResult(cacheProbe, "rejected_by_group", null);
            return false;
        }
        // The identifier receives a fresh copy of the config, so any config it returns is separate
        // from the one stored on either probe.
        DslCallbackResult match = this.identifier.match(cacheProbe.identifier, new DslCallbackResult(dslCallbackResult2.sharable, dslCallbackResult2.reusable, dslCallbackResult2.ttl, dslCallbackResult2.maxAge, dslCallbackResult2.policy, dslCallbackResult2.poolLimit));
        logResult(cacheProbe, match == null ? "rejected_by_identifier" : "matched", this.identifier.toJson());
        if (match == null) {
            // Writing the verdict on both probes makes the reverse call, other.equals(this),
            // return the same answer without a second match.
            this.rejectedProbe = cacheProbe;
            cacheProbe.rejectedProbe = this;
            return false;
        }
        this.matchedProbe = cacheProbe;
        cacheProbe.matchedProbe = this;
        this.matchedConfig = match;
        cacheProbe.matchedConfig = match;
        return true;
    }

    public final void logResult(CacheProbe cacheProbe, String str, JSONObject jSONObject) {
        // With the LoaderRegistry switch off, no JSON is built and nothing is logged.
        if (!LoaderRegistry.enabled) {
            return;
        }
        Object outcome;
        try {
            JSONObject put = new JSONObject().put("result", str).put("timestamp", System.currentTimeMillis()).put("probe_source", this.source).put("probe_is_prefetch", this.isPrefetch);
            DslBodyWrapper resolveGroup = resolveGroup();
            JSONObject put2 = put.put("probe_group", resolveGroup != null ? resolveGroup.name : null).put("probe_identifier", this.identifier.toString()).put("cached_source", cacheProbe.source).put("cached_is_prefetch", cacheProbe.isPrefetch);
            DslBodyWrapper resolveGroup2 = cacheProbe.resolveGroup();
            // sharable is taken from this probe's config, else the other's, and is null when
            // neither has one.
            outcome = put2.put("cached_group", resolveGroup2 != null ? resolveGroup2.name : null).put("cached_identifier", cacheProbe.identifier.toString()).put("sharable", (this.config != null || cacheProbe.config != null) ? (this.config == null ? cacheProbe.config : this.config).sharable : null).putOpt("identifier_detail", jSONObject);
            Result.constructor_impl(outcome);
        } catch (Throwable th) {
            outcome = new ResultFailure(th);
            Result.constructor_impl(outcome);
        }
        // A failed build leaves a ResultFailure, filtered out here; on success the same entry goes
        // into both probes' logs.
        JSONObject jSONObject3 = (JSONObject) (!Result.isFailure_impl(outcome) ? outcome : null);
        if (jSONObject3 == null) {
            return;
        }
        addLog(jSONObject3);
        cacheProbe.addLog(jSONObject3);
    }
}
