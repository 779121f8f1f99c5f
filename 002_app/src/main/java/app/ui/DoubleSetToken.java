/*
 * Gson type token for Set<Double>; duplicate JSON numbers collapse into one element.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class DoubleSetToken extends TypeToken<Set<? extends Double>> {
}
