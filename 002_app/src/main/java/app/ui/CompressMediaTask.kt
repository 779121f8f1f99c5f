/*
 * Compresses or copies an edit task's media into the compress directory on background worker
 * chains. execute queues the items and starts a few chains on the IO dispatcher. Each chain takes
 * its next item, writes an output file, records source to output in CompressCache, reports
 * progress on the main thread and calls itself again. completedCount and the index fields are
 * incremented only inside synchronized(this). A chain that runs out of items posts prepareInputs
 * once completedCount equals totalCount, and prepareInputs swaps each item's path for its cached
 * output before calling the base prepareInputs.
 */
package app.ui

import android.os.Process
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.launch

class CompressMediaTask : BaseTask() {

    /**
     * 图片转码的当前下标
     */
    var compressImageIndex = -1

    /**
     * 快速导入的当前下标
     */
    var compressFastImportMediaIndex = -1

    /**
     * 完成的数量
     */
    var completedCount: Int = 0

    /**
     * 需要转的数量
     */
    @Volatile
    var totalCount: Int = 0

    /**
     * 本地缓存
     */
    val compressCache = CompressCache()

    override fun getTaskName(): String {
        return "COMPRESS_MEDIA"
    }

    override fun getPriority(): Int {
        return 80
    }

    /**
     * Every path through execute returns false. I2V frame templates finish synchronously, and the
     * normal path finishes later by posting prepareInputs, so completion is never signalled
     * through the return value.
     */
    override fun execute(context: EditTaskContext): Boolean {
        if (!super.execute(context)) return false

        val templateModel: NLETemplateModel? = context.templateModel
        if (templateModel != null) {
            val types = TemplateModelHelper.getFeatureTypes(templateModel)
            // Templates whose feature types include UGC_I2V_FRAME skip compression entirely:
            // prepareInputs runs at once, and each item resolves to its cached path if one exists,
            // otherwise to its own source path.
            if (types != null && types.contains(ConfigKey.UGC_I2V_FRAME.value)) {
                prepareInputs(context, null)
                return false
            }
        }
        val creativeInfo = context.creativeSource.parse()
        // getCompressDirectory needs the parsed creative info, so an invalid one reports error
        // 10001 and stops before any worker starts.
        if (!creativeInfo.isValid()) {
            Logger.log(this, "execute: CreativeInfo is invalid")
            reportError(
                TaskError(
                    10001,
                    "CreativeInfo is invalid", 4
                )
            )
            return false
        }
        // execute returns before any file is written; all of the copying and compression below
        // happens on the IO dispatcher.
        AppCoroutineScope.scope.launch(AppDispatchers.io) {
            if (context.isFastImport) {
                totalCount = context.items.size
                completedCount = 0
                // Starts at most smallWorkerCount chains, each handling items one after another.
                // For example, with 5 items and 3 workers the chains claim indices 0, 1 and 2, and
                // whichever finishes first claims 3.
                repeat(min(totalCount, smallWorkerCount)) {
                    compressNextFastImportMedia(context, creativeInfo, context.items)
                }
            } else {
                val imageCacheList = mutableListOf<CompressItem>()
                val videoCacheList = mutableListOf<CompressItem>()
                // Every video is queued, but an image is queued only when needCompression is set;
                // an image left out keeps its source path unless the cache already maps it.
                context.items.forEach { item ->
                    if (item.mediaType == CompressMediaType.VIDEO) {
                        videoCacheList.add(item)
                    } else {
                        if (item.needCompression) {
                            imageCacheList.add(item)
                        }
                    }
                }
                val imageSourceList = imageCacheList
                val videoSourceList = videoCacheList
                // totalCount counts only queued items, so it is the target completedCount must
                // reach before a chain posts prepareInputs.
                totalCount = imageSourceList.size + videoSourceList.size
                completedCount = 0
                repeat(min(imageSourceList.size, smallWorkerCount)) {
                    compressNextImage(context, creativeInfo, imageSourceList)
                }
                // Each video chain is started at index 0 and moves forward by passing index + 1 to
                // itself from onSuccess.
                repeat(min(videoSourceList.size, largeWorkerCount)) {
                    compressNextVideo(context, creativeInfo, videoSourceList, 0)
                }
            }
        }
        return false
    }

    /**
     * Runs on the main thread when a worker posts it. A missing cache entry leaves resolvedPath
     * equal to sourcePath.
     */
    override fun prepareInputs(context: EditTaskContext, result: TaskResult?) {
        val inputs = context.items
        // 根据转码缓存替换path
        inputs.forEach { item ->
            val compressPath =
                compressCache.getRepo().getString(item.sourcePath, null) ?: item.sourcePath
            item.resolvedPath = compressPath
        }
        super.prepareInputs(context, result)
    }

    /**
     * The destination is the compress directory followed by the toHex form of the source path. For
     * a given creative info the same source therefore always maps to the same file, which lets
     * callers skip work when that file already exists.
     */
    fun getCompressPath(creativeInfo: CreativeInfo, item: CompressItem): String {
        val destPath = buildString {
            append(getCompressDirectory(creativeInfo))
            append(item.sourcePath.toHex())
        }
        val cachePath = compressCache.getRepo().getString(item.sourcePath, null)
        // When the cache holds a different non-empty path for this source, the source file is
        // copied to destPath so callers find it already present; an empty or matching entry leads
        // to no copy.
        if (!cachePath.isNullOrEmpty() && cachePath != destPath) {
            Logger.log(
                this,
                "generateCompressPath: hit cache. srcPath=${item.sourcePath}, destPath=$destPath"
            )
            copyFile(item.sourcePath, destPath)
        }
        return destPath
    }

    // 快速导入不转码，仅拷贝原文件
    fun compressNextFastImportMedia(
        context: EditTaskContext,
        creativeInfo: CreativeInfo,
        source: List<CompressItem>
    ) {
        var index = -1
        var item: CompressItem? = null
        var needCallback = false
        // Cancellation is checked before each item, so a cancelled task stops every chain at its
        // next step without posting prepareInputs.
        if (isCancelled()) {
            Logger.log(
                this,
                "compressNextFastImportMedia: compressFastImportMediaIndex=$compressFastImportMediaIndex"
            )
            return
        }
        // Claiming the index under the lock keeps two chains from taking the same item. Past the
        // end, a chain posts the callback only if completedCount has reached totalCount, so chains
        // that run out while others are still working exit quietly.
        synchronized(this) {
            index = ++compressFastImportMediaIndex
            val temp = source.getOrNull(index)
            if (temp == null) {
                needCallback = completedCount == totalCount
                return@synchronized
            }
            Logger.log(this, "compressNextFastImportMedia start: indexForLog=$index")
            item = source[compressFastImportMediaIndex]
        }
        if (needCallback) {
            MainThreadExecutor.post(Runnable { prepareInputs(context, null) })
            return
        }
        val finalItem = item ?: return
        val destPath = getCompressPath(creativeInfo, finalItem)
        // An existing destination file is reused as is; otherwise the source is copied. A failed
        // copy reports a download error and ends this chain without counting the item, so
        // completedCount can no longer reach totalCount.
        if (!File(destPath).exists() && !copyFile(finalItem.sourcePath, destPath)) {
            Logger.log(
                this,
                "compressNextFastImportMedia Fail: indexForLog=$index, CompletedCount=$completedCount"
            )
            MainThreadExecutor.post(Runnable {
                reportError(TaskError(ErrorCodes.DOWNLOAD_MEDIA_ERROR.toInt(),
                    "Media download error", ErrorDomains.DOMAIN_NET)
                )
            })
            return
        }
        synchronized(this) {
            completedCount++
            // 原始路径及转码后路径写入本地缓存
            if (compressCache.getRepo().getString(finalItem.sourcePath, null) != null) {
                compressCache.put(finalItem.sourcePath, destPath)
            }
            Logger.log(
                this,
                "compressNextFastImportMedia Success: indexForLog=$index, CompletedCount=$completedCount, destPath=$destPath"
            )
        }
        // Recursion happens on the same stack, so a chain's depth grows by one for each item it
        // handles.
        MainThreadExecutor.post(Runnable { reportProgress(this, 4) })
        compressNextFastImportMedia(context, creativeInfo, source)
    }

    // 图片压缩失败时回退为拷贝原文件
    fun compressNextImage(
        context: EditTaskContext,
        creativeInfo: CreativeInfo,
        source: List<CompressItem>
    ) {
        var index = -1
        var item: CompressItem? = null
        var needCallback = false
        if (isCancelled()) {
            Logger.log(this, "compressNextImage: compressImageIndex=$compressImageIndex")
            return
        }
        synchronized(this) {
            index = ++compressImageIndex
            val temp = source.getOrNull(index)
            if (temp == null) {
                needCallback = completedCount == totalCount
                return@synchronized
            }
            Logger.log(this, "compressNextImage start: indexForLog=$index")
            item = source[compressImageIndex]
        }
        if (needCallback) {
            MainThreadExecutor.post(Runnable { prepareInputs(context, null) })
            return
        }
        val finalItem = item ?: return
        val destPath = getCompressPath(creativeInfo, finalItem)
        // An existing destination is treated as already compressed; otherwise ImageCompressor
        // writes it with a limit of twice getBitmapSizeLimit().
        if (!File(destPath).exists()) {
            val success = runCatching {
                ImageCompressor.compress(
                    getApplication(), finalItem.sourcePath, destPath,
                    PlayerLayoutUtils.getBitmapSizeLimit() * 2, null
                )
            }
            // runCatching only records whether compress threw. A throw falls back to copying the
            // original, and an error is reported and the chain ended only when that copy also
            // fails.
            if (!success.isSuccess && !copyFile(finalItem.sourcePath, destPath)) {
                Logger.log(
                    this,
                    "compressNextImage Fail: indexForLog=$index, CompletedCount=$completedCount"
                )
                MainThreadExecutor.post(Runnable {
                    reportError(TaskError(ErrorCodes.COMPRESS_MEDIA_ERROR.toInt(),
                        "Image compression error", ErrorDomains.DOMAIN_FWK)
                    )
                })
                return
            }
        }
        // Unlike fast import, images always overwrite the cache entry with destPath.
        synchronized(this) {
            completedCount++
            // 写入缓存
            compressCache.put(finalItem.sourcePath, destPath)
            Logger.log(
                this,
                "compressNextImage Success: indexForLog=$index, CompletedCount=$completedCount, destPath=$destPath"
            )
        }
        MainThreadExecutor.post(Runnable { reportProgress(this, 3) })
        compressNextImage(context, creativeInfo, source)
    }

    /**
     * Unlike the image and fast import chains, the item index is passed in rather than claimed
     * from a shared counter.
     */
    fun compressNextVideo(
        context: EditTaskContext,
        creativeInfo: CreativeInfo,
        source: List<CompressItem>,
        index: Int
    ) {
        var element: CompressItem? = null
        var needCallback = false
        if (isCancelled()) {
            Logger.log(this, "compressNextVideo: index=$index")
            return
        }
        synchronized(this) {
            val temp = source.getOrNull(index)
            if (temp == null) {
                needCallback = completedCount == totalCount
                return@synchronized
            }
            Logger.log(this, "compressNextVideo start: index=$index")
            element = source[index]
        }
        if (needCallback) {
            MainThreadExecutor.post(Runnable { prepareInputs(context, null) })
            return
        }
        val item = element ?: return
        val destPath = getCompressPath(creativeInfo, item)
        val directory = getCompressDirectory(creativeInfo)
        // Called either directly below when the output already exists or by
        // CompressOutputVerifier. realPath is ignored, and destPath is what gets cached.
        val onSuccess = { realPath: String ->
            synchronized(this) {
                completedCount++
                // 写入缓存
                compressCache.put(item.sourcePath, destPath)
                Logger.log(
                    this,
                    "compressNextVideo Success: index=$index, CompletedCount=$completedCount, destPath=$destPath"
                )
            }
            MainThreadExecutor.post(Runnable { reportProgress(this, 5) })
            compressNextVideo(context, creativeInfo, source, index + 1)
        }
        // The reason string is dropped; this only posts an error and does not continue the chain.
        val fail: (String) -> Unit = { _: String ->
            MainThreadExecutor.post(Runnable {
                reportError(TaskError(ErrorCodes.COMPRESS_MEDIA_ERROR.toInt(),
                    "Video compression error", ErrorDomains.DOMAIN_FWK)
                )
            })
        }
        // 已转码则跳过
        if (File(destPath).exists()) {
            onSuccess(destPath)
        } else {
            // Output is bounded to 1920 by 1920. The verifier calls onSuccess, or calls fail when
            // even a plain copy of the source cannot be made.
            VideoCompressor.compress(
                getApplication(), item.sourcePath, 1920, 1920,
                CompressOutputVerifier(item, destPath, fail, onSuccess),
                destPath, directory, null, null, null
            )
        }
    }

    companion object {

        /**
         * Builds the template draft path for this creative info and creates the directory if
         * missing, so callers can write straight into it.
         */
        fun getCompressDirectory(creativeInfo: CreativeInfo): String {
            val directory = ServiceLocator.getInstance().serviceHub.pathService.buildPath(
                creativeInfo, DraftBizType.TEMPLATE
            )
            val dir = File(directory)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return directory
        }

        val smallWorkerCount: Int

        val largeWorkerCount: Int

        // 根据是否为64位进程决定并发数
        init {
            // If Process.is64Bit() throws, the process is treated as 32-bit, giving 1 image or
            // fast import worker and 2 video workers instead of 3 and 4.
            var is64Bit = false
            runCatching { is64Bit = Process.is64Bit() }
            smallWorkerCount = if (is64Bit) 3 else 1
            largeWorkerCount = if (is64Bit) 4 else 2
        }
    }
}
