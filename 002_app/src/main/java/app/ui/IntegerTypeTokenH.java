/*
 * Gson TypeToken subclass that records Integer as its type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenH extends TypeToken<Integer> {
}
