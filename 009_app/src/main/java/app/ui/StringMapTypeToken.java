/*
 * Gson type token capturing Map<String, ? extends String> for deserializing string maps.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken extends TypeToken<Map<String, ? extends String>> {
}
