/*
 * JSON helper that returns a string value or null, plus a shared empty product model built once
 * when the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.vision.model.VisualSearchTakePhotoEcomProductModel;

import kotlin.text.b0;

import org.json.JSONObject;

public final class JsonOptUtils {

    public static final VisualSearchTakePhotoEcomProductModel emptyModel;

    public static String optNonBlankString(JSONObject jSONObject, String str) {
        // optString gives an empty string for a missing key; null is returned when b0.LJJJJIZL
        // reports true for the value, and the value is returned otherwise.
        String worFor = jSONObject.optString(str);
        return b0.LJJJJIZL(worFor) ? null : (String) worFor;
    }

    static {
        VisualSearchTakePhotoEcomProductModel generalProductModel = new VisualSearchTakePhotoEcomProductModel(null, null, null, null, null, null, false, 127, null);
        emptyModel = generalProductModel;
    }
}
