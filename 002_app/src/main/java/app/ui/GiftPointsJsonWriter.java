/*
 * Writes four points-related flags into a JSON object, each set to 0.
 */
package app.ui;

import org.json.JSONObject;

public final class GiftPointsJsonWriter {
    public static final void putPointsFlags(JSONObject jSONObject) {
        try {
            Integer valueOf = Integer.valueOf(0);
            jSONObject.putOpt("is_points_gift", valueOf);
            jSONObject.putOpt("gift_price_points", valueOf);
            jSONObject.putOpt("ug_points_status", valueOf);
            jSONObject.putOpt("is_using_points", valueOf);
        } catch (Throwable e) {
            // Any failure, such as a JSONException from putOpt, reaches the caller as the original
            // exception object rather than wrapped.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
