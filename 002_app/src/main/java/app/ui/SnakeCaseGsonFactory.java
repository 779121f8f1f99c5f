/*
 * Exposes one shared Gson created at class load; the published field holds a default new Gson().
 */
package app.ui;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class SnakeCaseGsonFactory {

    public static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.LIZJ = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        builder.create();
        gson = new Gson();
    }
}
