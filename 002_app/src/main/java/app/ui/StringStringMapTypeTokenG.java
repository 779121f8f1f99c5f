/*
 * Gson type token for string-to-string maps read from JSON.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapTypeTokenG extends TypeToken<Map<String, String>> {
}
