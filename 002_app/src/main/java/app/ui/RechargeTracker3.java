/*
 * Sends analytics events for the checkout page by combining each event's own fields with common
 * fields built fresh on every call from static session values, region, device and app info and the
 * current time. The combined map goes out as a JSONObject, and reportEvent catches any Throwable,
 * so a failed report is not passed on to its caller.
 */
package app.ui;

import android.os.Build;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

import X._02oX;
import X._02rB;
import X._02rE;

public final class RechargeTracker3 {
    public static final RechargeTracker3 INSTANCE = new RechargeTracker3();
    /**
     * These static values are shared by all callers and read anew by commonParams for every event,
     * so a change applies to every later report.
     */
    public static String bizMerchantId;
    public static String enterFrom;
    public static long lastEventTime;
    public static String merchantUserId;
    public static String previousPageId;
    public static long pageStartTime;
    public static String traceId;

    public static Map commonParams() {
        // Rebuilt on each call, so timestamp_collect is the time of this report and region, app
        // version and device id are read again; page_id, busi_line and device_source are fixed
        // strings.
        return _02oX.LJIIJ(new Pair("enter_from", enterFrom), new Pair("previous_page_id", previousPageId), new Pair("trace_id", traceId), new Pair("merchant_user_id", merchantUserId), new Pair("biz_merchant_id", bizMerchantId), new Pair("page_id", "giftcard-send/checkout"), new Pair("busi_line", "giftcard"), new Pair("country_code", AppContextHolder9.getRegionService().getPriorityRegion()), new Pair("device_source", "Android"), new Pair("os_version", Build.VERSION.RELEASE), new Pair("app_version", AppContextHolder9.getAppInfoService().getVersionInfo().versionName), new Pair("device_id", AppContextHolder9.getAppInfoService().getDeviceId()), new Pair("timestamp_collect", String.valueOf(System.currentTimeMillis())));
    }

    public static void reportEvent(String event, Map map) {
        try {
            Map merged = _02oX.LJIILL(map, commonParams());
            JSONObject jSONObject = new JSONObject(merged);
            Analytics3.INSTANCE.getClass();
            Analytics3.logJsonEvent(event, jSONObject);
            // The success or failure value is built and discarded, so callers get no sign of
            // whether the report was sent.
            _02rB.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            _02rB.constructor_impl(new _02rE(th));
        }
    }

    public static void reportButtonClick(String buttonId, String popupId) {
        reportEvent("pipo_button_click", _02oX.LJIILIIL(new Pair("event_type", "click"), new Pair("button_id", buttonId), new Pair("popup_id", popupId)));
    }

    public static void reportButtonShow(String buttonId) {
        reportEvent("pipo_button_show", _02oX.LJIILIIL(new Pair("event_type", "show"), new Pair("button_id", buttonId)));
    }

    public static void reportPageStay(long stayTime, String quitType, boolean loadData) {
        // is_load_data is sent as 1 or 0, and stay_time as a Long in whatever unit the caller
        // used.
        reportEvent("pipo_page_stay", _02oX.LJIILIIL(new Pair("event_type", "leave"), new Pair("is_load_data", Integer.valueOf(loadData ? 1 : 0)), new Pair("quit_type", quitType), new Pair("stay_time", Long.valueOf(stayTime))));
    }
}
