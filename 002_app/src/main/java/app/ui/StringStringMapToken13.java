/*
 * Gson type token used to parse JSON objects into Map<String, String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken13 extends TypeToken<Map<String, ? extends String>> {
}
