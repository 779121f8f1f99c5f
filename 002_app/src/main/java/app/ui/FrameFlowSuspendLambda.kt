package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Flow lambda that iterates over [frameMap] (source -> frame times) and emits a [FrameBitmap]
 * for each frame that could be loaded.
 *
 * Each frame is taken from the task's [FrameCache] when present; otherwise it is decoded from
 * the source (image or video) and a copy of it is put into the cache.
 */
class FrameFlowSuspendLambda(
    private val frameMap: LinkedHashMap<FrameSource, List<Long>>,
    private val uploadTask: MultiMediaUploadFrameTask,
) {

    /**
     * The [Flow] that runs [collectFrames].
     */
    fun asFlow(): Flow<FrameBitmap> = flow { collectFrames() }

    /**
     * Emits the loaded frames in order; the frame index only counts emitted frames.
     */
    suspend fun FlowCollector<FrameBitmap>.collectFrames() {
        TraceLogger.begin("MultiMediaUploadFrameTask@fd89.decodeMultiMediaFrameFlow\$1")
        var globalFrameIndex = 0
        for ((source, frameTimes) in frameMap) {
            // A frame that fails to load is skipped. The rest of this source's times are still
            // tried.
            frameTimes.forEach { frameTimeMs ->
                val original = loadFrame(source, frameTimeMs) ?: return@forEach
                emit(FrameBitmap(original, globalFrameIndex, source, frameTimeMs))
                // The index advances only after an emit, so skipped frames leave no gaps. If the
                // middle of three frames fails, the emitted indices are 0 and 1.
                globalFrameIndex++
            }
        }
        TraceLogger.end("MultiMediaUploadFrameTask@fd89.decodeMultiMediaFrameFlow\$1")
    }

    private suspend fun loadFrame(source: FrameSource, frameTimeMs: Long): Bitmap? {
        val cached = uploadTask.frameCache?.get(frameTimeMs, source.cacheKey)
        if (cached != null && !cached.isRecycled) {
            // The caller gets a copy, never the cached bitmap itself. A bitmap with no config is
            // copied as RGB_565.
            return cached.copy(cached.config ?: Bitmap.Config.RGB_565, false)
        }
        val bitmap = if (source.isImage) {
            try {
                FileNameResolver.resolveImage(uploadTask.context, source.path)
            } catch (e: Exception) {
                uploadTask.reportError(-2, "decodeImageFrame failed: ${e.message}", "")
                null
            }
        } else {
            uploadTask.decodeVideoFrame(frameTimeMs, source.path)
        }
        // Only frames with a known config are copied into the cache.
        val config = bitmap?.config
        if (bitmap != null && config != null) {
            // The cache keeps its own copy, separate from the returned bitmap.
            uploadTask.frameCache?.put(frameTimeMs, bitmap.copy(config, false), source.cacheKey)
        }
        return bitmap
    }
}
