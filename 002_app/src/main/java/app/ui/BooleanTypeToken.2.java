/*
 * Gson TypeToken subclass whose generic argument fixes the captured type to Boolean.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeToken
        extends TypeToken<Boolean> {
}
