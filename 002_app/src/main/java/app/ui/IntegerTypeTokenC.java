/*
 * Gson TypeToken subclass recording Integer for runtime type lookup.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenC extends TypeToken<Integer> {
}
