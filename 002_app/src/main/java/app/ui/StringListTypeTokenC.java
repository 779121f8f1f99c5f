/*
 * Gson type token for List<String>, since the element type is otherwise erased.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeTokenC extends TypeToken<List<String>> {
}
