/*
 * Resizes a batch of pictures concurrently. Each path gets its own ResizeSinglePictureCoroutine,
 * started with async in the caller's scope, together with its list index, the shared output
 * directory and the upload-task callback. The method then waits for every job and returns their
 * results as a list.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class ResizePicturesCoroutine(
    private val paths: List<String>,
    private val outputDir: String,
    private val callback: AutoPickFrameUploadTask,
) {
    suspend fun resizePictures(scope: CoroutineScope): List<Any?> {
        TraceLogger.begin("AutoPickFrameUploadTask@d4a9.resizePictures$2")
        // mapIndexed keeps the deferreds in path order, and each job is tagged with its index.
        val deferreds =
            paths.mapIndexed { index, path ->
                CoroutineLauncher.async(
                    scope,
                    null,
                    null,
                    ResizeSinglePictureCoroutine(
                        path,
                        outputDir,
                        index,
                        callback,
                        null,
                    ),
                    3,
                )
            }
        val result = AwaitAll.awaitAll(deferreds).let { results -> results.toList() }
        TraceLogger.end("AutoPickFrameUploadTask@d4a9.resizePictures$2")
        return result
    }
}
