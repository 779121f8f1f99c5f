/*
 * Gson type token for the plain Object type, capturing it generically.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ObjectTokenB9 extends TypeToken<Object> {
}
