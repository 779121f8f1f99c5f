/*
 * Gson type token for List<String>; the class is open to subclassing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeTokenBase extends TypeToken<List<String>> {
}
