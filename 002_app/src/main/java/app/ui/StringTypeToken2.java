/*
 * Gson type token whose captured type is String, for APIs that take a TypeToken rather than a
 * Class.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken2 extends TypeToken<String> {
}
