/*
 * Gson TypeToken subclass recording com.google.gson.n_2 as its runtime type.
 */
package app.ui;

import com.google.gson.n_2;
import com.google.gson.reflect.TypeToken;

public final class JsonElementTypeTokenB extends TypeToken<n_2> {
}
