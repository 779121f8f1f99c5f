/*
 * Gson TypeToken subclass that captures Integer as a Gson type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenK extends TypeToken<Integer> {
}
