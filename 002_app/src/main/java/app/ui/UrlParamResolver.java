/*
 * Holds a JSON config, named parameter sources and a default source name, plus a resolved map that
 * starts empty, and offers two static helpers that read JSON values as strings.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

public final class UrlParamResolver {
    public static final int DEFAULT_MODE = 0;
    public final JsonObject config;
    public final Map<String, ParamSource> sources;
    public final String defaultSource;
    public final HashMap<String, String> resolved;

    static {
        new NullParamSource();
    }

    public UrlParamResolver(JsonObject config, Map<String, ParamSource> sources, String defaultSource) {
        this.config = config;
        this.sources = sources;
        this.defaultSource = defaultSource;
        this.resolved = new HashMap<String, String>();
    }

    /**
     * Returns the string form of a primitive at key, or null when the key is missing, the value is
     * an object, array or JSON null, or the text is empty; e.g. 5 gives 5 and an empty string
     * gives null.
     */
    public static String getNonEmptyString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element instanceof JsonPrimitive && element != null) {
            String text = element.getAsString();
            if (text != null && text.length() > 0) {
                return text;
            }
        }
        return null;
    }

    // Returns null for JSON null or when the conversion throws
    public static String toSafeString(JsonElement value) {
        Object fallback = null;
        Object result;
        try {
            if (value instanceof JsonNull) {
                result = null;
            } else if (value instanceof JsonPrimitive) {
                // Primitives give their raw text, so a string comes back without quotes, while
                // objects and arrays give their JSON text.
                result = value.getAsString();
            } else {
                result = value.toString();
            }
            ResultWrapper.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultWrapper.constructor_impl(result);
        }
        return (String) (!ResultWrapper.isFailure_impl(result) ? result : fallback);
    }
}
