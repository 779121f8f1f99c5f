/*
 * Gson type token for Map<String, Object>, keeping the key and value types available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringObjectMapType extends TypeToken<Map<String, Object>> {
}
