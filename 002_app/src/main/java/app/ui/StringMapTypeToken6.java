/*
 * Gson TypeToken that captures the generic type of a map from String to String for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken6 extends TypeToken<Map<String, ? extends String>> {
}
