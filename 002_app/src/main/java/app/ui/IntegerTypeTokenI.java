/*
 * Gson TypeToken subclass capturing Integer for runtime deserialization lookup.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenI extends TypeToken<Integer> {
}
