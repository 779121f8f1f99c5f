/*
 * Gson type token for Map<String, ? extends String>, used by UrlParamParser.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken2 extends TypeToken<Map<String, ? extends String>> {
    public StringMapTypeToken2() { }
}
