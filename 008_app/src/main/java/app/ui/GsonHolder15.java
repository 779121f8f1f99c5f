/*
 * Holds one shared Gson instance for JSON conversion.
 */
package app.ui;

import com.google.gson.Gson;

public final class GsonHolder15 {
    public static final Gson gson = new Gson();
}
