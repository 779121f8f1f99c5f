/*
 * Holds one default-configured Gson instance, created once when the class initializes.
 */
package app.ui;

import com.google.gson.Gson;

public final class GsonHolder10 {

    public static final Gson gson;

    static {
        gson = new Gson();
    }
}
