/*
 * Gson TypeToken subclass capturing Boolean as its type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeTokenB extends TypeToken<Boolean> {
}
