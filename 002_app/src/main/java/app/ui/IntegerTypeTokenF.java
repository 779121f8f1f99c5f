/*
 * Gson TypeToken subclass recording Integer as its captured runtime type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenF extends TypeToken<Integer> {
}
