/*
 * Gets C2PA data into the downloaded output file with up to two transcode tries before falling
 * back to creating it from the Aweme. The first try reads the download path and writes outputPath.
 * The second reworks outputPath in place. The switch and allowFallback decide whether the fallback
 * create runs.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.FeedDownloadNonAigcC2PAAddFixKillSwitch
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Coroutine body of SaveLocalC2PAHelper.ensureC2PAWhenDownload: tries to transcode the C2PA data
 * into the output file and falls back to creating it.
 */
suspend fun ensureC2paWhenDownloadJob(
    downloadPath: String,
    outputPath: String,
    tempPath: String,
    aweme: Aweme,
    allowFallback: Boolean
) {
    val sourcePath = downloadPath.takeIf { it != outputPath } ?: outputPath
    if (AiTheaterSettings.transcode(
            inputPath = sourcePath,
            outputPath = outputPath,
            callback = null
        )
    ) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("success transcode output=").append(outputPath))
        return
    }
    // The second try runs only when the two paths differ. If they match, && skips the call, since
    // the first try already covered that file.
    if (downloadPath != outputPath &&
        AiTheaterSettings.transcode(
            inputPath = outputPath,
            outputPath = outputPath,
            callback = null
        )
    ) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("success transcode output-only path=").append(outputPath))
        return
    }
    // With the switch off, creation depends on allowFallback, so off with false returns having
    // created nothing. With it on, creation below always runs.
    if (!FeedDownloadNonAigcC2PAAddFixKillSwitch.isEnabled()) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("transcode miss output=").append(outputPath))
        if (allowFallback) {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("fallback create output=").append(outputPath))
            val fallbackCreate = AiTheaterSettings.createFallback(aweme, outputPath)
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("fallback create result=").append(fallbackCreate).append(" output=").append(outputPath))
        }
        return
    }
    StringBuilderUtils.release(StringBuilderUtils.obtain().append("transcode miss, fallback create output=").append(outputPath))
    val fallback = AiTheaterSettings.createFallback(aweme, outputPath)
    StringBuilderUtils.release(StringBuilderUtils.obtain().append("fallback create result=").append(fallback).append(" output=").append(outputPath))
}
