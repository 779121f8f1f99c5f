/*
 * Gson type token for Map<String, String> passed to fromJson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapTypeTokenH extends TypeToken<Map<String, String>> {
}
