/*
 * Gson type token preserving List<String> through erasure for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken5 extends TypeToken<List<? extends String>> {
}
