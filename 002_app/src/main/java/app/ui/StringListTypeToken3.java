/*
 * Gson type token that captures a list of String subtypes, so deserialisation keeps the generic
 * element type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken3 extends TypeToken<List<? extends String>> {
}
