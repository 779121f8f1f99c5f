/*
 * Gson TypeToken subclass capturing com.google.gson.n_2 as its type argument.
 */
package app.ui;

import com.google.gson.n_2;
import com.google.gson.reflect.TypeToken;

public final class JsonElementTypeTokenA extends TypeToken<n_2> {
}
