/*
 * Gson type token that captures List<String>, so JSON arrays deserialize with String elements.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UnConsumedAidsTypeToken extends TypeToken<List<String>> {
}
