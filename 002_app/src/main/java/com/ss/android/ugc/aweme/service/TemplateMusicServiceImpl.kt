/*
 * Turns template music IDs into local audio file paths, keeping music metadata and download
 * results in concurrent maps keyed by music ID. When the cached flag is on, fetchOne lets
 * concurrent callers share one download per ID through the deferreds in pendingRequests; otherwise
 * it calls resolveMusicResult directly. On a cache miss, the metadata comes from fetchMusic and
 * the file from the music service's download, with suspendCoroutine turning each callback API into
 * a suspend call. getLocalPath only reads the caches and the file system, never starting a
 * request.
 */
package com.ss.android.ugc.aweme.service

import android.content.Context
import app.ui.CachedFlagOmega2
import app.ui.CoroutineLauncher
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.DeferredValue
import app.ui.DispatcherPool
import app.ui.FetchMusicBlock
import app.ui.FileExistsChecker
import app.ui.MusicResult
import app.ui.MusicServiceHolder
import app.ui.SupervisorJobFactory
import app.ui.TemplateMusicCallback
import app.ui.TemplateMusicRefCallback
import app.ui.TemplateMusicRequestCallback
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.interfaces.ITemplateMusicService
import kotlin.coroutines.suspendCoroutine
import java.util.concurrent.ConcurrentHashMap

class TemplateMusicServiceImpl : ITemplateMusicService {
    /**
     * Music metadata per ID, filled by cacheMusic and read before any metadata request.
     */
    val musicCache = ConcurrentHashMap<String, AVMusic>()
    /**
     * Download results per ID; an entry counts only while its path still exists on disk.
     */
    val resultCache = ConcurrentHashMap<String, MusicResult>()
    /**
     * At most one in-flight shared download per ID, enforced by putIfAbsent in fetchOne.
     */
    val pendingRequests = ConcurrentHashMap<String, DeferredValue<MusicResult?>>()
    val scope: CoroutineScope2

    init {
        val context = DispatcherPool.IO.plus(SupervisorJobFactory.create())
        scope = CoroutineScopeFactory.create(context)
    }

    override fun getLocalPath(musicId: String): String? {
        var cachedMusic: AVMusic? = null
        if (musicId.isEmpty()) {
            return null
        }
        // A cached result wins only if its file exists; a deleted file falls through to the
        // metadata lookup.
        resultCache[musicId]?.let {
            val resultPath = it.path
            if (resultPath != null && FileExistsChecker.exists(resultPath)) {
                return resultPath
            }
        }
        cachedMusic = musicCache[musicId]
        if (cachedMusic == null) {
            return null
        }
        var resultPath: String? = null
        // Any exception while asking the music service for a path yields null instead of
        // propagating.
        try {
            val musicService = MusicServiceHolder.service.musicService
            resultPath = musicService.getMusicPath(cachedMusic)
        } catch (e: Throwable) {
            resultPath = null
        }
        if (resultPath == null || !FileExistsChecker.exists(resultPath)) {
            return null
        }
        return resultPath
    }

    /**
     * Suspends until TemplateMusicRequestCallback resumes the continuation; the callback also gets
     * this service and the ID.
     */
    override suspend fun fetchMusic(musicId: String): AVMusic? = suspendCoroutine { crtn ->
        MusicServiceHolder.service.musicService.requestMusic(musicId, TemplateMusicRequestCallback(crtn, this, musicId))
        Unit
    }

    override fun cacheMusic(music: AVMusic, musicId: String) {
        musicCache[musicId] = music
    }

    override fun cacheResult(musicId: String, result: MusicResult) {
        resultCache[musicId] = result
    }

    /**
     * Fetches one ID at a time, so the output has one entry per input in the same order, with
     * duplicates fetched again.
     */
    override suspend fun fetchAll(context: Context?, musicIds: List<String>): List<MusicResult?> {
        val result = ArrayList<MusicResult?>()
        for (musicId in musicIds) {
            result.add(fetchOne(context, musicId))
        }
        return result
    }

    override suspend fun fetchOne(context: Context?, musicId: String): MusicResult? {
        if (!CachedFlagOmega2.getCachedValue()) {
            return resolveMusicResult(context, musicId)
        } else {
            var cachedResult = resultCache[musicId]
            // A missing result or a result whose file is gone both lead to a new or shared
            // download.
            if (cachedResult == null || !FileExistsChecker.exists(cachedResult.path)) {
                var pendingRequest = pendingRequests[musicId]
                if (pendingRequest == null) {
                    // The async job is started before registration, so a lost race wastes one
                    // launched job, which is then cancelled.
                    val deferred = CoroutineLauncher.async(scope, null, null, FetchMusicBlock(this, musicId, context, null), 3)
                    var racedRequest: DeferredValue<MusicResult?>? = null
                    // Atomic: if two callers both saw no pending request, exactly one deferred is
                    // stored and the other caller adopts it.
                    val putResult = pendingRequests.putIfAbsent(musicId, deferred)
                    if (putResult != null) {
                        // Another caller registered a request first: drop ours and wait for theirs
                        deferred.cancel(null as Throwable?)
                        racedRequest = putResult
                        return try {
                            racedRequest.await()
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    // Failures or cancellation of the download surface as a null result, not an
                    // exception.
                    return try {
                        deferred.await()
                    } catch (e: Throwable) {
                        null
                    }
                }
                return try {
                    pendingRequest.await()
                } catch (e: Throwable) {
                    null
                }
            }
            return cachedResult
        }
    }

    suspend fun loadMusicResult(context: Context?, musicId: String): MusicResult {
        // Without metadata, returns an error result with code -1 instead of throwing, so callers
        // always get a MusicResult.
        val music = musicCache[musicId] ?: fetchMusic(musicId)
        ?: return MusicResult(-1, Exception("get musicInfo error"), null, null)
        return suspendCoroutine { crtn ->
            MusicServiceHolder.service.musicService.downloadMusic("template_music", context, music, 0, false, TemplateMusicCallback(musicId, music, this, crtn), false)
            Unit
        }
    }

    /**
     * Same flow as loadMusicResult, but checks the result cache first and finishes through
     * TemplateMusicRefCallback.
     */
    suspend fun resolveMusicResult(context: Context?, musicId: String): MusicResult? {
        var cachedResult: MusicResult? = resultCache[musicId]
        if (cachedResult != null && FileExistsChecker.exists(cachedResult.path)) {
            return cachedResult
        }
        val music = musicCache[musicId] ?: fetchMusic(musicId)
        ?: return MusicResult(-1, Exception("get musicInfo error"), null, null)
        return suspendCoroutine { crtn ->
            MusicServiceHolder.service.musicService.downloadMusic("template_music", context, music, 0, false, TemplateMusicRefCallback(musicId, music, this, crtn), false)
            Unit
        }
    }
}
