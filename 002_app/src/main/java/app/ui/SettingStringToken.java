/*
 * Gson TypeToken subclass capturing String for a setting value's type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class SettingStringToken extends TypeToken<String> {
}
