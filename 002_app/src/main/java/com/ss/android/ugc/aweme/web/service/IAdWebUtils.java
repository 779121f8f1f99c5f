/*
 * Contract for ad web page logic: URL checks and rewriting, building AdContext4 page infos and
 * then opening, preloading or embedding them as fragments, panels and WebViews, plus event
 * tracking and cache resets. Page infos from createPageInfo, createAdPageInfo or
 * createNonAdPageRequest are the input of most page methods, so a caller builds one first.
 * IAdWebUIUtils declares the same isPageAvailable signature.
 */
package com.ss.android.ugc.aweme.web.service;

import X.AdContext4;
import X.AdController;
import X.AdHolder;
import X.AdLoadCallback;
import X.AdEventListener;
import X.AdPageRequest;
import X.HostActivity;
import X.KitView;
import X.MaskController;
import X.TouchForwarder;
import X.WebBridge;
import X.WebPageParams;

import Y.AdWebCallback;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.NonAdWebModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.FinalJumpTargetPageConfig;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public interface IAdWebUtils {
    String normalizeUrl(String url);

    String getDecodedUrl(String url);

    String getPageTitleOrUrl(AdContext4 pageInfo, String defaultUrl);

    void flushWebEvents();

    boolean isAwemeUrlSafe(Aweme aweme, String url);

    boolean shouldOpenAdWeb(Aweme aweme, String url, String eventName, boolean isAdUrl);

    WebBridge createWebBridge(Context context, AdContext4 pageInfo);

    void resetWebState();

    void initSparkContext(SparkContext sparkContext, Context context);

    boolean isHttpUrl(String url);

    String getWebPageId(AdHolder rawAdHolder);

    boolean isPageAvailable(AdContext4 pageInfo);

    String getWebViewUrl(WebView webView);

    void preloadPage(AdContext4 pageInfo);

    String buildAdUrl(String adUrl, AwemeRawAd awemeRawAd, Map<String, String> additionalParams);

    boolean isSameHost(String url1, String url2);

    String appendUrlParam(String baseUrl, String paramValue);

    /**
     * The final modifier on receiver is not part of the signature, so an implementation may
     * declare the parameter without it.
     */
    boolean handleSparkRequest(SparkContext sparkContext, AdContext4 pageInfo, KitView bundle, final String receiver);

    boolean isWebAdEnabled(AwemeRawAd awemeRawAd);

    String getForestFilePath(String resourceId, String url);

    /**
     * Declares JSONException, so every caller must catch it or declare it in turn.
     */
    JSONObject appendAdJson(AwemeRawAd awemeRawAd, String key, JSONObject newJson) throws JSONException;

    boolean isAdUrlAllowed(Aweme aweme, String url, String rawAdExtras);

    void loadAdInWebView(WebView webView, AwemeRawAd rawAd, String url);

    /**
     * Eleven positional parameters, three of them adjacent booleans, so argument order must be
     * checked at each call; keepAlive is a boxed Boolean and can be null.
     */
    void showAdWebPanel(boolean hideEmptyPage, Activity activity, Fragment hostFragment, Boolean keepAlive, FrameLayout windowLayout, int presenterHeight, boolean floorPage1Enable, boolean fixedDialogHeight, boolean forceOnTop, Function1 pageLifecycleListener, Function1 pageBackStackListener);

    Fragment createAdFragment(Context context, Aweme rawAd, AdPageRequest jumpInfo, AdLoadCallback adInfoListener, AdEventListener onJumpInfoListener);

    /**
     * getFinalJumpConfigWithTarget takes the same two arguments plus a targetPage string.
     */
    FinalJumpTargetPageConfig getFinalJumpConfig(AwemeRawAd awemeRawAd, String jumpTargetPage);

    FinalJumpTargetPageConfig getFinalJumpConfigWithTarget(AwemeRawAd awemeRawAd, String jumpTargetPage, String targetPage);

    void trackAdWebShow(AwemeRawAd awemeRawAd);

    AdController createWebPanel(Context context, boolean h5ContainerManage, String refreshToken, boolean adWebContainerConfig);

    void onWebEvent(MaskController pageResponse);

    /**
     * Differs from createAdFragment by taking an Activity, a source string and two flags instead
     * of a page request and two callbacks.
     */
    Fragment createAdFragmentForActivity(Activity context, Aweme rawAd, String source, boolean other, boolean backPage);

    void openWebPage(Activity activity, AdContext4 pageInfo, Function1 onJumpResultCallBack);

    AdContext4 createNonAdPageRequest(Aweme content, AnchorCommonStruct extra, AdPageRequest jumpPageParams, NonAdWebModel nonAdWebModel);

    /**
     * Three builders return AdContext4: from a page type and holder, from a raw ad and page
     * request, or from non-ad content with anchor data.
     */
    AdContext4 createPageInfo(int pageType, AdHolder rawAdHolder);

    AdContext4 createAdPageInfo(AwemeRawAd awemeRawAd, AdPageRequest pageRequest);

    void clearWebCache();

    /**
     * The two fragment builders take different inputs: a page info with two strings and a
     * callback, or a host activity and raw ad holder with page params and a touch forwarder.
     */
    Fragment createWebFragment(Context context, AdContext4 pageInfo, String directorySegments, String scrollingEnabled, AdWebCallback adSiteDetailEventListener);

    Fragment createWebFragmentWithParams(HostActivity hostActivity, AdHolder rawAdHolder, boolean disabled, WebPageParams pageParams, int iconBackgroundColorRes, TouchForwarder listener, boolean source);

    String buildReportUrl(AwemeRawAd awemeRawAd, String adUrl, String activityId, int activityType);

    boolean isAdUrlValid(Aweme awemeRawAd, String url);
}
