/*
 * Expires and writes WebView cookies through CookieApiProxy, and keeps a set of cookie urls read
 * from preferences when the class loads. clearCookies reads the url's cookie string, writes each
 * entry back with an expiry in the past and flushes. setCookie writes one value. In the main
 * process, with the replace-cookie gate on, it also copies the cookie of the CookieStorage url
 * into CookieStorage when that cookie differs from the cached one.
 */
package app.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.text.b0;

public final class CookieSyncUtils {
    public static final CookieSyncUtils INSTANCE = new CookieSyncUtils();
    public static Set<String> cookieUrlSet;
    public static final ArrayList<String> urlList;

    static {
        // One empty set serves as both the field's starting value and the preference default, so a
        // missing key or a null result leaves cookieUrlSet empty rather than null.
        Set<String> emptySet = new HashSet<>();
        cookieUrlSet = emptySet;
        urlList = new ArrayList<>();
        // Loading this class reads the value built by HybridLoggerFactory, the "Hybrid"
        // preferences, and casts it to SharedPreferences.
        Set<String> storedSet = ((SharedPreferences) HybridLoggerHolder.logger.getValue()).getStringSet("cookie_url_set_key", emptySet);
        cookieUrlSet = storedSet != null ? storedSet : emptySet;
    }

    public static void clearCookies(String url) {
        Object result;
        // Any throwable, including one from CookieManager.getInstance, is caught and wrapped as a
        // failure; the caller receives neither a result nor an error.
        try {
            String cookies = CookieApiProxy.getCookie(CookieManager.getInstance(), url,
                    new ApiCallToken("dzBzEgAjS8/YVFkiQFyIfx2bdaMzSphZ1vNnQrubtpFH+MzfpQjTO2ih6kO3PEIKCCusFFefNP8B1x7zFwB57f4CNyVQjvh8cCXiv0fDebqRL2QPaLy9sT7Ecaa8zem1",
                    null));
            if (StringUtils3.isNotEmpty(cookies)) {
                // Expire every cookie of the url by rewriting it with a past date
                for (String cookie : (List<String>) b0.LJJLIIIJL(cookies, new String[]{";"}, 0, 6)) {
                    // For example, an entry "a=1" is written back as "a=1; expires=Thu, 01 Jan
                    // 1970 00:00:00 GMT". It goes through setCookie, so the sync check there runs
                    // for each entry.
                    String expiredCookie = StringBuilderUtils.build(StringBuilderUtils.builder().append(cookie).append("; expires=Thu, 01 Jan 1970 00:00:00 GMT"));
                    setCookie(CookieManager.getInstance(), url, expiredCookie);
                    // Flushing after each write persists the entries already expired even if a
                    // later write throws.
                    CookieManager.getInstance().flush();
                }
            }
            result = Unit.INSTANCE;
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        ResultCompat.exceptionOrNull_impl(result);
    }

    public static void setCookie(CookieManager cookieManager, String url, String value) {
        CookieApiProxy.setCookie(cookieManager, url, value,
                new ApiCallToken("dzBzEgAjS8/YVFkiQFyIfx2bdaMzSphZ1vNnQrubtpFH+MzfpQjTO2ih6kO3PEIKCCusFFefNP8B1x7zFwBTzw7TsOMx8YQp+U8auWVBA++7vOBtcy7LYM72eQo0gdMkaFghrEPkFgSgnIBYbs8GD3hykFPZd5vVa66y1r07PqCk5FGYVyo3pAUvTOZc0PXAh1ZLcSByKvHjrGSom2moeGLdE8dUurPP55H1cDxPWT8CZ/zb5vEgX143UD+Xym0t65VgNQYAk+C56U2cVDImO28z4GwUO+QJfbME4R4m/o9WTc3ZNs6DhSQ4xqoIf2srqMhEplhZmt0VZMMt8ANoc8PIc73GRL/bdcaaWs3kcDTH",
                null));
        if (InProcessServiceUtilsStub.isInMainProcess(AppContextHolder.getAppContext()) && SparkFeatureGate.isReplaceCookieEnabled()) {
            String cookie = CookieApiProxy.getCookie(CookieManager.getInstance(), CookieStorage.getUrl(),
                    new ApiCallToken("dzBzEgAjS8/YVFkiQFyIfx2bdaMzSphZ1vNnQrubtpFH+MzfpQjTO2ih6kO3PEIKCCusFFefNP8B1x7zFwBTzw7TsOMx8YQp+U8auWVBA++7vOBtcy7LYM72eQo0gdMkaFghrEPkFgSgnIBYbs8GD3hykFPZd5vVa66y1r07PqCk5FGYVyo3pAUvTOZc0PXAh1ZLcSByKvHjrGSom2moeGLdE8dUurPP55H1cDxPWT8CZ/zb5vEgX143UD+Xym0t65VgNQYAk+C56U2cVDImO28z4GwUO+QJfbME4R4m/o9WTc3ZNs6DhSQ4xqoIf2srqMhEplhZmt0VZMMt8ANoc8PIc73GRL/bdcaaWs3kcDTH",
                    null));
            // Saving only when the cookie changed keeps CookieStorage from being rewritten on
            // every setCookie call.
            if (cookie != null && !TextUtils.equals(cookie, CookieStorage.getCachedCookie())) {
                CookieStorage.saveCookie(CookieStorage.getUrl(), cookie);
            }
        }
    }
}
