/*
 * Gson type token for HashMap<String, Object> used when deserializing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringObjectHashMapTypeTokenC extends TypeToken<HashMap<String, Object>> {
}
