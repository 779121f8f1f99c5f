/*
 * Gson TypeToken subclass capturing Boolean as a flag's runtime type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class FlagBooleanToken extends TypeToken<Boolean> {
}
