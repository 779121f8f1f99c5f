/*
 * Subclassing TypeToken preserves Map<String, String> for Gson at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken12 extends TypeToken<Map<String, ? extends String>> {
}
