/*
 * Gson TypeToken subclass capturing String as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IdStringToken extends TypeToken<String> {
}
