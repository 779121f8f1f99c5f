/*
 * Gson type token for LinkedHashMap<String, Long>, so parsed keys keep their insertion order.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public final class StringLongLinkedMapToken extends TypeToken<LinkedHashMap<String, Long>> {
}
