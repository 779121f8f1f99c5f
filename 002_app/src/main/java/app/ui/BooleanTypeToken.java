/*
 * Gson TypeToken subclass that captures Boolean as a runtime type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeToken extends TypeToken<Boolean> {
}
