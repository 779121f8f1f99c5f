/*
 * Gson type token capturing Map<String, Object> for loosely typed JSON objects.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken3 extends TypeToken<Map<String, ? extends Object>> {
}
