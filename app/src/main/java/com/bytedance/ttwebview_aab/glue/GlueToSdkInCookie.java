/*
 * Static cookie helpers the glue layer calls, each acting on android.webkit.CookieManager. Reads
 * and writes go through EditTextUtils, which is passed an EncodedText argument. setSysCookie
 * writes and syncs on the calling thread when no callback is given; otherwise it posts a
 * GlueToSdkInCookie$1 task to the "CookieDelegateHandler" thread. getSysCookieInfo caches a
 * non-proxy manager in realCookieManager and reads cookie details through the androidx.webkit
 * boundary interface.
 */
package com.bytedance.ttwebview_aab.glue;

import app.ui.ViewUtils;
import common.CompatConverterHolder;
import common.CompatConverter;
import androidx.webkit.internal.ConditionallySupportedFeature;
import app.ui.AppContextHolder2;
import app.ui.IntentFactory;
import app.ui.EncodedText;
import app.ui.EditTextUtils;
import app.ui.SparkFeatureGate;
import app.ui.CookieStorage;
import common.CookieManagerProxy;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import androidx.webkit.internal.WebViewFeatureInternal;

import com.bytedance.ttwebview_aab.utils.ThreadPool;

import java.util.List;

import org.chromium.support_lib_boundary.WebViewCookieManagerBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class GlueToSdkInCookie {
    /**
     * Filled on the first getSysCookieInfo call. It stays null while the global instance is a
     * CookieManagerProxy, so the instanceof check repeats on every call in that case.
     */
    public static CookieManager realCookieManager;

    public static String getSysCookie(String s) {
        return EditTextUtils.getCookie(CookieManager.getInstance(), s,
                new EncodedText("dzBzEgAjS8/YVFkiQFyQcsgAvsjZwZUAcrSyYtVlO+9gcsTEG5do7WNHMTLAPPKRTrRL9kM6eURk3eMpPaDGgYzixHjstLROdWPB/1pncKrJDkwikatQ5vggahCxB1aDz/53TGbU",
                        null));
    }

    public static List<String> getSysCookieInfo(String s) {
        if (realCookieManager == null) {
            if ((Object) CookieManager.getInstance() instanceof CookieManagerProxy) {
                realCookieManager = null;
            } else {
                realCookieManager = CookieManager.getInstance();
            }
        }
        CookieManager cookieManager = realCookieManager;
        // When the installed WebView lacks GET_COOKIE_INFO, this throws the
        // UnsupportedOperationException from WebViewFeatureInternal before any conversion.
        if (!((ConditionallySupportedFeature) WebViewFeatureInternal.GET_COOKIE_INFO).isSupported()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        // 通过 support library 边界接口读取 cookie 详情
        CompatConverter converter = CompatConverterHolder.INSTANCE;
        // The framework manager is converted to its support-library boundary object and cast to
        // WebViewCookieManagerBoundaryInterface, and getCookieInfo returns the cookie entries for
        // url s.
        return ((WebViewCookieManagerBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewCookieManagerBoundaryInterface.class,
                converter.impl.convertCookieManager(cookieManager))).getCookieInfo(s);
    }

    public static boolean sysHasCookies() {
        return CookieManager.getInstance().hasCookies();
    }

    public static void removeAllSysCookies(ValueCallback<Boolean> valueCallback) {
        // The callback receives the framework's Boolean result, which says whether any cookie was
        // removed.
        CookieManager.getInstance().removeAllCookies(valueCallback);
    }

    public static void removeSessionSysCookies(ValueCallback<Boolean> valueCallback) {
        CookieManager.getInstance().removeSessionCookies(valueCallback);
    }

    public static void removeExpiredSysCookie() {
        CookieManager.getInstance().removeExpiredCookie();
    }

    public static void flushSysCookie() {
        CookieManager.getInstance().flush();
    }

    public static boolean acceptSysCookie() {
        return CookieManager.getInstance().acceptCookie();
    }

    /**
     * The body is empty, so the argument is ignored and acceptSysCookie keeps reporting the
     * framework's current setting; the same holds for the file-scheme setter below.
     */
    public static void setAcceptSysCookie(boolean bl) {
    }

    public static void setAcceptFileSchemeSysCookies(boolean bl) {
    }

    // 写入 cookie 后，在满足条件时把最新 cookie 同步到本地存储
    public static void setCookieAndSync(CookieManager cookieManager, String s, String s2) {
        // The write happens first, whatever the gates below decide.
        EditTextUtils.setCookie(cookieManager, s, s2,
                new EncodedText("dzBzEgAjS8/YVFkiQFyQcsgAvsjZwZUAcrSyYtVlO+9gcsTEG5do7WNHMTLAPPKRTrRL2GgYZXZSyMUUApzi7vY85zwthGbqlpq1aLvKB42SGo/CmYwDVdGAK3nrFy8WyylemFWiES70s1qayLLlnRxLDMLtW6aJ6yeGN8+A53E7wVGoVgKT6uNp1qDYYEoh+zxXLISZOv3XdRR4+mSXIW2/ZZJU8CAqI8o6/6j+1eyURtX1c3hWKMneIrB7j5vOQ7ss/8Y8pO3WSR9MwvIL4CZk7YJBkxkf3oU+JSoYeubUr0URn/hEgEPiBzUZaPTlwEeisuD7d6pGdkY=",
                        null));
        // Syncing to CookieStorage only happens when both IntentFactory.isEnabledFor and
        // SparkFeatureGate.isEnabled() are true.
        if (!IntentFactory.isEnabledFor(AppContextHolder2.getContext()) || !SparkFeatureGate.isEnabled()) return;
        // The cookie is read back for CookieStorage.getSavedUrl(), not for the url just written,
        // so the stored url's cookie is what gets synced.
        String string = EditTextUtils.getCookie(CookieManager.getInstance(), CookieStorage.getSavedUrl(),
                new EncodedText("dzBzEgAjS8/YVFkiQFyQcsgAvsjZwZUAcrSyYtVlO+9gcsTEG5do7WNHMTLAPPKRTrRL2GgYZXZSyMUUApzi7vY85zwthGbqlpq1aLvKB42SGo/CmYwDVdGAK3nrFy8WyylemFWiES70s1qayLLlnRxLDMLtW6aJ6yeGN8+A53E7wVGoVgKT6uNp1qDYYEoh+zxXLISZOv3XdRR4+mSXIW2/ZZJU8CAqI8o6/6j+1eyURtX1c3hWKMneIrB7j5vOQ7ss/8Y8pO3WSR9MwvIL4CZk7YJBkxkf3oU+JSoYeubUr0URn/hEgEPiBzUZaPTlwEeisuD7d6pGdkY=",
                        null));
        // Null and unchanged reads are skipped: if the saved cookie is "a=1" and the read gives
        // "a=1", nothing is stored; if the read gives "a=1; b=2", that string replaces it.
        if (string == null || TextUtils.equals(string, CookieStorage.getSavedCookie())) return;
        CookieStorage.saveCookie(CookieStorage.getSavedUrl(), string);
    }

    public static void setSysCookie(String s, String s2, ValueCallback<Boolean> valueCallback) {
        // With no callback, the write and sync run synchronously on the calling thread; with a
        // callback, the task is queued on the named handler and returns at once.
        if (valueCallback == null) {
            setCookieAndSync(CookieManager.getInstance(), s, s2);
        } else {
            ViewUtils.postToHandler(ThreadPool.getInstance().getHandler("CookieDelegateHandler"), new GlueToSdkInCookie$1(s, s2, valueCallback));
        }
    }
}
