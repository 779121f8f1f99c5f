/*
 * Captures List<String> so Gson can build typed string lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken6 extends TypeToken<List<? extends String>> {
}
