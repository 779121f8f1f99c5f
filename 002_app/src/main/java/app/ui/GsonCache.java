/*
 * Holds one n_2 instance in the static GSON field, created when the class loads.
 */
package app.ui;

import com.google.gson.n_2;

public final class GsonCache {
    public static final n_2 GSON = new n_2();
}
