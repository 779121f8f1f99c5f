/*
 * Gson type token that preserves List<Integer> through erasure for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListToken extends TypeToken<List<? extends Integer>> {
}
