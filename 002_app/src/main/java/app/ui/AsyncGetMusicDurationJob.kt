/*
 * Reads an audio file's duration through VEUtils, using 0 when no info comes back, then posts it
 * with the path and listener as a MusicDurationTask to VEUtilsWrapper's handler.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.`asyncGetMusicDuration`(
    musicPath: String,
    durationListener: (Int) -> Unit,
) {
    TraceLogger.begin("VEUtilsWrapper@b772.asyncGetMusicDuration\$1")
    // getAudioFileInfo
    val dur: Int = com.ss.android.vesdk.VEUtils.getAudioFileInfo(musicPath)?.duration ?: 0
    // 异步任务
    app.ui.ViewUtils.`post`(
        app.ui.VEUtilsWrapper.`handler`, MusicDurationTask(dur, musicPath, durationListener)
    )
    TraceLogger.end("VEUtilsWrapper@b772.asyncGetMusicDuration\$1")
}
