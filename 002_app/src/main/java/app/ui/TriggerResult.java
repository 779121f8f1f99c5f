/*
 * Immutable record describing one trigger outcome, with a toString listing all ten fields and a
 * toJson that builds a JSON string from a subset of them. A failure while serializing is captured
 * as a result value rather than thrown, so toJson returns the empty-object string instead of
 * propagating the error.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TriggerResult {
    public final String businessName;
    public final String triggerType;
    public final long watchDuration;
    public final String logId;
    public final String rulesPkgName;
    public final String ruleName;
    public final String label;
    public final String features;
    public final long roomId;
    public final JSONArray triggerEvents;

    public TriggerResult(String businessName,
                         String triggerType,
                         long watchDuration,
                         String logId,
                         String rulesPkgName,
                         String ruleName,
                         String label,
                         String features,
                         long roomId,
                         JSONArray triggerEvents) {
        this.businessName = businessName;
        this.triggerType = triggerType;
        this.watchDuration = watchDuration;
        this.logId = logId;
        this.rulesPkgName = rulesPkgName;
        this.ruleName = ruleName;
        this.label = label;
        this.features = features;
        this.roomId = roomId;
        this.triggerEvents = triggerEvents;
    }

    @Override
    public final String toString() {
        return "TriggerResult(businessName=" + businessName + ", triggerType=" + triggerType
                + ", watchDuration=" + watchDuration + ", logId=" + logId
                + ", rulesPkgName=" + rulesPkgName + ", ruleName=" + ruleName
                + ", label=" + label + ", features=" + features
                + ", roomId=" + roomId + ", triggerEvents=" + triggerEvents + ')';
    }

    /**
     * Writes eight snake-case keys, leaving out logId and triggerEvents; roomId stays a number
     * while watchDuration is written as a string, so 1500 becomes "1500", and putOpt skips any key
     * whose value is null.
     */
    public final String toJson() {
        JSONObject json;
        Object result;
        try {
            result = ViewUtils.jsonToString(new JSONObject()
                    .putOpt("business_name", businessName)
                    .putOpt("trigger_type", triggerType)
                    .putOpt("features", features)
                    .putOpt("rules_pkg_name", rulesPkgName)
                    .putOpt("rule_name", ruleName)
                    .putOpt("room_id", roomId)
                    .putOpt("watch_duration", String.valueOf(watchDuration))
                    .putOpt("label", label));
            ResultWrapper.constructor_impl(result);
        } catch (Throwable th) {
            // Any exception while building or stringifying the object is wrapped in a
            // ResultFailure instead of escaping.
            result = new ResultFailure(th);
            ResultWrapper.constructor_impl(result);
        }

        // Falls back to an empty JSON object when serialization fails
        json = new JSONObject();
        String jsonString = ViewUtils.jsonToString(json);
        // On success the built string is returned; on failure the string of the fresh empty object
        // is returned, though it is computed on both paths.
        Object finalValue = ResultWrapper.isFailure_impl(result) ? jsonString : result;
        return (String) finalValue;
    }
}
