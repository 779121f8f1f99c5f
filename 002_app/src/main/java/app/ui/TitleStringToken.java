/*
 * Gson TypeToken subclass that captures String for a title's type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class TitleStringToken extends TypeToken<String> {
}
