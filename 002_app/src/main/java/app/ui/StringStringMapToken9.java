/*
 * Gson type token that keeps Map<String, String> intact through type erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken9 extends TypeToken<Map<String, ? extends String>> {
}
