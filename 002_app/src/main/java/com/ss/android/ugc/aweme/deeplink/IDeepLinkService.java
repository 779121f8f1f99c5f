/*
 * Contract for deep link handling: logging and recording link info, scheme, host and URL checks,
 * URL rewriting and redirect building, intent and activity dispatch, callback-based opening, and
 * state such as retries, timeouts and initialization. DeepLinkDowngradeService implements all of
 * it with fixed values, so callers must accept false, 0, "" and null results while that
 * implementation is in use.
 */
package com.ss.android.ugc.aweme.deeplink;

import app.ui.DeepLinkCallback;
import app.ui.LinkListener;
import app.ui.LinkOptions;
import app.ui.LinkResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ies.foundation.activity.BaseActivity;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public interface IDeepLinkService {
    void logFailure(int errorCode, String errorMessage, String data);

    /**
     * Eight positional values, six strings and then two flags; keep the string order scheme,
     * originalUrl, processedUrl, decodedUrl, path, param, as mixing them up will not fail to
     * compile.
     */
    void saveLinkInfo(String scheme, String originalUrl, String processedUrl, String decodedUrl, String path, String param, boolean success, boolean showToast);

    long getLastOpenTime();

    boolean isAppHot();

    boolean isDebugMode();

    boolean isPopupShowing();

    void resetState();

    boolean isDowngraded();

    boolean isBlockedScheme(String scheme);

    boolean shouldInterceptLaunch();

    String getCustomScheme();

    boolean isWebUrl(Uri uri);

    String getSchemeName(Context context);

    boolean isHttpUri(Uri uri);

    String extractPath(Uri uri);

    boolean isValidHost(String host);

    boolean isSchemaIntent(Intent intent);

    boolean isAwemeLinkValid(Aweme aweme, String intent);

    String getSourceTag();

    String getLastScheme();

    boolean isSameSource(String oldSource, String newSource);

    void recordReferrer(String referrer, String scheme);

    boolean isSupportedUrl(String url);

    boolean isPrivacyAccepted();

    void onNewIntentReceived(Intent intent);

    boolean isDeepLinkPending();

    boolean isLinkEnabled();

    boolean matchesPattern(String uri, String path);

    boolean isRetryNeeded();

    /**
     * May return null, as the downgrade implementation does, so callers must check before use.
     */
    Uri rewriteUri(Uri uri);

    boolean isAwemeSupported(Aweme model);

    boolean needsLogin();

    boolean canLaunchPackage(Context context, String pkg, String url);

    /**
     * Returns a typed String map, whereas buildRedirectUrl below takes a raw Map.
     */
    Map<String,String> getQueryParams(String url);

    void storeLastUrl(String url);

    String getRedirectUrl(String path);

    /**
     * Can return null, as in the downgrade implementation, where the other String methods return
     * "".
     */
    String resolveUrl(String url);

    String buildRedirectUrl(String original, Map params);

    boolean isEnabledForUser();

    long getTimeoutMillis();

    void applyIntentExtras(Intent intent);

    boolean isCacheFresh();

    boolean handleActivityIntent(Activity activity);

    boolean canHandleActivity(Activity activity);

    boolean isOpenWebEnabled();

    boolean tryOpenScheme(Context context, Intent source, String event);

    int getRetryCount();

    /**
     * Seven parameters: activity, intent and url, a notification flag, then LinkOptions,
     * LinkResult and LinkListener objects supplied by the caller.
     */
    void dispatchLink(Activity activity, Intent intent, String url, boolean fromNotification, LinkOptions options, LinkResult result, LinkListener listener);

    void refreshConfig();

    void clearPendingLinks();

    boolean isWhitelisted(String url);

    int getLaunchMode();

    boolean canOpenInContext(Context context);

    void prefetchLinks();

    void reportEvent(int event, Uri uri, String tag);

    /**
     * Both Class getters may return null, as the downgrade implementation shows.
     */
    Class<? extends Activity> getTargetActivityClass();

    void bindActivity(BaseActivity activity);

    boolean applyUriToIntent(Intent intent, Uri deepLink, boolean data);

    boolean hasDeepLinkExtra(Intent key);

    Class<? extends Activity> getSchemeActivityClass(String cls);

    boolean isTokenValid();

    /**
     * Results come back through the callback, not a return value, and an implementation may never
     * call it.
     */
    void openWithCallback(Activity activity, String url, DeepLinkCallback callback);

    boolean tryHandleWithCallback(Activity activity, DeepLinkCallback callback);

    String decodeUrl(String state);

    boolean isInitialized();

    boolean isRedirectEnabled();

    boolean isBackgroundLaunch();
}
