/*
 * Preloads voice-message audio, with at most config.maxConcurrent tasks running at a time. enqueue
 * hands resources to IMVoicePreloaderAddResources through _03XA.LIZLLL on scope. processQueue
 * drains queue and registers each task in tasks and activeCount. It then drops tasks that are
 * already on disk, have no URL, are already cached in DownloadManager, or have an expired URL
 * (these start a conversation sync); anything left goes to preloadWithPlayer. That method tries a
 * partial warmup through a SimVideoUrlModel kept in urlModels and falls back to a full download in
 * downloadAudio. A task ends through onTaskFinished, which frees the slot and schedules
 * PreloadNextLambda, or through cancel.
 */
package app.ui

import X._03Sq
import X._03Vl
import X._03XA
import com.ss.android.ugc.aweme.IMVoiceMessageUtil
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.saas.host.api.feature.download.DownloadFeature
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicInteger

class IMVoicePreloader(
    val config: VoicePreloadConfig,
) : Preloader<PreloadResource> {
    val queue =
        ConcurrentLinkedDeque<VoicePreloadTask>()

    /**
     * Tasks in flight, keyed by audioId. onTaskFinished and cancel decrement activeCount only
     * after finding and removing an entry here, so each registration is counted down at most once.
     */
    val tasks =
        ConcurrentHashMap<String, VoicePreloadTask>()

    /**
     * Kept in step with tasks by every increment and decrement in this class; processQueue
     * compares it with config.maxConcurrent to decide whether another task may start.
     */
    val activeCount =
        AtomicInteger(0)

    val logTag = "IMVoicePreloader"

    val scope =
        _03Vl.LIZ(
            _03Sq.LIZJ,
        )

    override val type = "voice"

    /**
     * Models handed to DownloadManager for warmup, keyed by audioId. An entry means a warmup was
     * already started, so preloadWithPlayer checks the cache instead of preloading again.
     */
    val urlModels =
        ConcurrentHashMap<String, SimVideoUrlModel>()

    /**
     * AudioIds for which awaitWarm has already scheduled a wait; a failed add stops a second wait
     * for the same id.
     */
    val downloadingIds: MutableSet<String> =
        Collections.newSetFromMap(
            ConcurrentHashMap(),
        )

    /**
     * Every sourceId passed to createModel, including the cache paths used by checkModel; entries
     * are only ever added here.
     */
    val requestedIds: MutableSet<String> =
        Collections.newSetFromMap(
            ConcurrentHashMap(),
        )

    override fun enqueue(resources: List<PreloadResource>) {
        _03XA.LIZLLL(
            scope,
            null,
            null,
            IMVoicePreloaderAddResources(resources, this, null),
            3,
        )
    }

    /**
     * Does nothing for an id not in tasks, so a repeat call or a call after cancel leaves
     * activeCount alone. Otherwise it frees the slot and schedules PreloadNextLambda to refill it.
     */
    fun onTaskFinished(
        id: String,
    ) {
        if (tasks.containsKey(id)) {
            tasks.remove(id)
            activeCount.decrementAndGet()
            _03XA.LIZLLL(
                scope,
                null,
                null,
                PreloadNextLambda(this, null),
                3,
            )
        }
    }

    /**
     * Loops while a slot is free and entries remain. The poll may still return null if another
     * caller emptied the deque, and the loop stops then.
     */
    suspend fun processQueue() {
        while (activeCount.get() < config.maxConcurrent &&
            !queue.isEmpty()
        ) {
            val entry =
                queue.poll() ?: break
            // Entries with an empty audioId, or ones already in flight, are dropped from the deque
            // and not requeued.
            if (entry.audioId.length == 0 || tasks.containsKey(entry.audioId)) continue

            // The task is registered before any check, so each early exit below must pass through
            // onTaskFinished to give the slot back.
            tasks[entry.audioId] = entry
            activeCount.incrementAndGet()
            PreloadTracker.activeIds[entry.audioId] = true

            val context =
                AppContextHolder.get().applicationContext
            val path =
                LocalFile(
                    IMVoiceMessageUtil.voiceCacheDir(context),
                    entry.fileName,
                ).absolutePath
            val cacheFile =
                LocalFile(path)

            // The file already exists in the voice cache dir, so the preload is done: it is
            // tracked with 1 and the slot is freed at once.
            if (cacheFile.exists()) {
                PreloadTracker.track(
                    1,
                    entry.audioId,
                    "preloader_check",
                )
                onTaskFinished(entry.audioId)
                continue
            } else {
                PreloadTracker.track(
                    0,
                    entry.audioId,
                    "preloader_check",
                )
            }

            val url =
                entry.url
            if (url.isNullOrEmpty()) {
                pluggableSpiForReal(IIMPreloadService::class.java)?.preloadListener()?.onFailed(
                    entry.audioId,
                )
                onTaskFinished(entry.audioId)
                continue
            }

            // With the player and urlCheck enabled, the cache path serves as the model's sourceId,
            // so a hit in DownloadManager ends the task without any download.
            if (VoicePlayerConfig.isEnabled() &&
                VoiceFeatureFlags.urlCheck.value as Boolean
            ) {
                val modelValid =
                    checkModel(path, url)
                if (modelValid) {
                    PreloadTracker.track(
                        1,
                        entry.audioId,
                        "preloader_mdl_check",
                    )
                    urlModels.remove(entry.audioId)
                    onTaskFinished(entry.audioId)
                    continue
                }
            }

            val urlValidationEnabled =
                UrlValidationConfig.enabled.value as Boolean
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append(
                        "preloadAudio: audioId=",
                    ).append(entry.audioId)
                    .append(
                        ", urlValidationEnabled=",
                    ).append(urlValidationEnabled)
                    .append(
                        ", hasMessage=",
                    ).append(entry.message != null),
            )

            // For an expired URL, the repository is asked to sync just this message's
            // conversation, and SyncConversationCallback gets the entry. On that branch this loop
            // does not finish the task, so it keeps its slot.
            if (urlValidationEnabled &&
                entry.message?.let { IMVoiceMessageUtil.isUrlExpired(it, url) } == true
            ) {
                val msg = entry.message
                if (msg == null) {
                    onTaskFinished(entry.audioId)
                } else {
                    val conversationId = msg.conversationId
                    // With no conversation id there is nothing to sync, so the task ends.
                    if (conversationId.length == 0) {
                        onTaskFinished(entry.audioId)
                    } else {
                        ServiceLocator.get(
                            MessageRepository.DEFAULT,
                        )?.syncConversation(
                            SyncConversationCallback(
                                this,
                                entry,
                                msg,
                            ),
                            conversationId,
                            Collections.singletonList(
                                msg,
                            ),
                        )
                    }
                }
                continue
            }

            preloadWithPlayer(entry, url)
        }
    }

    /**
     * Cancels a download in DownloadFeature and one in DownloadManager, and ignores any exception
     * from either. Unlike onTaskFinished it does not schedule PreloadNextLambda.
     */
    override fun cancel(id: String) {
        IMVoiceMessageUtil.downloadTaskIds.remove(id)?.let {
            runCatching {
                DownloadFeature.instance?.cancelDownload(it)
            }
        }
        downloadingIds.remove(id)
        urlModels
            .remove(id)
            ?.let {
                runCatching {
                    DownloadManager.get().cancel(it)
                }
            }
        if (tasks.remove(id) != null) {
            activeCount.decrementAndGet()
        }
    }

    override fun reset() {
    }

    override fun release() {
    }

    /**
     * Builds a single-URL mp3 model. urlKey is the decimal form of sourceId.hashCode(), so a
     * negative hash gives a key starting with "-".
     */
    fun createModel(
        sourceId: String,
        url: String,
    ): SimVideoUrlModel {
        requestedIds.add(sourceId)
        return SimVideoUrlModel().apply {
            this.sourceId =
                sourceId
            this.urlKey =
                sourceId.hashCode().toString()
            this.urlList =
                Collections.singletonList(
                    url,
                )
            this.format = "mp3"
        }
    }

    /**
     * Reports onStart and builds a PlayConfig stamped with the current time and the "preload"
     * scene. It starts the download with success and failure callbacks, then schedules
     * IMVoicePreloaderExecuteDownload. If either call throws, it reports onFailed and frees the
     * slot.
     */
    fun downloadAudio(
        entry: VoicePreloadTask,
        url: String,
    ) {
        val context =
            AppContextHolder.get().applicationContext
        pluggableSpiForReal(IIMPreloadService::class.java)?.preloadListener()?.onStart(
            entry.audioId,
            type,
        )
        val playConfig =
            PlayConfig(
                entry.audioId,
                null,
                null,
                null,
                0,
                System.currentTimeMillis(),
                null,
                null,
                "preload",
                null,
            )
        try {
            IMVoiceMessageUtil.download(
                entry.fileName,
                context,
                url,
                entry.audioId,
                playConfig,
                DownloadSuccessCallback(
                    entry,
                    this,
                ),
                DownloadFailureCallback(
                    playConfig,
                    entry,
                    this,
                ),
            )
            _03XA.LIZLLL(
                scope,
                null,
                null,
                IMVoicePreloaderExecuteDownload(this, entry, null),
                3,
            )
        } catch (_: Exception) {
            IIMPreloadService.get()?.preloadListener()?.onFailed(
                entry.audioId,
            )
            onTaskFinished(entry.audioId)
        }
    }

    /**
     * Any exception while building the model or querying the cache counts as not cached.
     */
    fun checkModel(
        sourceId: String,
        url: String,
    ): Boolean =
        runCatching {
            DownloadManager.get().isCached(
                createModel(
                    sourceId,
                    url,
                ),
            )
        }.getOrDefault(false)

    /**
     * Only used when the player and cacheCheck flags are on; otherwise the task goes straight to
     * downloadAudio.
     */
    fun preloadWithPlayer(
        entry: VoicePreloadTask,
        url: String,
    ) {
        if (VoicePlayerConfig.isEnabled() &&
            VoiceFeatureFlags.cacheCheck.value as Boolean
        ) {
            val context =
                AppContextHolder.get().applicationContext
            val path =
                LocalFile(
                    IMVoiceMessageUtil.voiceCacheDir(context),
                    entry.fileName,
                ).absolutePath

            // Skip the audio the player is already handling.
            val currentState =
                VoicePlaybackManager.instance.player().playState().value
            // The player is already buffering, playing or resuming this exact cache path, so
            // preloading it would repeat that work.
            val isLocal =
                when (
                    currentState
                ) {
                    is BufferingState -> currentState.path == path
                    is PlayingState -> currentState.path == path
                    is VoiceStateResuming -> currentState.path == path
                    else -> false
                }

            if (isLocal) {
                onTaskFinished(entry.audioId)
                return
            }

            // A warmup was started on an earlier pass. If the audio is now cached the task
            // succeeds; if not, it waits through awaitWarm.
            if (urlModels.containsKey(
                    entry.audioId,
                )
            ) {
                if (checkModel(path, url)) {
                    val id = entry.audioId
                    pluggableSpiForReal(IIMPreloadService::class.java)
                        ?.preloadListener()
                        ?.onSuccess(id)
                    urlModels.remove(entry.audioId)
                    onTaskFinished(entry.audioId)
                    return
                }
                awaitWarm(entry, path, url)
                return
            }

            pluggableSpiForReal(IIMPreloadService::class.java)
                ?.preloadListener()
                ?.onStart(entry.audioId, type)

            // The cache path, not the audioId, becomes the model's sourceId, which matches what
            // checkModel later looks up.
            val model =
                createModel(path, url)
            urlModels[
                entry.audioId,
            ] = model

            val success =
                runCatching {
                    DownloadManager
                        .get()
                        ?.let { manager ->
                            val sizeBytes =
                                runCatching {
                                    DownloadManager.get()
                                        .getPreloadSize(model)
                                }.getOrDefault(0L)
                            // Fall back to 1 MiB when the size is unknown.
                            val warmupSize =
                                if (sizeBytes <= 0L) 1048576 else sizeBytes.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                            // Worked values: a reported size of 500000 stays 500000, and
                            // 3000000000 is capped to 2147483647. A manager of null, a false
                            // return or any exception all make success false.
                            manager.preload(model, warmupSize)
                        }
                        ?: false
                }.getOrDefault(false)

            // A failed warmup drops its model, so later passes do not wait on it, and the task
            // falls back to a full download.
            if (!success) {
                urlModels.remove(
                    entry.audioId,
                )
                downloadAudio(entry, url)
            } else {
                awaitWarm(entry, path, url)
            }
        } else {
            downloadAudio(entry, url)
        }
    }

    fun awaitWarm(
        entry: VoicePreloadTask,
        sourceId: String,
        url: String,
    ) {
        // Only the first call for an audioId schedules IMVoicePreloaderAwaitWarm; later calls
        // return without doing anything.
        if (!downloadingIds.add(entry.audioId)) return
        _03XA.LIZLLL(
            scope,
            null,
            null,
            IMVoicePreloaderAwaitWarm(this, entry, sourceId, url, null),
            3,
        )
    }

    companion object {
        /**
         * Takes the first attachment with a negative index and returns the first entry of its
         * url_list. It returns null if either is missing or that entry is empty; for example, ["",
         * "u"] gives null because only the first entry is considered.
         */
        fun extractUrl(
            message: ChatMessage,
        ): String? {
            val item =
                message.attachments?.find {
                    it.index < 0
                } ?: return null
            val urls =
                item.mediaUrlStruct?.url_list
                    ?: return null
            val selected =
                ListUtils.getOrNull(
                    0,
                    urls,
                )
            return selected?.takeIf {
                it.length > 0
            }
        }
    }
}
