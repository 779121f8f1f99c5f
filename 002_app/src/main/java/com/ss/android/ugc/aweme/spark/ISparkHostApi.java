/*
 * Declares the host-side API the Spark hybrid container depends on. It bundles factories for Lynx
 * UI components and shadow nodes, JS bridge and XBridge method lists, WebView setup and request
 * interception, page lifecycle callbacks, event reporting, and queries for app, account, network,
 * settings and feature state. It declares no default methods, so an implementer must supply every
 * one. Several accessors return the concrete SparkHostApiImpl, which ties the contract to that
 * class.
 */
package com.ss.android.ugc.aweme.spark;

import app.ui.AccessPolicy;
import app.ui.AccountChangeHandler;
import app.ui.AppInfo;
import app.ui.BridgeEntry;
import app.ui.ComponentListener;
import app.ui.ConfigListener;
import app.ui.EventSource;
import app.ui.EventTarget;
import app.ui.ExtraInfo;
import app.ui.FeatureFlag;
import app.ui.FlagHolder22;
import app.ui.HybridContext2;
import app.ui.JsonResult;
import app.ui.KitView;
import app.ui.LifecycleListener;
import app.ui.NavigationRequest;
import app.ui.NetworkInfo;
import app.ui.NodeDescriptor;
import app.ui.NodeResult;
import app.ui.PluginInfo;
import app.ui.ResourceLoader;
import app.ui.ResourceResponse2;
import app.ui.ResultCallback;
import app.ui.ServiceBinding;
import app.ui.ServiceConfig;
import app.ui.ServiceRegistry2;
import app.ui.SessionManager;
import app.ui.SettingsHolder;
import app.ui.StatusView;
import app.ui.ToolbarState;
import app.ui.ValueWrapper;
import app.ui.ViewBinding;
import app.ui.WebViewBridge;
import app.ui.XBridgeMethod;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.ies.web.jsbridge.IESJsBridge;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.view.UISimpleView;
import com.ss.android.ugc.aweme.gecko.GeckoXNetImpl;
import com.ss.android.ugc.aweme.pgc.hybrid.ui.LynxCreatorTextAreaView;
import com.ss.android.ugc.aweme.poi.textarea.LocalServiceTextArea;
import com.ss.android.ugc.aweme.poi.textarea.LocalServiceTextAreaNew;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import lynxui.UiContext;

public interface ISparkHostApi {
    String getName();

    void warmUp(Context context);

    boolean shouldOpen(Context context, String schema);

    /**
     * Bridge entries come from separate lists (bridge, plugin, fallback, extra and default), each
     * returned as its own List<BridgeEntry>. The interface fixes no order for combining them.
     */
    List<BridgeEntry> getBridgeEntries();

    UISimpleView createSimpleView(UiContext uiContext, boolean flag);

    /**
     * Most factories that take a UiContext return LynxUI<?>, so callers get no compile-time
     * component type and must cast if they need one.
     */
    LynxUI<?> createUi(UiContext uiContext);

    LynxUI<?> createContentUi(UiContext uiContext);

    /**
     * The return type is a boxed Long, so null is a legal return value where a primitive would not
     * allow it.
     */
    Long getStartTime();

    /**
     * Events take two paths: this one keys events by an int type, while onEventV3 keys them by a
     * name string. Both carry their parameters in a JSONObject.
     */
    void reportEvent(int type, JSONObject params);

    LynxUI<?> createOverlayUi(UiContext uiContext);

    LynxUI<?> createFooterUi(UiContext uiContext);

    void attachFragment(Fragment fragment, String tag);

    void setHeaders(Map<String, String> headers);

    String getUserAgent();

    ShadowNode createShadowNode();

    LynxUI<?> createHeaderUi(UiContext uiContext);

    /**
     * The return type is a raw Map, so key and value types go unchecked and callers must cast the
     * entries.
     */
    Map buildParams(Context context, HybridContext2 hybridContext);

    ShadowNode createRootShadowNode();

    String getSchema();

    void prepare(Context context);

    LynxUI<?> createPopupUi(UiContext uiContext);

    void clearCache();

    String getBundlePath();

    void onStart();

    List<BridgeEntry> getPluginEntries();

    LynxUI<?> createBannerUi(UiContext uiContext);

    String getLocalPath(String value);

    void onReady();

    List<BridgeEntry> getFallbackEntries();

    List<BridgeEntry> getExtraEntries();

    /**
     * The action is a raw kotlin Function0, so its return type goes unchecked.
     */
    void runOnReady(Function0 action);

    void onDestroyView();

    void addAccountListener(AccountChangeHandler handler);

    boolean isSupported(HybridContext2 hybridContext);

    boolean hasCache();

    void bindEvents(EventSource source, EventTarget target);

    String getCurrentUrl();

    void attachBridge(WebViewBridge bridge, Context context);

    ServiceConfig getServiceConfig();

    /**
     * This has the same parameter list as handleRequest but returns the platform
     * WebResourceResponse instead of ResourceResponse2.
     */
    WebResourceResponse interceptRequest(WebView webView, boolean flag, String method, Uri uri, Map headers);

    void onPause();

    int getStatusBarHeight();

    /**
     * getImpl, getImplOrNull, getDefaultImpl, getPrimaryImpl, getSecondaryImpl, getLastImpl,
     * getCachedImpl and getFallbackImpl all return SparkHostApiImpl. The interface says nothing
     * about how their results relate to each other.
     */
    SparkHostApiImpl getImplOrNull();

    boolean isAllowedHost(String host);

    void onResume();

    String getFragmentTag(Fragment fragment);

    IESJsBridge createJsBridge(HybridContext2 hybridContext);

    SparkHostApiImpl getImpl();

    String resolveUrl(String url);

    void clearSession();

    /**
     * XBridge method classes are exposed as two lists and one map keyed by String. Only the map
     * lets a caller find a class by name.
     */
    List<Class<? extends XBridgeMethod>> getBridgeMethodClasses();

    LocalServiceTextAreaNew createTextArea(UiContext uiContext);

    Map<String, Class<? extends XBridgeMethod>> getBridgeMethodMap();

    boolean hasPermission();

    /**
     * The whitelist and blacklist come back as plain string lists, apart from the single-value
     * checks isAllowedHost and isBlocked.
     */
    List<String> getWhitelist();

    List<String> getBlacklist();

    void bindContext(SparkContext sparkContext);

    /**
     * The source is typed as Object, so its type is not checked at compile time.
     */
    JsonResult parseResult(Object source, String key);

    void addLifecycleListener(LifecycleListener listener);

    void release();

    boolean isDebug();

    boolean isBlocked(String value);

    LocalServiceTextArea createLocalTextArea(UiContext uiContext);

    boolean isEnabled();

    List<PluginInfo> getPlugins();

    boolean isFirstLaunch();

    void reset();

    CharSequence formatStatus(StatusView statusView, String first, String second);

    SessionManager getSessionManager();

    boolean isLoaded();

    boolean isOffline();

    void configureWebView(WebView webView);

    String resolveName(SparkContext sparkContext, String value);

    /**
     * The four trailing Object parameters carry no type, so their meaning depends entirely on
     * implementers and callers agreeing on it.
     */
    void injectBridge(HybridContext2 hybridContext, WebView webView, IESJsBridge jsBridge, Object first, Object second, Object third, Object fourth);

    boolean canHandle(Context context, String first, String second);

    Class<? extends Fragment> getFragmentClass();

    /**
     * State changes arrive as Integer values through an androidx Observer, which is passed
     * together with a LifecycleOwner.
     */
    void observeState(LifecycleOwner owner, Observer<Integer> observer);

    boolean isReady();

    Map<String, Object> getExtras(String key);

    void refreshPlugins();

    boolean isFeatureEnabled(FeatureFlag flag);

    boolean isVisible();

    ToolbarState getToolbarState();

    boolean shouldInterceptBack();

    String getChannel();

    ResourceResponse2 handleRequest(WebView webView, boolean flag, String method, Uri uri, Map headers);

    boolean isSupportedScheme(String scheme);

    FlagHolder22 getFlagHolder();

    String getSessionId();

    void attachActivity(SparkActivity activity);

    int getMaxRetry();

    void onActivityDetached(Activity activity);

    void setEnabled(boolean enabled);

    SettingsHolder getSettingsHolder();

    boolean canGoBack();

    /**
     * All four arguments are Strings in fixed positions, so swapping two of them still compiles.
     */
    NavigationRequest buildNavigation(String first, String second, String third, String fourth);

    ValueWrapper wrapValue(Object value);

    SparkHostApiImpl getDefaultImpl();

    boolean canUseFeature(Context context);

    boolean isSupportedContext(Context context);

    int getLayoutId();

    NetworkInfo getNetworkInfo(Context context);

    void prepareRender();

    /**
     * Nothing is returned; the result for the given id comes back through the ResultCallback.
     */
    void requestAsync(long id, ResultCallback callback);

    List<NodeResult> mapNodes(List<NodeDescriptor> nodes);

    List<Class<? extends XBridgeMethod>> getMethodClasses();

    /**
     * A raw List goes in and a raw List comes out, so element types go unchecked.
     */
    List filterList(List list);

    void onActivityAttached(Activity activity);

    boolean isInitialized();

    void retry();

    WebViewBridge createBridge(Context context, String url, HybridContext2 hybridContext);

    SparkHostApiImpl getPrimaryImpl();

    SparkHostApiImpl getSecondaryImpl();

    String normalizeUrl(String url);

    boolean isInstalled();

    /**
     * The return type is a raw kotlin Pair, so neither component type is checked at compile time.
     */
    Pair measureView(KitView kitView);

    boolean isPreloaded();

    boolean isTrusted();

    SparkHostApiImpl getLastImpl();

    ResourceLoader getResourceLoader();

    GeckoXNetImpl getGeckoNet(Context context);

    void onStop();

    String getVersion();

    ViewBinding bindView(KitView kitView);

    boolean isLoggedIn();

    LynxCreatorTextAreaView createCreatorTextArea(UiContext uiContext);

    boolean isActive();

    void attachContext(SparkContext sparkContext);

    boolean needsUpdate(Context context);

    SparkHostApiImpl getCachedImpl();

    void setAccessToken(String token);

    String resolveUri(Context context, Uri uri);

    boolean isDarkMode();

    void flush();

    /**
     * Three String arguments in fixed positions plus a raw List, so argument order is checked only
     * by type.
     */
    int compareItems(String first, String second, String third, List items);

    boolean isPrivacyMode();

    String decodeToken(String token);

    Class<? extends Activity> getActivityClass();

    void setConfigListener(ConfigListener listener);

    ExtraInfo getExtraInfo(KitView kitView);

    void setDelay(long delay);

    Set<String> getKeys();

    /**
     * The Class argument is raw, so the requested type is not tied to the returned ServiceBinding.
     */
    ServiceBinding bindService(ServiceRegistry2 registry, Class type);

    void refresh();

    void addListener(ComponentListener listener);

    void clearResources();

    boolean checkAccess(AccessPolicy policy);

    void preloadContext(Context context);

    SparkHostApiImpl getFallbackImpl();

    Map<String, String> getHeaders();

    List<BridgeEntry> getDefaultEntries();

    boolean checkPluginInstalled(String pluginName);

    AppInfo getAppInfo();

    String getAppLanguage();

    int getEffectiveConnectionType();

    LynxUI<?> getLynxAudioLiveView(UiContext uiContext);

    String getNetworkType();

    String getTheme(int themeId);

    boolean isFirstInstallAndFirstLaunch();

    void onEventV3(String eventName, JSONObject params);

    /**
     * This takes only a Context and returns nothing, so no install result reaches the caller.
     */
    void splitCompatInstall(Context context);
}
