/*
 * Acts as a pre-download listener that reports how each gift effect pre-download ended and passes
 * dispatch requests on to the next listener in a chain. The outcome callbacks use queueEnterTimes
 * to work out how long a wrapper waited. They send trace results through the context's trace
 * coordinator and report failures as error events whose key depends on the channel role. With
 * tracing off, a wrapper's entry is removed from queueEnterTimes at once; with tracing on, the
 * removal is queued on the task dispatcher. destroy stops the manager, releases the
 * pre-downloaders on the dispatcher and clears the chain and the data channel, after which failure
 * reports do nothing.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * 礼物特效预下载管理器
 */
class GiftEffectPreDownloadManager(context: GiftQueueHolder?) : PreDownloadListener {

    val context: GiftQueueHolder? = context
    val taskDispatcher = this.context?.taskDispatcher
    /**
     * Read once at construction; it is false when the context, the coordinator or the config is
     * null.
     */
    val traceEnabled: Boolean = this.context?.traceCoordinator?.config?.enabled == true
    /**
     * Holds the wait start time for each wrapper; the callbacks subtract it from Clock.now() to
     * fill in_predownload_queue_dur.
     */
    val queueEnterTimes: ConcurrentHashMap<GiftMessageWrapper, Long> = ConcurrentHashMap()

    /**
     * While this is null, reportPreDownloadFailure returns without reporting and destroy returns
     * at once.
     */
    var dataChannel: DataChannel? = null
    var next: PreDownloadListener? = null
    @Volatile
    var running: Boolean = false

    companion object{
        const val DEFAULT_VALUE = 0;
    }


    /**
     * Filled in init and released on the dispatcher by destroy.
     */
    val preDownloaders = mutableListOf<BasePreDownloader>()

    init {
        preDownloaders.add(StickerMessagePreDownloader())
        preDownloaders.add(SpecialGiftNonSelfPreDownloader())
        preDownloaders.add(StickerGiftPreDownloader())
    }


    /**
     * Passes the request on unchanged; with no next listener it is dropped without notice.
     */
    override fun dispatch(downloadType: DownloadType, callback: (Any) -> Boolean) {
        // Dispatch to next in chain
        next?.dispatch(downloadType, callback)
    }




    override fun onDropped(wrapper: GiftMessageWrapper, reason: DropReason) {
        // With tracing off the entry is removed before reporting; with tracing on it stays until
        // the dispatcher runs the removal below.
        if (!traceEnabled) {
            queueEnterTimes.remove(wrapper)
        }
        GiftTraceReporter.reportDropped(
            getTraceSession(),
            wrapper,
            DownloadStatus.DOWNLOAD_DROPPED,
            false,
            reason.toTraceFailReason()
        )
        runOnDispatcher {
            if (traceEnabled) {
                queueEnterTimes.remove(wrapper)
            }
        }
    }

    override fun onSuccess(
        wrapper: GiftMessageWrapper,
        effectMessage: EffectMessage?,
        extraParams: Map<String, String>?
    ) {
        // With tracing on, the start time is only read here and removed later on the dispatcher;
        // with tracing off it is removed now. Example: a start of 1000 and a now of 1250 give
        // "250".
        val enqueueCost = if (traceEnabled) queueEnterTimes[wrapper] else queueEnterTimes.remove(wrapper)
        enqueueCost?.let { start ->
            effectMessage?.extraInfo?.put("in_predownload_queue_dur", (Clock.now() - start).toString())
            effectMessage?.messageContext?.showMessage("in_predownload_queue_dur", (Clock.now() - start).toString())
        }
        // Passing true selects the sticker_message_pre_download_fail key.
        reportPreDownloadFailure(wrapper, effectMessage, extraParams, true)
        GiftTraceReporter.reportResult(wrapper, effectMessage, getTraceSession())
        runOnDispatcher {
            if (traceEnabled) {
                queueEnterTimes.remove(wrapper)
            }
        }
    }

    override fun onSkipped(wrapper: GiftMessageWrapper) {
        if (!traceEnabled) {
            queueEnterTimes.remove(wrapper)
        }
        val queueItem = wrapper.getDownloadContext().queueItem
        // Reported as skipped only when a queue item exists and is either invalid or has no
        // download result.
        if (queueItem != null && (!queueItem.isValid || queueItem.downloadResult == null)) {
            GiftTraceReporter.reportDropped(getTraceSession(), wrapper, DownloadStatus.DOWNLOAD_SKIPPED, false, null)
        }
        runOnDispatcher { if (traceEnabled) queueEnterTimes.remove(wrapper) }
    }

    override fun onSpecialMessageFailed(
        wrapper: GiftMessageWrapper,
        effectMessage: DownloadResult?,
        extraParams: ConcurrentHashMap<String, String>?
    ) {
        val enqueueCost = if (traceEnabled) queueEnterTimes[wrapper] else queueEnterTimes.remove(wrapper)
        enqueueCost?.let { start ->
            effectMessage?.extraInfo?.put("in_predownload_queue_dur", (Clock.now() - start).toString())
        }
        // Passing false selects the special_message_pre_download_fail key.
        reportPreDownloadFailure(wrapper, effectMessage, extraParams, false)
        GiftTraceReporter.reportResult(wrapper, effectMessage, getTraceSession())
        runOnDispatcher {
            if (traceEnabled) {
                queueEnterTimes.remove(wrapper)
            }
        }
    }

    /**
     * Returns early if no data channel was set, so a second call does nothing. running is cleared
     * first, the release of each downloader is queued before next and dataChannel are cleared, and
     * it runs inline if the dispatcher is missing or shut down.
     */
    fun destroy(waitMs: Long) {
        if (dataChannel == null) {
            return
        }
        Logger.logInfo("GiftEffectPreDownloadManager", "destroy")
        running = false
        runOnDispatcher {
            // Clean up downloaders
            for (downloader in preDownloaders) {
                downloader.release()
            }
        }
        next = null
        dataChannel = null
    }

    fun getTraceSession(): GiftTraceListener? = context?.traceCoordinator

    /**
     * Runs the action on the calling thread when there is no dispatcher or it is shut down, so the
     * cleanup steps still run.
     */
    fun runOnDispatcher(action: () -> Unit) {
        val dispatcher = taskDispatcher
        if (dispatcher != null && !dispatcher.isShutdown) {
            dispatcher.enqueue("GiftEffectPreDownloadManager", action)
        } else {
            action()
        }
    }

    fun reportPreDownloadFailure(
        wrapper: GiftMessageWrapper,
        effectMessage: DownloadResult?,
        extraParams: Map<String, String>?,
        isStickerMessage: Boolean
    ) {
        val dataChannel = this.dataChannel ?: return
        // A result code of 1002 is never reported.
        if (effectMessage != null && effectMessage.resultCode == 1002) {
            return
        }
        // An anchor channel takes precedence over self. For example, a gift sent by the viewer in
        // an anchor channel gives sticker_message_pre_download_fail_anchor.
        val suffix = when {
            dataChannel != null && ViewUtils.isAnchorChannel(dataChannel) -> "_anchor"
            wrapper.isSelf() -> "_self"
            else -> ""
        }
        val eventKey = if (isStickerMessage) {
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("sticker_message_pre_download_fail").append(suffix))
        } else {
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("special_message_pre_download_fail").append(suffix))
        }
        val params = JSONObject()
        // An error_msg set below replaces an extra with that key, unless errorMessage is null, in
        // which case putOpt leaves the extra as it was.
        extraParams?.forEach { params.putOpt(it.key, it.value) }
        if (effectMessage == null) {
            params.putOpt("error_msg", "create effectMessage fail")
        } else {
            params.putOpt("error_msg", effectMessage.errorMessage)
        }
        EffectErrorReporter.report(eventKey, params, 12)
    }

}
