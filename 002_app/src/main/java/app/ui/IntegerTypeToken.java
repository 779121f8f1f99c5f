/*
 * Gson TypeToken subclass that captures Integer as a runtime type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeToken extends TypeToken<Integer> {
}
