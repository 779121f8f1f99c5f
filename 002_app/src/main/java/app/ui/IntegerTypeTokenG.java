/*
 * Gson TypeToken subclass capturing Integer so Gson sees its type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenG extends TypeToken<Integer> {
}
