/*
 * Gson type token describing a nested List<List<Integer>> for runtime deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class NestedIntegerListToken extends TypeToken<List<? extends List<? extends Integer>>> {
}
