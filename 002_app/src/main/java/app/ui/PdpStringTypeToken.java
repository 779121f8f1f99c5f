/*
 * Gson TypeToken subclass that captures the String type for type-aware Gson calls.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class PdpStringTypeToken extends TypeToken<String> {
}
