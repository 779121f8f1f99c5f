/*
 * Runs one of three deferred tasks chosen by taskKind: queueing an asset download, sending out a
 * download-success notification, or opening a group-chat platform connection. The constructor
 * fields are untyped, and each task casts them to the types it needs, so what downloader, asset
 * and callback hold depends on taskKind. run() calls a companion wrapper for the kind. Each
 * wrapper brackets the task with TraceLogger enter and exit calls and swallows only the throwables
 * that ExceptionFilter.isRecoverable accepts.
 */
package tasks

import app.ui.AssetHolder
import app.ui.AutoCutGate
import app.ui.Callback8
import app.ui.ExceptionFilter
import app.ui.GroupChatRequest
import app.ui.LoadingDialog3
import app.ui.OpenPlatformArgs
import app.ui.OpenPlatformConnector
import app.ui.OpenPlatformRequest
import app.ui.PublishEditReporter
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloader
import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1

class AssetTaskRunnable(
    var downloader: Any?,
    var asset: Any?,
    var callback: Any?,
    var urgent: Boolean,
    val taskKind: Int,
) : Runnable {

    override fun run() {
        // Kinds other than 0, 1 and 2 match no branch, so the runnable does nothing.
        when (taskKind) {
            0 -> runEnqueueDownload(this)
            1 -> runNotifyDownloadSuccess(this)
            2 -> runConnectOpenPlatform(this)
        }
    }

    /**
     * The kind prefix tells runnables of the same class apart, e.g. kind 1 yields "1_" followed by
     * the default class-and-hash string.
     */
    override fun toString(): String = "${taskKind}_${super.toString()}"

    /**
     * 同一资源已在等待表中时，只把回调追加进等待表；
     * 否则按是否加急放入对应队列（加急插到队首），再触发排流。
     */
    fun enqueueDownload() {
        val m = downloader as MixAssetDownloader
        val assetHolder = asset as AssetHolder
        var hit = false
        // editExitApi serves as a wait list. If any entry already holds the same asset by
        // isSameAsset, the new callback is appended there and no second queue entry is made.
        for (pair in m.editExitApi) {
            if (MixAssetDownloader.isSameAsset(pair.first, assetHolder)) {
                assetHolder.info.getAsset_id()
                m.editExitApi.size
                m.editExitApi.add(Pair<AssetHolder, Callback8<AssetHolder>>(assetHolder, callback as Callback8<AssetHolder>))
                hit = true
                break
            }
        }
        // Only an asset not yet waiting reaches a queue and drainQueue. An urgent request goes to
        // index 0 of editStickerScene, ahead of earlier ones, while others are appended to
        // changeAvatarApi.
        if (!hit) {
            if (urgent) {
                m.editStickerScene.add(0, Pair<AssetHolder, Callback8<AssetHolder>>(assetHolder, callback as Callback8<AssetHolder>))
            } else {
                m.changeAvatarApi.add(Pair<AssetHolder, Callback8<AssetHolder>>(assetHolder, callback as Callback8<AssetHolder>))
            }
            m.drainQueue()
        }
    }

    /**
     * 拼出日志文本，通知所有匹配该资源的等待回调并上报结果，
     * 再处理两个等待列表，最后继续排流。
     */
    fun notifyDownloadSuccess() {
        val m = downloader as MixAssetDownloader
        val assetHolder = asset as AssetHolder
        StringBuilderUtils.logAndRecycle(StringBuilderUtils.obtain().append("onSuccess(), name=").append(assetHolder.info.getTitle()).append(", id=").append(assetHolder.info.getAsset_id()).append(", type=").append(assetHolder.info.getAsset_consumer_type()).append(", ").append(urgent))
        // filter builds a separate list of matching entries first, so the callbacks are invoked
        // over that copy rather than over editExitApi itself.
        val matched = m.editExitApi.filter { MixAssetDownloader.isSameAsset(it.first, assetHolder) }
        for (pair in matched) {
            pair.second.onDownloaded(callback as AssetHolder, urgent)
        }
        PublishEditReporter.report(callback as AssetHolder, urgent, 0, null, m.editPreviewApi.invoke())
        // Both wait lists, editExitApi and editExitApi2, are handed to AutoCutGate.observe
        // together with the downloader and asset before drainQueue lets queued work continue.
        AutoCutGate.observe(m.editExitApi, AwS386S0200000_21_I1(m, assetHolder, 119))
        AutoCutGate.observe(m.editExitApi2, AwS386S0200000_21_I1(m, assetHolder, 120))
        m.drainQueue()
    }

    /**
     * 非加急时先调用 dismissLoading，
     * 再用工厂类名和回调参数发起开放平台连接。
     */
    fun connectOpenPlatform() {
        // For this kind, downloader is a LoadingDialog3, asset is a Function1 and callback is a
        // GroupChatRequest. The loading indicator is dismissed only on non-urgent calls.
        if (!urgent) {
            ViewUtils.dismissLoading((downloader as LoadingDialog3))
        }
        OpenPlatformConnector.connect(OpenPlatformRequest((downloader as LoadingDialog3)), OpenPlatformArgs("com.ss.android.ugc.aweme.openplatform.GroupChatOpenPlatformServiceFactory", null, (downloader as LoadingDialog3), urgent, (asset as Function1<Any?, Unit>), (callback as GroupChatRequest)), AwS524S0100000_21_I1((downloader as LoadingDialog3), 1212))
    }

    companion object {
        /**
         * A non-recoverable throwable from enqueueDownload is rethrown before TraceLogger.exit,
         * because exit sits after the try rather than in a finally block. A recoverable one is
         * dropped, and exit still runs.
         */
        @JvmStatic
        fun runEnqueueDownload(runnable: AssetTaskRunnable) {
            val caller = "MixAssetDownloader@efb0.downloadData\$1"
            TraceLogger.enter(caller)
            try {
                runnable.enqueueDownload()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }

        /**
         * Uses the same enter, try, filter and exit sequence as runEnqueueDownload, under its own
         * trace label.
         */
        @JvmStatic
        fun runNotifyDownloadSuccess(runnable: AssetTaskRunnable) {
            val caller = "MixAssetDownloader@efb0.getWrappedCallback\$1\$onSuccess\$1"
            TraceLogger.enter(caller)
            try {
                runnable.notifyDownloadSuccess()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }

        /**
         * Uses the same wrapper sequence for the platform connection task.
         */
        @JvmStatic
        fun runConnectOpenPlatform(runnable: AssetTaskRunnable) {
            val caller = "GroupChatOpenPlatformServiceWrapper@ce08.onDFDownloadedWithOpenPlatformTo\$1"
            TraceLogger.enter(caller)
            try {
                runnable.connectOpenPlatform()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isRecoverable(throwable)) throw throwable
            }
            TraceLogger.exit(caller)
        }
    }
}
