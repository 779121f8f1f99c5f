/*
 * Gson type token that captures List<String> for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken11 extends TypeToken<List<? extends String>> {
}
