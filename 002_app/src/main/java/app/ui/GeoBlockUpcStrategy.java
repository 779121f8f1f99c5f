/*
 * App-level geo-blocking strategy that takes on at most one request per instance. The first call
 * to accepts wins, and later calls are declined for as long as the instance lives, because reset
 * leaves the flag alone. For an accepted request, handle reads an optional String "rule_id" from
 * the request extras. It then posts a GeoBlockUpcTask holding this strategy and that id to the
 * host handler.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GeoBlockUpcStrategy implements GeoBlockingStrategy {
    public final StrategyLevel level;
    public final AtomicBoolean applied;
    public final String[] paths;
    
    public GeoBlockUpcStrategy() {
        this.level = StrategyLevel.APP_LEVEL;
        this.applied = new AtomicBoolean(false);
        this.paths = new String[] { "/service/2/app_log", "/monitor/collect", "/monitor/appmonitor", "/src/server/v5/package", "/src/server/v2/combine/check", "/gecko/server/v5/package", "/gecko/server/v2/combine/check", "/gecko/api/settings", "/gurd/api/settings", "/obj/tiktok-teko" };
    }
    
    @Override
    public final StrategyLevel getLevel() {
        return this.level;
    }
    
    @Override
    public final String getTag() {
        return "GeoBlockUPCStrategy";
    }
    
    // Only the first blocked request is handled
    @Override
    public final boolean accepts(final GeoBlockingRequest geoBlockingRequest) {
        // compareAndSet keeps acceptance atomic: if two threads call at once, exactly one sees
        // true, so handle is reached for a single request only.
        return this.applied.compareAndSet(false, true);
    }
    
    @Override
    public final void handle(final GeoBlockingRequest geoBlockingRequest) {
        final Map<String, Object> extras = geoBlockingRequest.extras;
        // A missing extras map, a missing key or a non-String value all leave ruleId null. For
        // example, a rule_id stored as the Integer 5 yields null, not "5".
        final String fallback = null;
        Object ruleIdValue;
        if (extras != null) {
            ruleIdValue = extras.get("rule_id");
        }
        else {
            ruleIdValue = null;
        }
        final String ruleId = ruleIdValue instanceof String ? (String) ruleIdValue : fallback;
        // The task is posted to the host handler instead of run inline, so handle returns without
        // waiting for it.
        HostServices.INSTANCE.getHandler().post(new GeoBlockUpcTask(this, ruleId));
    }
    
    @Override
    public final boolean isEnabled() {
        return true;
    }
    
    @Override
    public final void reset() {
    }
}
