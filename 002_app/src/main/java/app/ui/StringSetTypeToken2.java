/*
 * Gson type token that keeps the generic type Set<? extends String> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class StringSetTypeToken2 extends TypeToken<Set<? extends String>> {
}
