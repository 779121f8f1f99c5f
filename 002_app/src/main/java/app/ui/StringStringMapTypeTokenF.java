/*
 * Gson type token that keeps the full Map<String, String> type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapTypeTokenF extends TypeToken<Map<String, String>> {
}
