/*
 * Keeps the List<String> type argument visible to Gson at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken10 extends TypeToken<List<? extends String>> {
}
