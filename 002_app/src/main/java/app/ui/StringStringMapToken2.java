/*
 * Captures Map<String, String> as a reified Gson type for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken2 extends TypeToken<Map<String, ? extends String>> {
}
