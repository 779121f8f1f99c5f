/*
 * Fallback IDeepLinkService in which no method does any work: void methods are empty and the rest
 * return fixed values. Every boolean is false and every numeric result is 0, so any caller
 * branching on them takes the negative path. Every String result is "" except resolveUrl, which
 * returns null; rewriteUri and both Class getters also return null. Callers that may receive this
 * implementation need null checks only on those four methods.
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

import java.util.HashMap;
import java.util.Map;

public final class DeepLinkDowngradeService implements IDeepLinkService {
    /**
     * Failure details are discarded; nothing is logged or stored.
     */
    public void logFailure(int errorCode, String errorMessage, String data) {
        // Empty implementation - no-op
    }

    /**
     * All eight values are dropped, so a later getLastScheme still returns "".
     */
    public void saveLinkInfo(String scheme, String originalUrl, String processedUrl, String decodedUrl, String path, String param, boolean success, boolean showToast) {
        // Empty implementation - no-op
    }

    /**
     * Returns 0L regardless of any earlier link activity, since no open time is recorded.
     */
    public long getLastOpenTime() {
        return 0L;
    }

    public boolean isAppHot() {
        return false;
    }

    public boolean isDebugMode() {
        return false;
    }

    public boolean isPopupShowing() {
        return false;
    }

    public void resetState() {
        // Empty implementation - no-op
    }

    public boolean isDowngraded() {
        return false;
    }

    public boolean isBlockedScheme(String scheme) {
        return false;
    }

    public boolean shouldInterceptLaunch() {
        return false;
    }

    /**
     * Returns "" rather than null, so callers can compare or concatenate without a null check but
     * get no scheme.
     */
    public String getCustomScheme() {
        return "";
    }

    public boolean isWebUrl(Uri uri) {
        return false;
    }

    public String getSchemeName(Context context) {
        return "";
    }

    public boolean isHttpUri(Uri uri) {
        return false;
    }

    public String extractPath(Uri uri) {
        return "";
    }

    public boolean isValidHost(String host) {
        return false;
    }

    public boolean isSchemaIntent(Intent intent) {
        return false;
    }

    public boolean isAwemeLinkValid(Aweme aweme, String intent) {
        return false;
    }

    public String getSourceTag() {
        return "";
    }

    public String getLastScheme() {
        return "";
    }

    public boolean isSameSource(String oldSource, String newSource) {
        return false;
    }

    public void recordReferrer(String referrer, String scheme) {
        // Empty implementation - no-op
    }

    public boolean isSupportedUrl(String url) {
        return false;
    }

    public boolean isPrivacyAccepted() {
        return false;
    }

    public void onNewIntentReceived(Intent intent) {
        // Empty implementation - no-op
    }

    public boolean isDeepLinkPending() {
        return false;
    }

    public boolean isLinkEnabled() {
        return false;
    }

    public boolean matchesPattern(String url, String pattern) {
        return false;
    }

    public boolean isRetryNeeded() {
        return false;
    }

    /**
     * One of the four null returns; callers must not dereference the result.
     */
    public Uri rewriteUri(Uri uri) {
        return null;
    }

    public boolean isAwemeSupported(Aweme model) {
        return false;
    }

    public boolean needsLogin() {
        return false;
    }

    public boolean canLaunchPackage(Context context, String pkg, String url) {
        return false;
    }

    /**
     * A new empty HashMap on each call, so a caller may fill it without affecting other callers.
     */
    public Map<String,String> getQueryParams(String url) {
        return new HashMap<>();
    }

    public void storeLastUrl(String url) {
        // Empty implementation - no-op
    }

    public String getRedirectUrl(String path) {
        return "";
    }

    /**
     * Returns null, unlike the other String methods here, which return "".
     */
    public String resolveUrl(String url) {
        return null;
    }

    /**
     * Both parameters are ignored, and "" is returned instead of a URL built from original.
     */
    public String buildRedirectUrl(String original, Map params) {
        return "";
    }

    public boolean isEnabledForUser() {
        return false;
    }

    /**
     * Returns 0L; no timeout is configured here.
     */
    public long getTimeoutMillis() {
        return 0L;
    }

    public void applyIntentExtras(Intent intent) {
        // Empty implementation - no-op
    }

    public boolean isCacheFresh() {
        return false;
    }

    public boolean handleActivityIntent(Activity activity) {
        return false;
    }

    public boolean canHandleActivity(Activity activity) {
        return false;
    }

    public boolean isOpenWebEnabled() {
        return false;
    }

    public boolean tryOpenScheme(Context context, Intent source, String event) {
        return false;
    }

    public int getRetryCount() {
        return 0;
    }

    /**
     * Does nothing, so listener gets no callback and result is left as passed in.
     */
    public void dispatchLink(Activity activity, Intent intent, String url, boolean fromNotification, LinkOptions options, LinkResult result, LinkListener listener) {
        // Empty implementation - no-op
    }

    public void refreshConfig() {
        // Empty implementation - no-op
    }

    public void clearPendingLinks() {
        // Empty implementation - no-op
    }

    public boolean isWhitelisted(String url) {
        return false;
    }

    public int getLaunchMode() {
        return 0;
    }

    public boolean canOpenInContext(Context context) {
        return false;
    }

    public void prefetchLinks() {
        // Empty implementation - no-op
    }

    public void reportEvent(int event, Uri uri, String tag) {
        // Empty implementation - no-op
    }

    /**
     * Returns null, so callers must check it before using the class.
     */
    public Class<? extends Activity> getTargetActivityClass() { return null; }

    public void bindActivity(BaseActivity activity) {
        // Empty implementation - no-op
    }

    public boolean applyUriToIntent(Intent intent, Uri deepLink, boolean data) {
        return false;
    }

    public boolean hasDeepLinkExtra(Intent key) {
        return false;
    }

    /**
     * The cls argument is ignored and null is returned for every name.
     */
    public Class<? extends Activity> getSchemeActivityClass(String cls) {
        return null;
    }

    public boolean isTokenValid() {
        return false;
    }

    /**
     * The callback is never invoked, so a caller waiting on it gets no result.
     */
    public void openWithCallback(Activity activity, String url, DeepLinkCallback callback) {
        // Empty implementation - no-op
    }

    /**
     * Returns false and leaves the callback uncalled.
     */
    public boolean tryHandleWithCallback(Activity activity, DeepLinkCallback callback) {
        return false;
    }

    /**
     * Returns "" whatever onResult holds.
     */
    public String decodeUrl(String onResult) {
        return "";
    }

    public boolean isInitialized() {
        return false;
    }

    public boolean isRedirectEnabled() {
        return false;
    }

    public boolean isBackgroundLaunch() {
        return false;
    }
}
