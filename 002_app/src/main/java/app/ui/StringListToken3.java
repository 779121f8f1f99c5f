/*
 * Gson type token used to deserialize JSON arrays into List<String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken3 extends TypeToken<List<? extends String>> {
}
