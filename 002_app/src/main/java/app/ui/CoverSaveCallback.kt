/*
 * Handles a finished cover for one extraction request: it closes the performance scope opened by
 * CoverExtractor2.extractCover, then, if both a bitmap and a path arrived, hands the bitmap to the
 * main thread, logs the path and saves it through CoverPathStore.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.services.performance.IAVPerformance
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS427S0200000_31_I1

class CoverSaveCallback(
        val config: CoverExtractConfig,
        val model: VideoPublishEditModel
) : CoverSaveListener {
    /**
     * True only when the config carries an onBitmap consumer.
     */
    override fun getHasBitmapCallback(): Boolean {
        return config.onBitmap != null
    }

    override fun onSaveCover(
            bit: Bitmap?,
            path: String?
    ): Boolean {
        val props = StringBuilderUtils.newBuilder()
                .append("save cover: path = ")
                .append(path)
        // Runs before the null check, so the scope is closed even when nothing gets saved.
        if (PerformanceProbe.isEnabled()) {
            (CoverExtractor2.performance.value as IAVPerformance).pause(
                    AppContextHolder2.get(),
                    "av_video_extra_cover",
                    null,
                    null
            )
            (CoverExtractor2.performance.value as IAVPerformance).leave(AppContextHolder2.get(), "av_video_extra_cover")
        }
        if (path != null && bit != null) {
            MainThreadExecutor5.post(AwS427S0200000_31_I1(config, bit, 62))
            val logMsg = StringBuilderUtils.build(props)
            CoverPathStore.logMessage(logMsg)
            // Saves with a fixed quality of 60, not config.quality.
            return CoverPathStore.saveBitmap(model, bit, config.coverWidth, config.pathSeed, path, 60)
        }
        // A missing path or bitmap skips the post, log and save.
        return false
    }
}
