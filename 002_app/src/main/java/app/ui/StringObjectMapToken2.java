/*
 * Subclassing TypeToken preserves Map<String, Object> so Gson can read it generically.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken2 extends TypeToken<Map<String, ? extends Object>> {
}
