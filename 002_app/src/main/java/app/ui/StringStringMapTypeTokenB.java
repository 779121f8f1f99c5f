/*
 * Gson type token that keeps Map<String, String> available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapTypeTokenB extends TypeToken<Map<String, String>> {
}
