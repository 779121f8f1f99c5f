/*
 * Gson TypeToken subclass capturing String for a URL value's type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class UrlStringToken extends TypeToken<String> {
}
