/*
 * Gson type token that keeps the HashMap<String, String> generic types available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapToken extends TypeToken<HashMap<String, String>> {
}
