/*
 * Gson type token for Map<String, Object> with arbitrary value types.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapCacheToken extends TypeToken<Map<String, Object>> {
}
