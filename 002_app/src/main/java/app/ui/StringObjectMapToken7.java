/*
 * Reified Map<String, Object> type given to Gson for loose JSON objects.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken7 extends TypeToken<Map<String, ? extends Object>> {
}
