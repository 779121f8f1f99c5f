/*
 * Gson TypeToken subclass that captures Boolean for use with Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeTokenE extends TypeToken<Boolean> {
}
