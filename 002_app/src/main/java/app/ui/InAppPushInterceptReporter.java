/*
 * Sends one push-intercept event whose parameters are the target id, push type, stage and any
 * extra entries.
 */
package app.ui;

import java.util.Map;

public final class InAppPushInterceptReporter {
    public static final int PUSH_TYPE_DEFAULT = 0;

    public static void reportPushIntercept(String str, int i, PushInterceptStage pushInterceptStage, Map map) {
        EventSender eventTracker = AnalyticsParams.getEventTracker();
        ParamMap2<String, String> paramMap2 = new ParamMap2<>();
        paramMap2.put("to_uid", str);
        paramMap2.put("push_type", String.valueOf(i));
        // Only INTERCEPT_ENQUEUE maps to "0"; every other stage, including null, maps to "1".
        paramMap2.put("intercept_stage", pushInterceptStage == PushInterceptStage.INTERCEPT_ENQUEUE ? "0" : "1");
        paramMap2.putAll(map);
        eventTracker.sendEvent("activity_status_in_app_push_intercept", MapUtils.toMap(paramMap2));
    }
}
