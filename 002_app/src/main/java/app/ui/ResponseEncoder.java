/*
 * Builds JSON response strings. errorResponse returns an object holding only an error code. encode
 * wraps serialized data with code 1 under __data, and when enableDataMerge is set it also copies
 * the data's fields to the top level.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseEncoder {

    public static boolean enableDataMerge;

    public static String errorResponse(Throwable throwable) {
        JSONObject json = new JSONObject();
        try {
            // Any other throwable, including null, yields code 0.
            int code = 0;
            if (throwable instanceof CodedException) {
                code = ((CodedException) throwable).code;
            }
            json.put("code", code);
        } catch (JSONException e) {
        }
        return ViewUtils.toJsonString(json);
    }

    public static <T> String encode(JsonSerializer serializer, T data) {
        // With merging on and a JSONObject whose serializer allows it, the object itself gets code
        // 1 and is returned without the __data wrapper, which writes into the caller's object.
        if (data instanceof JSONObject && enableDataMerge && serializer.mergeData) {
            try {
                ((JSONObject)data).put("code", 1);
                return ViewUtils.toJsonString((JSONObject)data);
            } catch (JSONException e) {
            }

        }
        String serialized = serializer.serialize(data);
        if (TextUtils.isEmpty(serialized)) {
            // A null or empty serialization still gives a success response with no data.
            return "{\"code\":1}";
        }
        // Without the outer braces, the serialized fields are merged into the top-level object.
        String noBracketData = "";
        if (enableDataMerge) {
            // Serialized {"a":1} gives noBracketData "a":1 and the result
            // {"code":1,"__data":{"a":1},"a":1}, while {} leaves it empty and takes the plain
            // branch.
            noBracketData = serialized.substring(1, serialized.length() - 1);
        }
        StringBuilder builder = StringBuilderUtils.create();
        builder.append("{\"code\":1,\"__data\":");
        builder.append(serialized);
        String response = StringBuilderUtils.build(builder);
        if (!noBracketData.isEmpty()) {
            builder = StringBuilderUtils.create();
            builder.append(response);
            builder.append(",");
            builder.append(noBracketData);
            builder.append("}");
            response = StringBuilderUtils.build(builder);
        } else {
            builder = StringBuilderUtils.create();
            builder.append(response);
            builder.append("}");
            response = StringBuilderUtils.build(builder);
        }
        return response;
    }
}
