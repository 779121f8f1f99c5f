/*
 * Captures the generic type Set of String for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class StringSetTypeToken extends TypeToken<Set<String>> {
}
