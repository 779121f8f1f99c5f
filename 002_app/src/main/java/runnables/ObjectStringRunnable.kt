package runnables

import app.ui.AiChatExtractFramesComp
import app.AvPerformanceTracker
import app.ui.DolphinGuard
import app.ui.ErrorLogger2
import app.ui.EventFactory
import app.ExceptionFilter
import app.ui.ExtractFramesState
import app.ui.FeatureToggle8
import app.GiftEffectLoadInfo
import app.GiftEffectPlayContext
import app.GiftPlayInfoHelper
import app.HttpResponseException
import app.HttpUrlRequest
import app.ui.ListUtils3
import app.LiveCommonParams
import app.LogUtils
import app.NetworkCallback
import app.NetworkClient
import app.NetworkError
import app.OcrComponents
import app.PerformanceReporter
import app.PlayerMsgProxy
import app.RequestTracker
import app.StringBuilderUtils
import app.TraceLogger
import app.ui.UserRoleUtils
import app.ViewUtils

import android.content.Context
import android.view.SurfaceView

import com.bytedance.android.livesdk.livesetting.linkmic.TTliveAnchorDeviceScoreSetting
import com.bytedance.ies.web.jsbridge2.WebViewBridge
import com.bytedance.pipo.ocr.view.CardOcrActivity
import com.bytedance.pipo.ocr.view.component.IOcrComponent
import com.ss.android.ugc.aweme.diagnosis.DiagnosisDropFrameMonitorTask

import java.net.URI
import java.util.Collections
import java.util.HashMap

import kotlin.jvm.internal.AFwS219S0000000_39_I1

import org.json.JSONObject

class ObjectStringRunnable : Runnable {
    @JvmField
    val taskIndex: Int
    @JvmField
    var target: Any? = null
    @JvmField
    var stringArg: String? = null

    constructor(component: AiChatExtractFramesComp, stringArg: String?, taskIndex: Int) {
        this.taskIndex = taskIndex
        // Both branches store the same values.
        if (5 - taskIndex != 0) {
            this.stringArg = stringArg
            this.target = component
        } else {
            this.target = component
            this.stringArg = stringArg
        }
    }

    constructor(target: Context, stringArg: String?, ignoredFirst: String?, ignoredSecond: String?, taskIndex: Int) {
        this.taskIndex = taskIndex
        this.target = target
        this.stringArg = stringArg
    }

    constructor(target: Any?, stringArg: String?, taskIndex: Int) {
        this.taskIndex = taskIndex
        this.target = target
        this.stringArg = stringArg
    }

    companion object {
        @JvmStatic
        fun runFetchResponse(r: ObjectStringRunnable) {
            TraceLogger.beginSection("NetworkService@c742.get$1")
            try {
                r.fetchResponse()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("NetworkService@c742.get$1")
        }

        @JvmStatic
        fun handleRedirect(r: ObjectStringRunnable) {
            TraceLogger.beginSection("JavaUrlRequest@e3a5.fireRedirectReceived$1")
            try {
                r.resolveRedirect()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("JavaUrlRequest@e3a5.fireRedirectReceived$1")
        }

        @JvmStatic
        fun reportSceneExit(r: ObjectStringRunnable) {
            TraceLogger.beginSection("DiagnosisDropFrameMonitorTask@bc0a.sceneUpdateListener\$2\$1\$onExit$3")
            try {
                DiagnosisDropFrameMonitorTask.Companion.reportSceneExit(r.stringArg, ViewUtils.convertJson(r.target as JSONObject))
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("DiagnosisDropFrameMonitorTask@bc0a.sceneUpdateListener\$2\$1\$onExit$3")
        }

        @JvmStatic
        fun clearPlayList(r: ObjectStringRunnable) {
            TraceLogger.beginSection("PlayerMsgProxy@fae.clearPlayList$1")
            try {
                (r.target as PlayerMsgProxy).player.clearPlayList(r.stringArg)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("PlayerMsgProxy@fae.clearPlayList$1")
        }

        @JvmStatic
        fun stopPlayer(r: ObjectStringRunnable) {
            TraceLogger.beginSection("PlayerMsgProxy@fae.stop$2")
            try {
                (r.target as PlayerMsgProxy).player.stop(r.stringArg)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("PlayerMsgProxy@fae.stop$2")
        }

        @JvmStatic
        fun pauseAvPerformance(r: ObjectStringRunnable) {
            val c = r.target as Context
            val scene = r.stringArg
            TraceLogger.beginSection("AVPerformance@9056.pause$1L")
            val tracker = AvPerformanceTracker.obtain(c, scene)
            val leaveSnapshot = tracker.takeSnapshot(tracker.context, "leaving")
            if (leaveSnapshot != null) {
                val enterSnapshot = tracker.enterSnapshot
                if (enterSnapshot != null) {
                    PerformanceReporter.report(tracker.key, enterSnapshot, leaveSnapshot)
                }
            }
            TraceLogger.endSection("AVPerformance@9056.pause$1L")
        }

        @JvmStatic
        fun invokeJsbCallback(r: ObjectStringRunnable) {
            TraceLogger.beginSection("WebViewBridge@36f0.invokeCallback$1")
            try {
                if (!(r.target as WebViewBridge).released) {
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("Invoking Jsb using evaluateJavascript: ").append(r.stringArg))
                    (r.target as WebViewBridge).webView.evaluateJavascript(r.stringArg, null)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("WebViewBridge@36f0.invokeCallback$1")
        }

        @JvmStatic
        fun leaveAvPerformance(r: ObjectStringRunnable) {
            val c = r.target as Context
            val scene = r.stringArg
            TraceLogger.beginSection("AVPerformance@9056.leave$1L")
            val tracker = AvPerformanceTracker.obtain(c, scene)
            val map: HashMap<String, AvPerformanceTracker> = AvPerformanceTracker.instances
            if (map[tracker.key] != null) {
                map.remove(tracker.key)
            }
            TraceLogger.endSection("AVPerformance@9056.leave$1L")
        }

        @JvmStatic
        fun enterAvPerformance(r: ObjectStringRunnable) {
            val c = r.target as Context
            val scene = r.stringArg
            TraceLogger.beginSection("AVPerformance@9056.enter$1L")
            val tracker = AvPerformanceTracker.obtain(c, scene)
            tracker.enterCount++
            if (!tracker.entered) {
                tracker.entered = true
                tracker.enterSnapshot = tracker.takeSnapshot(tracker.context, "entering")
            }
            TraceLogger.endSection("AVPerformance@9056.enter$1L")
        }

        @JvmStatic
        fun showErrorToast(r: ObjectStringRunnable) {
            TraceLogger.beginSection("CardOcrActivity@bb9e.showErrorToast$1")
            try {
                val component: IOcrComponent? = OcrComponents.getComponent()
                if (component != null) {
                    val toast = component.getToast(r.target as CardOcrActivity)
                    if (toast != null) {
                        val activity = r.target as CardOcrActivity
                        val message = r.stringArg
                        toast.show(message ?: "", activity)
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("CardOcrActivity@bb9e.showErrorToast$1")
        }

        @JvmStatic
        fun runPrepareVideoSuccess(r: ObjectStringRunnable) {
            TraceLogger.beginSection("AiChatExtractFramesComponent@a74a.prepareVideo\$onSuccess$1$1")
            try {
                r.onPrepareVideoSuccess()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("AiChatExtractFramesComponent@a74a.prepareVideo\$onSuccess$1$1")
        }

        @JvmStatic
        fun runDeliverResult(r: ObjectStringRunnable) {
            TraceLogger.beginSection("AiChatExtractFramesComponent@a74a.sceneActions$1$3$1$1")
            try {
                r.deliverResult()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("AiChatExtractFramesComponent@a74a.sceneActions$1$3$1$1")
        }

        @JvmStatic
        fun runReportGiftLoadStart(r: ObjectStringRunnable) {
            TraceLogger.beginSection("LiveGiftEffectMsgLoadMonitor@e584.startDownloadInternal$1")
            try {
                r.reportGiftLoadStart()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("LiveGiftEffectMsgLoadMonitor@e584.startDownloadInternal$1")
        }

        @JvmStatic
        fun runReportGiftRenderStart(r: ObjectStringRunnable) {
            TraceLogger.beginSection("SpecialGiftEffectPlayMonitor@5694.reportRenderStartInternal$1")
            try {
                r.reportGiftRenderStart()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SpecialGiftEffectPlayMonitor@5694.reportRenderStartInternal$1")
        }
    }

    override fun run() {
        when (this.taskIndex) {
            0 -> showErrorToast(this)
            1 -> reportSceneExit(this)
            2 -> leaveAvPerformance(this)
            3 -> enterAvPerformance(this)
            4 -> pauseAvPerformance(this)
            5 -> runPrepareVideoSuccess(this)
            6 -> runDeliverResult(this)
            7 -> handleRedirect(this)
            8 -> invokeJsbCallback(this)
            9 -> clearPlayList(this)
            10 -> stopPlayer(this)
            11 -> runFetchResponse(this)
            12 -> runReportGiftLoadStart(this)
            13 -> runReportGiftRenderStart(this)
        }
    }

    override fun toString(): String = this.taskIndex.toString() + "_" + super.toString()

    fun onPrepareVideoSuccess() {
        val component = target as AiChatExtractFramesComp
        component.preparedVideoPath = stringArg
        val provider = component.surfaceProvider
        val view: SurfaceView? = provider?.getSurfaceView()
        LogUtils.info(
            "AiChatExtractFramesComp",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("prepareVideo: onSuccess, surfaceView is null ").append(view == null))
        )
        if (view != null) {
            (target as AiChatExtractFramesComp).playVideoOnSurface(stringArg, view)
        }
    }

    fun deliverResult() {
        if (stringArg != null) {
            val component = target as AiChatExtractFramesComp
            component.setResultData((component.currentState() as ExtractFramesState).data)
            (target as AiChatExtractFramesComp).resultCallback().onResult(Collections.singletonList(stringArg))
            (target as AiChatExtractFramesComp).hide()
            return
        }
        (target as AiChatExtractFramesComp).showFailure(AFwS219S0000000_39_I1.`get$arr$`(67))
    }

    fun resolveRedirect() {
        (target as HttpUrlRequest).redirectUrl = URI.create((target as HttpUrlRequest).currentUrl).resolve(stringArg).toString()
        (target as HttpUrlRequest).urlChain.add((target as HttpUrlRequest).redirectUrl)
        (target as HttpUrlRequest).changeState(2, 3, ObjectRunnable(this, 87))
    }

    fun fetchResponse() {
        RequestTracker()
        try {
            (target as NetworkCallback).onResponse(NetworkClient.get(stringArg, null))
        } catch (e: Throwable) {
            val code = if (e is HttpResponseException) e.responseCode else -100
            val callback = target as NetworkCallback
            val error = NetworkError()
            error.errorType = 1
            error.errorCode = code
            error.errorMessage = e.message
            callback.onError(error)
        }
    }

    fun reportGiftLoadStart() {
        val extra = JSONObject()
        val event = EventFactory.create(StringBuilderUtils.release(StringBuilderUtils.obtain().append("gift_effect_msg_load_start").append(stringArg)))
        event.addParam(if ((target as GiftEffectLoadInfo).isAssetLocal) 1 else 0, "is_asset_local")
        event.addParam(if ((target as GiftEffectLoadInfo).isOwnSend) 1 else 0, "is_own_send")
        val assetsModel = (target as GiftEffectLoadInfo).assetsModel
        event.addParam(assetsModel?.id, "asset_id")
        event.addParam((target as GiftEffectLoadInfo).assetsModel?.resourceFormat, "resources_format")
        event.addParam((target as GiftEffectLoadInfo).assetsModel?.resourceByteVC1Model?.urlList?.let { ListUtils3.firstOrNull(it) }, "resource_bytevc1_url")
        event.addParam(if (UserRoleUtils.isAnchor()) 1 else 0, "is_anchor")
        event.addParam((target as GiftEffectLoadInfo).logId, "log_id")
        event.addParam((target as GiftEffectLoadInfo).msgId, "msg_id")
        event.addParam(FeatureToggle8.currentOverloadScore(), "overload_score")
        DolphinGuard.appendGiftEventParams(event)
        LiveCommonParams.addToEvent(event)
        event.addParams(extra)
        event.addLogParams((target as GiftEffectLoadInfo).extraLogParams)
        event.prepare()
        event.report()
    }

    fun reportGiftRenderStart() {
        val bottomData = JSONObject()
            .put("effect_load_status", if ((target as GiftEffectPlayContext).playInfo?.needDownload != true) 1 else 0)
            .put("resource_downloaded", if ((target as GiftEffectPlayContext).playInfo?.needDownload != true) 1 else 0)
            .put("tray_position", (target as GiftEffectPlayContext).playInfo?.trayPosition ?: 0)
            .put("res_type", (target as GiftEffectPlayContext).playInfo?.resType)
            .put("is_anchor", if (UserRoleUtils.isAnchor()) 1 else 0)
            .put("is_own_send", if ((target as GiftEffectPlayContext).playInfo?.isOwnSend == true) 1 else 0)
            .put("effect_id", (target as GiftEffectPlayContext).effectInfo.effectId)
            .put("asset_id", (target as GiftEffectPlayContext).effectInfo.effectId)
            .put("gift_id", (target as GiftEffectPlayContext).effectInfo.giftId)
            .put("resources_format", (target as GiftEffectPlayContext).playInfo?.resourcesFormat ?: "unknown")
            .put("is_local", if ((target as GiftEffectPlayContext).playInfo?.needDownload != true) 1 else 0)
        LiveCommonParams.addToJson(bottomData)

        DolphinGuard.appendGiftJsonParams(bottomData)
        (target as GiftEffectPlayContext).playInfo?.extraParams?.forEach { (k, v) ->
            bottomData.put(k, v)
        }
        (target as GiftEffectPlayContext).effectInfo.extraParams?.forEach { (k, v) ->
            bottomData.put(k, v)
        }

        val extData = JSONObject()
            .put("send_receive_im_dur", (target as GiftEffectPlayContext).playInfo?.sendReceiveImDuration ?: 0L)
            .put("before_queue_dur", (target as GiftEffectPlayContext).playInfo?.beforeQueueDuration ?: 0L)
            .put("in_queue_dur", (target as GiftEffectPlayContext).playInfo?.inQueueDuration ?: 0L)
            .put("device_score", TTliveAnchorDeviceScoreSetting.value)
            .put("overload_score", FeatureToggle8.currentOverloadScore())
        (target as GiftEffectPlayContext).playInfo?.let { GiftPlayInfoHelper.appendStageParams(it, extData) }
        (target as GiftEffectPlayContext).effectInfo.extraParams.forEach { (k, v) ->
            extData.put(k, v)
        }
        (target as GiftEffectPlayContext).playInfo?.extraParams?.forEach { (k, v) ->
            extData.put(k, v)
        }

        val commonData = JSONObject().put(
            "resource_url",
            ListUtils3.firstOrNull((target as GiftEffectPlayContext).assetsModel.resourceModel.urlList)
        ).put(
            "resource_bytevc1_url",
            (target as GiftEffectPlayContext).assetsModel.resourceByteVC1Model?.urlList?.let { ListUtils3.firstOrNull(it) }
        ).put("log_id", (target as GiftEffectPlayContext).playInfo?.logId)
            .put("msg_id", (target as GiftEffectPlayContext).playInfo?.msgId)

        (target as GiftEffectPlayContext).effectInfo.extraParams.forEach { (k, v) ->
            commonData.put(k, v)
        }
        (target as GiftEffectPlayContext).playInfo?.extraParams?.forEach { (k, v) ->
            commonData.put(k, v)
        }

        if (DolphinGuard.isEventReportEnabled()) {
            val ev = EventFactory.create(StringBuilderUtils.release(StringBuilderUtils.obtain().append("gift_render_start").append(stringArg)))
            ev.addParams(bottomData)
            ev.addParams(commonData)
            ev.addParams(extData)
            ev.prepare()
            ev.report()
        }

        if (DolphinGuard.isMonitorReportEnabled()) {
            ErrorLogger2.monitorEvent(StringBuilderUtils.release(StringBuilderUtils.obtain().append("gift_render_start").append(stringArg)), bottomData, extData, commonData)
        }
    }
}
