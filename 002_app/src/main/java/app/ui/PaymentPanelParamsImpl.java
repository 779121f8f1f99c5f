/*
 * Reads panel-show parameters straight from a JSONObject on every getter call, with no caching,
 * and returns null for absent keys. The list getters build a fresh ArrayList on each call,
 * wrapping each object element in a JSON-backed info class.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps a JSONObject as {@link PaymentPanelParams}.
 */
public final class PaymentPanelParamsImpl implements PaymentPanelParams {
    public final JSONObject json;
    public final DegradedSkusQueryHandler queryHandler;

    public PaymentPanelParamsImpl(JSONObject json, DegradedSkusQueryHandler queryHandler) {
        this.json = json;
        this.queryHandler = queryHandler;
    }

    @Override
    public final Number getAccentColor() {
        // A present key that is not numeric gives NaN from optDouble rather than null, so callers
        // can receive Double.NaN.
        if (!json.has("accentColor")) {
            return null;
        }
        return Double.valueOf(json.optDouble("accentColor"));
    }

    @Override
    public final String getSkuDisplayOrder() {
        if (!json.has("skuDisplayOrder")) {
            return null;
        }
        return json.optString("skuDisplayOrder");
    }

    @Override
    public final List<SkuTokenInfo> getBeansSkus() {
        // optJSONArray gives null when the key is absent or does not hold an array, and both cases
        // return null; an empty array returns an empty list.
        JSONArray array = json.optJSONArray("beansSkus");
        ArrayList<SkuTokenInfo> list;
        if (array == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // Elements that are not objects are skipped, so [{...}, 3, {...}] yields a list of
                // two.
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(new JsonSkuTokenInfo(item));
                }
            }
        }
        return list;
    }

    @Override
    public final List<SkuDiscountInfo> getSubscriptionSkus() {
        JSONArray array = json.optJSONArray("subscriptionSkus");
        ArrayList<SkuDiscountInfo> list;
        if (array == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(new JsonSkuDiscountInfo(item));
                }
            }
        }
        return list;
    }

    @Override
    public final List<String> provideParamList() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Map<String, Object> convert() {
        return null;
    }

    /**
     * Returns the wrapped object itself, so any change made through it is seen by this instance's
     * getters.
     */
    @Override
    public final JSONObject toJSON() {
        return json;
    }
}
