/*
 * Sends gift panel banner analytics. Two methods send banner show and click events through
 * EventFactory builders, and two send Lynx banner load outcomes as JSON to ErrorLogger2.logEvent.
 * The methods are static and share no state, and each call builds its own event.
 */
package app.ui;

import org.json.JSONObject;

public final class BannerAnalytics {
    public static final int NO_ERROR = 0;

    /**
     * Builds a JSON body with gift_id and load_time, adding error_code and error_message only when
     * they are non-null. It passes that body as the second of three JSON objects; the other two
     * are empty. Any throwable, including a checked JSONException from put, is rethrown unchanged
     * through sneakyThrow.
     */
    public static void reportLynxBannerLoadError(long giftId, long loadTime, Integer errorCode, String errorMessage) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("gift_id", giftId);
            jSONObject.put("load_time", loadTime);
            if (errorCode != null) {
                jSONObject.put("error_code", errorCode.intValue());
            }
            if (errorMessage != null) {
                jSONObject.put("error_message", errorMessage);
            }
            ErrorLogger2.logEvent("ttlive_sdk_panel_lynx_banner_load_error", new JSONObject(), jSONObject, new JSONObject());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * prepare runs before any addParam, and report runs last. gift_id and banner_type are always
     * added. is_first_recharge becomes 1 or 0, and it and user_level are added only when non-null,
     * so a null Boolean leaves out the key rather than sending 0.
     */
    public static void reportBannerClick(long giftId, Boolean isFirstRecharge, Integer userLevel, String bannerType) {
        EventBuilder3 event = EventFactory.create("livesdk_gift_panel_banner_click");
        event.prepare();
        event.addParam(giftId, "gift_id");
        event.addParam(bannerType, "banner_type");
        if (isFirstRecharge != null) {
            event.addParam(isFirstRecharge.booleanValue() ? 1 : 0, "is_first_recharge");
        }
        if (userLevel != null) {
            event.addParam(userLevel.intValue(), "user_level");
        }
        event.report();
    }

    /**
     * Follows the same parameter rules as reportBannerClick, under the show event name.
     */
    public static void reportBannerShow(long giftId, Boolean isFirstRecharge, Integer userLevel, String bannerType) {
        EventBuilder3 event = EventFactory.create("livesdk_gift_panel_banner_show");
        event.prepare();
        event.addParam(giftId, "gift_id");
        event.addParam(bannerType, "banner_type");
        if (isFirstRecharge != null) {
            event.addParam(isFirstRecharge.booleanValue() ? 1 : 0, "is_first_recharge");
        }
        if (userLevel != null) {
            event.addParam(userLevel.intValue(), "user_level");
        }
        event.report();
    }

    /**
     * The success report puts only gift_id and load_time in the body.
     */
    public static void reportLynxBannerLoadFinished(long giftId, long loadTime) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("gift_id", giftId);
            jSONObject.put("load_time", loadTime);
            ErrorLogger2.logEvent("ttlive_sdk_panel_lynx_banner_load_finished", new JSONObject(), jSONObject, new JSONObject());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
