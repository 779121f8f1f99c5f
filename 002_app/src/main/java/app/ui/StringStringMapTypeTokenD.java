/*
 * Gson type token for a Map with String keys and String values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapTypeTokenD extends TypeToken<Map<String, String>> {
}
