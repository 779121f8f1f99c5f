/*
 * Gson TypeToken that captures Map<String, ? extends Object> so the generic type is kept for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken extends TypeToken<Map<String, ? extends Object>> {
}
