/*
 * Builds a path key from the result's originalVid followed by its speaker and resolves it through
 * the task's pathResolver. It then fetches the audio to that path with VcAudioFileFetcher, inside
 * a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.common.vc.VCAudioResult

internal class FileHandlerAsyncResultLambda(
    private val taskState: VcTaskState,
    private val result: VCAudioResult
) {
    suspend fun run(): VcFileResult {
        TraceLogger.beginSection("FileHandler@dfa7.handleData\$2\$asyncResult\$1")
        val pathKey = StringBuilderUtils.release(
            StringBuilderUtils.obtain().append(result.originalVid).append(result.speaker)
        )
        val targetPath = taskState.pathResolver.resolve(pathKey)
        val fileResult = VcAudioFileFetcher.fetchAudioFile(taskState.appContext, result, targetPath)
        TraceLogger.endSection("FileHandler@dfa7.handleData\$2\$asyncResult\$1")
        return fileResult
    }
}
