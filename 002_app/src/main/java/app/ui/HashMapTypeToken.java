/*
 * Captures HashMap<String, Object> as a Gson type so generic deserialization keeps it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapTypeToken extends TypeToken<HashMap<String, Object>> { }
