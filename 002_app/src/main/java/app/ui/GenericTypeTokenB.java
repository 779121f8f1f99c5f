/*
 * Captures GenericPayload as the generic type a Gson TypeToken resolves at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class GenericTypeTokenB extends TypeToken<GenericPayload> {
}
