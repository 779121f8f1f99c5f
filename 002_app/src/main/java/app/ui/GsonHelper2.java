/*
 * Shares one Gson instance, created on first use, and routes all serialization through
 * GsonProtectorUtils with it. fromJsonList expects clazz to be an array class such as Foo[].class,
 * because the parsed result is cast to Object[].
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GsonHelper2 {
    public static Gson gson;

    public static Gson getGson() {
        // Created on the first call and reused by every later one.
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    public static String toJsonString(Object obj) {
        return GsonProtectorUtils.toJson(getGson(), obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonProtectorUtils.fromJson(getGson(), json, clazz);
    }

    public static List fromJsonList(Class clazz,String json) {
        Object[] objs = (Object[]) GsonProtectorUtils.fromJson(getGson(), json, clazz);
        // A null parse result becomes an empty list instead of null.
        if (objs == null)
            return new ArrayList<>();
        // Copies into an ArrayList so callers get a list they can resize.
        return new ArrayList<Object>(Arrays.asList(objs));
    }
}
