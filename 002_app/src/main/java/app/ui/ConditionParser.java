/*
 * Turns condition JSON text into ConditionData, returning null instead of throwing.
 */
package app.ui;

import com.bytedance.android.livesdk.condition.ConditionData;

import kotlin.text.b0;

public final class ConditionParser {
    public static final int DEFAULT_VERSION = 0;

    /**
     * Null input, input for which b0.LJJJJIZL is true, or any exception from Gson gives null.
     */
    public static ConditionData parseConditionData(String json) {
        if (json == null || b0.LJJJJIZL(json)) {
            return null;
        }
        try {
            return (ConditionData) GsonHolder3.gson.fromJson(json, ConditionData.class);
        } catch (Exception e) {
            return null;
        }
    }
}
