/*
 * Gson type token keeping Map<String, String> available for runtime deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken extends TypeToken<Map<String, ? extends String>> {
}
