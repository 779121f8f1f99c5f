/*
 * Gson type token for HashMap<String, String>, since generics are erased.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringStringHashMapCacheToken extends TypeToken<HashMap<String, String>> {
}
