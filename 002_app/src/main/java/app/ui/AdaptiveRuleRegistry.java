/*
 * Enum singleton that loads the adaptive rule map on first request from the configured service,
 * parses it with Gson into a map keyed by string, and keeps it in a volatile field that later
 * calls return directly.
 */
package app.ui;

import com.google.gson.k;
import com.ss.android.ugc.aweme.ttkvideoplayer.adapt.AdaptiveRule;

import java.lang.reflect.Type;
import java.util.Map;

/** Singleton registry for adaptive rule map. */
public enum AdaptiveRuleRegistry {
    INS;

    public volatile k gson;
    public volatile Map<String, AdaptiveRule> adaptiveRules;

    public Map<String, AdaptiveRule> getAdaptiveRules() {
        if (adaptiveRules != null) {
            return adaptiveRules;
        }

        AdaptiveRuleConfig config = ConfigHolder.INSTANCE.service.getAdaptiveRuleConfig();
        gson = config.gson;
        Type type = new AdaptiveRuleMapType().getType();
        adaptiveRules = (Map) GsonUtils.fromJson(gson, type);
        return adaptiveRules;
    }
}
