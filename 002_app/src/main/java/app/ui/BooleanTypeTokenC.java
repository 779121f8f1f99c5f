/*
 * Gson TypeToken subclass that records Boolean for runtime type lookup.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeTokenC extends TypeToken<Boolean> {
}
