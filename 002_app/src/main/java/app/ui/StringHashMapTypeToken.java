/*
 * Gson type token for HashMap<String, String> used when deserializing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringHashMapTypeToken extends TypeToken<HashMap<String, String>> {
}
