/*
 * Gson type token describing string-to-string maps for JSON conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken11 extends TypeToken<Map<String, ? extends String>> {
}
