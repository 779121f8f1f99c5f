/*
 * Pre-uploads photos and videos that a user selects in a conversation's album panel, so that a
 * later send can reuse an upload that is already finished or still running. Selection snapshots go
 * to a background executor, and applySelection diffs them against each conversation's previous
 * keys: it starts tasks for new items while the panel is active and aborts tasks for removed ones.
 * Each started task is stored in tasks under its conversation and media key, submitted to
 * PreuploadScheduler, and later handed to IMediaPublishManager by dispatchPublish, with failures
 * routed through failOrRetry. A task leaves the map through failure, denial, abort, consumption or
 * clearAll, and each of these marks its terminal state and reports the lifecycle. Senders read
 * results through peekResult or the suspending await methods, and each method of the nested
 * Service forwards to this singleton.
 */
package com.ss.android.ugc.aweme.creation.publisher.album

import X.ALogger
import X.AlbumPreuploadExperiment
import X.AlbumPreuploadPublishListener
import X.AlbumPreuploadResult
import X.AppContextHolder
import X.BackgroundLauncher
import X.ChatTypeResolver
import X.DMAlbumPreuploadSettings
import X.DMEncryptedScene
import X.ExecutorProvider
import X.FastSendConfig
import X.FastSendServiceImpl
import X.FastSendServiceProvider
import X.ImageCompileExperiment
import X.ImageCompileFailure
import X.ImageCompileSkipped
import X.ImageCompileSuccess
import X.ImageCompiler
import X.ImageUploadOptions
import X.MediaFingerprint
import X.NetworkUtils
import X.PreuploadMediaType
import X.PreuploadMonitor
import X.PreuploadPhotoInfo
import X.PreuploadResult
import X.PreuploadRetryRunnable
import X.PreuploadScheduler
import X.PreuploadStartRunnable
import X.PreuploadTask
import X.PreuploadTaskKey
import X.PreuploadTerminal
import X.PreuploadTtlSweepRunnable
import X.PreuploadVideoInfo
import X.PublishListener
import X.PublishLogger
import X.ScheduledExecutorProvider
import X.SelectionUpdateRunnable
import X.StandaloneImageUploadConfig
import X.StandaloneUploadTask
import X.StringChecks
import X.TtlSweeperExecutorConfig
import X.UploadExecutorConfig
import X.VideoWrapper
import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.ve.standalone.fileinfo.StandaloneVideoFileInfoTool
import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager
import com.ss.android.ugc.aweme.creation.publish.album.IAlbumPreuploadManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.dm.DMPath
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.vesdk.VEUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withTimeoutOrNull

object DMAlbumPreuploadManager : IAlbumPreuploadManager {

    private const val TAG = "DMAlbumPreuploadMgr"

    /**
     * Live tasks keyed by conversation id plus media key. An entry exists from startTask until a
     * terminal path removes it, and its presence is what stops startTask from creating a second
     * task for the same pair.
     */
    @JvmField
    val tasks = ConcurrentHashMap<PreuploadTaskKey, PreuploadTask>()

    /**
     * Last applied selection per conversation, as media keys in grid order. applySelection diffs
     * against it, and it is dropped when the panel goes inactive, so the next diff starts from
     * empty.
     */
    @JvmField
    val selectedKeys = ConcurrentHashMap<String, Set<String>>()

    /**
     * Whether each conversation's album panel is open. Only a stored true lets applySelection
     * start tasks; an absent entry counts as inactive.
     */
    @JvmField
    val panelActive = ConcurrentHashMap<String, Boolean>()

    /**
     * Background executor that receives each selection snapshot from updateSelection.
     */
    @JvmField
    val uploadExecutor: ExecutorService = ExecutorProvider.newExecutor(UploadExecutorConfig.INSTANCE)

    /**
     * Runs the periodic TTL sweep, which is given this manager. It is scheduled at most once per
     * process, guarded by ttlArmed.
     */
    @JvmField
    val ttlSweeper: ScheduledExecutorService = ScheduledExecutorProvider.newScheduledExecutor(TtlSweeperExecutorConfig.INSTANCE)

    /**
     * Set to true by the first task start, so later starts do not schedule another sweep.
     */
    @JvmField
    val ttlArmed = AtomicBoolean(false)

    override fun updateSelection(conversationId: String, gridItems: List<MediaModel>) {
        // An empty conversation id or a disabled experiment drops the update before any copying or
        // scheduling.
        if (conversationId.isEmpty()) return
        if (!AlbumPreuploadExperiment.isEnabled()) return
        // Copied so that later changes to the caller's list do not alter what the background
        // runnable receives.
        val snapshot = ArrayList(gridItems)
        uploadExecutor.submit(SelectionUpdateRunnable(conversationId, snapshot))
    }

    override fun setPanelActive(conversationId: String, active: Boolean) {
        if (conversationId.isEmpty()) return
        // Recorded before any cleanup, so a selection applied afterwards already sees the new
        // state.
        panelActive[conversationId] = active
        if (!active) {
            // cancelAll clears pending scheduler work across all conversations. The conversation's
            // stored selection is forgotten, while its entries in tasks are left in place.
            PreuploadScheduler.cancelAll()
            selectedKeys.remove(conversationId)
        }
        ALogger.i(TAG, "setPanelActive convId=$conversationId active=$active")
    }

    fun applySelection(conversationId: String, selectedItems: List<MediaModel>) {
        // Linked collections keep grid order, so tasks start in selection order. Items whose
        // getMediaKey is null are ignored, and for a duplicate key the last item wins.
        val currentKeys = LinkedHashSet<String>()
        val itemsByKey = LinkedHashMap<String, MediaModel>()
        for (item in selectedItems) {
            val key = getMediaKey(item)
            if (key != null) {
                currentKeys.add(key)
                itemsByKey[key] = item
            }
        }
        val previousKeys: Set<String> = selectedKeys[conversationId] ?: emptySet()
        // Example: previous {a,b} and current {b,c} give added {c} and removed {a}, while b keeps
        // its existing task untouched.
        val addedKeys = currentKeys - previousKeys
        val removedKeys = previousKeys - currentKeys
        // New keys are stored even when the panel is inactive. A key recorded that way is not
        // started by a later call with the panel active unless it first leaves the selection and
        // returns.
        if (panelActive[conversationId] == true) {
            for (key in addedKeys) {
                val item = itemsByKey[key] ?: continue
                startTask(conversationId, key, item)
            }
        }
        // Removals are aborted whatever the panel state. abortTask keeps a task whose result has
        // already arrived.
        for (key in removedKeys) {
            abortTask(conversationId, key, "deselect", PreuploadTerminal.ABORTED)
        }
        // Stored last so the next snapshot diffs against this one.
        selectedKeys[conversationId] = currentKeys
    }

    private fun startTask(conversationId: String, key: String, item: MediaModel) {
        // Item type 1 or 3 maps to PHOTO and 4 to VIDEO. Any other type returns before any state
        // is touched.
        val mediaType = when (item.type) {
            1, 3 -> PreuploadMediaType.PHOTO
            4 -> PreuploadMediaType.VIDEO
            else -> {
                ALogger.i(TAG, "startTask: unsupported media type=" + item.type + ", skip")
                return
            }
        }

        // A TikTokMediaModel flagged isSynthesised is skipped.
        if (item is TikTokMediaModel) {
            if (item.isSynthesised) {
                ALogger.i(TAG, "startTask: edited media, skip key=" + key)
                return
            }
        }

        // Media scope gates by type: scope 1 allows photos, 2 allows videos and 3 allows both. For
        // example, a video under scope 1 returns here.
        when (mediaType) {
            PreuploadMediaType.PHOTO -> if (!(AlbumPreuploadExperiment.isEnabled() && (AlbumPreuploadExperiment.getMediaScope() == 1 || AlbumPreuploadExperiment.getMediaScope() == 3))) return
            PreuploadMediaType.VIDEO -> if (!(AlbumPreuploadExperiment.isEnabled() && (AlbumPreuploadExperiment.getMediaScope() == 2 || AlbumPreuploadExperiment.getMediaScope() == 3))) return
        }

        val applicationContext = AppContextHolder.get().applicationContext
        // No upload starts offline, and nothing is recorded, so the item stays out of tasks.
        if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
            ALogger.i(TAG, "startTask: no network, skip")
            return
        }

        val taskKey = PreuploadTaskKey(conversationId, key)
        // A live task for the same conversation and key makes repeated starts no-ops.
        if (tasks.containsKey(taskKey)) return

        val localPath = item.getLocalPath()
        if (localPath == null) {
            ALogger.i(TAG, "startTask: empty localPath, skip")
            return
        }

        // When a stored upload record already covers this file, no task is created. The lifecycle
        // is reported once, with zero costs and zero retries, under the FAST_SEND_PREEMPTED
        // terminal.
        if (FastSendConfig.enabled) {
            if (fastSendHit(localPath)) {
                ALogger.i(TAG, "startTask: fast-send hit, skip key=" + key)
                try {
                    val scene = if (mediaType == PreuploadMediaType.PHOTO) {
                        "photo"
                    } else {
                        "video"
                    }
                    // Any reporting failure is swallowed, so the skip still returns normally.
                    PreuploadMonitor.reportLifecycle(ChatTypeResolver.resolve(conversationId), key, scene, 0L, 0L, PreuploadTerminal.FAST_SEND_PREEMPTED.raw, 0, networkType())
                } catch (err: Throwable) {}
                return
            }
        }

        val task = PreuploadTask(conversationId, key, localPath, mediaType, item)
        // compareAndSet lets only the first start in the process schedule the sweeper, even when
        // starts race on several threads.
        if (ttlArmed.compareAndSet(false, true)) {
            // First sweep after 350 minutes, then every 10 minutes.
            ttlSweeper.scheduleAtFixedRate(PreuploadTtlSweepRunnable(this), 21_000_000L, 600_000L, TimeUnit.MILLISECONDS)
            ALogger.i(TAG, "TTL sweeper armed: first sweep in 350 min")
        }

        // Stored before submitting, so the entry exists by the time the start runnable runs. The
        // scheduler key is reused by abortTask and failOrRetry to cancel or resubmit the same
        // work.
        tasks[taskKey] = task
        PreuploadScheduler.submit(PreuploadStartRunnable(task), schedulerKey(taskKey))

        ALogger.i(TAG, "startTask submitted " + task.creationId + " type=" + mediaType + " key=" + taskKey)
    }

    /**
     * Example: conversation "c1" and key "123-4096" give "c1#123-4096".
     */
    fun schedulerKey(task: PreuploadTaskKey): String {
        return task.conversationId + "#" + task.mediaKey
    }

    // A file counts as already uploaded when a stored upload record for its fingerprint has a uri or vid.
    private fun fastSendHit(localPath: String): Boolean {
        // Every failure yields false, so the upload proceeds. This covers a null or empty
        // fingerprint, a missing service, a failed cast and a database error.
        return try {
            val fingerprint = MediaFingerprint.compute(localPath) ?: ""
            if (fingerprint.isEmpty()) {
                return false
            }
            val service = FastSendServiceProvider.get() ?: return false
            // Queries by the single fingerprint and reads back that entry. A record with neither
            // uri nor vid does not count.
            val queryInfos = (service as FastSendServiceImpl).database.uploadRecordDao().queryByFingerprints(listOf(fingerprint))
                ?: return false
            val queryInfo = queryInfos[fingerprint]
            if (queryInfo != null && !queryInfo.isEmpty()) {
                for (record in queryInfo) {
                    if (StringChecks.hasValue(record.uri) || StringChecks.hasValue(record.vid)) {
                        return true
                    }
                }
            }
            false
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Returns null when the item has no local path or no file info can be read. A fingerprint
     * failure only leaves videoId empty.
     */
    fun buildVideoWrapper(item: MediaModel, conversationId: String): VideoWrapper? {
        val path = item.getLocalPath() ?: return null
        val videoId = runCatching { MediaFingerprint.compute(path) }.getOrNull() ?: ""
        val service = pluggableSpi(CreativeToolsPluginService::class.java)
        // The VE SDK reader is used only when the creative tools plugin reports ready. Otherwise
        // the standalone reader gets the path parsed as a uri.
        val useVeSdk = service != null && service.isPluginReady(AppContextHolder.get().applicationContext)

        val videoFileInfo: VEUtils.VEVideoFileInfo? = if (useVeSdk) {
            VEUtils.getVideoFileInfo(path)
        } else {
            StandaloneVideoFileInfoTool.getVideoFileInfo(AppContextHolder.get().applicationContext, UriProtector.parse(path))
        }
        if (videoFileInfo == null) {
            return null
        }
        // Displayed size: width and height swap for rotations of 90 and 270 degrees.
        val width: Int
        val height: Int
        // Example: a 1920x1080 file with rotation 90 or 270 becomes width 1080 and height 1920;
        // rotation 0 or 180 keeps 1920x1080.
        if (videoFileInfo.rotation % 180 == 90) {
            width = videoFileInfo.height
            height = videoFileInfo.width
        } else {
            width = videoFileInfo.width
            height = videoFileInfo.height
        }
        // Passes the item's file size and the conversation id; the remaining flags and optional
        // fields are fixed to false or null.
        return VideoWrapper(path, videoId, null, width, height, item.fileSize, null, null, null, videoFileInfo, false, false, false, false, false, false,
            null, false, null, conversationId, null, null)
    }

    /**
     * Links the task's creation id to the publish model id. It does nothing for an empty model id,
     * an unknown task, a task without creationId or an unavailable publish manager.
     */
    fun setPublishModel(conversationId: String, mediaKey: String, publishModelId: String) {
        if (publishModelId.isEmpty()) return
        val taskKey = PreuploadTaskKey(conversationId, mediaKey)
        val st = tasks[taskKey] ?: return
        val creationId = st.creationId ?: return
        val manager = pluggableSpiForReal(IMediaPublishManager::class.java) ?: return
        manager.setPublishModel(creationId, publishModelId)
    }

    /**
     * Yields "wifi", "cellular" or "none", and serves as the network field of lifecycle reports.
     */
    fun networkType(): String {
        val ctx: Context = AppContextHolder.get().applicationContext
        return if (NetworkUtils.isNetworkAvailable(ctx)) {
            if (NetworkUtils.isWifi(ctx)) "wifi" else "cellular"
        } else {
            "none"
        }
    }

    fun dispatchPublish(st: PreuploadTask) {
        // A task aborted before its runnable reached this point is not published.
        if (st.aborted.get()) return
        val manager = pluggableSpiForReal(IMediaPublishManager::class.java)
        if (manager == null) {
            ALogger.e(TAG, "dispatchPublish: IMediaPublishManager unavailable, key=" + st.mediaKey)
            // Negative codes end the task in failOrRetry without a retry. No listener has been
            // registered yet, so null is passed for hook and manager.
            failOrRetry(st, -3, "publish_manager_unavailable", null, null)
            return
        }

        // The listener is registered under the creation id before publishing, so it sees the
        // publish callbacks. Each failure path below removes it again through failOrRetry.
        val hook = AlbumPreuploadPublishListener(st, manager)
        manager.addPublishListener(hook, st.creationId)

        val extra = mapOf("preupload_source" to "album_preupload")
        try {
            when (st.mediaType) {
                PreuploadMediaType.PHOTO -> {
                    // With image compile version 2, resolveV2Image gives the path to publish, a
                    // compiled flag and a standalone flag. A failed compile or any other version
                    // falls back to the original path with both flags false; for example, version
                    // 1 always publishes st.localPath.
                    val photoInfo = if (ImageCompileExperiment.getVersion() == 2) resolveV2Image(st) ?: Triple(st.localPath, false, false) else Triple(st.localPath, false, false)
                    val first = photoInfo.first
                    val second = photoInfo.second
                    val standalone = photoInfo.third
                    // Only a v2 result with the standalone flag, plus the standalone config
                    // switch, takes the background standalone upload, and publishImage is then
                    // skipped.
                    if (standalone && StandaloneImageUploadConfig.enabled) {
                        dispatchStandalone(st, hook, first, manager)
                        return
                    }
                    manager.publishImage(st.creationId, first, false, DMEncryptedScene.PRIVATE_MEDIA.scene, true, second, standalone, ImageUploadOptions.create(), extra, null)
                }
                PreuploadMediaType.VIDEO -> {
                    val wrapper = buildVideoWrapper(st.media, st.conversationId)
                    if (wrapper == null) {
                        ALogger.e(TAG, "dispatchPublish: failed to build VideoWrapper, key=" + st.mediaKey)
                        // Code -1 marks a missing video wrapper and ends the task as FAILED,
                        // because negative codes are not retried.
                        failOrRetry(st, -1, "video_wrapper_null", hook, manager)
                        return
                    }
                    manager.publishVideo(st.creationId, wrapper, false, false, extra)
                }
            }
        } catch (e: Exception) {
            ALogger.e(TAG, "dispatchPublish exception " + e.message)
            // Any exception from the publish calls ends the task with code -2, using the exception
            // text as the reason.
            failOrRetry(st, -2, e.toString(), hook, manager)
        }
    }

    /**
     * Compiles the image into the task's synthesis output path. Success publishes the output and a
     * skipped compile publishes the original; both set the compiled and standalone flags. A
     * failure or any exception returns null, which dispatchPublish replaces with the uncompiled
     * fallback.
     */
    fun resolveV2Image(st: PreuploadTask): Triple<String, Boolean, Boolean>? {
        try {
            val outputPath = DMPath(st.creationId).imageSynthesiseOutputPath
            return when (ImageCompiler.compile(outputPath, st.localPath)) {
                is ImageCompileSuccess -> Triple(outputPath, true, true)
                is ImageCompileSkipped -> Triple(st.localPath, true, true)
                is ImageCompileFailure -> null
            }
        } catch (e: Throwable) {
            ALogger.e(TAG, "compileForV2 failed: " + e)
        }
        return null
    }

    /**
     * Hands the upload to a StandaloneUploadTask on the background launcher, with the given path
     * and listener, and returns at once.
     */
    fun dispatchStandalone(st: PreuploadTask, hook: PublishListener, encryptPath: String, manager: IMediaPublishManager) {
        ALogger.i(TAG, "dispatchPublish standalone upload key=" + st.mediaKey + " cid=" + st.creationId)
        BackgroundLauncher.launch(StandaloneUploadTask(st, manager, encryptPath, hook, null))
    }

    /**
     * Settles a failed attempt in this order: unregister the listener, then drop an aborted task
     * silently, deny permanently, fail, or retry.
     */
    fun failOrRetry(st: PreuploadTask, error: Int, reason: String, hook: PublishListener?, manager: IMediaPublishManager?) {
        if (hook != null && manager != null) {
            manager.removePublishListener(hook, st.creationId)
        }
        // An aborted task gets no terminal mark or report here, because abortTask already did
        // both.
        if (st.aborted.get()) {
            tasks.remove(PreuploadTaskKey(st.conversationId, st.mediaKey))
            return
        }

        // Codes 90000..91999 are permanent denials and are never retried.
        if (error in 90000..91999) {
            // Cancelling the unfinished completion wakes any awaitResult caller, which then
            // returns null.
            if (!st.completion.isCompleted) {
                st.completion.cancel()
            }
            val terminal = PreuploadTerminal.PERMANENT_DENIED
            st.markTerminal(terminal)
            tasks.remove(PreuploadTaskKey(st.conversationId, st.mediaKey))
            ALogger.i(TAG, "preupload denied key=" + st.mediaKey + " cid=" + st.creationId + " code=" + error + " reason=" + reason)
            reportLifecycle(st, terminal)
            return
        }

        val maxRetry = DMAlbumPreuploadSettings.config.maxRetryCount
        // Example with maxRetryCount 2: a positive code at retryCount 0 or 1 retries and raises
        // the count to 1 or 2, and at 2 the task fails. A negative code fails on the first
        // attempt.
        if (error < 0 || st.retryCount.get() >= maxRetry) {
            if (!st.completion.isCompleted) {
                st.completion.cancel()
            }
            val terminal = PreuploadTerminal.FAILED
            st.markTerminal(terminal)
            tasks.remove(PreuploadTaskKey(st.conversationId, st.mediaKey))
            ALogger.i(TAG, "preupload onFailed key=" + st.mediaKey + " cid=" + st.creationId + " code=" + error + " reason=" + reason)
            reportLifecycle(st, terminal)
            return
        }

        // The count is raised before the task is resubmitted under the same scheduler key, so the
        // next check sees the new total.
        val retryCount = st.retryCount.incrementAndGet()
        ALogger.i(TAG, "preupload retry #" + retryCount + " key=" + st.mediaKey + " cid=" + st.creationId + " code=" + error)
        PreuploadScheduler.submit(PreuploadRetryRunnable(st), schedulerKey(PreuploadTaskKey(st.conversationId, st.mediaKey)))
    }

    /**
     * Ends one task with the given terminal; an unknown key is ignored.
     */
    fun abortTask(conversationId: String, mediaKey: String, reason: String, terminal: PreuploadTerminal) {
        val taskKey = PreuploadTaskKey(conversationId, mediaKey)
        val st = tasks[taskKey] ?: return

        // A deselect that arrives after the result keeps the task, so a send can still consume the
        // result. Other terminals, such as fast-send preemption, end the task anyway.
        if (terminal == PreuploadTerminal.ABORTED && st.result.get() != null) {
            ALogger.i(TAG, "abortTask " + taskKey + " reason=" + reason + ": preserve cached result")
            return
        }

        // Only the first caller to set aborted runs the cleanup, so concurrent aborts report once.
        if (!st.aborted.compareAndSet(false, true)) return

        // Cleanup order: stop pending scheduler work, cancel the publish, release waiters, then
        // mark, remove and report.
        PreuploadScheduler.cancel(schedulerKey(taskKey))
        cancelPublishById(st.creationId, reason)
        if (!st.completion.isCompleted) {
            st.completion.cancel()
        }
        st.markTerminal(terminal)
        tasks.remove(taskKey)
        ALogger.i(TAG, "abortTask $taskKey reason=$reason")
        reportLifecycle(st, terminal)
    }

    /**
     * A missing manager is logged and skipped. Errors from the cancel call are swallowed by
     * runCatching.
     */
    fun cancelPublishById(creationId: String?, reason: String) {
        val manager = pluggableSpiForReal(IMediaPublishManager::class.java)
        if (manager == null) {
            PublishLogger.log("DMAlbumPreuploadMgr cancelPublishById skipped: IMediaPublishManager unavailable, creationId=$creationId reason=$reason")
            return
        }

        runCatching {
            manager.cancelPublishById(creationId, reason)
        }
    }

    /**
     * Reports upload cost, total time since the task started and the retry count. Any failure
     * while building or sending the report is only logged.
     */
    fun reportLifecycle(st: PreuploadTask, terminal: PreuploadTerminal) {
        try {
            val mediaType = if (st.mediaType == PreuploadMediaType.PHOTO) {
                "photo"
            } else {
                "video"
            }
            PreuploadMonitor.reportLifecycle(
                st.chatType,
                st.mediaKey,
                mediaType,
                st.uploadCostMs.get(),
                System.currentTimeMillis() - st.startTimeMs,
                terminal.raw,
                st.retryCount.get(),
                networkType()
            )
        } catch (e: Throwable) {
            ALogger.e(TAG, "reportLifecycle failed: " + e)
        }
    }

    /**
     * Returns null for an unknown or aborted task, or while no result is set yet. It neither
     * blocks nor consumes the task.
     */
    fun peekResult(conversationId: String, mediaKey: String): PreuploadResult? {
        val taskKey = PreuploadTaskKey(conversationId, mediaKey)
        val st = tasks[taskKey] ?: return null
        if (st.aborted.get()) return null
        return st.result.get()
    }

    /**
     * Waits for the task, then reads its video info. Returns null on timeout, abort, a missing
     * task or a non-video result.
     */
    suspend fun awaitVideoResult(conversationId: String, timeoutMs: Long, mediaKey: String): PreuploadVideoInfo? {
        if (awaitResult(conversationId, timeoutMs, mediaKey) == null) {
            return null
        }
        return getVideoSize(conversationId, mediaKey)
    }

    /**
     * Same as awaitVideoResult, but reads a photo result through getPhotoInfo.
     */
    suspend fun awaitPreuploadResult(conversationId: String, timeoutMs: Long, mediaKey: String): PreuploadPhotoInfo? {
        if (awaitResult(conversationId, timeoutMs, mediaKey) == null) {
            return null
        }
        return getPhotoInfo(conversationId, mediaKey)
    }

    /**
     * Returns a cached result at once; otherwise it suspends on the completion for up to
     * timeoutMs. A timeout gives null. A cancelled completion makes await throw, and runCatching
     * turns that into null as well.
     */
    suspend fun awaitResult(conversationId: String, timeoutMs: Long, mediaKey: String): PreuploadResult? {
        val st = tasks[PreuploadTaskKey(conversationId, mediaKey)] ?: return null
        if (st.aborted.get()) return null
        val cached = st.result.get()
        if (cached != null) {
            return cached
        }
        ALogger.i(TAG, "awaitResult: blocking for cid=" + st.creationId + " key=" + mediaKey + " timeoutMs=" + timeoutMs)
        val startMs = System.currentTimeMillis()
        val result = runCatching {
            withTimeoutOrNull(timeoutMs) { st.completion.await() }
        }.getOrNull()
        val waited = System.currentTimeMillis() - startMs
        ALogger.i(TAG, "awaitResult: returned cid=" + st.creationId + " hit=" + (result != null) + " waited=" + waited + "ms")
        return result
    }

    /**
     * Requires a VIDEO result with a non-empty videoId; missing dimensions become 0.
     */
    fun getVideoSize(conversationId: String, mediaKey: String): PreuploadVideoInfo? {
        val result = peekResult(conversationId, mediaKey) as? AlbumPreuploadResult ?: return null
        if (result.mediaType != PreuploadMediaType.VIDEO) {
            return null
        }
        val video = result.videoResult ?: return null
        val videoId = video.videoId
        if (videoId == null || videoId.isEmpty()) {
            return null
        }
        val width = video.videoInfo?.width ?: 0
        val height = video.videoInfo?.height ?: 0
        return PreuploadVideoInfo(videoId, width, height)
    }

    /**
     * Requires a PHOTO result whose decrypt data has a non-empty uri and secretKey; a missing
     * width or height becomes 0.
     */
    fun getPhotoInfo(conversationId: String, mediaKey: String): PreuploadPhotoInfo? {
        val result = peekResult(conversationId, mediaKey) as? AlbumPreuploadResult ?: return null
        if (result.mediaType != PreuploadMediaType.PHOTO) {
            return null
        }
        val decryptData = result.imageResult?.decryptData ?: return null
        val uri = decryptData.uri
        if (uri == null || uri.isEmpty()) {
            return null
        }
        val secretKey = decryptData.secretKey
        if (secretKey == null || secretKey.isEmpty()) {
            return null
        }
        return PreuploadPhotoInfo(uri, secretKey, decryptData.extra?.width ?: 0, decryptData.extra?.height ?: 0)
    }

    /**
     * Key precedence is id plus file size, then origin uri path, then local path. For example, id
     * "123" with size 4096 gives "123-4096", while an id with size 0 falls through to the paths.
     * Returns null when none is available, and applySelection then ignores the item.
     */
    override fun getMediaKey(item: MediaModel): String? {
        val uid = item.id
        val size = item.fileSize
        if (uid != null && uid.isNotEmpty() && size > 0L) {
            return uid + "-" + size
        }

        val originPath = item.originLocalUriPath
        if (originPath != null && originPath.isNotEmpty()) {
            return originPath
        }

        val localPath = item.getLocalPath()
        if (localPath == null || localPath.isEmpty()) {
            return null
        }

        return localPath
    }

    /**
     * Cancels by publish model id rather than by creation id; an empty id or a missing manager
     * does nothing.
     */
    fun cancelPreupload(publishModelId: String) {
        if (publishModelId.isEmpty()) return
        val manager = pluggableSpiForReal(IMediaPublishManager::class.java)
        if (manager != null) {
            manager.cancelPublish(publishModelId)
        }
    }

    /**
     * Fast-send preemption aborts even a task whose result is cached, because only the ABORTED
     * terminal preserves results.
     */
    override fun onFastSendPreempted(conversationId: String, mediaKey: String, reason: String) {
        if (conversationId.isEmpty() || mediaKey.isEmpty()) return
        abortTask(conversationId, mediaKey, reason, PreuploadTerminal.FAST_SEND_PREEMPTED)
    }

    /**
     * Marks the task consumed once, removes it and reports CONSUMED, leaving its completion and
     * publish untouched. Repeated calls find nothing to do.
     */
    fun removePreupload(conversationId: String, mediaKey: String) {
        val taskKey = PreuploadTaskKey(conversationId, mediaKey)
        val st = tasks[taskKey] ?: return
        if (st.consumed.compareAndSet(false, true)) {
            val terminal = PreuploadTerminal.CONSUMED
            st.markTerminal(terminal)
            tasks.remove(taskKey)
            ALogger.i(TAG, "consumeResult $taskKey terminal=consumed")
            reportLifecycle(st, terminal)
        }
    }

    /**
     * Ends every task as DROPPED and forgets all selection and panel state.
     */
    fun clearAll() {
        ALogger.i(TAG, "clearAll: drop " + tasks.size + " tasks, " + panelActive.size + " panels")
        PreuploadScheduler.cancelAll()
        // ConcurrentHashMap allows removing entries while iterating. Each task's publish is
        // cancelled and its waiters released before it is reported.
        for ((key, task) in tasks) {
            cancelPublishById(task.creationId, "clearAll")
            val terminal = PreuploadTerminal.DROPPED
            task.markTerminal(terminal)
            if (!task.completion.isCompleted) {
                task.completion.cancel()
            }
            tasks.remove(key)
            reportLifecycle(task, terminal)
        }
        selectedKeys.clear()
        panelActive.clear()
    }

    /**
     * Implements IAlbumPreuploadManager with no state of its own; each of its methods delegates to
     * the DMAlbumPreuploadManager singleton.
     */
    class Service : IAlbumPreuploadManager {

        val manager: DMAlbumPreuploadManager = DMAlbumPreuploadManager

        fun setPublishModel(conversationId: String, mediaKey: String, publishModelId: String) {
            manager.setPublishModel(conversationId, mediaKey, publishModelId)
        }

        override fun onFastSendPreempted(conversationId: String, mediaKey: String, reason: String) {
            manager.onFastSendPreempted(conversationId, mediaKey, reason)
        }

        override fun updateSelection(conversationId: String, gridItems: List<MediaModel>) {
            manager.updateSelection(conversationId, gridItems)
        }

        fun clearAll() {
            manager.clearAll()
        }

        override fun getMediaKey(item: MediaModel): String? {
            return manager.getMediaKey(item)
        }

        fun cancelPreupload(publishModelId: String) {
            manager.cancelPreupload(publishModelId)
        }

        override fun setPanelActive(conversationId: String, active: Boolean) {
            manager.setPanelActive(conversationId, active)
        }

        suspend fun awaitPreuploadResult(conversationId: String, timeoutMs: Long, mediaKey: String): PreuploadPhotoInfo? {
            return manager.awaitPreuploadResult(conversationId, timeoutMs, mediaKey)
        }

        fun getPhotoInfo(conversationId: String, mediaKey: String): PreuploadPhotoInfo? {
            return manager.getPhotoInfo(conversationId, mediaKey)
        }

        fun getVideoSize(conversationId: String, mediaKey: String): PreuploadVideoInfo? {
            return manager.getVideoSize(conversationId, mediaKey)
        }

        fun removePreupload(conversationId: String, mediaKey: String) {
            manager.removePreupload(conversationId, mediaKey)
        }

        suspend fun awaitVideoResult(conversationId: String, timeoutMs: Long, mediaKey: String): PreuploadVideoInfo? {
            return manager.awaitVideoResult(conversationId, timeoutMs, mediaKey)
        }
    }
}
