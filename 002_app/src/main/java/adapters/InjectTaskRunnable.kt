/*
 * Defers two unrelated tasks onto a Runnable: adding a script to a WebView's documents, and
 * showing onboarding on a target. The constructor slots are untyped, and each task casts them to
 * its own types, so the kind and the slot contents must match. Kind 0 reads them as WebView,
 * BaseInjectConfig, InjectType, FrameScope, URL and tag set; kind 1 reads them as
 * OnboardingTarget, OnboardingCallback, OnboardingHost, URL and OnboardingParams. run dispatches
 * on kind to a wrapper that opens a trace section, runs the task and rethrows only what
 * ExceptionFilter will not let it ignore. The injection task is a chain of checks, and a failing
 * check reports to InjectMonitor, notifies the client, optionally sends a failure report and
 * returns.
 */
package adapters

import android.webkit.WebView
import app.ui.BaseInjectConfig
import app.ui.ExceptionFilter
import app.ui.FrameScope
import app.ui.InjectConfigHelper
import app.ui.InjectJsLoader
import app.ui.InjectLog
import app.ui.InjectManager
import app.ui.InjectMonitor
import app.ui.InjectSource
import app.ui.InjectType
import app.ui.JsInjectHolder
import app.ui.OnboardingCallback
import app.ui.OnboardingHost
import app.ui.OnboardingParams
import app.ui.OnboardingTarget
import app.ui.TraceLogger
import app.ui.UriPaths
import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityJSInjectionService
import com.bytedance.hybrid.spark.security.web_js.api.IJSInjectCallback.ErrorCode
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.jvm.internal.AwS50S1300000_27_I1
import online.lihon.tiktok.R
import app.ui.SecurityChannel
import app.ui.SecurityEndpoint
import app.ui.SecurityEventRequest

/**
 * Runnable whose [kind] selects the task that [run] performs.
 */
class InjectTaskRunnable(
    var kindWebView: Any?,
    var kindClient: Any?,
    var kindInjectType: Any?,
    var kindFrameScope: Any?,
    var kindUrl: String?,
    var kindInjectTags: Any?,
    val kind: Int,
) : Runnable {
    /**
     * Any kind other than 0 or 1 does nothing.
     */
    override fun run() {
        when (kind) {
            0 -> runInjectManually(this)
            1 -> runExecuteOnboarding(this)
        }
    }

    /**
     * Prefixes the default Object string with the kind, so kind 1 gives "1_" followed by the
     * default class-and-hash text.
     */
    override fun toString() = "${kind}_${super.toString()}"
}

fun runInjectManually(task: InjectTaskRunnable) {
    TraceLogger.beginSection("WebViewJSInjectSDK@d5d4.addDocumentJS\$1")
    try {
        task.injectManually()
    } catch (__th: Throwable) {
        // An ignorable throwable is swallowed, so the trace section below is still closed; a
        // rethrown one leaves endSection unreached.
        if (!ExceptionFilter.canIgnore(__th)) {
            throw __th
        }
    }
    TraceLogger.endSection("WebViewJSInjectSDK@d5d4.addDocumentJS\$1")
}

fun runExecuteOnboarding(task: InjectTaskRunnable) {
    TraceLogger.beginSection("ShopMixShowOnboardingSlice@c26a.executeOnboarding\$executeBlock\$1")
    try {
        task.executeOnboarding()
    } catch (__th: Throwable) {
        if (!ExceptionFilter.canIgnore(__th)) {
            throw __th
        }
    }
    TraceLogger.endSection("ShopMixShowOnboardingSlice@c26a.executeOnboarding\$executeBlock\$1")
}

/**
 * Runs the manual add-document-script path: the URL, provider name, global block list, JS config,
 * business interceptor, loaded code, global interceptor and security service are checked in that
 * order, then the script is registered.
 */
fun InjectTaskRunnable.injectManually() {
    // The casts throw ClassCastException if the slots were filled for the onboarding kind; only
    // the url and the tag set may be null.
    val webView = kindWebView as WebView
    val client = kindClient as BaseInjectConfig
    val injectType = kindInjectType as InjectType
    val frameScope = kindFrameScope as FrameScope
    val url = kindUrl
    val injectTags = kindInjectTags as Set<String>?
    if (webView.parent == null) return
    // Every duration below is measured from this one start, so a reported duration covers the
    // whole chain up to the step that ended it.
    val start = System.currentTimeMillis()
    val monitor = InjectMonitor(start)
    val jsName = client.providerName()
    monitor.injectInfo.source = InjectSource.MANUAL
    monitor.injectInfo.jsName = jsName
    monitor.injectInfo.url = webView.url
    injectType.type
    monitor.frameInfo.scope = frameScope.scope
    // A manual injection is recorded as a single frame with a single injection.
    monitor.frameInfo.frameCount = 1
    monitor.frameInfo.injectCount = 1

    // A parse that throws becomes null, and a null uri is reported as an empty-URL error.
    val uri = kotlin.runCatching { UriProtector.parse(url) }.getOrNull()
    if (uri == null) {
        monitor.duration = System.currentTimeMillis() - start
        InjectMonitor.report(monitor, webView, isSuccess = false, eventName = "js_inject_manage_client", errorCode = ErrorCode.ERROR_MANUAL_EMPTY_URL)
        client.notifyError(ErrorCode.ERROR_MANUAL_EMPTY_URL)
        // The client failure report is gated per script name, while the monitor report and
        // notifyError happen regardless.
        if (InjectManager.isReportEnabled(jsName)) {
            client.reportFailure(ErrorCode.ERROR_MANUAL_EMPTY_URL.code, mapOf("func" to "addDocumentJS"), webView.url.orEmpty())
        }
        return
    }
    val config = InjectConfigHelper.globalConfig()
    // Only providers listed in the global config's manualInjectors may inject manually; the
    // failure report carries that list joined with ", ".
    if (client.providerName() !in config.manualInjectors) {
        monitor.duration = System.currentTimeMillis() - start
        InjectMonitor.report(monitor, webView, isSuccess = false, eventName = "js_inject_manage_client", errorCode = ErrorCode.ERROR_MANUAL_PROVIDER_NAME_NOT_FOUND)
        client.notifyError(ErrorCode.ERROR_MANUAL_PROVIDER_NAME_NOT_FOUND)
        if (InjectManager.isReportEnabled(jsName)) {
            client.reportFailure(
                ErrorCode.ERROR_MANUAL_PROVIDER_NAME_NOT_FOUND.code,
                mapOf("func" to "addDocumentJS", "manual_injectors" to config.manualInjectors.joinToString()),
                webView.url.orEmpty()
            )
        }
        return
    }

    // The block check uses the parsed url argument, while the log and the reports use webView.url,
    // which can differ from it.
    if (InjectConfigHelper.isBlocked(uri, config)) {
        InjectLog.info("Url is block by global inline JS inject. url: " + webView.url)
        monitor.duration = System.currentTimeMillis() - start
        InjectMonitor.report(monitor, webView, isSuccess = false, eventName = "js_inject_manage_client", errorCode = ErrorCode.ERROR_MANUAL_GLOBAL_CONFIG_INTERCEPT_URL)
        client.notifyError(ErrorCode.ERROR_MANUAL_GLOBAL_CONFIG_INTERCEPT_URL)
        if (InjectManager.isReportEnabled(jsName)) {
            val path = UriPaths.path(uri)
            // is_block is null when the uri has no path.
            client.reportFailure(
                ErrorCode.ERROR_MANUAL_GLOBAL_CONFIG_INTERCEPT_URL.code,
                mapOf(
                    "func" to "addDocumentJS", "path" to path, "is_block" to (path?.let { config.LIZ(it) }),
                    "block_list" to config.blockList.joinToString()
                ),
                webView.url.orEmpty()
            )
        }
        return
    }

    // The config is looked up as manual and independent; a null result ends the run with a
    // config-not-found error.
    val jsConfig = InjectConfigHelper.findJsConfig(jsName, client, monitor, isManual = true, isIndependent = true)
    if (jsConfig == null) {
        InjectLog.error("[Manual] Fail for empty JSConfig. JSName: $jsName, url: $url")
        monitor.duration = System.currentTimeMillis() - start
        InjectMonitor.report(monitor, webView, isSuccess = false, eventName = "js_inject_manage_client", errorCode = ErrorCode.ERROR_MANUAL_JS_CONFIG_NOT_FOUND)
        client.notifyError(ErrorCode.ERROR_MANUAL_JS_CONFIG_NOT_FOUND)
        if (InjectManager.isReportEnabled(jsName)) {
            client.reportFailure(ErrorCode.ERROR_MANUAL_JS_CONFIG_NOT_FOUND.code, mapOf("func" to "addDocumentJS"), webView.url.orEmpty())
        }
        return
    }
    // The business line is set only after a config is found, so reports from the earlier checks go
    // out without it.
    monitor.injectInfo.businessLine = jsConfig.businessLine

    // The client gets its own veto on the url before any script code is loaded.
    if (client.interceptUrl(url)) {
        InjectLog.info("reject by business interceptor. URL: $url, JSName: ${jsConfig.name}")
        monitor.duration = System.currentTimeMillis() - start
        InjectMonitor.report(monitor, webView, isSuccess = false, eventName = "js_inject_manage_client", errorCode = ErrorCode.ERROR_MANUAL_JS_PROVIDER_INTERCEPT)
        client.notifyError(ErrorCode.ERROR_MANUAL_JS_PROVIDER_INTERCEPT)
        if (InjectManager.isReportEnabled(jsName)) {
            client.reportFailure(ErrorCode.ERROR_MANUAL_JS_PROVIDER_INTERCEPT.code, mapOf("func" to "addDocumentJS"), webView.url.orEmpty())
        }
        return
    }

    val jsData = InjectJsLoader.loadJsCode(webView, jsConfig, client, monitor)
    if (jsData == null) {
        InjectLog.error("[Manual] Load JSCode fail. JSName: $jsName, url: $url")
        monitor.duration = System.currentTimeMillis() - start
        InjectMonitor.report(monitor, webView, isSuccess = false, eventName = "js_inject_manage_client", errorCode = ErrorCode.ERROR_MANUAL_JS_CODE_NOT_FOUND)
        client.notifyError(ErrorCode.ERROR_MANUAL_JS_CODE_NOT_FOUND)
        if (InjectManager.isReportEnabled(jsName)) {
            client.reportFailure(ErrorCode.ERROR_MANUAL_JS_CODE_NOT_FOUND.code, mapOf("func" to "addDocumentJS"), webView.url.orEmpty())
        }
        return
    }

    val interceptor = InjectManager.globalInterceptor
    // The global interceptor is optional; when none is set this check passes.
    if (interceptor != null && interceptor.shouldIntercept(url)) {
        InjectLog.info("reject by global interceptor. URL: $url, JSName: ${jsConfig.name}")
        InjectMonitor.report(monitor, webView, isSuccess = false, eventName = "js_inject_manage_client", errorCode = ErrorCode.ERROR_MANUAL_GLOBAL_INTERCEPT)
        client.notifyError(ErrorCode.ERROR_MANUAL_GLOBAL_INTERCEPT)
        if (InjectManager.isReportEnabled(jsName)) {
            client.reportFailure(ErrorCode.ERROR_MANUAL_GLOBAL_INTERCEPT.code, mapOf("func" to "addDocumentJS"), webView.url.orEmpty())
        }
        return
    }

    // The pair's first element supplies the inject_params sent to the security check, and its
    // second is the script text that is finally registered.
    val injectData = InjectJsLoader.buildInjectScript(webView, uri, jsData, jsConfig, client, monitor)
    val injectParams = injectData.first
    var injectScript = injectData.second

    // A dataflow id is only available from a WebKitView; otherwise 0 is sent.
    val dataFlowId = (webView as? WebKitView)?.hybridContext?.dataflowId()
    val mainFrameUrl = url
    // The security service receives the raw loaded code jsData, not the built injectScript; a null
    // result counts as not intercepted.
    val sparkResult = (SparkSecurityServiceCenter.protocol() as SparkSecurityJSInjectionService).handleInitScriptByJSInjectSDKWithEvent(
        SecurityEventRequest(
            SecurityEndpoint.SparkSecuritySolutionEndpointNative,
            SecurityEndpoint.SparkSecuritySolutionEndpointWebView,
            SecurityChannel.SparkSecuritySolutionChannelJSExecution
        ).apply {
            params["dataflowId"] = dataFlowId ?: 0
            params["URL"] = mainFrameUrl
            params["inject_script"] = jsData
            params["engine_view"] = webView
            params["inject_config"] = jsConfig
            params["is_iframe_scene"] = true
            params["is_iframe"] = false
            // When url is null, main_frame_url is sent as an empty string, while URL keeps the
            // null.
            params["main_frame_url"] = mainFrameUrl.orEmpty()
            params["inject_params"] = injectParams
        }
    )
    if (sparkResult != null && sparkResult.isIntercepted) {
        InjectLog.warn("reject by spark security solution. URL: $url, JSName: ${jsConfig.name}", null)
        monitor.duration = System.currentTimeMillis() - start
        InjectMonitor.report(
            monitor,
            webView,
            isSuccess = false,
            eventName = "js_inject_manage_client",
            errorCode = ErrorCode.ERROR_MANUAL_SECURITY_INTERCEPT,
            errorMessage = sparkResult.extraInfo?.get("error")?.toString()
        )
        client.notifyError(ErrorCode.ERROR_MANUAL_SECURITY_INTERCEPT)
        if (InjectManager.isReportEnabled(jsName)) {
            // Here the error value is turned into text without a safe call, so a missing error
            // becomes the text "null", whereas the monitor report above receives a real null.
            client.reportFailure(
                ErrorCode.ERROR_MANUAL_SECURITY_INTERCEPT.code,
                mapOf("func" to "addDocumentJS", "error_message" to sparkResult.extraInfo?.get("error").toString()),
                webView.url.orEmpty()
            )
        }
        return
    }
    // The config name sits in the R.id.wxo view tag only while addDocumentScript runs and is then
    // reset to an empty string; if addDocumentScript throws, the tag keeps the name.
    webView.setTag(R.id.wxo, jsConfig.name)
    // For ADD_DOCUMENT_JS_LOADED the script is wrapped to run at once if the document has already
    // finished loading, otherwise on the window load event; other types register the script
    // unchanged.
    if (injectType == InjectType.ADD_DOCUMENT_JS_LOADED) {
        injectScript = """
                        (function(){ 
                            function runAfterOnLoad(){
                              $injectScript
                            } 
                            if (document.readyState === 'complete') { 
                              runAfterOnLoad(); 
                            } else {
                              window.addEventListener('load', runAfterOnLoad); 
                            } 
                         })();
                    """
    }
    // The tag set is passed as match rules, and a null set is forwarded as is.
    JsInjectHolder.addDocumentScript(
        webView = webView,
        jsString = injectScript,
        uri = uri,
        matchRules = injectTags,
        injectName = jsConfig.name,
        frameScope = frameScope
    )
    webView.setTag(R.id.wxo, "")
    monitor.duration = System.currentTimeMillis() - start
    // Success goes to the monitor only; the client is called back in this path only on failures.
    InjectMonitor.report(monitor, webView, isSuccess = true, eventName = "js_inject_manage_client")
    InjectLog.info("[Manual] Success inject js using $injectType, frame_scope:$frameScope. JSName: $jsName, Url: $url")
}

/**
 * Shows onboarding on the target held in kindWebView, or reports result 0 to the callback at once
 * when the target does not support the URL.
 */
fun InjectTaskRunnable.executeOnboarding() {
    if (!(kindWebView as OnboardingTarget).supportsOnboarding(kindUrl)) {
        val callback = kindClient as OnboardingCallback
        callback.onResult(0, "Target does not support onboarding", OnboardingHost.defaultExtras())
        return
    }
    val target = kindWebView as OnboardingTarget
    val url = kindUrl
    target.showOnboarding(
        url,
        AwS50S1300000_27_I1(
            kindInjectType as OnboardingHost?,
            url,
            kindInjectTags as OnboardingParams?,
            kindClient as OnboardingCallback?,
            0
        )
    )
}
