/*
 * Gson type token that keeps the generic type Set<? extends Double> available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class AffinityScoreSetToken extends TypeToken<Set<? extends Double>> {}
