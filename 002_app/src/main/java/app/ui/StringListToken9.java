/*
 * Gson type token preserving List<String> for typed array deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken9 extends TypeToken<List<? extends String>> {
}
