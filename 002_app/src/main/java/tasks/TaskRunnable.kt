/*
 * Runs one of twenty small jobs, numbered 0 through 19, chosen by the integer taskType fixed at
 * construction; the job's inputs travel in the untyped fields first, second and key and are cast
 * back inside the matching branch of run(). Most branches bracket their work with TraceLogger
 * begin and end calls and route thrown errors through ExceptionFilter. Larger jobs such as
 * performance collection, leak checking, mock texture loading and region monitoring live in member
 * methods. The companion helpers bind and clean up remote renderers, and runCreateVideoRenderer
 * builds a second TaskRunnable of type 12 and runs it at once or posts it to a worker. Payloads
 * are cast without checks, so a payload that does not match its type throws ClassCastException
 * from the cast.
 */
package tasks

import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils
import android.os.Debug
import android.os.SystemClock
import android.text.TextUtils
import android.util.ArrayMap
import app.ui.AlternateImage
import app.ui.ArtifactCleaner
import app.ui.BaseLiveEngine
import app.ui.CaptureConfig
import app.ui.CpuUsageCache
import app.ui.CpuUsageCalculator
import app.ui.DebugConfig2
import app.ui.DetectActivityLeakTask
import app.ui.DispatchRequestType
import app.ui.EffectManager3
import app.ui.ErrorReporter19
import app.ui.ErrorReporter3
import app.ExceptionFilter
import app.ui.FeedCardUpdater
import app.ui.FrameBitmapFactory
import app.ui.FusionRenderer
import app.ui.GeckoUpdateListener2
import app.ui.InteractClient
import app.ui.InteractEngine
import app.ui.InteractMixManager
import app.ui.InteractThreadUtils
import app.ui.JsbEvent
import app.ui.JsbInterceptor
import app.ui.JsbRouteResolver
import app.ui.JsonBridgeSecurity
import app.ui.JsonUtils6
import app.ui.LeakReference
import app.ui.LiveCoreEngine
import app.ui.LiveInteractClient
import app.ui.LyraxVideoRendererWrapper
import app.ui.NetworkCache
import app.ui.RegionMonitor
import app.ui.RendererFactory
import app.ui.SecurityMonitor
import app.ui.SecurityPolicy
import app.ui.ServiceLocator3
import app.StringBuilderUtils
import app.TraceLogger
import app.ui.UsageRecord
import app.ui.UserService2
import com.bytedance.android.livesdk.broadcast.interaction.widget.debug.MockImageVideoWidget
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.agilelogger.ALog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.music.cache.CacheResponse
import com.ss.bytertc.engine.data.StreamIndex
import com.ss.bytertc.engine.data.StreamKey
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.opengl.GlUtil
import com.ss.ttlivestreamer.core.utils.AVLog
import java.io.File
import java.util.Locale
import java.util.Objects
import kotlin.jvm.internal.AwS84S1200000_19_I1
import org.json.JSONArray
import org.json.JSONObject

/**
 * Carries a job id plus up to three payload values so that many different jobs can share one
 * Runnable class and be posted to any executor or handler.
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run(); values outside 0..19 make run() return without doing anything.
     */
    val taskType: Int
    /**
     * Main subject of the job, such as the manager, engine or client the branch acts on; the
     * expected type depends on taskType.
     */
    var first: Any? = null
    /**
     * Secondary payload whose type also depends on taskType; several branches read their target
     * object from here rather than from first.
     */
    var second: Any? = null
    /**
     * String argument of the job: a render id, stream key, file path, scene name or report point,
     * depending on taskType.
     */
    var key: String? = null

    constructor(
        effectManager: EffectManager3?,
        abInfo: JSONObject?,
        type: Int
    ) {
        // The source string is fixed to "live" here, and branch 1 passes it to setEffectABInfo as
        // the source argument.
        taskType = type
        this.first = effectManager
        this.second = abInfo
        key = "live"
    }

    constructor(
        interactClient: LiveInteractClient?,
        lyraxVideoRendererWrapper: LyraxVideoRendererWrapper?,
        renderId: String?,
        type: Int
    ) {
        // Both paths store the client in first, the renderer in second and the render id in key,
        // the layout that the companion helpers for types 11 and 12 read back.
        taskType = type
        if (taskType != 11) {
            this.first = interactClient
            this.key = renderId
            this.second = lyraxVideoRendererWrapper
            return
        }
        this.first = interactClient
        this.second = lyraxVideoRendererWrapper
        this.key = renderId
    }

    /**
     * Generic form used by most task types; each branch of run() documents by its casts which
     * objects it expects in first and second.
     */
    constructor(firstArg: Any?, secondArg: Any?, keyArg: String?, type: Int) {
        this.taskType = type
        this.first = firstArg
        this.second = secondArg
        this.key = keyArg
    }

    /**
     * Used for type 14: the frame goes in first, the stream key in key and the mix manager in
     * second, where updateInteractTexture-style code in run() expects them.
     */
    constructor(videoFrame: VideoFrame?, streamKey: String?, flag: Boolean, interactMixManager: InteractMixManager?, type: Int) {
        this.taskType = type
        this.first = videoFrame
        this.key = streamKey
        this.second = interactMixManager
    }

    /**
     * Dispatches on taskType; branches 1, 14 and 19 have no catch, so an exception there
     * propagates to the caller and skips the matching endTrace.
     */
    override fun run() {
        when (this.taskType) {
            0 -> {
                TraceLogger.beginTrace("TakoResourcePerformanceMonitor@8f4a.collect\$1")
                try {
                    collectPerformance()
                } catch (e: Throwable) {
                    // A throwable that the filter calls ignorable is swallowed, so the endTrace
                    // below still runs; any other is rethrown and the trace is left without its
                    // end call.
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("TakoResourcePerformanceMonitor@8f4a.collect\$1")
            }
            1 -> {
                val effectManager = first as EffectManager3
                val abInfo = second as JSONObject?
                val source = key
                TraceLogger.beginTrace("EffectManager@a3e3.setABInfoToEffect\$1L")
                // setEffectABInfo is only reached when isValid is true, and the code relies on
                // effectWrapper being non-null in that state; a null there throws and skips
                // endTrace.
                if (effectManager.isValid) {
                    effectManager.effectWrapper!!.setEffectABInfo(abInfo, source)
                }
                TraceLogger.endTrace("EffectManager@a3e3.setABInfoToEffect\$1L")
            }
            2 -> {
                TraceLogger.beginTrace("LiveCoreKaraokFilterV2@ff9f.setTuningParams\$1")
                try {
                    AVLog.logKibana(
                        4,
                        "LiveCoreKaraokFilterV2",
                        "setTuningParams: filePath: " + this.key,
                        null
                    )
                    (first as AudioDeviceModule).setTuningType(0, this.key)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("LiveCoreKaraokFilterV2@ff9f.setTuningParams\$1")
            }
            3 -> {
                TraceLogger.beginTrace("DetectActivityLeakTask@4e87.checkActivityLeak\$1")
                try {
                    checkLeak()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("DetectActivityLeakTask@4e87.checkActivityLeak\$1")
            }
            4 -> {
                TraceLogger.beginTrace("MockImageVideoWidget@8b2f.startMockImage\$1")
                try {
                    loadMockImage()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("MockImageVideoWidget@8b2f.startMockImage\$1")
            }
            5 -> {
                sendAppMonitorEvent()
            }
            6 -> {
                runCreateVideoRenderer(this)
            }
            7 -> {
                TraceLogger.beginTrace("ClientImpl@5fd5.setAlternateImageWithId\$1")
                try {
                    val interactClient = second as InteractClient
                    // The alternate image is stored under the key in layoutConfigs; when
                    // layoutConfigs is null the safe call skips the put silently.
                    interactClient.layoutConfigs?.put(key, first as AlternateImage?)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("ClientImpl@5fd5.setAlternateImageWithId\$1")
            }
            8 -> {
                TraceLogger.beginTrace("ClientImpl@5fd5.composeAlternateImages\$2")
                try {
                    val interactClient = second as InteractClient
                    // The mix stream is only recomposed when layoutConfigs exists, using the
                    // stream list carried in first; a null list is passed through as is.
                    if (interactClient.layoutConfigs != null) {
                        interactClient.updateMixStream(
                            key,
                            true,
                            false,
                            true,
                            first as MutableList<String>?
                        )
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("ClientImpl@5fd5.composeAlternateImages\$2")
            }
            9 -> {
                TraceLogger.beginTrace("InteractEngineImpl@b747.onLogReport\$1")
                try {
                    val interactEngine = second as InteractEngine
                    // Nothing is reported when the engine has no logReporter; otherwise the key
                    // and the JSON payload from first go to it unchanged.
                    interactEngine.logReporter?.report(key, first as JSONObject?)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("InteractEngineImpl@b747.onLogReport\$1")
            }
            10 -> {
                TraceLogger.beginTrace("ClientImpl@5fd5.createAuxStreamVideoRender\$1")
                try {
                    createAuxStreamRenderer()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("ClientImpl@5fd5.createAuxStreamVideoRender\$1")
            }
            11 -> {
                runBindRemoteRenderTargetView(this)
            }
            12 -> {
                runCleanupRemoteRendererMap(this)
            }
            13 -> {
                TraceLogger.beginTrace("LiveStateManager@a4a7.updateStatusOrDeleteCardForFeed\$1")
                try {
                    (second as FeedCardUpdater).postUpdate(first as Runnable?, key)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("LiveStateManager@a4a7.updateStatusOrDeleteCardForFeed\$1")
            }
            14 -> {
                val videoFrame = first as VideoFrame?
                val streamKey = key
                val interactMixManager = second as InteractMixManager
                TraceLogger.beginTrace("InteractMixManager@3e6d.updateInteractTexture\$1L")
                // frameCache must be non-null for this task. The frame already cached for the
                // stream key is released before being replaced, so each key holds at most one live
                // frame: with F1 cached under "a" and F2 arriving, F1 is released and "a" then
                // maps to F2.
                val previousFrame = interactMixManager.frameCache!![streamKey]
                // When single-view rendering is on, the release is tagged with the renderer id;
                // otherwise the untagged release is used.
                if (interactMixManager.isSingleViewRenderEnabled()) {
                    previousFrame?.release("SingleViewRender_" + interactMixManager.renderId)
                } else {
                    previousFrame?.release()
                }
                // A null incoming frame is stored as a null entry, which leaves the key with no
                // frame after the old one was released.
                interactMixManager.frameCache!![streamKey] = videoFrame
                TraceLogger.endTrace("InteractMixManager@3e6d.updateInteractTexture\$1L")
            }
            15 -> {
                TraceLogger.beginTrace("UIThreadGeckoUpdateListener@bac8.onUpdateFailed\$1")
                try {
                    val geckoUpdateListener = second as GeckoUpdateListener2
                    // Forwards the update failure, with the key and the throwable carried in
                    // first, to the listener's target.
                    geckoUpdateListener.target.notifyFailure(key, first as Throwable?)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("UIThreadGeckoUpdateListener@bac8.onUpdateFailed\$1")
            }
            16 -> {
                TraceLogger.beginTrace("MynaLottieElementView@f3ae.cleanupPreparedArtifactsAsync\$1")
                try {
                    cleanupPreparedArtifacts()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("MynaLottieElementView@f3ae.cleanupPreparedArtifactsAsync\$1")
            }
            17 -> {
                val jsbReportPoint = key
                TraceLogger.beginTrace("MonitorBridgeInterceptor@e6aa.report\$1L")
                // runCatching catches every throwable raised while building and sending the
                // report, so unlike the other branches nothing is rethrown and endTrace below
                // always runs.
                val result = runCatching {
                    val jsbEvent = first as JsbEvent
                    val monitorBridgeInterceptor = second as JsbInterceptor
                    val jsonObject = JSONObject()
                    // url and path are only added when the event URL resolves to a route; the
                    // route's params are reused further down to pick the namespace.
                    val route = JsbRouteResolver.resolve(jsbEvent.eventUrl)
                    if (route != null) {
                        jsonObject.put("url", route.url)
                        jsonObject.put("path", route.path)
                    }
                    jsonObject.put("relativeView", jsbEvent.relativeView)
                    jsonObject.put("relativeViewType", jsbEvent.relativeViewType)
                    jsonObject.put("containerName", jsbEvent.containerName)
                    jsonObject.put("containerType", jsbEvent.containerType)
                    jsonObject.put("JSINameSpace", jsbEvent.jsNameSpace)
                    // module paths are reported in dotted form
                    jsonObject.put("JSIModuleName", jsbEvent.jsModuleName?.replace("/", ".", false))
                    jsonObject.put("JSIMethodName", jsbEvent.jsMethodName)
                    jsonObject.put("JSIMethodDescriptor", jsbEvent.jsMethodDescriptor)
                    jsonObject.put("JSBName", jsbEvent.jsbName)
                    // A missing dataflow id is reported as 0 rather than left out.
                    jsonObject.put("webRouter_dataflowId", jsbEvent.dataflowId ?: 0)
                    var jsinamespace = jsbEvent.jsbNameSpace
                    // Namespace precedence is target_handler, then __live_platform__, then the
                    // event's own jsbNameSpace; an empty string counts as absent. For example,
                    // target_handler empty and __live_platform__ set to "p" gives "p".
                    if (route != null) {
                        val targetHandlerValue = route.params?.get("target_handler")
                        val lynxNamespaceValue = route.params?.get("__live_platform__")
                        val namespaceFromRoute =
                            if (!targetHandlerValue.isNullOrEmpty()) targetHandlerValue else if (!lynxNamespaceValue.isNullOrEmpty()) lynxNamespaceValue else jsinamespace
                        jsinamespace = namespaceFromRoute
                    }
                    jsonObject.put("JSBNameSpace", jsinamespace)
                    jsonObject.put("isAsync", jsbEvent.isAsync)
                    jsonObject.put("report_opportunity", jsbReportPoint)
                    // params and results are masked unless the method is listed in the config
                    val isSecure = monitorBridgeInterceptor.config?.secureMethods
                        ?.firstOrNull { it == jsbEvent.jsbName } == null
                    SystemClock.elapsedRealtimeNanos()
                    var invokeParams = jsbEvent.invokeParams
                    if (invokeParams != null) {
                        // org.json optString returns an empty string rather than null for a
                        // missing key, so whenever invokeParams exists a dataflowId entry is
                        // written, possibly empty.
                        invokeParams.optString("_jsb_secure_dataflow_id")?.let {
                            jsonObject.put("dataflowId", it)
                        }
                        if (isSecure) {
                            // The masked copy replaces invokeParams before it is put, so unmasked
                            // parameters never reach the JSON when isSecure is true.
                            invokeParams = JsonBridgeSecurity.secureObject(invokeParams)
                        }
                        jsonObject.put("invokeParams", invokeParams)
                    }
                    SystemClock.elapsedRealtimeNanos()
                    SystemClock.elapsedRealtimeNanos()
                    var invokeResult = jsbEvent.invokeResult
                    // When no result object exists, a raw result is wrapped in a one-element list
                    // and converted to JSON; with neither, an empty object is used, so
                    // invokeResult is always present in the report.
                    if (invokeResult == null) {
                        val invokeResultRaw = jsbEvent.invokeResultRaw
                        invokeResult = if (invokeResultRaw != null) {
                            JsonUtils6.toJson(listOf(invokeResultRaw))
                        } else {
                            JSONObject()
                        }
                    }
                    if (isSecure) {
                        invokeResult = JsonBridgeSecurity.secureObject(invokeResult)
                    }
                    jsonObject.put("invokeResult", invokeResult)
                    SystemClock.elapsedRealtimeNanos()
                    val viewHierarchy: MutableList<String>? = jsbEvent.relativeViewHierarchy
                    // The hierarchy is only added when it has at least one entry; a null or empty
                    // list leaves the key out.
                    if ((viewHierarchy != null) && !viewHierarchy.isEmpty()) {
                        val jsonArray = JSONArray()
                        for (viewName in viewHierarchy) {
                            jsonArray.put(viewName)
                        }
                        jsonObject.put("relativeViewHierarchy", jsonArray)
                    }

                    // Rules from the interceptor's config run first when present, then the default
                    // SecurityPolicy rules run on the same object, so both sets shape the report
                    // before it is sent.
                    val securityConfig = monitorBridgeInterceptor.config?.securityConfig
                    if (securityConfig != null) {
                        SecurityMonitor.applyRules(securityConfig, jsonObject)
                    }
                    SecurityMonitor.applyRules(SecurityPolicy(), jsonObject)
                    ErrorReporter3.reportEvent("hybrid_security_monitor_jsbInvoke", jsonObject)
                }

                // Any failure is sent to the error reporter with a fixed message and is not
                // rethrown.
                val error = result.exceptionOrNull()
                if (error != null) {
                    ErrorReporter3.reportError(
                        error,
                        "jsb_monitor_report_error",
                        mapOf(Pair("message", "jsb_monitor_report_error"))
                    )
                }
                TraceLogger.endTrace("MonitorBridgeInterceptor@e6aa.report\$1L")
            }
            18 -> {
                TraceLogger.beginTrace("NetworkCache@24f5.putToDiskCacheAsync\$1\$1")
                try {
                    // The inner catch takes every Exception from the disk write, so only
                    // non-Exception throwables such as Errors reach the outer ExceptionFilter
                    // check.
                    try {
                        val networkCache = first as NetworkCache
                        networkCache.putToDisk(key, second as CacheResponse?)
                    } catch (e: Exception) {
                        val networkCache = this.first as NetworkCache
                        val message = StringBuilderUtils.obtainBuilder()
                            .append("Error: putToDiskCacheAsync: ").append(e)
                        StringBuilderUtils.recycleToString(message)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.endTrace("NetworkCache@24f5.putToDiskCacheAsync\$1\$1")
            }
            19 -> {
                val liveCoreEngine = first as LiveCoreEngine
                val captureConfig = second as CaptureConfig?
                val reason = key
                TraceLogger.beginTrace("LiveCoreImpl@e164.onCapturePreviewRenderFusionFallback\$1L")

                // The fallback only applies while the engine is not released and the capture
                // config is the very instance still active (identity, not equality), so a fallback
                // queued for an older capture does nothing.
                if (!liveCoreEngine.released.get() && liveCoreEngine.activeCapture === captureConfig) {
                    val renderStage = captureConfig!!.renderStage
                    // Only a FusionRenderer stage is cleared and switched back to Java preview
                    // rendering; other stage types skip to the flag check below.
                    if (renderStage is FusionRenderer) {
                        val fusionRenderer = renderStage
                        AVLog.logKibana(
                            5,
                            "VideoPlatformWrapper",
                            "restoreJavaPreviewRenderAfterFusionFallback reason=" + reason + " stage=" + fusionRenderer.stage,
                            null
                        )
                        fusionRenderer.clearStage()
                        fusionRenderer.restoreJavaPreviewRender()
                    }
                    // The flag is cleared before restorePreview, and the restore runs only when a
                    // fallback was marked active, whatever the stage type.
                    if (liveCoreEngine.fallbackActive) {
                        liveCoreEngine.fallbackActive = false
                        liveCoreEngine.restorePreview()
                    }
                }

                TraceLogger.endTrace("LiveCoreImpl@e164.onCapturePreviewRenderFusionFallback\$1L")

            }
            else -> return
        }
    }

    override fun toString(): String {
        // Prefixes the default identity string with the job number, for example "14_" followed by
        // the class name and hash, so queued tasks can be told apart in logs.
        return "${taskType}_${super.toString()}"
    }

    fun collectPerformance() {
        val jsonObject = JSONObject()
        // A pending value for this scene key is removed as it is read, so it is used by one
        // collection only; later runs compute usage from the stored samples instead.
        val pendingUsage = CpuUsageCache.pendingUsage.remove(key)
        val cpuUsage = if (pendingUsage != null) {
            pendingUsage
        } else {
            // getOrPut creates and stores a fresh record for an unseen key, so the calculation
            // always has a record to read.
            val record = CpuUsageCache.records.getOrPut(key) { UsageRecord(false, null, 31) }
            CpuUsageCalculator.calculate(record.cpuStats.samples)
        }
        // Zero or negative usage is left out of the event rather than reported.
        if (cpuUsage > 0.0) {
            jsonObject.put("cpu_usage", cpuUsage)
        }
        Debug.MemoryInfo().apply {
            Debug.getMemoryInfo(this)
            // Debug.MemoryInfo reports these PSS figures in kilobytes, read for the current
            // process.
            jsonObject.put("total_pss", this.totalPss)
            jsonObject.put("dalvik_pss", this.dalvikPss)
            jsonObject.put("native_pss", this.nativePss)
        }
        jsonObject.put("scene", this.key)
        (first as Map<String, String?>?)?.let { obj ->
            obj.forEach { (key: String?, value: String?) ->
                if (!value.isNullOrEmpty()) {
                    // Only entries with a non-empty value are copied from the first map.
                    jsonObject.put(key, value)
                }
            }
        }
        (second as Map<String, Any?>?)?.let { map ->
            for ((key, value) in map) {
                // Entries from the second map are written last, so a non-null value here overrides
                // a same-named key from the first map, including scene and cpu_usage.
                value?.let { jsonObject.put(key, it) }
            }
        }
        // The assembled object is sent as one event named tako_resource_performance_monitor.
        AppLogNewUtils.onEventV3("tako_resource_performance_monitor", jsonObject)
    }

    fun checkLeak() {
        try {
            val activityLeakTask = second as DetectActivityLeakTask
            // Each reference polled from the queue has its key removed from leakKeys, so
            // afterwards leakKeys holds only keys whose references have not been enqueued.
            var reference = activityLeakTask.queue.poll() as LeakReference?
            while (reference != null) {
                activityLeakTask.leakKeys.remove(reference.key)
                reference = activityLeakTask.queue.poll() as LeakReference?
            }
            // If this task's reference key is already gone after draining, the activity is treated
            // as not leaked and the check ends without reporting.
            if (!activityLeakTask.leakKeys.contains((first as LeakReference).key)) {
                if (DebugConfig2.isDebug()) {
                    StringBuilderUtils.recycleToString(
                        StringBuilderUtils.obtainBuilder().append("No Leak First Check:").append(key)
                    )
                }
                return
            }
            // With the setting enabled, a garbage collection is forced and the queue drained again
            // before deciding; with it disabled, a key still present after the first drain is
            // reported at once.
            if ((second as DetectActivityLeakTask).settings.enabled) {
                // collect garbage and re-check before reporting
                DetectActivityLeakTask.triggerGc()
                var reference2 = activityLeakTask.queue.poll() as LeakReference?
                while (reference2 != null) {
                    activityLeakTask.leakKeys.remove(reference2.key)
                    reference2 = activityLeakTask.queue.poll() as LeakReference?
                }
                if (!activityLeakTask.leakKeys.contains((first as LeakReference).key)) {
                    if (DebugConfig2.isDebug()) {
                        StringBuilderUtils.recycleToString(
                            StringBuilderUtils.obtainBuilder().append("No Leak:").append(key)
                        )
                    }
                    return
                }
            }
            val leakTask = second as DetectActivityLeakTask
            // Reached only when the key survived every drain that ran, with the reference and the
            // key passed to the report.
            leakTask.reportLeak(first as LeakReference?, key)
        } catch (e: Exception) {
            // failures of the leak check are ignored
        }
    }

    fun loadMockImage() {
        val mockImageVideoWidget = first as MockImageVideoWidget
        // A new 2D texture is created and sized to the session width and height as RGBA with no
        // pixel data, then unbound; this needs a current GL context on the calling thread.
        mockImageVideoWidget.mockState =
            GlUtil.generateTexture(GLES20.GL_TEXTURE_2D).apply {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this)
                GLES20.glTexImage2D(
                    GLES20.GL_TEXTURE_2D,
                    0,
                    GLES20.GL_RGBA,
                    (second as BaseLiveEngine).sessionState.width,
                    (second as BaseLiveEngine).sessionState.height,
                    0,
                    GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE,
                    null
                )
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            }
        // The file at the key path is decoded; when decoding fails the texture keeps its empty
        // allocation. GLUtils.texImage2D redefines level 0 with the bitmap's own size, which may
        // differ from the session size.
        BitmapFactory.decodeFile(key)?.takeIf { !it.isRecycled }?.let { bitmap ->
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mockImageVideoWidget.mockState)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            // The bitmap is recycled right after the upload and the recycle point is recorded, so
            // the bitmap must not be used after this.
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
        // Called whether or not a bitmap was loaded, using the session dimensions rather than the
        // bitmap's.
        FrameBitmapFactory.uploadTexture(
            mockImageVideoWidget.mockState,
            (second as BaseLiveEngine).sessionState.width,
            (second as BaseLiveEngine).sessionState.height,
            false
        )
    }

    fun sendAppMonitorEvent() {
        val regionMonitor = first as RegionMonitor
        val regionInfo = second as JSONObject
        val logUrl = key
        regionMonitor.run {
            TraceLogger.beginTrace("AbsIESCronetDependAdapter@e01f.sendAppMonitorEvent\$1L")
            // The user id comes from the service returned by the locator, which must be a
            // UserService2 or the cast throws.
            val curUserId = (ServiceLocator3.getService() as UserService2).getCurUserId()
            val idc: String? = DispatchRequestType.idc
            val currentRegionSource: String? = DispatchRequestType.regionSource
            var currentRegionCode: String? = DispatchRequestType.regionCode

            // Region codes are lowercased with the default locale only when non-empty, so null and
            // empty values pass through unchanged.
            if (!TextUtils.isEmpty(currentRegionCode)) {
                currentRegionCode = currentRegionCode?.lowercase(Locale.getDefault())
            }

            // optString yields an empty string, not null, when the key is missing, so both
            // expected values are non-null.
            val expectedRegionSource: String = regionInfo.optString("source")
            var expectedRegionCode: String? = regionInfo.optString("store_region")

            if (!TextUtils.isEmpty(currentRegionCode)) {
                currentRegionCode = currentRegionCode?.lowercase(Locale.getDefault())
            }

            if (!TextUtils.isEmpty(expectedRegionCode)) {
                expectedRegionCode = expectedRegionCode?.lowercase(Locale.getDefault())
            }

            val monitorData =
                ArrayMap<String, Any?>().apply {
                    put("operation", "Monitor Event")
                    put("uid", curUserId)
                    put("event_time_stamp", System.currentTimeMillis())
                    put("region_source", currentRegionSource)
                    put("region_code", currentRegionCode)
                    if (!TextUtils.isEmpty(idc)) {
                        put("region_idc", idc)
                    }

                    if (!TextUtils.isEmpty(logUrl)) {
                        ALog.i("RegionEvent", logUrl)

                        val urlMatcher = RegionMonitor.urlPattern.matcher(logUrl)
                        // The URL pattern must match and expose at least four groups before any
                        // URL fields are added; otherwise the map keeps only the basic region
                        // fields.
                        if (urlMatcher.find() && urlMatcher.groupCount() >= 4) {
                            // The regex "\\\\" matches one backslash, so every backslash is
                            // stripped from the captured URL.
                            put("url", urlMatcher.group(1).replace("\\\\".toRegex(), ""))
                            put("logId", urlMatcher.group(2))
                            put("new_region_code", urlMatcher.group(3))
                            put("new_region_source", urlMatcher.group(4))

                            // 区域不一致
                            if (!Objects.equals(urlMatcher.group(3), expectedRegionCode) ||
                                !Objects.equals(urlMatcher.group(4), expectedRegionSource)
                            ) {
                                put("log_source", expectedRegionSource)
                                put("log_code", expectedRegionCode)
                                put("diff", true)

                                // The attribute and TNC values are only searched for when the
                                // regions differ, and each is added only when its group is
                                // non-empty.
                                val attrMatcher = RegionMonitor.attrPattern.matcher(logUrl)
                                if (attrMatcher.find() && attrMatcher.groupCount() >= 1) {
                                    val attrValue = attrMatcher.group(1)
                                    if (!TextUtils.isEmpty(attrValue)) {
                                        put("x-tt-tnc-attr", attrValue)
                                    }
                                }

                                val tncMatcher = RegionMonitor.tncPattern.matcher(logUrl)
                                if (tncMatcher.find() && tncMatcher.groupCount() >= 1) {
                                    val tncValue = tncMatcher.group(1)
                                    if (!TextUtils.isEmpty(tncValue)) {
                                        put("x-tt-with-tnc", tncValue)
                                    }
                                }
                            }
                        }
                    }
                }

            TraceLogger.endTrace("AbsIESCronetDependAdapter@e01f.sendAppMonitorEvent\$1L")
        }
    }

    fun createAuxStreamRenderer() {
        (second as InteractClient).run {
            // The whole check-then-register sequence runs under the cache's lock, so two
            // concurrent tasks cannot both register the same stream.
            synchronized(mUnifiedLyraxRendererCache) {
                // Nothing is created when the client is no longer active.
                if (!isActive()) {
                    return
                }

                val streamId = auxHolder2.getStreamId(
                    (first as StreamIndex).value(),
                    key
                )
                val streamKey = StreamKey(
                    roomId, key, first as StreamIndex
                )

                val id = buildRenderId(streamKey)
                // A renderer already cached under the built id stops the task before registering,
                // so repeated tasks for one stream add the user only once.
                if (id != null && mUnifiedLyraxRendererCache.containsKey(id)) {
                    return
                }
                registerKey(streamKey)

                AVLog.ioi(
                    "ClientImpl",
                    "createAuxStreamVideoRender mUnifiedLyraxRendererCache size =" + mUnifiedLyraxRendererCache.size
                )

                // The stream id computed from the stream index value and the key is handed to the
                // listener, if one is set.
                auxHolder.eventListener?.addUser(streamId)
            }
        }
    }

    fun cleanupPreparedArtifacts() {
        val file = second as File?
        runCatching { (first as ArtifactCleaner).deleteFile(file) }.onFailure { throwable ->
            ErrorReporter19.report(
                AwS84S1200000_19_I1(file, key, throwable, 2)
            )
        }
    }

    companion object {

        /**
         * Matches branch 12 in run(), which calls runCleanupRemoteRendererMap.
         */
        private const val TASK_CLEANUP_REMOTE_RENDERER_MAP = 12

        fun runBindRemoteRenderTargetView(task: TaskRunnable) {
            val interactClient = task.first as LiveInteractClient
            val renderer = task.second as LyraxVideoRendererWrapper?
            val renderId = task.key
            TraceLogger.beginTrace("ClientImplNative@bcbc.bindRemoteRenderTargetViewOnWorkThread\$1L")
            // Binding is skipped, with the reason logged, when the client is disposed or the
            // renderer is missing or already released.
            if (interactClient.disposed || renderer == null || renderer.released) {
                interactClient.reportApiCall(
                    "bindRemoteRenderTargetView.skipped",
                    "render_id=" + renderId + ", stopped=" + interactClient.disposed + ", renderer=" + renderer + ", released=" + (renderer != null && renderer.released)
                )
            } else {
                // A missing target view for the render id is only logged; the renderer stays
                // unbound.
                val targetView = interactClient.getRemoteRenderView(renderId)
                if (targetView == null) {
                    interactClient.reportApiCall(
                        "bindRemoteRenderTargetView.target_null",
                        "render_id=$renderId"
                    )
                } else {
                    // The view is set on the renderer and on the native interact implementation
                    // when present, and the attach state and window token are logged for
                    // diagnosis.
                    renderer.setRenderTargetView(targetView)
                    interactClient.interactImpl?.setRemoteVideoRenderTargetView(renderId, targetView)
                    interactClient.reportApiCall(
                        "bindRemoteRenderTargetView.done",
                        "render_id=" + renderId + ", target_view=" + targetView + ", attached=" + targetView.isAttachedToWindow + ", window_token=" + targetView.windowToken
                    )
                }
            }
            TraceLogger.endTrace("ClientImplNative@bcbc.bindRemoteRenderTargetViewOnWorkThread\$1L")
        }

        fun runCleanupRemoteRendererMap(task: TaskRunnable) {
            val interactClient = task.first as LiveInteractClient
            val renderId = task.key
            val renderer = task.second as LyraxVideoRendererWrapper?
            TraceLogger.beginTrace("ClientImplNative@bcbc.cleanupRemoteRendererMapOnRelease\$1L")
            synchronized(interactClient.rendererLock) {
                // The two-argument remove deletes the entry only if the id still maps to this
                // renderer, so a newer renderer registered under the same id survives;
                // rendererCache is cleared only when that removal happened.
                if (interactClient.remoteRendererMap.remove(renderId, renderer)) {
                    interactClient.rendererCache.remove(renderId)
                }
            }
            TraceLogger.endTrace("ClientImplNative@bcbc.cleanupRemoteRendererMapOnRelease\$1L")
        }

        fun runCreateVideoRenderer(task: TaskRunnable) {
            val rendererFactory = task.first as RendererFactory
            val renderId = task.key
            val renderer = task.second as LyraxVideoRendererWrapper?
            TraceLogger.beginTrace("ClientImplNative@bcbc.createRemoteRendererFactory\$1\$createVideoRenderer\$1L")
            val interactClient = rendererFactory.interactClient
            // A type-12 task carrying the factory's client, the renderer and the render id is
            // built here and reused by both paths below.
            val cleanupTask = TaskRunnable(
                interactClient,
                renderer,
                renderId,
                TASK_CLEANUP_REMOTE_RENDERER_MAP
            )
            // never run the cleanup while the renderer lock is held
            if (Thread.holdsLock(interactClient.rendererLock)) {
                // When the current thread already holds rendererLock, the cleanup is posted so it
                // runs on a worker after this locked section instead of inside it.
                InteractThreadUtils.postToWorker(cleanupTask)
            } else {
                cleanupTask.run()
            }
            TraceLogger.endTrace("ClientImplNative@bcbc.createRemoteRendererFactory\$1\$createVideoRenderer\$1L")
        }
    }
}
