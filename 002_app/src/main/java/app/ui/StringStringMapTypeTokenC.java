/*
 * Gson type token for Map<String, String> used when deserializing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapTypeTokenC extends TypeToken<Map<String, String>> {
}
