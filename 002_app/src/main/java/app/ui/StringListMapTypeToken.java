/*
 * Gson type token capturing a Map of String to lists of strings for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class StringListMapTypeToken extends TypeToken<Map<String, ? extends List<? extends String>>> {
}
