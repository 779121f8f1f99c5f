/*
 * Keeps the Map<String, Object> type available to Gson during parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken6 extends TypeToken<Map<String, ? extends Object>> {
}
