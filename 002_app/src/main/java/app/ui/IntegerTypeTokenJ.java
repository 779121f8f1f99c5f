/*
 * Gson TypeToken subclass holding Integer as its captured runtime type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenJ extends TypeToken<Integer> {
}
