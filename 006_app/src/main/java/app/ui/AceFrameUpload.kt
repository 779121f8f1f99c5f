/*
 * Packs a list of media items into one zip of small JPEG frames, uploads it and returns the
 * uploaded zip's address. The node's run method builds the package in a fresh cache directory
 * while it fetches an upload credential in parallel. It then uploads under a timeout and deletes
 * the directory on every exit path. Images go through uploadFrames as one batch, and each video
 * adds at most one scaled frame, numbered after the images. Each failing stage throws
 * UploadException with a code from 92001 to 92004.
 */
package app.ui

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.uploader.retrofit.UploaderRetrofitService
import com.ss.android.ugc.tools.aichateditor.contentunderstanding.FrameUploadConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 视频抽帧 + 打包 + 上传节点。
 *
 * 接收 [MediaInput]，抽帧打包并上传，
 * 输出 [FrameUploadResult]（包含 zip 的地址）。
 */
@InputArtifacts(AceArtifacts::class)
@OutputArtifacts(AceFrameOutputArtifacts::class)
class AceFrameUpload : NodeDeclaration<NodeRuntime<FrameUploadConfig>, FrameUploadConfig, MediaInput, FrameUploadResult> {

    override val workflowKey: String = "ace_frame_upload"
    override val nodeName: String = "AIChatEditorFrameUpload"
    override val inputSpec: InputFactory<MediaInput> = AceFrameInputFactoryEditor.instance
    override val outputSpec: ArtifactBuilder<FrameUploadResult> = AceFrameOutputFactoryEditor.instance

    override suspend fun run(
        runtime: NodeRuntime<FrameUploadConfig>,
        input: MediaInput,
    ): FrameUploadResult? {
        val mediaItems = input.items
        if (mediaItems.isEmpty()) {
            throw UploadException(92001, "mediaItems is empty", null, null, emptyMap())
        }
        // When the runtime has no config, the purpose falls back to "aigc_avatar" and the upload
        // timeout to 30000 ms.
        val config = runtime.config ?: FrameUploadConfig("aigc_avatar", 30000L)
        // The millisecond timestamp gives each run its own directory, so runs only share frame
        // files if they start in the same millisecond.
        val tempDir = ServiceLocator.get().serviceHub.getPathService().getCacheRoot() + "ace_frame_${System.currentTimeMillis()}"
        val tempDirFile = LocalFile(tempDir)
        if (!tempDirFile.exists()) tempDirFile.mkdirs()

        try {
            // Both jobs run inside coroutineScope, so an exception from packaging cancels the
            // credential fetch and propagates. The credential fetch catches its own exceptions and
            // reports failure as null.
            val (zipPath, authKey) = coroutineScope {
                val zipDef = async { createFramePackage(tempDir, mediaItems) }
                val authDef = async { fetchUploadAuthKey(config.purpose) }
                Pair(zipDef.await(), authDef.await())
            }

            // Null here means neither images nor videos produced a single frame file.
            if (zipPath.isNullOrEmpty()) {
                throw UploadException(92002, "createFramePackage failed", null, null, emptyMap())
            }

            if (authKey == null) {
                throw UploadException(92003, "getUploadAuthKey failed", null, null, emptyMap())
            }

            // Reports progress 50 only after both the package and the credential are ready, before
            // the upload starts.
            runtime.report(50, -1L, null)

            // withTimeoutOrNull turns a timeout into null, which becomes 92004. An upload that
            // finishes without a URI also uses 92004, with the upload's own error text.
            val uploadResult = withTimeoutOrNull(config.uploadTimeoutMs) {
                uploadZip(zipPath, authKey)
            } ?: throw UploadException(92004, "uploadZip timeout", null, null, emptyMap())

            val (zipUri, error) = uploadResult

            if (zipUri.isNullOrEmpty()) {
                throw UploadException(92004, error, null, null, emptyMap())
            }

            runtime.log("frame upload success zipUrl=$zipUri")
            return FrameUploadResult(zipUri)
        } finally {
            // This runs after success and after every exception, so frames and the zip never
            // outlive the call.
            FileUtils.delete(LocalFile(tempDir))
        }
    }

    /**
     * Always returns null; extras are not handled.
     */
    override suspend fun runWithExtras(
        runtime: NodeRuntime<FrameUploadConfig>,
        input: MediaInput,
        extras: Map<String, Any?>,
    ): FrameUploadResult? = null

    // ── 辅助方法 ──────────────────────────────────────

    /**
     * 对图片和视频收集帧，打包 zip。
     *
     * 图片统一筛选后处理；视频逐个抽帧。
     *
     * @return zip 文件路径，没有任何帧时为 null
     */
    suspend fun createFramePackage(
        tempDir: String,
        mediaItems: List<CompositionMediaItem>,
    ): String? {
        // Paths are added in order, images first and then videos, and this order is what gets
        // packed.
        val framePaths = mutableListOf<String>()

        // ── 图片：统一筛选 ────────────────────────────────────────
        val images = mediaItems.filter { !it.isVideo }
        if (images.isNotEmpty()) {
            // Items with an empty URI are dropped before their path is resolved.
            val uris = images.map { it.uri }.filter { it.isNotEmpty() }.map { resolvePath(it) }
            val imagePaths = coroutineScope {
                uploadFrames(tempDir, uris)
            }
            framePaths.addAll(imagePaths)
        }

        // ── 视频：逐个抽帧，编号接在图片之后 ──────────────────────────────────────────
        val nonImageCount = mediaItems.count { !it.isVideo }
        // Each video frame is named nonImageCount + index. For example, with 3 images and 2
        // videos, the videos write 3.jpg and 4.jpg. nonImageCount also counts images that had
        // empty URIs. A video with a missing file or a failed extraction leaves its number unused.
        mediaItems.filter { it.isVideo }.forEachIndexed { index, item ->
            val localPath = if (item.uri.isEmpty()) null else resolvePath(item.uri)
            val frameFile = if (!localPath.isNullOrEmpty() && FileUtils.exists(localPath)) {
                extractFrame(localPath, tempDir, nonImageCount + index)
            } else {
                null
            }
            if (frameFile != null) {
                framePaths.add(frameFile)
            }
        }

        // 压缩为 zip
        return if (framePaths.isEmpty()) null
        else ZipPackager.pack(tempDir, framePaths)
    }

    /** 通过 [AVApi] 及 [UploaderRetrofitService] 获取上传凭证 */
    suspend fun fetchUploadAuthKey(purpose: String): UploadImageConfig? {
        // 未登录则跳过上传，返回空结果
        if (DebugFlag.isEnabled && !ServiceLocator.get().getAccountService().isLogin()) {
            // Null here reaches run as error 92003, and this happens only when DebugFlag is
            // enabled and the account is not logged in.
            return null
        }
        return try {
            val serverUrl = pluggableSpi(AVApi::class.java)?.getServerUrl()
            // With no server URL from the pluggable AVApi, there is nowhere to request a
            // credential, so the result is null.
            if (serverUrl == null) {
                return null
            }
            val uploaderService = ServiceLocator.get()
                .networkService.createRetrofit(
                    serverUrl,
                    true,
                    UploaderRetrofitService::class.java
                )
            val params = mapOf("purpose" to purpose)
            val response = uploaderService.getUploadAuthKey(params)
            response.frameUploadConfig
        } catch (e: Exception) {
            // Any exception from creating the service or from the request is logged and turned
            // into null, so run reports 92003 instead of propagating it.
            Logger.error("AceFrameUpload", "getUploadAuthKey error: ${e.message}")
            null
        }
    }

    /**
     * 从视频中提取一帧，缩放后保存为 JPEG。
     *
     * @return 帧图 JPEG 文件路径
     */
    private fun extractFrame(videoPath: String, tempDir: String, index: Int): String? {
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoPath)
            val frameAtTime = retriever.getFrameAtTime()
            retriever.release()
            var frame = frameAtTime ?: return null

            // 缩放到最大 256px，保持宽高比
            if (frame.getWidth() > 256 || frame.getHeight() > 256) {
                // The longer side is scaled to 256 and the aspect ratio kept. For example,
                // 1920x1080 gives scale 0.1333, so the frame becomes 256x144.
                val scale = 256f / maxOf(frame.getWidth(), frame.getHeight())
                val newW = (frame.getWidth() * scale).toInt()
                val newH = (frame.getHeight() * scale).toInt()
                val scaled = Bitmap.createScaledBitmap(frame, newW, newH, true)
                // createScaledBitmap can return the same bitmap, so the original is recycled only
                // when a separate copy was made.
                if (scaled != frame) {
                    if (!frame.isRecycled) {
                        frame.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(frame)
                    }
                    frame = scaled
                }
            }

            // The file name is the frame's index, which keeps video frames distinct from image
            // frames in the same directory.
            val frameFile = LocalFile(tempDir, "$index.jpg")
            saveBitmapToFile(frame, frameFile)
            // Once the JPEG is written the bitmap is no longer needed, so it is freed right away
            // rather than left to the garbage collector.
            if (!frame.isRecycled) {
                frame.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(frame)
            }
            frameFile.absolutePath
        } catch (e: Exception) {
            Logger.error("AceFrameUpload", "extractVideoFrame error: ${e.message}")
            null
        }
    }

    companion object {
        /** 以 JPEG（质量 85）写入文件，失败只记录日志。 */
        @JvmStatic
        fun saveBitmapToFile(bitmap: Bitmap, file: LocalFile) {
            try {
                // use closes the stream even if compress throws.
                LocalFileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
                }
            } catch (e: Exception) {
                Logger.error("AceFrameUpload", "saveBitmapToFile error: ${e.message}")
            }
        }
    }
}
