/*
 * Creates one n_2 instance at class load, shared through the static field.
 */
package app.ui;

import com.google.gson.n_2;

/** Shared instance. */
public final class GsonHolderB {
    public static final n_2 gson = new n_2();
}
