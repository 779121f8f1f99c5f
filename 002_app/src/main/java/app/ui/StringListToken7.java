/*
 * Gson type token describing List<String> for JSON array deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken7 extends TypeToken<List<? extends String>> {
}
