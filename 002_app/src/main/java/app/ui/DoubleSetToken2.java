/*
 * Captures Set<Double> so Gson builds a typed set of doubles.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class DoubleSetToken2 extends TypeToken<Set<? extends Double>> {
}
