// Stand-in for the maker's crash-protection wrappers around Gson: serialises through the given Gson.
package com.bytedance.mt.protector.impl;

import com.google.gson.Gson;

public final class GsonProtectorUtils {
    private GsonProtectorUtils() {
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}
