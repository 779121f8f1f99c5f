/*
 * Captures List<String> as a concrete Gson type for JSON parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken extends TypeToken<List<? extends String>> {
}
