/*
 * Builds, once at class load, a shared Gson from a builder given the LOWER_CASE_WITH_UNDERSCORES
 * policy and a BooleanTypeAdapter for Boolean and boolean. It then initializes JsonParser2.
 */
package app.ui;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.ecommerce.arch.BooleanTypeAdapter;

public final class SnakeCaseGsonHolder {

    public static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.LIZJ = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        builder.LIZJ(new BooleanTypeAdapter(), Boolean.class);
        builder.LIZJ(new BooleanTypeAdapter(), boolean.class);
        gson = builder.create();

        JsonParser2.INSTANCE.getClass();
        JsonParser2.init();
    }
}
