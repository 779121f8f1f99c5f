/*
 * Captures Map<String, String> as a concrete type for Gson parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken10 extends TypeToken<Map<String, ? extends String>> {
}
