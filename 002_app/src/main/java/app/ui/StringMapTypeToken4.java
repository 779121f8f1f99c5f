/*
 * Subclass that captures the generic type Map of String to String, so Gson can deserialize into
 * that exact type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken4 extends TypeToken<Map<String, ? extends String>> {
}
