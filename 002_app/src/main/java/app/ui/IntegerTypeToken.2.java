/*
 * Gson TypeToken subclass capturing Integer; PaletteComponent uses its type for list conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeToken
        extends TypeToken<Integer> {
}
