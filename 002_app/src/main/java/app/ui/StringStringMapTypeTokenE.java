/*
 * Gson type token for Map<String, String>, since generics are erased.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapTypeTokenE extends TypeToken<Map<String, String>> {
}
