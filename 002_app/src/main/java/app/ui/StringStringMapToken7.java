/*
 * Gson type token for parsing JSON objects into string-keyed string maps.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken7 extends TypeToken<Map<String, ? extends String>> {
}
