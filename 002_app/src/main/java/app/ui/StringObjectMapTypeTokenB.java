/*
 * Gson type token for a Map with String keys and Object values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapTypeTokenB extends TypeToken<Map<String, Object>> {
}
