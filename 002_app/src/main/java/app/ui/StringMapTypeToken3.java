/*
 * Gson type token that keeps Map<String, String> as a generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken3 extends TypeToken<Map<String, String>> {
}
