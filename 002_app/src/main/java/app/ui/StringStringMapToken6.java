/*
 * Gson type token capturing string-to-string maps for JSON conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken6 extends TypeToken<Map<String, ? extends String>> {
}
