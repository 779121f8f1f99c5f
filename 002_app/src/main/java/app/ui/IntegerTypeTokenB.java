/*
 * Gson TypeToken subclass capturing Integer as its type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenB extends TypeToken<Integer> {
}
