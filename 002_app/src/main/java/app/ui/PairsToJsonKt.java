/*
 * Builds a JSONObject from key-value pairs in argument order, and returns an empty object when no
 * pairs are given.
 */
package app.ui;

import kotlin.Pair;

import org.json.JSONObject;

public final class PairsToJsonKt {
    public static final <V> JSONObject pairsToJson(Pair<String, ? extends V>... pairArr) {
        if (pairArr.length == 0) {
            return new JSONObject();
        }
        JSONObject jSONObject = new JSONObject();
        for (Pair<String, ? extends V> pair : pairArr) {
            String first = pair.getFirst();
            Object second = pair.getSecond();
            try {
                // putOpt ignores a null key or value, a repeated key keeps the last value, and a
                // pair that throws is dropped while the rest still go in.
                jSONObject.putOpt(first, second);
            } catch (Exception unused) {
            }
        }
        return jSONObject;
    }
}
