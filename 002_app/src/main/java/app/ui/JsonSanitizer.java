/*
 * Reduces a Gson tree to its key structure, handing every placeholder it creates for a leaf to
 * INetworkOfflineService.reportReplacement so the service sees each replacement.
 */
package app.ui;

import com.bytedance.helios.network.offline.INetworkOfflineService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.p;

import java.util.Map;

public final class JsonSanitizer {
    public static final p sharedElement = new p();
    public static final JsonSanitizer INSTANCE = new JsonSanitizer();

    // Rebuilds the tree with every leaf replaced by a "pns-null" placeholder, cut off at depth 16.
    // The object entries of all elements of an array are merged into one object.
    public static JsonElement sanitizeJsonTree(JsonElement element, int depth, INetworkOfflineService iNetworkOfflineService) {
        // Depth counts from the caller's starting value; at 16 or more the placeholder is returned
        // without being reported, even for an object or array. Example: started at 0, an element
        // nested 16 levels deep becomes the string.
        if (depth >= 16) {
            return new JsonPrimitive("pns-null");
        }
        if (element instanceof JsonArray) {
            JsonArray array = new JsonArray();
            JsonObject merged = new JsonObject();
            // Non-object items such as primitives or nested arrays are dropped, and a later key
            // overwrites an earlier one: [{"a":1},{"a":2,"b":3},5] gives
            // [{"a":"pns-null","b":"pns-null"}] with three reports.
            for (JsonElement item : element.getAsJsonArray()) {
                if (item instanceof JsonObject) {
                    for (Map.Entry<String, JsonElement> entry : item.getAsJsonObject().entrySet()) {
                        merged.add(entry.getKey(), sanitizeJsonTree(entry.getValue(), depth + 1, iNetworkOfflineService));
                    }
                }
            }
            // An empty array, or one with no objects, still yields an array holding one empty
            // object.
            array.add(merged);
            return array;
        } else if (element instanceof JsonObject) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.add(entry.getKey(), sanitizeJsonTree(entry.getValue(), depth + 1, iNetworkOfflineService));
            }
            return object;
        } else {
            // JsonNull and a Java null element land here too, since neither is an array or object;
            // each leaf is reported once.
            JsonPrimitive placeholder = new JsonPrimitive("pns-null");
            iNetworkOfflineService.reportReplacement(placeholder);
            return placeholder;
        }
    }
}
