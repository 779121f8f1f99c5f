/*
 * Reified string-to-string map type that Gson needs for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken14 extends TypeToken<Map<String, ? extends String>> {
}
