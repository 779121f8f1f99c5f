/*
 * Runs one manual JavaScript injection into a WebView for a single named config, as a Runnable.
 * run wraps injectManual in trace markers. injectManual parses the page URL, resolves the global
 * inject config, and then passes through a chain of gates in a fixed order: the allowed
 * manual-injector name, the URL block list, the per-name config, the business interceptor, script
 * loading, the global interceptor and the security service. The first gate that fails reports
 * through the monitor and reportError, adds a detailed reportEvent when WebViewBinder.isDebug
 * holds for the name, and returns. Passing every gate evaluates the wrapped script and reports
 * success.
 */
package app.ui;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter;
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityJSInjectionService;
import com.bytedance.hybrid.spark.security.web_js.api.IJSInjectCallback$ErrorCode;
import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectConfig;
import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectGlobalConfig;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class ManualInjectTask implements Runnable {
    /**
     * The target view; its current URL is read again each time a report needs it, not cached.
     */
    public final WebView webView;
    /**
     * Supplies the script name and business checks, and receives every reportError and reportEvent
     * call from this task.
     */
    public final BaseInjectConfig injectConfig;

    public ManualInjectTask(WebView webView, BaseInjectConfig baseInjectConfig) {
        this.webView = webView;
        this.injectConfig = baseInjectConfig;
    }

    @Override
    public final void run() {
        TraceLogger.begin("WebViewJSInjectSDK@d5d4.innerInject$1");
        // Throwables that ExceptionFilter.isIgnorable accepts are swallowed so the task ends
        // quietly; any other throwable propagates to whoever runs the task.
        try {
            injectManual();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("WebViewJSInjectSDK@d5d4.innerInject$1");
    }

    /**
     * Performs the gate chain; it returns nothing, and every outcome is visible only through the
     * monitor, InjectLog and the injectConfig callbacks.
     */
    public final void injectManual() {
        // A view that is not attached to a parent is skipped with no report of any kind.
        if (this.webView.getParent() == null) {
            return;
        }
        // This start time seeds the monitor and is subtracted later to set durationMillis, which
        // only the script-load failure, the missing-config failure and the success paths do.
        long currentTimeMillis = System.currentTimeMillis();
        InjectMonitor injectMonitor = new InjectMonitor(currentTimeMillis);
        String name = this.injectConfig.getName();
        // The header is filled before any gate, so every report from this run carries the MANUAL
        // source, the script name and the raw URL.
        InjectRecordHeader injectRecordHeader = injectMonitor.header;
        injectRecordHeader.source = InjectSource.MANUAL;
        injectRecordHeader.jsName = name;
        injectRecordHeader.url = this.webView.getUrl();
        Object obj;
        // Any throwable from UriProtector.parse is caught and turned into a null Uri, so a
        // malformed URL takes the same empty-URL branch as a missing one.
        try {
            obj = UriProtector.parse(this.webView.getUrl());
            ResultWrapper.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            ResultWrapper.constructor_impl(obj);
        }
        if (ResultWrapper.isFailure_impl(obj)) {
            obj = null;
        }
        Uri uri = (Uri) obj;
        if (uri == null) {
            // In this branch and in each failure branch below, a null view URL is sent as "" in
            // the debug event, both as the report URL and as the "url" entry.
            InjectMonitor.report$default(injectMonitor, this.webView, false, "js_inject_manage_client", null, IJSInjectCallback$ErrorCode.ERROR_MANUAL_EMPTY_URL, null, 40);
            this.injectConfig.reportError(IJSInjectCallback$ErrorCode.ERROR_MANUAL_EMPTY_URL);
            if (WebViewBinder.isDebug(name)) {
                String currentUrl = this.webView.getUrl();
                String reportUrl = currentUrl == null ? "" : currentUrl;
                String pairUrl = this.webView.getUrl();
                this.injectConfig.reportEvent(IJSInjectCallback$ErrorCode.ERROR_MANUAL_EMPTY_URL.getCode(), MapUtils2.toMap(new Pair("func", "innerInject"), new Pair("name", name), new Pair("url", pairUrl == null ? "" : pairUrl)), reportUrl);
                return;
            }
            return;
        }
        // The helper's config is the default; only names for which isDebug holds may replace it
        // below.
        JSInjectGlobalConfig JSGlobalConfig = InjectConfigHelper.getGlobalConfig();
        if (WebViewBinder.isDebug(name)) {
            // The remote setting is read once and cached in the static holder; if the lookup
            // yields null, it is tried again on the next debug run.
            if (GlobalInjectConfigHolder.remoteConfig == null) {
                GlobalInjectConfigHolder.remoteConfig = (JSInjectGlobalConfig) SettingsManager.LIZLLL().LJIIIIZZ("webview_js_inject_global_config_exp", JSInjectGlobalConfig.class, GlobalInjectConfigHolder.defaultConfig);
            }
            JSInjectGlobalConfig jSInjectGlobalConfig = GlobalInjectConfigHolder.remoteConfig;
            if (jSInjectGlobalConfig == null) {
                jSInjectGlobalConfig = GlobalInjectConfigHolder.defaultConfig;
            }
            // A remote or default config is used only when its enable flag is set; otherwise the
            // helper's config stays in place.
            if (!jSInjectGlobalConfig.enable) {
                jSInjectGlobalConfig = JSGlobalConfig;
            }
            JSGlobalConfig = jSInjectGlobalConfig;
        }
        // Only names listed in the chosen config's manualInjectors may inject manually; the check
        // calls getName again rather than using the cached name.
        if (!JSGlobalConfig.manualInjectors.contains(this.injectConfig.getName())) {
            InjectMonitor.report$default(injectMonitor, this.webView, false, "js_inject_manage_client", null, IJSInjectCallback$ErrorCode.ERROR_MANUAL_PROVIDER_NAME_NOT_FOUND, null, 40);
            this.injectConfig.reportError(IJSInjectCallback$ErrorCode.ERROR_MANUAL_PROVIDER_NAME_NOT_FOUND);
            if (WebViewBinder.isDebug(name)) {
                // The code is shifted by four decimal places and the list size is added, so a code
                // of 3 with 2 listed names would give 30002.
                int eventCode = IJSInjectCallback$ErrorCode.ERROR_MANUAL_PROVIDER_NAME_NOT_FOUND.getCode() * 10000 + JSGlobalConfig.manualInjectors.size();
                String currentUrl = this.webView.getUrl();
                String reportUrl = currentUrl == null ? "" : currentUrl;
                Integer size = JSGlobalConfig.manualInjectors.size();
                String pairUrl = this.webView.getUrl();
                String manualInjectors = ListUtils2.joinToString$default(JSGlobalConfig.manualInjectors, null, null, null, 0, null, null, 63);
                this.injectConfig.reportEvent(eventCode, MapUtils2.toMap(new Pair("func", "innerInject"), new Pair("name", name), new Pair("size", size), new Pair("url", pairUrl == null ? "" : pairUrl), new Pair("manual_injectors", manualInjectors)), reportUrl);
                return;
            }
            return;
        }
        // URLs matched by the global block list stop here, before any per-name config is built.
        if (InjectConfigHelper.isBlocked(uri, JSGlobalConfig)) {
            InjectLog.info("Url is block by global inline JS inject. url: " + this.webView.getUrl());
            InjectMonitor.report$default(injectMonitor, this.webView, false, "js_inject_manage_client", null, IJSInjectCallback$ErrorCode.ERROR_MANUAL_GLOBAL_CONFIG_INTERCEPT_URL, null, 40);
            this.injectConfig.reportError(IJSInjectCallback$ErrorCode.ERROR_MANUAL_GLOBAL_CONFIG_INTERCEPT_URL);
            if (WebViewBinder.isDebug(name)) {
                // A URI with no path leaves both "is_block" and "path" as "" in the event.
                String path = UriPaths.toPath(uri);
                Object isBlock = path != null ? JSGlobalConfig.LIZ(path) : null;
                String blockList = ListUtils2.joinToString$default(JSGlobalConfig.blockList, null, null, null, 0, null, null, 63);
                String currentUrl = this.webView.getUrl();
                String reportUrl = currentUrl == null ? "" : currentUrl;
                String pairUrl = this.webView.getUrl();
                this.injectConfig.reportEvent(IJSInjectCallback$ErrorCode.ERROR_MANUAL_GLOBAL_CONFIG_INTERCEPT_URL.getCode(), MapUtils2.toMap(new Pair("func", "innerInject"), new Pair("name", name), new Pair("is_block", isBlock == null ? "" : isBlock), new Pair("url", pairUrl == null ? "" : pairUrl), new Pair("path", path == null ? "" : path), new Pair("block_list", blockList)), reportUrl);
                return;
            }
            return;
        }
        // This string form of the parsed URI, not the view's raw URL, is what the business and
        // global interceptors, the logs and the security request see.
        String url = uri.toString();
        // A null config skips every later gate and falls through to the missing-config report at
        // the end of the method.
        JSInjectConfig config = InjectConfigHelper.buildConfig(name, this.injectConfig, injectMonitor, true, true);
        if (config != null) {
            // The business check runs after the config is built but before any script is loaded.
            if (this.injectConfig.isBusinessBlocked(url)) {
                InjectLog.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reject by business interceptor. URL: ").append(url).append(", JSName: ").append(config.name)));
                InjectMonitor.report$default(injectMonitor, this.webView, false, "js_inject_manage_client", null, IJSInjectCallback$ErrorCode.ERROR_MANUAL_JS_PROVIDER_INTERCEPT, null, 40);
                this.injectConfig.reportError(IJSInjectCallback$ErrorCode.ERROR_MANUAL_JS_PROVIDER_INTERCEPT);
                if (WebViewBinder.isDebug(name)) {
                    String currentUrl = this.webView.getUrl();
                    String reportUrl = currentUrl == null ? "" : currentUrl;
                    String pairUrl = this.webView.getUrl();
                    this.injectConfig.reportEvent(IJSInjectCallback$ErrorCode.ERROR_MANUAL_JS_PROVIDER_INTERCEPT.getCode(), MapUtils2.toMap(new Pair("func", "innerInject"), new Pair("name", name), new Pair("url", pairUrl == null ? "" : pairUrl)), reportUrl);
                    return;
                }
                return;
            }
            // Set before loading, so the load report and all later reports carry the config's
            // business line.
            injectMonitor.header.businessLine = config.businessLine;
            int i = InjectJsLoader.flag;
            // A null result means no script could be loaded for this config.
            String jsCode = InjectJsLoader.loadJsCode(this.webView, config, this.injectConfig, injectMonitor);
            if (jsCode == null) {
                InjectLog.warn(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[Manual] Load JSCode fail. JSName: ").append(name).append(", url: ").append(url)));
                injectMonitor.durationMillis = System.currentTimeMillis() - currentTimeMillis;
                InjectMonitor.report$default(injectMonitor, this.webView, false, "js_inject_manage_client", null, IJSInjectCallback$ErrorCode.ERROR_MANUAL_JS_CODE_NOT_FOUND, null, 40);
                this.injectConfig.reportError(IJSInjectCallback$ErrorCode.ERROR_MANUAL_JS_CODE_NOT_FOUND);
                if (WebViewBinder.isDebug(name)) {
                    String currentUrl = this.webView.getUrl();
                    String reportUrl = currentUrl == null ? "" : currentUrl;
                    String pairUrl = this.webView.getUrl();
                    this.injectConfig.reportEvent(IJSInjectCallback$ErrorCode.ERROR_MANUAL_JS_CODE_NOT_FOUND.getCode(), MapUtils2.toMap(new Pair("func", "innerInject"), new Pair("name", name), new Pair("url", pairUrl == null ? "" : pairUrl)), reportUrl);
                    return;
                }
                return;
            }
            // The global interceptor is optional; when none is set, this gate passes.
            GlobalInterceptor globalInterceptor = WebViewBinder.globalInterceptor;
            if (globalInterceptor != null && globalInterceptor.isIntercepted(url)) {
                InjectLog.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reject by global interceptor. URL: ").append(url).append(", JSName: ").append(config.name)));
                InjectMonitor.report$default(injectMonitor, this.webView, false, "js_inject_manage_client", null, IJSInjectCallback$ErrorCode.ERROR_MANUAL_GLOBAL_INTERCEPT, null, 40);
                this.injectConfig.reportError(IJSInjectCallback$ErrorCode.ERROR_MANUAL_GLOBAL_INTERCEPT);
                if (WebViewBinder.isDebug(name)) {
                    String currentUrl = this.webView.getUrl();
                    String reportUrl = currentUrl == null ? "" : currentUrl;
                    String pairUrl = this.webView.getUrl();
                    this.injectConfig.reportEvent(IJSInjectCallback$ErrorCode.ERROR_MANUAL_GLOBAL_INTERCEPT.getCode(), MapUtils2.toMap(new Pair("func", "innerInject"), new Pair("name", name), new Pair("url", pairUrl == null ? "" : pairUrl)), reportUrl);
                    return;
                }
                return;
            }
            // The pair's first element travels to the security service as inject_params, and its
            // second element is the wrapped code that is finally evaluated.
            Pair scriptPair = InjectJsLoader.buildInjectScript(this.webView, uri, jsCode, config, this.injectConfig, injectMonitor);
            Object first = scriptPair.getFirst();
            String jsCodeWithWrap = (String) scriptPair.getSecond();
            WebView webView = this.webView;
            // dataflowId stays null, and is sent as 0, when the view is not a WebKitView or has no
            // hybrid context.
            Integer dataflowId = null;
            WebKitView webKitView = webView instanceof WebKitView ? (WebKitView) webView : null;
            if (webKitView != null) {
                SparkContextInfo hybridContext = webKitView.getHybridContext();
                if (hybridContext != null) {
                    dataflowId = hybridContext.getDataflowId();
                }
            }
            WebView engineView = this.webView;
            SparkSecurityJSInjectionService sparkSecurityJSInjectionService = (SparkSecurityJSInjectionService) SparkSecurityServiceCenter.INSTANCE.protocol();
            SecurityEventRequest securityEventRequest = new SecurityEventRequest(SecurityEndpoint.SparkSecuritySolutionEndpointNative, SecurityEndpoint.SparkSecuritySolutionEndpointWebView, SecurityChannel.SparkSecuritySolutionChannelJSExecution);
            // The request carries the unwrapped script, whereas evaluateJavascript later receives
            // the wrapped one.
            securityEventRequest.params.put("dataflowId", Integer.valueOf(dataflowId == null ? 0 : dataflowId.intValue()));
            securityEventRequest.params.put("URL", url);
            securityEventRequest.params.put("inject_script", jsCode);
            securityEventRequest.params.put("engine_view", engineView);
            securityEventRequest.params.put("inject_config", config);
            // Manual injection here always describes a main-frame scene: both iframe flags are
            // false and main_frame_url is empty.
            securityEventRequest.params.put("is_iframe_scene", false);
            securityEventRequest.params.put("is_iframe", false);
            securityEventRequest.params.put("main_frame_url", "");
            securityEventRequest.params.put("inject_params", first);
            SecurityEventResult securityEventResult = sparkSecurityJSInjectionService.handleEvaluateJSByJSInjectSDKWithEvent(securityEventRequest);
            // A null result counts as not intercepted, so injection goes ahead.
            if (securityEventResult != null && securityEventResult.intercepted) {
                String msg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reject by spark security solution. URL: ").append(url).append(", JSName: ").append(config.name));
                InjectLog.error(msg, null);
                Map resultData = securityEventResult.data;
                Object error;
                String errorMessage;
                // The message is taken from the result data's "error" entry and is null when the
                // data or that entry is missing.
                if (resultData != null && (error = resultData.get("error")) != null) {
                    errorMessage = error.toString();
                } else {
                    errorMessage = null;
                }
                InjectMonitor.report$default(injectMonitor, this.webView, false, "js_inject_manage_client", null, IJSInjectCallback$ErrorCode.ERROR_MANUAL_SECURITY_INTERCEPT, errorMessage, 8);
                this.injectConfig.reportError(IJSInjectCallback$ErrorCode.ERROR_MANUAL_SECURITY_INTERCEPT);
                if (WebViewBinder.isDebug(name)) {
                    String currentUrl = this.webView.getUrl();
                    String reportUrl = currentUrl == null ? "" : currentUrl;
                    String pairUrl = this.webView.getUrl();
                    // String.valueOf is given an Object, so a missing error entry appears as the
                    // text "null" rather than "".
                    this.injectConfig.reportEvent(IJSInjectCallback$ErrorCode.ERROR_MANUAL_SECURITY_INTERCEPT.getCode(), MapUtils2.toMap(new Pair("func", "innerInject"), new Pair("name", name), new Pair("sdk", Integer.valueOf(Build.VERSION.SDK_INT)), new Pair("url", pairUrl == null ? "" : pairUrl), new Pair("error_message", String.valueOf(securityEventResult.data == null ? null : securityEventResult.data.get("error")))), reportUrl);
                    return;
                }
                return;
            }
            // The view's tag under this id holds the config name only while evaluateJavascript is
            // being called, and is reset to "" right after it returns.
            this.webView.setTag(R.id.wxo, config.name);
            // The callback receives the config, name, view and URI, so the script's result is
            // handled outside this method.
            this.webView.evaluateJavascript(jsCodeWithWrap, new EvaluateJsCallback<>(this.injectConfig, name, this.webView, uri));
            this.webView.setTag(R.id.wxo, "");
            // Success is timed and reported as soon as evaluation has been requested, without
            // waiting for the callback.
            injectMonitor.durationMillis = System.currentTimeMillis() - currentTimeMillis;
            InjectMonitor.report$default(injectMonitor, this.webView, true, "js_inject_manage_client", null, null, null, 56);
            InjectLog.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[Manual] Success inject js. JSName: ").append(name).append(", Url: ").append(uri)));
            return;
        }
        // Reached only when buildConfig returned null.
        InjectLog.warn(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[Manual] Fail for empty JSConfig. JSName: ").append(name).append(", url: ").append(url)));
        injectMonitor.durationMillis = System.currentTimeMillis() - currentTimeMillis;
        InjectMonitor.report$default(injectMonitor, this.webView, false, "js_inject_manage_client", null, IJSInjectCallback$ErrorCode.ERROR_MANUAL_JS_CONFIG_NOT_FOUND, null, 40);
        this.injectConfig.reportError(IJSInjectCallback$ErrorCode.ERROR_MANUAL_JS_CONFIG_NOT_FOUND);
        if (WebViewBinder.isDebug(name)) {
            String currentUrl = this.webView.getUrl();
            String reportUrl = currentUrl == null ? "" : currentUrl;
            String pairUrl = this.webView.getUrl();
            this.injectConfig.reportEvent(IJSInjectCallback$ErrorCode.ERROR_MANUAL_JS_CONFIG_NOT_FOUND.getCode(), MapUtils2.toMap(new Pair("func", "innerInject"), new Pair("name", name), new Pair("url", pairUrl == null ? "" : pairUrl)), reportUrl);
        }
    }
}
