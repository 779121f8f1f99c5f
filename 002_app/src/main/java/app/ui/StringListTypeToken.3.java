/*
 * Subclassing TypeToken captures the generic type List<? extends String>, so Gson can read a JSON
 * array of strings.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
