/*
 * Static analytics helpers for during-live e-commerce events. One sends quick product step
 * progress as a string map. The other two build JSON payloads for pin product click and show
 * events with the same fixed tags and hand them to EventReporter3. The pin helpers never throw to
 * their callers.
 */
package app.ui;

import java.util.Locale;

import kotlin.Pair;

import org.json.JSONObject;

public final class QuickProductAnalytics {

    public static final int NONE = 0;

    public static void reportQuickProductStep(QuickProductStep step, String roomId, String authorId) {
        EventReporter3.reportMap(
                "rd_tiktokec_quick_product_step",
                MapUtils2.toMap(
                        new Pair("step", step.name().toLowerCase(Locale.ROOT)),
                        new Pair("author_id", authorId),
                        new Pair("room_id", roomId)
                )
        );
    }

    public static final void reportPinProductClick(
            String authorId,
            String roomId,
            String productId,
            String productSource,
            String sourceFrom,
            String source,
            String isFansPrice) {
        // JSONObject.put declares JSONException, and any failure here silently drops the event
        // instead of reaching the caller.
        try {
            JSONObject params = new JSONObject();
            // The origin feature and live_status are constants, so every pin click is tagged as
            // happening during live.
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            params.put("author_id", authorId);
            params.put("room_id", roomId);
            params.put("live_status", "during_live");
            params.put("product_id", productId);
            params.put("product_source", productSource);
            params.put("source_from", sourceFrom);
            params.put("source", source);
            // A null argument leaves its key out, because JSONObject.put with a null value removes
            // the key.
            params.put("is_fans_price", isFansPrice);
            EventReporter3.reportJson("livesdk_tiktokec_pin_product_click", params);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the same payload as the click event plus has_live_helper, and sends it under the show
     * event name.
     */
    public static final void reportPinProductShow(
            String authorId,
            Integer hasLiveHelper,
            String roomId,
            String productId,
            String productSource,
            String sourceFrom,
            String source,
            String isFansPrice) {
        try {
            JSONObject params = new JSONObject();
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            params.put("author_id", authorId);
            params.put("room_id", roomId);
            params.put("live_status", "during_live");
            params.put("product_id", productId);
            params.put("product_source", productSource);
            params.put("source_from", sourceFrom);
            params.put("source", source);
            params.put("is_fans_price", isFansPrice);
            // A null hasLiveHelper drops the key, as with the string fields.
            params.put("has_live_helper", hasLiveHelper);
            EventReporter3.reportJson("livesdk_tiktokec_pin_product_show", params);
        } catch (Exception ignored) {
        }
    }
}
