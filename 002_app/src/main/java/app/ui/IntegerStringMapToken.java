/*
 * Gson type token for Map<Integer, String>; Gson converts the JSON keys to Integer.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class IntegerStringMapToken extends TypeToken<Map<Integer, String>> {
}
