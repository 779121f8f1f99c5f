/*
 * Gson TypeToken subclass capturing Integer as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenO extends TypeToken<Integer> {
}
