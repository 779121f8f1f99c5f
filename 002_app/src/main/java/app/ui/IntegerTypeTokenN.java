/*
 * Gson TypeToken subclass that records Integer for use at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenN extends TypeToken<Integer> {
}
