/*
 * Captures the type Map<String, ? extends String> so Gson's fromJson builds a map of strings.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken5 extends TypeToken<Map<String, ? extends String>> {
}
