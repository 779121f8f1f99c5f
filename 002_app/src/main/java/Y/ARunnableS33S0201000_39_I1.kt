/*
 * Holds one deferred action: an int, two untyped slots and a taskId, where run() uses taskId to
 * pick one of seven static bodies. Each body casts first and second to the types it expects, so
 * the creator must fill the slots to match the taskId. A slot of the wrong type throws
 * ClassCastException. The bodies for taskIds 1, 2, 4 and 5 catch any Throwable and rethrow it
 * unless ExceptionFilter.shouldSwallow accepts it. In those bodies TraceLogger.end is reached only
 * when the work finishes or the throwable is swallowed. Bodies 0, 3 and 6 have no catch, so their
 * exceptions reach whoever runs the task.
 */
package Y

import app.ui.EffectMessageFactory2
import app.ui.ExceptionFilter
import app.ui.FileCacheHelper
import app.ui.FlowRequest
import app.ui.GiftMessageDispatcher
import app.ui.GiftMessageScheduler
import app.ui.GiftPreloadUtils
import app.ui.IntervalMonitor
import app.ui.PushMessage2
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ViewUtils
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueMockFailSettings
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService
import com.ss.android.ttvecamera.ContentHolder2
import com.ss.android.ttvecamera.TECameraCapture
import com.ss.android.ugc.awemepushlib.manager.MessageShowHandler
import java.io.File
import kotlin.jvm.internal.AwS75S0301000_39_I1

/**
 * The meaning of intValue depends on taskId. It is the queued value for taskId 0, the notification
 * id for 1, the state argument for 2, the copy argument for 3, and the task index passed to the
 * gift callbacks for 4 and 5.
 */
class ARunnableS33S0201000_39_I1(var intValue: Int, var first: Any?, var second: Any?, val taskId: Int) : Runnable {
    companion object {
        @JvmStatic
        fun GiftMessageDispatcherstartDownload_run(runnable: ARunnableS33S0201000_39_I1) {
            TraceLogger.begin("SpecialGiftEffectBasePreDownloader@878a.startDownload\$runnable\$1")
            try {
                // The instance method reads first and second itself. A cast failure inside it
                // passes through the same swallow filter.
                runnable.startDownload()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SpecialGiftEffectBasePreDownloader@878a.startDownload\$runnable\$1")
        }

        @JvmStatic
        fun GiftMessageSchedulerstartDownload_run(runnable: ARunnableS33S0201000_39_I1) {
            TraceLogger.begin("SpecialGiftEffectBasePreDownloaderNew@5411.startDownload\$runnable\$1")
            try {
                runnable.startDownloadNew()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SpecialGiftEffectBasePreDownloaderNew@5411.startDownload\$runnable\$1")
        }

        @JvmStatic
        fun TECameraServerchangeRecorderState_run(runnable: ARunnableS33S0201000_39_I1) {
            TraceLogger.begin("TECameraServer@d252.changeRecorderState\$1")
            try {
                (runnable.second as ContentHolder2).changeRecorderState(runnable.first as TECameraCapture, runnable.intValue, null)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("TECameraServer@d252.changeRecorderState\$1")
        }

        @JvmStatic
        fun FileCacheHelperfileCopy_run(runnable: ARunnableS33S0201000_39_I1) {
            // There is no tracing and no catch here, so a failure in handleFile propagates out of
            // run().
            FileCacheHelper.handleFile(runnable.first as FileCacheHelper, runnable.second as File, runnable.intValue)
        }

        @JvmStatic
        fun IntervalMonitormarkBegin_run(runnable: ARunnableS33S0201000_39_I1) {
            val l0 = (runnable.first as IntervalMonitor)
            val i1 = runnable.intValue
            val a2 = (runnable.second as IntervalMonitor)
            TraceLogger.begin("PerfIntervalMonitor@6311.markBegin\$1L")
            // The head is read before the offer so the code can tell whether the new value became
            // the head.
            val peek = l0.intervalQueue.peek()
            l0.intervalQueue.offer(i1)
            val peek2 = l0.intervalQueue.peek() as Int?
            if (peek2 == null) {
                TraceLogger.end("PerfIntervalMonitor@6311.markBegin\$1L")
                return
            }
            // The delayed post is replaced only when the head changed. For example, if the queue
            // was empty, peek is null and peek2 is the offered value, so a2 is re-posted with it.
            // An unchanged head keeps the existing post.
            if (peek2 != peek) {
                IntervalMonitor.mainHandler.removeCallbacks(a2)
                ViewUtils.postDelayed(peek2, IntervalMonitor.mainHandler, a2)
            }
            // A size of 1 means the offered value is the only entry, so startMonitoring runs when
            // the queue goes from empty to non-empty and not for later offers.
            if (l0.intervalQueue.size == 1) {
                l0.startMonitoring()
            }
            TraceLogger.end("PerfIntervalMonitor@6311.markBegin\$1L")
        }

        @JvmStatic
        fun DownloadNotificationServicedoImportantNotify_run(runnable: ARunnableS33S0201000_39_I1) {
            TraceLogger.begin("DownloadNotificationService@f064.doImportantNotify\$1")
            try {
                val l1 = runnable.second as DownloadNotificationService
                val l0 = runnable.first as NotificationManager
                val i1 = runnable.intValue
                // Take the pending notification out under the service's lock
                val notification: Notification? = synchronized(l1.pendingNotifications) {
                    val pending = l1.pendingNotifications.get(i1)
                    l1.pendingNotifications.remove(i1)
                    pending
                }
                // A null here means the id was already taken or was never stored, and nothing is
                // posted.
                if (notification != null) {
                    DownloadNotificationService.doNotify(l0, i1, notification)
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("DownloadNotificationService@f064.doImportantNotify\$1")
        }

        @JvmStatic
        fun MessageShowHandlerproxyShowWithPermissionCheck_run(runnable: ARunnableS33S0201000_39_I1) {
            val context = runnable.first as Context
            val i1 = runnable.intValue
            val message = runnable.second as PushMessage2
            TraceLogger.begin("MessageShowHandler@5daa.proxyShowWithPermissionCheck\$1L")
            // This call is traced but not guarded, so its exceptions propagate out of run().
            MessageShowHandler.showMessage(i1, context, message)
            TraceLogger.end("MessageShowHandler@5daa.proxyShowWithPermissionCheck\$1L")
        }
    }

    // Runs the body selected by taskId
    override fun run() {
        // A taskId outside 0 to 6 matches no branch and run() does nothing.
        when (taskId) {
            0 -> {
                IntervalMonitormarkBegin_run(this)
            }
            1 -> {
                DownloadNotificationServicedoImportantNotify_run(this)
            }
            2 -> {
                TECameraServerchangeRecorderState_run(this)
            }
            3 -> {
                FileCacheHelperfileCopy_run(this)
            }
            4 -> {
                GiftMessageDispatcherstartDownload_run(this)
            }
            5 -> {
                GiftMessageSchedulerstartDownload_run(this)
            }
            6 -> {
                MessageShowHandlerproxyShowWithPermissionCheck_run(this)
            }
        }
    }

    fun startDownload() {
        val l0 = (this.first as GiftMessageDispatcher)
        val i1 = this.intValue
        val a2 = (this.second as GiftMessage)
        // When dataChannel is null, room is null and a null owner is passed to the factory.
        val room = l0.dataChannel?.get(RoomChannel::class.java) as Room?
        val effectMessage = EffectMessageFactory2.createForGift(a2, room?.owner)
        if (effectMessage == null) {
            // When the factory returns null, the failure is reported with the messageId in the
            // reason and a null effect, and no download starts.
            l0.onDownloadFail(i1, a2, null, (app.ui.StringBuilderUtils.release(app.ui.StringBuilderUtils.obtain().append("startDownload create EffectMessage fail, messageId:").append(a2.messageId))), null)
            return
        }
        effectMessage.sourceType = 1001
        // The validity check comes after the effect is built and tagged, so an invalid task
        // reports onTaskInvalid and stops before any asset work.
        if (l0.isTaskInvalid(i1)) {
            l0.onTaskInvalid(i1, a2)
            return
        }
        // When the settings flag is on, this forces a failure with a fixed reason string.
        // Otherwise publicKey is null and the download goes on.
        val publicKey = if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockAssetModelFail()) "mock sync asset model fail" else null
        if (publicKey != null) {
            l0.onDownloadFail(i1, a2, effectMessage, publicKey, null)
            return
        }
        val set = GiftPreloadUtils.collectDownloadableAssetIds(a2, effectMessage)
        // With no downloadable assets, success is reported at once and ensureAssetsReady is never
        // called.
        if (set.isEmpty()) {
            l0.onDownloadSuccess(i1, a2, effectMessage)
            return
        }
        // Both callbacks carry the same dispatcher, index, message and effect. They differ only in
        // their last argument, 0 or 1, which ensureAssetsReady uses to tell which outcome applies.
        GiftPreloadUtils.ensureAssetsReady(set, AwS75S0301000_39_I1(l0, i1, a2, effectMessage, 0), AwS75S0301000_39_I1(l0, i1, a2, effectMessage, 1))
    }

    fun startDownloadNew() {
        val l0 = (this.first as GiftMessageScheduler)
        val i1 = this.intValue
        val a2 = (this.second as FlowRequest)
        val room = l0.dataChannel?.get(RoomChannel::class.java) as Room?
        val effectMessage = EffectMessageFactory2.createForMessage(a2, room?.owner)
        if (effectMessage == null) {
            l0.onDownloadFail(i1, a2, null, (StringBuilderUtils.release(StringBuilderUtils.obtain().append("startDownload create EffectMessage fail, messageId:").append(a2.messageId))), null)
            return
        }
        effectMessage.sourceType = 1001
        // Unlike startDownload, this path has no validity check, mock failure or asset collection.
        // It hands the built effect straight to enqueueDownload.
        l0.enqueueDownload(i1, a2, effectMessage)
    }

    override fun toString(): String {
        // The taskId prefix, for example "4_…", tells tasks of this shared class apart in logs.
        return "${taskId}_${super.toString()}"
    }
}
