/*
 * Gson TypeToken subclass that captures Integer for use with Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenE extends TypeToken<Integer> {
}
