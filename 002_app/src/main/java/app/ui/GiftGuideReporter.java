/*
 * Reports the outcome of gift guide requests and sends such requests. The reporting method builds
 * one JSON object of success, biz, trigger and error fields and a second one holding the log id.
 * It posts both as a gift_guide_request event and passes the same data to a monitoring call. The
 * request method gets the trigger API from a service locator, issues the call and subscribes two
 * response handlers.
 */
package app.ui;

import Y.ApiResponseHandler;

import com.bytedance.android.livesdk.api.revenue.strategy.guide.TriggerApi;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class GiftGuideReporter {
    public static final GiftGuideReporter INSTANCE = new GiftGuideReporter();

    // Bits 8, 16 and 32 of the mask fall back to the defaults of the last three arguments.
    public static void reportGiftGuide$default(boolean z, String str, String str2, int i, String str3, String str4, int i2) {
        if ((i2 & 8) != 0) {
            i = 0;
        }
        if ((i2 & 16) != 0) {
            str3 = null;
        }
        if ((i2 & 32) != 0) {
            str4 = null;
        }
        // The success flag is sent as the string "1" or "0", never as a boolean.
        Map params = MapUtils2.mapOf(new Pair("success", z ? "1" : "0"), new Pair("biz_name", str), new Pair("trigger_type", str2), new Pair("error_code", Integer.valueOf(i)), new Pair("error_message", str3));
        JSONObject jSONObject = new JSONObject(params);
        Map logIdParams = MapUtils.mapOf(new Pair("log_id", str4));
        JSONObject jSONObject2 = new JSONObject(logIdParams);
        EventBuilder3 eventBuilder = EventFactory.obtain("gift_guide_request");
        eventBuilder.appendParams(jSONObject);
        eventBuilder.appendParams(jSONObject2);
        eventBuilder.post();
        ErrorLogger2.monitorEvent("gift_guide_request", jSONObject, null, jSONObject2);
    }

    public static void requestGuideTrigger(long j, List list, String str, long j2, String str2, String str3, String str4, String str5, String str6) {
        boolean tracking = MethodIDManager.enter(137763);
        // Raises a value below 1 to 1. Example: 0 or -5 becomes 1, while 5 stays 5.
        long j3 = j2 < 1 ? 1L : j2;
        ServiceLocator9.getInstance();
        Object service = ServiceLocator9.getService(TriggerApi.class);
        TriggerApi triggerApi = (TriggerApi) service;
        // The list items are joined with commas into one string; for example [3, 7] becomes "3,7".
        Observable2 observableGuideTriggerRequest = triggerApi.guideTriggerRequest(j, ListUtils3.joinToString(list, ",", null, null, 0, null, null, 62), str, j3, str2, str3, str4, str5, str6);
        // If the API returns null, nothing is subscribed and the call ends quietly. Otherwise both
        // handlers receive the same list and string.
        if (observableGuideTriggerRequest != null) {
            observableGuideTriggerRequest.subscribe(new ApiResponseHandler(list, str, 4), new ApiResponseHandler(list, str, 5));
        }
        // exit runs only when enter returned true, which keeps the two calls paired.
        if (tracking) {
            MethodIDManager.exit();
        }
    }
}
