/*
 * Reified Map<String, String> type so Gson deserializes values as strings.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken8 extends TypeToken<Map<String, ? extends String>> {
}
