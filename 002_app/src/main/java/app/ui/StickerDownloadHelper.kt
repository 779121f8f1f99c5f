/*
 * Builds and reports sticker download work. createDownloadTask adds seven handlers to a new
 * MessageListener5 in a fixed order: precheck, fetch, resources, models, report, controller and
 * context. All seven share one StickerTaskContext built from the provider. reportStatus maps a
 * status name to TaskStatus2 for UploadTracker, and logResolution writes a tagged info log.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AwS523S0100000_20_I1

object StickerDownloadHelper {
    var messageListener: MessageListener5? = null

    /**
     * Created once when the object initialises, with its shoot way set to chat_shoot.
     */
    val defaultContext = ShortVideoContext(CameraComponentModel(0)).apply {
        shootWay = "chat_shoot"
    }

    @JvmStatic
    fun createDownloadTask(
        shortVideoContext: ShortVideoContext,
        getEffectController: Function0<EffectController3>,
        provider: Combiner3
    ): MessageListener5 {
        // This single instance goes to every handler, so they share state through it.
        val taskContext = StickerTaskContext(provider)
        val downloadTask = MessageListener5(null)
        downloadTask.addHandler(
            StickerPrecheckHandler(
                taskContext
            )
        )
        downloadTask.addHandler(
            StickerFetchHandler(
                taskContext
            )
        )
        val appHolder = AppContextHolder6.application
        downloadTask.addHandler(
            StickerResourceHandler(
                taskContext,
                appHolder.getApplicationContext()
            )
        )
        downloadTask.addHandler(
            StickerModelHandler(
                taskContext,
                appHolder.getApplicationContext()
            )
        )
        downloadTask.addHandler(
            StickerReportHandler(
                taskContext
            )
        )
        downloadTask.addHandler(
            StickerControllerHandler(taskContext, AwS523S0100000_20_I1(getEffectController, 87))
        )
        downloadTask.addHandler(
            StickerContextHandler(taskContext, shortVideoContext, AwS523S0100000_20_I1(getEffectController, 88))
        )
        return downloadTask
    }

    @JvmStatic
    fun reportStatus(effectId: Int?, taskName: String) {
        // Only these four exact, case-sensitive names are tracked. Any other name, for example
        // "success" or "DONE", returns without tracking.
        val status = when (taskName) {
            "SUCCESS" -> TaskStatus2.SUCCESS
            "FAILED" -> TaskStatus2.FAILED
            "CANCELLED" -> TaskStatus2.CANCELLED
            "START" -> TaskStatus2.START
            else-> return
        }
        // effectId may be null and is passed on unchanged.
        UploadTracker.track(
            effectId,
            status
        )
    }

    @JvmStatic
    fun logResolution(message: String) {
        Logger11.info(LogTags.defaultTag, "IMStickerResolution", message)
    }
}
