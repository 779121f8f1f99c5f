/*
 * Task that always fails validation and builds no JSON, so its record's buildJson returns null and
 * flush reports nothing for it.
 */
package app.ui;

import org.json.JSONObject;

public final class DisabledCacheTask extends CacheTask<CacheResult> {

    public DisabledCacheTask(CacheProbe cacheProbe, CacheRecord cacheRecord) {
        super(cacheProbe, cacheRecord);
    }

    @Override
    public final boolean isValid(CacheProbe probe) {
        return false;
    }

    @Override
    public final JSONObject createJson() {
        return null;
    }
}
