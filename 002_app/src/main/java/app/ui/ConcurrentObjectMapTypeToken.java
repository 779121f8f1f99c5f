/*
 * Gson type token for a ConcurrentHashMap from String keys to arbitrary values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentObjectMapTypeToken extends TypeToken<ConcurrentHashMap<String, Object>> {
}
