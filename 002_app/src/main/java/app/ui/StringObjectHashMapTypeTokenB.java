/*
 * Gson type token that keeps HashMap<String, Object> available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringObjectHashMapTypeTokenB extends TypeToken<HashMap<String, Object>> {
}
