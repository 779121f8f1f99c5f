/*
 * Gson type token that reads JSON objects as Map<String, String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken15 extends TypeToken<Map<String, ? extends String>> {
}
