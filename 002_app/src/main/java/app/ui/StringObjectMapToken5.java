/*
 * Gson type token capturing Map<String, Object> for generic JSON objects.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken5 extends TypeToken<Map<String, ? extends Object>> {
}
