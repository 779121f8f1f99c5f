/*
 * Gson type token for Map<String, String>; the class is open to subclassing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringStringMapTypeToken extends TypeToken<Map<String, String>> {
}
