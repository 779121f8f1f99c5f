/*
 * Gson TypeToken subclass capturing Integer as its generic type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenM extends TypeToken<Integer> {
}
