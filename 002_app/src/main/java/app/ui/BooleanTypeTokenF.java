/*
 * Gson TypeToken subclass recording Boolean as its captured runtime type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeTokenF extends TypeToken<Boolean> {
}
