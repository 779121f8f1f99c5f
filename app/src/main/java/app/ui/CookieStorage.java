package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the mirrored cookie and the url it belongs to in the "cookie_storage" preferences. */
public final class CookieStorage {
    public static SharedPreferences prefs() {
        return AppContextHolder2.getContext().getSharedPreferences("cookie_storage", Context.MODE_PRIVATE);
    }

    public static String getSavedUrl() {
        return prefs().getString("url", null);
    }

    public static String getSavedCookie() {
        return prefs().getString("cookie", null);
    }

    public static void saveCookie(String url, String cookie) {
        prefs().edit().putString("url", url).putString("cookie", cookie).apply();
    }
}
