/*
 * A concrete TypeToken subclass keeps HashMap<String, String> at runtime so Gson can deserialize
 * into it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapTypeToken8 extends TypeToken<HashMap<String, String>> {
}
