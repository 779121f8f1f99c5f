/*
 * Gson TypeToken subclass capturing Boolean as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeTokenD extends TypeToken<Boolean> {
}
