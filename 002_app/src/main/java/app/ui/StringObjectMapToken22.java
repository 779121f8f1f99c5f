/*
 * Gson type token capturing a Map<String, Object> shape for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken22 extends TypeToken<Map<String, ? extends Object>> {
}
