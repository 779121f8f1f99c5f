/*
 * Gson type token preserving the Map<String, String> type argument at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken5 extends TypeToken<Map<String, ? extends String>> {
}
