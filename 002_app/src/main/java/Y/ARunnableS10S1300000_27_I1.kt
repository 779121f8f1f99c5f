/*
 * Runs one of four deferred tasks chosen by pos: a Lynx bridge call, the end of a resource load
 * that hides a loading view and hands a file onward, a hybrid-info query at cold boot, or a
 * JavaScript evaluation in a WebView. The untyped slots are cast differently in each branch, so
 * whoever builds the runnable must fill holder, container, data and script with the types that
 * branch expects. Each branch runs inside a trace section, and any throwable that ExceptionFilter
 * does not class as ignorable is rethrown.
 */
package Y

import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import app.ui.BackgroundExecutor
import app.ui.ColdBootHost
import app.ui.EvaluatorRegistry
import app.ui.ExceptionFilter
import app.ui.FailReason
import app.ui.HybridInfoState
import app.ui.JsCallType
import app.ui.JsEvaluationContext
import app.ui.JsEvaluator
import app.ui.KeyType
import app.ui.LocalFile
import app.ui.LynxBridgeContext
import app.ui.LynxBridgeService
import app.ui.LynxCallbackAdapter
import app.ui.QueryCallback
import app.ui.QueryResult
import app.ui.QueryRunnable
import app.ui.ReadableMapWrapper
import app.ui.ReportParams5
import app.ui.ResourceResult
import app.ui.ServiceManager
import app.ui.TaskOptions
import app.ui.TraceLogger
import app.ui.TriggerSource
import app.ui.ViewUtils
import app.ui.WebViewDelegate
import com.bytedance.lynx.hybrid.info.model.GlobalConfig
import com.lynx.react.bridge.Callback
import com.lynx.react.bridge.ReadableMap
import com.ss.android.ugc.aweme.legoImp.HybridInfoColdBootTask
import java.io.File
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS23S2200000_27_I1

class ARunnableS10S1300000_27_I1(
    @JvmField var holder: Any?,
    @JvmField var container: Any?,
    @JvmField var data: Any?,
    @JvmField var script: String?,
    @JvmField val pos: Int
) : Runnable {
    /**
     * Only one branch runs per call, since pos is fixed at construction; a pos outside 0 to 3 does
     * nothing.
     */
    override fun run() {
        when(pos) {
            0 -> { TraceLogger.beginSection("LynxBridgeModule@17f7.call${'$'}1");try{
                val t = this as ARunnableS10S1300000_27_I1
                try {
                    val bridgeMethod = (ServiceManager.getService(LynxBridgeService::class.java) as LynxBridgeService?)
                    // If no LynxBridgeService is registered, the call is skipped and the Lynx
                    // callback is never invoked.
                    if (bridgeMethod != null) {
                        bridgeMethod.call(
                            t.script,
                            ReadableMapWrapper(t.holder as ReadableMap),
                            LynxCallbackAdapter(t.data as Callback),
                            t.container as LynxBridgeContext
                        )
                    }
                } catch (_: Exception) {
                    // bridge call failures are ignored
                }
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("LynxBridgeModule@17f7.call${'$'}1")}
            1 -> { TraceLogger.beginSection("MessageNotificationPermissionFragmentKt@5cb9.loadGeckoResource${'$'}5${'$'}1");try{
                val t = this as ARunnableS10S1300000_27_I1
                val vHolder = t.holder as ReportParams5
                @Suppress("UNCHECKED_CAST")
                val invokeFn = t.container as Function2<Any?, String?, Any?>
                val resource = t.data as ResourceResult

                // The animation is stopped before the view is set to GONE, so the loading
                // indicator stops in either case.
                vHolder.loadingView.stopAnimation()
                ViewUtils.changeVisibility(View.GONE, vHolder.loadingView)

                // prefer the loaded file, fall back to an existing file at the local path
                val rawFile = if (resource.success) (resource.resolveEntry()?.content as? File) ?: resource.localPath()?.let { path ->
                    LocalFile(path).takeIf { it.exists() }
                } else null

                // rawFile is null when the load failed, or when the entry's content is not a File
                // and no file exists at the local path; invokeFn then receives null together with
                // script.
                invokeFn.invoke(rawFile, t.script)
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("MessageNotificationPermissionFragmentKt@5cb9.loadGeckoResource${'$'}5${'$'}1")}
            2 -> { TraceLogger.beginSection("HybridInfoColdBootTask@8c9c.run${'$'}runnable${'$'}1${'$'}1${'$'}task${'$'}1");try{
                val t = this as ARunnableS10S1300000_27_I1
                val options = t.holder as TaskOptions
                val onResult = AwS23S2200000_27_I1(t.container as ColdBootHost, "ssp_global_optimize", t.data as HybridInfoColdBootTask, t.script, 0)
                val keyType = KeyType.OID
                // The timestamp is taken before the query starts, so QueryCallback can measure
                // time from this point.
                val currentTimeMillis = System.currentTimeMillis()
                val resultBlock = QueryCallback(onResult, null, null, options, keyType, currentTimeMillis)
                // Before initialization the callback gets an immediate INIT_FAIL result. If the
                // service is initialized but the global config is disabled, no branch runs and
                // resultBlock is never invoked.
                if (!HybridInfoState.initialized.get()) {
                    resultBlock.invoke(QueryResult(false, null, null, FailReason.INIT_FAIL, "service hasn't init.", TriggerSource.NONE), null)
                } else if ((HybridInfoState.globalConfig.value as GlobalConfig).enable) {
                    val tryTask = QueryRunnable(t.script, options, resultBlock)
                    // options.runAsync decides whether the query runs on BackgroundExecutor or
                    // synchronously on the calling thread.
                    if (options.runAsync) {
                        BackgroundExecutor.submit(tryTask)
                    } else {
                        tryTask.run()
                    }
                }
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("HybridInfoColdBootTask@8c9c.run${'$'}runnable${'$'}1${'$'}1${'$'}task${'$'}1")}
            3 -> { TraceLogger.beginSection("BridgeWebViewDelegate@a136.evaluateJavaScript${'$'}1");try{
                val t = this as ARunnableS10S1300000_27_I1
                val delegate = t.holder as WebViewDelegate
                @Suppress("UNCHECKED_CAST")
                val valueCallback = t.container as ValueCallback<String>?
                val evaluationContext = t.data as JsEvaluationContext?
                val evaluator: JsEvaluator? = EvaluatorRegistry.evaluator
                val view: WebView? = delegate.webView
                // When the delegate has no WebView, the script is dropped and valueCallback is
                // never called.
                if (view != null) {
                    // use the registered evaluator when a context is given, else the plain WebView call
                    if (evaluationContext != null && evaluator != null) {
                        evaluator.evaluate(view, t.script, valueCallback, JsCallType.EvaluateJS, evaluationContext)
                    } else {
                        view.evaluateJavascript(t.script, valueCallback)
                    }
                }
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("BridgeWebViewDelegate@a136.evaluateJavaScript${'$'}1")}
        }
    }
    override fun toString(): String {
        // Prefixes the default Object text with pos, for example
        // "3_Y.ARunnableS10S1300000_27_I1@1b6d3586", so trace output shows which branch a runnable
        // belongs to.
        return "${pos}_${super.toString()}"
    }
}
