/*
 * Base for work whose result is cached. It links the probe that created the work to the shared
 * CacheRecord and decides expiry, ranking and lifetime extension from the record's timing fields.
 * Subclasses supply the JSON that CacheRecord.buildJson reports and the isValid check that
 * validate forwards to. updateExpireTime writes through CacheRecord.setExpireTime, so any saving
 * to the repository follows.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CacheTask<Output extends CacheResult> implements TaskValidator {
    public final CacheProbe probe;
    public final CacheRecord record;

    public CacheTask(CacheProbe cacheProbe, CacheRecord cacheRecord) {
        this.probe = cacheProbe;
        this.record = cacheRecord;
    }

    public abstract JSONObject createJson() throws JSONException;

    /**
     * Additional JSON.
     */
    public JSONObject extraJson() {
        return null;
    }

    public final boolean isNotExpired() {
        Long expireTime = this.record.expireTime;
        if (expireTime != null) {
            return System.currentTimeMillis() < expireTime.longValue();
        }
        Long cacheStartTime = this.record.cacheStartTime;
        // Without an explicit expiry, an entry lives 180000 ms, three minutes, from cache start;
        // with neither time known it never counts as expired.
        return cacheStartTime != null ? System.currentTimeMillis() < cacheStartTime.longValue() + 180000 : true;
    }

    @Override
    public boolean validate(CacheProbe probe) {
        return isValid(probe);
    }

    /**
     * Computes a score in [0, 100000] from reuse count, last access,
     * remaining lifetime and age. Expired records score 0.
     */
    public final int computeScore(long now) {
        if (!isNotExpired()) {
            return 0;
        }
        // Reuse is clamped to 0..100 and log-scaled, so 100 reuses give 1.0 and 9 reuses give
        // log(10)/log(101) ≈ 0.50.
        int clampedReuseCount = Math.max(0, Math.min(record.reuseCount, 100));
        double reuseScore = Math.log(1.0 + clampedReuseCount) / Math.log(101.0);

        // Freshness (0..1): Exponential decay based on last access
        double freshness;
        Long lastAccessTime = record.lastAccessTime;
        if (lastAccessTime != null) {
            long elapsedSinceLastAccess = now - lastAccessTime.longValue();
            if (elapsedSinceLastAccess < 0) elapsedSinceLastAccess = 0;
            // Decay constant 180000 ms: a last access three minutes ago gives e^-1 ≈ 0.37. A
            // timestamp in the future counts as just accessed.
            freshness = Math.exp(-(double) elapsedSinceLastAccess / 180_000.0);
        } else {
            freshness = 0.2;
        }

        // Remaining lifetime (0..1): Grows with the time left until expiry
        double proximityToExpiry;
        Long recordExpireTime = record.expireTime;
        if (recordExpireTime != null) {
            long remainingTtlMs = recordExpireTime.longValue() - now;
            if (remainingTtlMs <= 0) {
                proximityToExpiry = 0.0;
            } else {
                // Example: 60000 ms left gives 1 − e^-1 ≈ 0.63, and far-off expiry approaches 1.
                proximityToExpiry = 1.0 - Math.exp(-(double) remainingTtlMs / 60_000.0);
            }
        } else {
            proximityToExpiry = 0.6;
        }

        // Age-based component (0..1): Older items scored lower
        double ageComponent;
        Long cacheStartTime = record.cacheStartTime;
        if (cacheStartTime != null) {
            long elapsedSinceStart = now - cacheStartTime.longValue();
            if (elapsedSinceStart < 0) elapsedSinceStart = 0;
            // Decay constant 420000 ms: an entry started seven minutes ago gets e^-1 ≈ 0.37.
            ageComponent = Math.exp(-(double) elapsedSinceStart / 420_000.0);
        } else {
            ageComponent = 0.8;
        }

        // Weights plus the 0.05 floor add up to 0.95, so an unexpired entry scores from about 5000
        // up to 95000.
        double baseScore = 0.3 * reuseScore
                + 0.3 * freshness
                + 0.2 * proximityToExpiry
                + 0.1 * ageComponent
                + 0.05;

        int result = (int) (baseScore * 100_000);
        return MathUtils2.clamp(result, 0, 100_000);
    }

    /**
     * Treats l as a duration. Null is ignored. A value of 0 or less keeps the current expiry, or
     * sets it to now if there is none. Long.MAX_VALUE means never expire, and any other value
     * gives now + l.
     */
    public final void updateExpireTime(Long l) {
        long j;
        // An expiry of Long.MAX_VALUE is final and is never changed here.
        if (this.record.expireTime != null && this.record.expireTime.longValue() == Long.MAX_VALUE) {
            return;
        }
        if (l != null) {
            l.longValue();
            long jLongValue = l.longValue();
            if (jLongValue <= 0) {
                CacheRecord cacheRecord = this.record;
                Long l2 = cacheRecord.expireTime;
                if (l2 == null) {
                    l2 = Long.valueOf(System.currentTimeMillis());
                }
                cacheRecord.setExpireTime(l2);
                return;
            }
            if (l.longValue() == Long.MAX_VALUE) {
                this.record.setExpireTime(Long.MAX_VALUE);
                return;
            }
            long jCurrentTimeMillis = System.currentTimeMillis();
            j = jCurrentTimeMillis + l.longValue();
            // An overflowing sum wraps negative and is treated as never expiring.
            if (j < 0) {
                j = Long.MAX_VALUE;
            }
            CacheRecord cacheRecord2 = this.record;
            Long l3 = cacheRecord2.expireTime;
            if (l3 == null) {
                l3 = 0L;
            }
            // Expiry only moves later: when the computed time is earlier than the existing one,
            // the existing one is kept.
            if (l3.longValue() >= j) {
                j = l3.longValue();
            }
            cacheRecord2.setExpireTime(j);
        }
    }
}
