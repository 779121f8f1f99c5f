/*
 * Gson type token that reads arbitrary JSON objects as Map<String, Object>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken4 extends TypeToken<Map<String, ? extends Object>> {
}
