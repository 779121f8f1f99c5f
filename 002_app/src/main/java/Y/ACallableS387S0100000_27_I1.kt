/*
 * Runs one of nine small tasks chosen by the integer `type`, each casting the shared `captured`
 * object to the type it needs: confirming age gates, reporting popup and push events, queuing
 * feedback events, checking a cached resource, and fetching voice-call settings. Several tasks
 * look up `ServiceLocator8.registry.eventReporter()` and skip their network or report step when
 * it, or its network API, is null. Each task except the dispatcher records a trace begin/end pair
 * around its work. An unknown `type` returns `null`.
 */
package Y

import app.ui.BottomDialog2
import app.ui.ByteHexUtils
import app.FeedbackEvent
import app.InAppPushView
import app.LocalFile
import app.PendantResource
import app.ReferralFeedState
import app.ui.SafeExecutor
import app.ui.ServiceLocator8
import app.TouchPointTracker
import app.TraceLogger
import com.bytedance.touchpoint.api.model.AgeGatePopup
import com.bytedance.touchpoint.api.model.PopupReportModel
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.plugin.realtimefeedbackexperiment.RealtimeFeedbackInterceptor
import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService
import android.text.TextUtils
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Callable
import kotlin.jvm.internal.AwS530S0100000_27_I1

class ACallableS387S0100000_27_I1(@JvmField var captured: Any?, @JvmField val type: Int) : Callable<Any?> {

    private fun createAgeGateSheet(): Any? {
        TraceLogger.begin("AgeGateManager@b6cb.createAgeGateSheet\$1\$1")
        val reporter = ServiceLocator8.registry.eventReporter()
        // Returns `null` when there is no reporter or network API; otherwise it returns whatever
        // `confirmAgeGate` gives for the popup's button link.
        val result = reporter?.networkApi()?.confirmAgeGate((captured as AgeGatePopup).buttonLink)
        TraceLogger.end("AgeGateManager@b6cb.createAgeGateSheet\$1\$1")
        return result
    }

    private fun postShowEvent(): Any {
        TraceLogger.begin("SparkDialog@5f0e.postShowEvent\$1")
        val dynDialog = (captured as BottomDialog2).dynamicDialog
        // Posts a "show" report carrying the dialog's popup id and name through `SafeExecutor`
        // rather than sending it inline.
        SafeExecutor.postSafely(AwS530S0100000_27_I1(
            PopupReportModel("show", dynDialog.popId, dynDialog.name), 50))
        val unit: kotlin.Unit = kotlin.Unit
        TraceLogger.end("SparkDialog@5f0e.postShowEvent\$1")
        return unit
    }

    private fun dismissInAppPush(): Any {
        TraceLogger.begin("InAppPushView@147e.dismiss\$1")
        val reporter = ServiceLocator8.registry.eventReporter()
        if (reporter != null) {
            val net = reporter.networkApi()
            if (net != null) {
                val popupId = (captured as InAppPushView).popupInfo.inAppPushId
                // A missing push id is sent as 0. The second argument is 0 if the push was clicked
                // and 1 if not.
                val id = popupId ?: 0
                net.requestOnPopupClick(id, if (InAppPushView.clicked) 0 else 1)
            }
        }
        // The static clicked flag is reset after every dismissal, even when no report was sent, so
        // the next push starts as unclicked.
        InAppPushView.clicked = false
        val unit: kotlin.Unit = kotlin.Unit
        TraceLogger.end("InAppPushView@147e.dismiss\$1")
        return unit
    }

    private fun enqueueFeedbackEvent(): Any {
        TraceLogger.begin("RealtimeFeedbackInterceptor@e5f0.onEvent\$1\$1")
        val event: FeedbackEvent = captured as FeedbackEvent
        // Locking on the interceptor makes the duplicate check and the add one step, so concurrent
        // events cannot both be queued.
        synchronized(RealtimeFeedbackInterceptor) {
            // Skip the event if one for the same item and type is already queued.
            var alreadyQueued: Boolean = false
            for (feedbackEvent in RealtimeFeedbackInterceptor.events) {
                // Queued events with no params or no `item_id` never count as matches.
                val params = feedbackEvent.params ?: continue
                val itemId = params["item_id"] ?: continue
                // If the new event has no params, the right side is null and cannot equal a
                // non-null queued id, so the event is added.
                if (itemId == event.params?.get("item_id") && feedbackEvent.type == event.type) {
                    alreadyQueued = true
                    break
                }
            }

            if (!alreadyQueued) {
                RealtimeFeedbackInterceptor.events.add(event)
                // The queue is persisted only when it actually changed.
                RealtimeFeedbackInterceptor.persist()
            }
        }

        val unit: kotlin.Unit = kotlin.Unit
        TraceLogger.end("RealtimeFeedbackInterceptor@e5f0.onEvent\$1\$1")
        return unit
    }

    private fun reportPushLog(): Any? {
        TraceLogger.begin("BootPushTimeReportUtils@3b55.reportPushLog\$1")
        // The captured `JSONObject` is sent as the event parameters as is.
        AppLogNewUtils.onEventV3("push_first_frame", captured as JSONObject)
        TraceLogger.end("BootPushTimeReportUtils@3b55.reportPushLog\$1")
        return null
    }

    private fun loadPendantResource(): Any {
        TraceLogger.begin("PendantLottieResource@ccd6.loadResource\$1")
        val resource = (captured as PendantResource).resource
        var valid = false
        if (resource != null) {
            val cacheFile = LocalFile(resource.cacheFilePath())
            val cacheDir: File = LocalFile(resource.cacheDirPath())
            val checksum = resource.checksum
            // The resource is valid only if the cache file exists, the cache directory exists as a
            // directory with at least one entry, and the file's MD5 equals the checksum; an empty
            // directory gives false.
            if (cacheFile.exists() && cacheDir.exists() && cacheDir.isDirectory) {
                val files = cacheDir.listFiles()
                if (files != null && files.isNotEmpty() && cacheFile.exists()) {
                    valid = TextUtils.equals(ByteHexUtils.fileMd5(cacheFile), checksum)
                }
            }
        }
        TraceLogger.end("PendantLottieResource@ccd6.loadResource\$1")
        return valid
    }

    private fun fetchVoiceCallSettings(): Any? {
        TraceLogger.begin("PushSettingsLoginVM@db7f.requestVoiceCallSettings\$1")
        // A null service gives a null result without making any request.
        val service = captured as IPushSettingService?
        val value = service?.requestVoiceCallSettings()
        TraceLogger.end("PushSettingsLoginVM@db7f.requestVoiceCallSettings\$1")
        return value
    }

    private fun onReferralFeedSelected(): Any {
        TraceLogger.begin("IncentiveShareCardManager@7a4a.onReferralFeedSelected\$1\$1")
        val params = LinkedHashMap<String, Any>()
        TouchPointTracker.record(37, params, null, null, null, "")
        // Share-card report params are built from the referral info and tagged with `module_form`,
        // and are reported only when a reporter exists.
        val reportParams = TouchPointTracker.buildParams((captured as ReferralFeedState).referralInfo, "feed_card", "feed_card", "homepage")
        reportParams.put("module_form", "share_button")
        val reporter = ServiceLocator8.registry.eventReporter()
        if (reporter != null) reporter.report("invite_card_show", reportParams)
        val unit: kotlin.Unit = kotlin.Unit
        TraceLogger.end("IncentiveShareCardManager@7a4a.onReferralFeedSelected\$1\$1")
        return unit
    }

    private fun createReferralAgeGateSheet(): Any? {
        TraceLogger.begin("ReferralFeedManager@9c3a.createAgeGateSheet\$1\$1")
        val reporter = ServiceLocator8.registry.eventReporter()
        // Same steps as the first age-gate task, under a different trace label.
        val result = reporter?.networkApi()?.confirmAgeGate((captured as AgeGatePopup).buttonLink)
        TraceLogger.end("ReferralFeedManager@9c3a.createAgeGateSheet\$1\$1")
        return result
    }

    override fun call(): Any? {
        when (type) {
            0 -> return createAgeGateSheet()
            1 -> return postShowEvent()
            2 -> return dismissInAppPush()
            3 -> return enqueueFeedbackEvent()
            4 -> return reportPushLog()
            5 -> return loadPendantResource()
            6 -> return fetchVoiceCallSettings()
            7 -> return onReferralFeedSelected()
            8 -> return createReferralAgeGateSheet()
            else -> return null
        }
    }
}
