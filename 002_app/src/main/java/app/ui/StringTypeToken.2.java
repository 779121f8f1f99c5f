/*
 * Gson TypeToken subclass capturing String; PaletteComponent uses its type for list conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken
        extends TypeToken<String> {
}
