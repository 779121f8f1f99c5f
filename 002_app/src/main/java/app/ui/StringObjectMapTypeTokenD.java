/*
 * Gson type token for Map<String, Object> used when deserializing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapTypeTokenD extends TypeToken<Map<String, Object>> {
}
