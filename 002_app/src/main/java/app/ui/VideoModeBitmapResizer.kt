/*
 * Resizes images picked for video mode on IO threads and writes the resulting paths back into the
 * selection. Each call clears the input-to-output path memo when the CreativeInfo changes, empties
 * the resize folder and runs one async job per item. After all jobs finish it resolves each cached
 * index to a path, rewrites the selection in order and calls back on the main thread.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoModeBitmapResizer {

    private val cacheHelper = ResizeCacheHelper()
    private val resizedPaths = mutableMapOf<String, String>()
    private var lastCreativeInfo: CreativeInfo? = null

    fun resizeBitmapForVideoMode(
        info: CreativeInfo,
        data: MvCreateVideoData,
        onComplete: () -> Unit
    ) {
        cacheHelper.clear()

        val strategy = data.resFillMode
        val targetSize = Pair(data.resDestWidth, data.resDestHeight)

        // The memo survives calls with an equal CreativeInfo; a different one drops all remembered
        // paths.
        if (info != lastCreativeInfo) {
            lastCreativeInfo = info
            resizedPaths.clear()
        }

        AppCoroutineScope.scope.launch(Dispatchers.IO) {
            val cacheFolder = ServiceLocator.get().storageService().getPathAdapter().getResizeDir(info)
            // Empties the resize folder before any job writes into it.
            FileDeleter.deleteAll(LocalFile(cacheFolder))

            val jobs = mutableListOf<Deferred<Unit>>()
            val cachedIndexMap = ConcurrentHashMap<String, Int>()
            val tempMap = ConcurrentHashMap<String, String>()

            data.selectMediaList.forEachIndexed { index, path ->
                val job = async(Dispatchers.IO) {
                    resizeSelectedMedia(
                        cacheFolder = cacheFolder,
                        index = index,
                        inputPath = path,
                        strategy = strategy,
                        targetSize = targetSize,
                        cachedIndexMap = cachedIndexMap,
                        tempMap = tempMap
                    )
                }
                jobs.add(job)
            }

            // Waits for every per-item job so both maps are complete before paths are resolved.
            jobs.awaitAll()

            cachedIndexMap.forEach { (inputPath, index) ->
                val jpgPath = "$cacheFolder$index${BmpMediaItem.suffix(".bmp")}"
                val resultPath = resolveResizedPath(inputPath, jpgPath, strategy, targetSize)
                if (resultPath != null) {
                    tempMap[inputPath] = resultPath
                }
            }

            // Keeps selection order and drops items with no mapping; if none map, the original
            // list stays untouched.
            val finalList = data.selectMediaList.mapNotNull { tempMap[it] }
            if (finalList.isNotEmpty()) {
                data.selectMediaList.clear()
                data.selectMediaList.addAll(finalList)
            }

            withContext(Dispatchers.Main) {
                applyResizeResult(data, onComplete)
            }
        }
    }

    private fun resolveResizedPath(
        inputPath: String,
        jpgPath: String,
        strategy: Int,
        targetSize: Pair<Int, Int>
    ): String? {
        if (!FileExistsChecker.exists(inputPath)) return null

        val existing = resizedPaths[inputPath]
        if (existing != null) return existing

        // When ResizeStrategy.mode() returns 2, the input path is kept and memoized unchanged.
        if (ResizeStrategy.mode() == 2) {
            resizedPaths[inputPath] = inputPath
            return inputPath
        }

        // An unreadable size keeps the input path but does not memoize it.
        val firstDim = BitmapUtil.getImageSize(inputPath) ?: return inputPath
        // In mode 1, an image within 1080 by 1920, such as 1080x1350, stays as it is; 1440x1080
        // goes on to be resized.
        if (firstDim[0] <= 1080 &&
            firstDim[1] <= 1920 &&
            ResizeStrategy.mode() == 1
        ) {
            resizedPaths[inputPath] = inputPath
            return inputPath
        }

        val saved = saveResizedBitmap(inputPath, jpgPath, targetSize.first, targetSize.second, strategy, Bitmap.CompressFormat.JPEG)
        if (saved) {
            resizedPaths[inputPath] = jpgPath
            // The output path also maps to itself, so a later lookup by that path returns it
            // directly.
            resizedPaths[jpgPath] = jpgPath
            return jpgPath
        }
        return inputPath
    }

    private fun saveResizedBitmap(
        inputPath: String,
        outputPath: String,
        width: Int,
        height: Int,
        strategy: Int,
        format: Bitmap.CompressFormat
    ): Boolean {
        if (!FileExistsChecker.exists(inputPath)) return false
        val bitmap = BitmapUtil.decodeScaled(
            width, height,
            BitmapUtil.readOrientation(inputPath),
            strategy, inputPath
        ) ?: return false
        // Compresses the bitmap, decoded with the file's orientation, at quality 100 into
        // outputPath and returns whether that succeeded.
        return BitmapUtil.compress(100, format, bitmap, LocalFile(outputPath))
    }
}
