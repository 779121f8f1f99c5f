/*
 * Registers inline scripts to run at document start in WebViews, keeping a registry so that one
 * script name is not registered twice for a URL key. injectInlineScripts walks the global config's
 * inline injector names, filters each through the config, business, per-config and
 * global-interceptor checks, finds its script in the preload cache or through the loader, and
 * hands it to a Combiner4 callback; InlineInjectAction is such a callback, and it calls
 * addDocumentScript. The registry JsInjectHolder.viewScripts maps the string of a view's hashCode
 * to script names, and each name to a pair of its Removable handle and URL keys.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.security.web_js.api.IJSInjectCallback$ErrorCode;
import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectConfig;
import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectGlobalConfig;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;

public final class WebJSInjectExt {
    /**
     * Returns true when the script is newly registered or already registered for the URI's url
     * key, and false when DocumentScripts gives back no handle.
     */
    public static boolean addDocumentScript(final WebView webView, String jsCode, final Uri uri, Set urlKeys, final String injectName, FrameScope frameScope) {
        ConcurrentHashMap<String, Map<String, Pair<Removable, Set<String>>>> concurrentHashMap = JsInjectHolder.viewScripts;
        // Views are told apart only by the string form of hashCode, so two views with equal hash
        // codes would share one entry.
        Map<String, Pair<Removable, Set<String>>> map = concurrentHashMap.get(String.valueOf(webView.hashCode()));
        if (map != null) {
            String urlKey = UriPaths.toUrlKey(uri);
            Pair<Removable, Set<String>> pair = map.get(injectName);
            if (pair != null) {
                Set<String> registeredKeys = pair.getSecond();
                // Already registered: a later registration with the same name whose stored keys
                // include this URI's url key returns true without adding anything.
                if (registeredKeys != null && ListUtils2.contains(urlKey, registeredKeys)) {
                    return true;
                }
            }
        }
        // The new script is added before the old one is removed, and a failed add returns before
        // the registry is touched, so the previous registration stays in place.
        Removable addDocumentStartJavaScript = DocumentScripts.INSTANCE.addDocumentStartJavaScript(webView, jsCode, urlKeys, frameScope);
        if (addDocumentStartJavaScript == null) {
            return false;
        }
        String key = String.valueOf(webView.hashCode());
        Map map2 = (Map) concurrentHashMap.get(key);
        if (map2 == null) {
            map2 = new LinkedHashMap();
        }
        Pair pair2 = (Pair) map2.get(injectName);
        // An older registration under the same name, for other url keys, has its script removed
        // and is replaced, so each view keeps at most one live script per name.
        if (pair2 != null) {
            Removable removable = (Removable) pair2.getFirst();
            if (removable != null) {
                removable.remove();
            }
        }
        map2.remove(injectName);
        map2.put(injectName, new Pair(addDocumentStartJavaScript, urlKeys));
        // The map is put back because a newly created map is not yet stored in the registry.
        concurrentHashMap.put(key, map2);
        InjectLog.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[TTWebJSInjectExt] addDocumentScript success, name:").append(injectName).append(", view:").append(webView).append(", url:").append(uri)));
        return true;
    }

    /**
     * Returns nothing; the callback's Boolean result is ignored, and failures show up only as
     * reports.
     */
    public static void injectInlineScripts(Uri uri, String url, WebView webView, JSInjectGlobalConfig jsInjectGlobalConfig, Combiner4 inject) {
        // With no inline injector names, or with a URL that the global block list matches, nothing
        // runs and nothing is reported.
        if (jsInjectGlobalConfig.inlineInjectors.isEmpty()) {
            return;
        }
        if (!InjectConfigHelper.isBlocked(uri, jsInjectGlobalConfig)) {
            // One timestamp and one global interceptor, both read before the loop, are shared by
            // every script name.
            long currentTimeMillis = System.currentTimeMillis();
            GlobalInterceptor globalInterceptor = WebViewBinder.globalInterceptor;
            for (String eachJSName : jsInjectGlobalConfig.inlineInjectors) {
                // The base config may be null; each branch below guards its calls on it, while the
                // monitor reports still run.
                BaseInjectConfig injectConfig = WebViewBinder.getConfig(eachJSName);
                InjectMonitor injectMonitor = new InjectMonitor(currentTimeMillis);
                // Each name gets its own monitor, with zeroed counters and a header naming the
                // script and using the page URL as both the URL and the frame URL.
                injectMonitor.counters.hitCount = 0;
                injectMonitor.counters.missCount = 0;
                injectMonitor.header.url = url;
                injectMonitor.header.frameUrl = url;
                injectMonitor.header.source = InjectSource.VERY_BEGINNING;
                injectMonitor.header.jsName = eachJSName;
                JSInjectConfig provider = InjectConfigHelper.buildConfig(eachJSName, injectConfig, injectMonitor, true, false);
                if (provider == null) {
                    Object result;
                    // Reporting a missing config runs inside a try that catches every throwable,
                    // so a failing report cannot stop the loop over the remaining names.
                    try {
                        if (injectConfig != null) {
                            injectConfig.reportInterceptError(webView, IJSInjectCallback$ErrorCode.ERROR_BLOCK_BY_EMPTY_CONFIG, injectMonitor.snapshot());
                        }
                        InjectMonitor.report$default(injectMonitor, webView, false, "js_inject_manage_client_inline_main", null, IJSInjectCallback$ErrorCode.ERROR_BLOCK_BY_EMPTY_CONFIG, null, 40);
                        result = Unit.INSTANCE;
                        ResultWrapper.constructor_impl(result);
                    } catch (Throwable th) {
                        result = new ResultFailure(th);
                        ResultWrapper.constructor_impl(result);
                    }
                    ResultWrapper.box_impl(result);
                } else if (injectConfig != null && injectConfig.isBusinessBlocked(url)) {
                    IJSInjectCallback$ErrorCode errorCode = IJSInjectCallback$ErrorCode.BLOCK_BY_BUSINESS_INTERCEPTOR;
                    injectConfig.reportInterceptError(webView, errorCode, injectMonitor.snapshot());
                    InjectMonitor.report$default(injectMonitor, webView, false, "js_inject_manage_client_inline_main", null, errorCode, null, 40);
                } else {
                    injectMonitor.header.businessLine = provider.businessLine;
                    // passesConfig applies the per-script config's own URL rules before the global
                    // interceptor is consulted.
                    if (InjectConfigHelper.passesConfig(uri, provider, injectMonitor)) {
                        if (globalInterceptor != null && globalInterceptor.isIntercepted(url)) {
                            if (injectConfig != null) {
                                injectConfig.reportInterceptError(webView, IJSInjectCallback$ErrorCode.ERROR_VERY_BEGINNING_GLOBAL_INTERCEPT, injectMonitor.snapshot());
                            }
                            InjectMonitor.report$default(injectMonitor, webView, false, "js_inject_manage_client_inline_main", null, IJSInjectCallback$ErrorCode.ERROR_VERY_BEGINNING_GLOBAL_INTERCEPT, null, 40);
                        } else {
                            // The timer is stopped only after a non-empty script is handed to the
                            // callback; load failures and empty scripts leave it running.
                            injectMonitor.timer.start();
                            String str;
                            // A non-empty preloaded script for the name is used first; an empty
                            // name, or a missing or empty preload, falls back to the loader.
                            if (eachJSName.length() > 0 && (str = JsInjectHolder.preloadScripts.get(eachJSName)) != null) {
                                InjectLog.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[TTWebJSInjectExt] consume preload JS: JSName: ").append(provider.name).append(", url: ").append(url)));
                            } else {
                                str = "";
                            }
                            if (str.length() == 0) {
                                str = InjectJsLoader.loadJsCode(webView, provider, injectConfig, injectMonitor);
                                if (str == null) {
                                    // A loader failure moves on to the next name without any
                                    // report from this method.
                                    continue;
                                }
                            }
                            // An empty loaded script skips the callback, so only non-empty scripts
                            // are handed on to be injected.
                            if (str.length() != 0) {
                                ((Boolean) inject.invoke(str, provider.name, injectConfig, provider, injectMonitor)).booleanValue();
                                injectMonitor.timer.stop();
                            }
                        }
                    } else {
                        if (injectConfig != null) {
                            injectConfig.reportInterceptError(webView, IJSInjectCallback$ErrorCode.ERROR_VERY_BEGINNING_JS_CONFIG_INTERCEPT, injectMonitor.snapshot());
                        }
                        InjectMonitor.report$default(injectMonitor, webView, false, "js_inject_manage_client_inline_main", null, IJSInjectCallback$ErrorCode.ERROR_VERY_BEGINNING_JS_CONFIG_INTERCEPT, null, 40);
                    }
                }
            }
        }
    }
}
