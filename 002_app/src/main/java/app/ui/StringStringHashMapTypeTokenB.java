/*
 * Gson type token that keeps HashMap<String, String> available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringStringHashMapTypeTokenB extends TypeToken<HashMap<String, String>> {
}
