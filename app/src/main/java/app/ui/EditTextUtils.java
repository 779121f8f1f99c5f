package app.ui;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

/** Guarded cookie calls: each carries the token of its call site and goes to the given manager. */
public final class EditTextUtils {
    public static String getCookie(CookieManager cookieManager, String url, EncodedText token) {
        return cookieManager.getCookie(url);
    }

    public static void setCookie(CookieManager cookieManager, String url, String value, EncodedText token) {
        cookieManager.setCookie(url, value);
    }

    public static void setCookieWithCallback(CookieManager cookieManager, String url, String value,
            ValueCallback<Boolean> callback, EncodedText token) {
        cookieManager.setCookie(url, value, callback);
    }
}
