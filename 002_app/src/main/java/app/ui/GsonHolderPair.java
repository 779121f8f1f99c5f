/*
 * Holds two shared Gson instances, both built at class load. The first comes from a GsonBuilder
 * given the LOWER_CASE_WITH_UNDERSCORES policy and a BooleanTypeAdapter for both Boolean and
 * boolean. The second is a default Gson.
 */
package app.ui;

import com.bytedance.live.render.utils.BooleanTypeAdapter;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonHolderPair {

    public static final Gson gson;
    public static final Gson plainGson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.LIZJ = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        builder.LIZJ(new BooleanTypeAdapter(), Boolean.class);
        builder.LIZJ(new BooleanTypeAdapter(), boolean.class);
        gson = builder.create();
        plainGson = new Gson();
    }
}
