/*
 * Runs image uploads for the composer with at most one in-flight job per source key, and reuses
 * finished results. startUpload and resolveImageForSend both get their jobs from obtainUpload,
 * which shares one Deferred per key in uploads and starts the work on this class's own scope.
 * removeUpload drops an entry only if it is still that same job. Finished images go through
 * cacheUpload into the shared ComposerImageCache and into the host's uploadStates, which
 * notifyState also writes. Once released is set these writes stop, and cancelIfReleased cancels
 * the scope when no send is retained.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 图像上传器
 * 负责图片上传任务的管理、缓存以及发送阶段的重试逻辑。
 */
class CanvasImageUploader(
    private val host: ComposerHost,
    /** 状态变更回调。 */
    private val statusCallback: (app.ui.ComposerEvent) -> Unit,
) {


    /**
     * Does the actual upload; both callers treat a null result as a failed attempt.
     */
    private val uploadFn: suspend (AiCanvasInput.Image?) -> AiCanvasInput.Image? =
        ComposerImageInitCoroutine()


    /**
     * Each read-then-write on this map happens under synchronized(uploads), so two callers cannot
     * start two uploads for one key.
     */
    private val uploads = ConcurrentHashMap<String, Deferred<AiCanvasInput.Image?>>()

    /** 置位后不再更新缓存与上传状态。 */
    @Volatile
    var released = false
    /**
     * The SupervisorJob keeps one failed upload from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val retainedSends: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    /**
     * Runs without waiting for the result: sets Uploading at once, then UploadSuccess or
     * UploadFailed when the shared job finishes.
     */
    fun startUpload(image: AiCanvasInput.Image, force: Boolean) {
        if (!image.needsUpload) return
        val sourceKey = ImageSourceKeys.keyOf(image) ?: return

        val currentState = host.current().archiveNoticeFlags.uploadStates[sourceKey]
        // Without force, an upload that is already running or done for this key is left alone;
        // force skips both this check and the cache lookup.
        if (!force &&
            (currentState == Uploading || currentState is UploadSuccess)
        ) {
            return
        }

        if (!force) {
            val cachedImage = findCachedUpload(sourceKey, image)
            if (cachedImage != null) {
                CanvasLogger.info("CanvasImageUpload", "reuse cached upload: source=$sourceKey")
                cacheUpload(sourceKey, cachedImage)
                return
            }
        }

        val upload = obtainUpload(sourceKey, image, force)
        notifyState(sourceKey, Uploading)
        // The wait runs in the host's scope but the upload runs in this class's scope. Cancelling
        // the host's scope therefore ends only the wait, and its finally still removes the uploads
        // entry.
        host.scope().launch {
            try {
                val uploadedImage = upload.await()
                if (uploadedImage != null) {
                    cacheUpload(sourceKey, uploadedImage)
                    notifyState(
                        sourceKey,
                        UploadSuccess(
                            uri = uploadedImage.uri,
                            secretKey = uploadedImage.secretKey,
                            widthPx = uploadedImage.widthPx,
                            heightPx = uploadedImage.heightPx
                        )
                    )
                    CanvasLogger.info(
                        "CanvasImageUpload",
                        "upload completed: source=$sourceKey, size=${uploadedImage.widthPx}x${uploadedImage.heightPx}"
                    )
                } else {
                    notifyState(sourceKey, UploadFailed)
                    CanvasLogger.warn(
                        "CanvasImageUpload",
                        "upload completed with null result: source=$sourceKey"
                    )
                }
            } catch (t: Throwable) {
                // Cancellation is rethrown so that it is not recorded as UploadFailed.
                if (t is CancellationException) throw t
                notifyState(sourceKey, UploadFailed)
                CanvasLogger.error(
                    "CanvasImageUpload",
                    "startUpload failed: source=$sourceKey, message=${t.message}",
                    t
                )
            } finally {
                // Clears the entry only if no forced restart has replaced this job in the
                // meantime.
                removeUpload(sourceKey, upload)
            }
        }
    }

    /**
     * 解析待发送图片为最终可用版本。需要上传的图片等待上传完成后返回上传后的图片对象，
     * 失败时最多重试 1 次，仍失败则回退为原始图片（本地路径/已有 uri）。
     *
     * @param image 待解析的图片输入
     * @param uploadStates 当前上传状态映射
     * @param pendingContent 待发送内容列表（用于检测终端是否已包含同 source 上传后的图片）
     */
    suspend fun resolveImageForSend(
        image: AiCanvasInput.Image,
        uploadStates: Map<String, ImageResource>,
        pendingContent: List<AiCanvasInput>,
        allowInteractiveUpload: Boolean,
    ): AiCanvasInput.Image {
        // Checks go from cheapest to costliest: recorded state, an uploaded copy in
        // pendingContent, the shared cache, then a blocking upload. Each path that finds nothing
        // usable returns the original image.
        if (!image.needsUpload) return image

        val sourceKey = ImageSourceKeys.keyOf(image) ?: return image
        val state = uploadStates[sourceKey]
        if (state is UploadSuccess) {
            return image.copy(
                uri = state.uri,
                secretKey = state.secretKey,
                widthPx = state.widthPx,
                heightPx = state.heightPx
            )
        }
        if (uploadStates[sourceKey] is UploadFailed) {
            CanvasLogger.info(
                "CanvasImageUpload",
                "send image fallback: source=$sourceKey, localPathPresent=${!image.localPath.isNullOrBlank()}, uriPresent=${!image.uri.isNullOrBlank()}"
            )
            return image
        }

        // Only an entry with the same key that no longer needs upload counts, so the pending item
        // for this image itself never matches.
        val alreadyInContent = pendingContent.any {
            it is AiCanvasInput.Image &&
                !it.needsUpload &&
                ImageSourceKeys.keyOf(it) == sourceKey
        }
        if (alreadyInContent) {
            val existing = pendingContent.firstOrNull {
                it is AiCanvasInput.Image &&
                    ImageSourceKeys.keyOf(it) == sourceKey &&
                    !it.needsUpload
            }
            if (existing != null) return existing as AiCanvasInput.Image
        }

        val cachedImage = findCachedUpload(sourceKey, image)
        if (cachedImage != null) {
            CanvasLogger.info(
                "CanvasImageUpload",
                "reuse cached upload on send: source=$sourceKey"
            )
            cacheUpload(sourceKey, cachedImage)
            return cachedImage
        }

        // Without interactive upload, the send goes on with the original image and neither waits
        // for nor starts an upload.
        if (!allowInteractiveUpload) {
            CanvasLogger.info(
                "CanvasImageUpload",
                "send image without waiting upload: source=$sourceKey"
            )
            return image
        }

        // Exceptions from the upload propagate to the caller here; two null results fall back to
        // the original image.
        return uploadWithRetry(image, sourceKey) ?: image
    }

    /**
     * Cancels every upload still in the scope, but only after release and when no send is
     * retained.
     */
    fun cancelIfReleased() {
        if (released && retainedSends.isEmpty()) {
            scope.cancel()
            CanvasLogger.info("CanvasImageUpload", "upload scope cancelled: owner cleared and no retained send")
        }
    }

    fun obtainUpload(
        sourceKey: String,
        image: AiCanvasInput.Image,
        forceReplace: Boolean,
    ): Deferred<AiCanvasInput.Image?> = synchronized(uploads) {
        // A forced replace cancels and drops the old job, so a fresh one starts below; otherwise
        // an existing job is shared by all callers for that key.
        if (forceReplace) {
            uploads.remove(sourceKey)?.cancel()
        }
        uploads[sourceKey] ?: scope.async { uploadFn(image) }.also { uploads[sourceKey] = it }
    }

    suspend fun uploadWithRetry(
        image: AiCanvasInput.Image,
        sourceKey: String,
    ): AiCanvasInput.Image? {
        // Two attempts. The first may join an upload already in flight. If it returns null, force
        // becomes true and the second attempt cancels any leftover job and starts a new one. A
        // second null sets UploadFailed and returns null.
        var force = false
        repeat(2) { attempt ->
            val upload = obtainUpload(sourceKey, image, force)
            notifyState(sourceKey, Uploading)
            val uploadedImage = try {
                // If await throws, the exception leaves the loop with no retry and no UploadFailed
                // state, after finally clears the entry.
                upload.await()
            } finally {
                removeUpload(sourceKey, upload)
            }
            if (uploadedImage != null) {
                cacheUpload(sourceKey, uploadedImage)
                return uploadedImage
            }
            force = true
            CanvasLogger.warn(
                "CanvasImageUpload",
                "image upload failed (attempt ${attempt + 1}): source=$sourceKey"
            )
        }
        notifyState(sourceKey, UploadFailed)
        return null
    }

    /**
     * Replaces one key in a copied uploadStates map and leaves the other keys untouched.
     */
    fun notifyState(sourceKey: String, state: ImageResource) {
        if (released) return
        host.updateCurrent { current ->
            val uploadStates = current.archiveNoticeFlags.uploadStates.toMutableMap().apply {
                this[sourceKey] = state
            }
            current.copy(
                archiveNoticeFlags = current.archiveNoticeFlags.copy(uploadStates = uploadStates)
            )
        }
    }

    fun removeUpload(
        sourceKey: String,
        currentJob: Deferred<AiCanvasInput.Image?>,
    ) {
        synchronized(uploads) {
            // Identity check: if job A was force-replaced by job B, A's late cleanup sees B in the
            // map and leaves it.
            if (uploads[sourceKey] === currentJob) {
                uploads.remove(sourceKey)
            }
        }
    }

    fun findCachedUpload(
        sourceKey: String,
        originalImage: AiCanvasInput.Image,
    ): AiCanvasInput.Image? {
        // The cache is read only in the canvas scene and only with a non-blank key; otherwise this
        // returns null.
        if (!SceneParamReader.isCanvasScene(host.context.sceneParams.sceneId)) return null
        if (sourceKey.isBlank()) return null
        // Get, expiry check and removal happen under one lock. For example, an entry cached at
        // 1,000,000 ms and read at 2,900,000 ms has an age of 1,900,000 > 1,800,000, so it is
        // removed; an age of exactly 1,800,000 still hits.
        val cached = synchronized(ComposerImageCache.cache) {
            val entry = ComposerImageCache.cache.get(sourceKey)
            // 缓存条目超过 30 分钟视为过期并移除
            if (entry != null && SystemClock.elapsedRealtime() - entry.cachedAtMs > 1_800_000L) {
                ComposerImageCache.cache.remove(sourceKey)
                null
            } else {
                entry
            }
        } ?: return null
        "hit: uri=${cached.uri}, size=${cached.widthPx}x${cached.heightPx}"
        return originalImage.copy(
            uri = cached.uri,
            secretKey = cached.secretKey,
            widthPx = cached.widthPx,
            heightPx = cached.heightPx
        )
    }

    /**
     * Writes the shared cache when allowed, then marks the key UploadSuccess and re-enables
     * sending; it does nothing after release.
     */
    fun cacheUpload(sourceKey: String, image: AiCanvasInput.Image) {
        if (released) return
        if (SceneParamReader.isCanvasScene(host.context.sceneParams.sceneId) && !sourceKey.isBlank()) {
            val uri = image.uri
            val secretKey = image.secretKey
            // 仅缓存 uri 与 secretKey 均非空的上传结果
            if (!uri.isNullOrBlank() && !secretKey.isNullOrBlank()) {
                synchronized(ComposerImageCache.cache) {
                    ComposerImageCache.cache.put(
                        sourceKey,
                        CachedImageEntry(
                            uri = uri,
                            secretKey = secretKey,
                            widthPx = image.widthPx,
                            heightPx = image.heightPx,
                            cachedAtMs = SystemClock.elapsedRealtime()
                        )
                    )
                }
            }
        }
        // Unlike the cache write, this state update also runs outside the canvas scene and when
        // uri or secretKey is blank.
        host.updateCurrent { state ->
            val uploadStates = state.archiveNoticeFlags.uploadStates.toMutableMap().apply {
                this[sourceKey] = UploadSuccess(
                    uri = image.uri,
                    secretKey = image.secretKey,
                    widthPx = image.widthPx,
                    heightPx = image.heightPx
                )
            }
            state.copy(
                archiveNoticeFlags = state.archiveNoticeFlags.copy(uploadStates = uploadStates),
                inputState = state.inputState.copy(canSend = true, sendDisabledReason = null)
            )
        }
    }
}
