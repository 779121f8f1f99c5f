/*
 * Gson type token that lets JSON arrays deserialize as List<String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken2 extends TypeToken<List<? extends String>> {
}
