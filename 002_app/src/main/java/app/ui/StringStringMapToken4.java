/*
 * Reified Map<String, String> type handed to Gson for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken4 extends TypeToken<Map<String, ? extends String>> {
}
