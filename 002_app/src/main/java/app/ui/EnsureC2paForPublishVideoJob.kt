/*
 * Runs a publish video's C2PA step by first trying an in-place transcode of path. Only when that
 * returns false does it run the edit-model fallback and transcode again. If the second try also
 * fails, it creates a fallback output.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Coroutine body of SaveLocalC2PAHelper.ensureC2PAForPublishVideo.
 */
suspend fun ensureC2paForPublishVideoJob(
    path: String,
    outputPath: String,
    editModel: VideoPublishEditModel
) {
    if (AiTheaterSettings.transcode(
            inputPath = path,
            outputPath = path,
            callback = null
        )
    ) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("video transcode ok path=").append(path))
        return
    }
    StringBuilderUtils.release(StringBuilderUtils.obtain().append("video transcode miss, fallback path=").append(path))
    // isLocalTempPath is true only when path is exactly the model's localTempPath.
    AiTheaterSettings.transcodeWithFallback(
        editModel = editModel,
        isLocalTempPath = path == editModel.localTempPath
    )
    val fallbackTranscode = AiTheaterSettings.transcode(
        inputPath = path,
        outputPath = path,
        callback = null
    )
    if (!fallbackTranscode) {
        AiTheaterSettings.createFallbackOutput(path, editModel)
    }
    StringBuilderUtils.release(StringBuilderUtils.obtain().append("video fallback finished path=").append(path))
}
