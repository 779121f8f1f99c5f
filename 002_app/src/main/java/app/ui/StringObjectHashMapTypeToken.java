/*
 * Gson type token for HashMap with String keys and arbitrary values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringObjectHashMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
