/*
 * Gson type token that keeps the generic type Map<String, ? extends Double> available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class AffinityScoreMapToken extends TypeToken<Map<String, ? extends Double>> {}
