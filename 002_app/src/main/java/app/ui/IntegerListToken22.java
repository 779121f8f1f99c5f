/*
 * Gson type token describing List<Integer> for JSON number array parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListToken22 extends TypeToken<List<? extends Integer>> {
}
