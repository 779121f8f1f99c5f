/*
 * Gson type token for Map<String, Long>, so Gson converts the map values to Long.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringLongMapToken extends TypeToken<Map<String, Long>> {
}
