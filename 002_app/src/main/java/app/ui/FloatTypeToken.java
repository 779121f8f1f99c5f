/*
 * Gson TypeToken subclass capturing Float as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class FloatTypeToken extends TypeToken<Float> {
}
