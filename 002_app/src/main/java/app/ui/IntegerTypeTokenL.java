/*
 * Gson TypeToken subclass recording Integer for Gson's runtime type handling.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenL extends TypeToken<Integer> {
}
