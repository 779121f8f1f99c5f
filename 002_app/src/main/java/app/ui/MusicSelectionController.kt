/*
 * Coordinates picking and applying music for a lyric panel, stores the chosen music path through
 * the lyric panel service, and loads lyric effects in the background. Call resolveMusicSelection
 * first: it sets the edit-pro mode, the current music id and the confirmed music list that later
 * loads read. Each new selection, finish or clear raises requestVersion under the lock and cancels
 * running jobs. A load or search that finishes later compares its captured version and music id
 * with isCurrentRequest and stays silent if stale. Panel state and availability updates reach
 * listeners as events posted through MainThreadRunner.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class MusicSelectionController(
    private val serviceLocator: DiContainer?,
    private val editModelProvider: () -> VideoPublishEditModel?
) : EditPanelHelper {

    // State Trackers & Coroutines
    @Volatile
    private var loadJob: Deferred<Unit>? = null
    
    /**
     * Music id read from the edit model in resolveMusicSelection. persistPendingMusic saves it and
     * then clears it, and selectMusic and applyMusic clear it when they handle the same id, so a
     * later persist cannot save that id again.
     */
    @Volatile
    private var currentMusicId: String? = null
    
    /**
     * Written and read only when the lyric feature switch is off; with the switch on, the path
     * lives in the lyric panel service.
     */
    @Volatile
    private var cachedMusicPath: String? = null
    
    @Volatile
    private var syncJob: Job? = null
    
    /**
     * Raised by selectMusic, onFinish and resolveLyricsSelection, and captured by each load.
     * Example: a load starts at version 3, the user selects again and the version becomes 4, so
     * onLoadSucceeded(3, id) fails isCurrentRequest and posts no LOADED.
     */
    @Volatile
    private var requestVersion: Long = 0
    
    /**
     * Deferred returned by the latest searchMusic call. A newer search or cancelJobs completes it
     * with false so its caller does not wait forever.
     */
    @Volatile
    private var pendingResult: CompletableDeferred<Boolean>? = null
    
    /**
     * Id of the music whose load is in flight. In edit-pro mode isSelectedMusic treats it as
     * selected even before the edit model holds it.
     */
    @Volatile
    private var pendingMusicId: String? = null
    
    /**
     * Guards requestVersion, the job references and the pending fields together, so a version bump
     * and a job cancel look like one step to readers.
     */
    private val lock = Any()
    
    // Events
    override val musicAppliedEvent: EventEmitter<String> = EventEmitter()

    override val musicAvailableEvent: EventEmitter<Pair<String, Boolean>> = EventEmitter()
    
    override val copyrightChangedEvent: EventEmitter<Unit> = EventEmitter()

    override val panelStateEvent: EventEmitter<LyricPanelState> = EventEmitter()
    
    private var isEditPro: Boolean = false
    
    /**
     * Filled only in edit-pro mode. startLoadJob copies it to build the music list that lyric
     * effects are fetched for.
     */
    private val confirmedMusicList = mutableListOf<AVMusic>()
    
    // 标记是否为首次加载
    private var isFirstLoad: Boolean = true

    // ================= Public API =================

    override fun resolveMusicSelection(isEditPro: Boolean, isFromPost: Boolean) {
        isFirstLoad = true
        
        this.isEditPro = isEditPro
        
        // With the feature switch on, uses a non-empty saved path. Failing that, and only while
        // lyrics are switched on, it uses the service's last path, and otherwise null.
        val savedPath = if (LyricFeatureSwitch.isEnabled()) {
            lyricPanelApi()?.getSavedMusicPath(isEditPro)
                ?.takeIf { it.isNotEmpty() }
                ?: if (isLyricsSwitchOn()) {
                    if (!LyricFeatureSwitch.isEnabled()) {
                        cachedMusicPath
                    } else {
                        lyricPanelApi()?.getLastMusicPath()
                    }
                } else {
                    null
                }
        } else {
            lyricPanelApi()?.getSavedMusicPath(isEditPro)
        }
        setCurrentMusicPath(savedPath)
        
        // Coming from the post flow drops the current id. Otherwise an empty or missing edit-model
        // id leaves the previous value in place.
        if (isFromPost) {
            currentMusicId = null
        } else {
            editModelProvider()
                ?.let { it.creativeModel.musicBuzModel.extractAVMusic() }
                ?.musicId
                ?.takeIf { it.isNotEmpty() }
                ?.let { currentMusicId = it }
        }
        
        // Flattens the edit model's music list and drops entries that do not convert to AVMusic.
        if (isEditPro) {
            val rawList = editModelProvider()?.creativeModel?.musicBuzModel?.let {
                MusicBuzListUtils.flattenMusicList(it)
            } ?: emptyList()
            val musicList = rawList.map { it.music?.extractAVMusic() }
            confirmedMusicList.clear()
            confirmedMusicList.addAll(musicList.filterNotNull())
        } else {
            confirmedMusicList.clear()
        }
    }

    /**
     * Returns false when the service or its live value is missing.
     */
    override fun isLyricsSwitchOn(): Boolean {
        return lyricPanelApi()
            ?.lyricsEnabledData()
            ?.value
            ?: false
    }

    override fun resetLyrics() {
        lyricPanelApi()?.resetLyrics(isEditPro)
    }

    override fun getAppliedResourceId(): String? {
        return lyricPanelApi()?.getAppliedResourceId(isEditPro)
    }

    /**
     * Edit-pro selections go to resolveLyricsSelection. Otherwise the method invalidates in-flight
     * work and saves the chosen id as the music path, or persists the pending id when none was
     * chosen.
     */
    override fun selectMusic(model: MusicModel?, lifecycleScope: LifecycleCoroutineScope, isEditPro: Boolean) {
        MainThreadRunner.post { panelStateEvent.emit(LyricPanelState.SELECT_REQUESTED) }
        // The lyrics switch is read here, before the edit-pro branch, and passed on as the
        // lyrics-enabled flag.
        val isDetailSure = isLyricsSwitchOn()

        if (isEditPro) {
            resolveLyricsSelection(model, lifecycleScope, isDetailSure)
            return
        }
        
        val musicId = model?.musicId
        // The bump and the cancel happen under one lock, so a load that completes after this point
        // sees a stale version.
        synchronized(lock) {
            requestVersion++
            cancelJobs()
        }

        if (!musicId.isNullOrEmpty()) {
            lyricPanelApi()?.saveMusicPath(this.isEditPro, musicId)
            if (currentMusicId == musicId) currentMusicId = null
        } else {
            persistPendingMusic()
        }
        MainThreadRunner.post { panelStateEvent.emit(LyricPanelState.MUSIC_SELECTED) }
    }

    /**
     * If the model cannot be converted, APPLY_REQUESTED has already been posted but nothing else
     * happens.
     */
    override fun applyMusic(model: MusicModel?, lifecycleScope: LifecycleCoroutineScope, isEditPro: Boolean) {
        MainThreadRunner.post { panelStateEvent.emit(LyricPanelState.APPLY_REQUESTED) }
        val avMusic = AVMusicConverter().apply(model) ?: return
        
        if (isEditPro) {
            if (LyricFeatureSwitch.isEnabled()) {
                setCurrentMusicPath(null)
            }
            // Marks the music as unavailable before loading. onSearchFinished later posts the real
            // result.
            MainThreadRunner.post { musicAvailableEvent.emit(Pair(avMusic.musicId, false)) }
            
            // The return inside this block leaves applyMusic and skips searchMusic when the music
            // is not selected. The load reuses the current version without raising it.
            synchronized(lock) {
                if (!isSelectedMusic(avMusic.musicId)) return
                startLoadJob(avMusic, lifecycleScope, requestVersion)
            }
            // searchMusic finds the loadJob just started and awaits it instead of starting a
            // second load.
            searchMusic(model, lifecycleScope)
            return
        }

        if (LyricFeatureSwitch.isEnabled()) {
            setCurrentMusicPath(null)
        }
        
        // Cancels running work only when the applied id is the selected music.
        synchronized(lock) {
            if (isSelectedMusic(model?.musicId)) cancelJobs()
        }

        val musicId = avMusic.musicId
        lyricPanelApi()?.saveMusicPath(this.isEditPro, musicId)
        
        // Emits on a later message rather than inside this call.
        MainThreadUtil.postDelayed(0L) {
            musicAppliedEvent.emit(musicId)
        }
        
        if (currentMusicId == avMusic.musicId) currentMusicId = null
    }

    /**
     * The returned deferred completes with false when conversion fails, the music is not selected,
     * or a newer search supersedes it. It completes with true only when the load finished and the
     * request is still current.
     */
    override fun searchMusic(model: MusicModel?, lifecycleScope: LifecycleCoroutineScope): CompletableDeferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        val avMusic = AVMusicConverter().apply(model)
        if (avMusic == null) {
            result.complete(false)
            return result
        }
        val musicId = avMusic.musicId
        
        // The return inside this block returns from searchMusic itself with the already-completed
        // result.
        val (verName, deferred) = synchronized(lock) {
            if (!isSelectedMusic(musicId)) {
                result.complete(false)
                return result
            }
            syncJob?.cancel()
            syncJob = null
            
            // Any earlier caller that is still waiting receives false.
            pendingResult?.takeUnless { it.isCompleted }?.complete(false)
            pendingResult = result
            
            val ver = requestVersion
            // Reuses a running load when one exists, so repeated searches for the same selection
            // share one fetch.
            val job = loadJob ?: startLoadJob(avMusic, lifecycleScope, ver)
            ver to job
        }
        
        syncJob = lifecycleScope.launch(Dispatchers.IO) {
            // A cancelled or failing load makes await throw, which is caught here and reported as
            // false rather than escaping the coroutine.
            val loadSuccess = try {
                deferred.await()
                isCurrentRequest(verName, musicId)
            } catch (e: Exception) {
                false
            }
            onSearchFinished(verName, musicId, loadSuccess)
            result.complete(loadSuccess)
        }
        return result
    }

    /**
     * Invalidates every outstanding load and search and tells listeners the panel was cancelled.
     */
    override fun onFinish() {
        synchronized(lock) {
            requestVersion++
            cancelJobs()
            MainThreadRunner.post { panelStateEvent.emit(LyricPanelState.CANCELLED) }
        }
    }

    /**
     * Resets the control state of the DataSource3 service, and only outside edit-pro mode.
     */
    override fun notifyLyricsChanged() {
        if (isEditPro) return
        serviceLocator?.get(null, DataSource3::class.java)
            ?.controlState()
            ?.reset()
    }

    override fun clearSelection() {
        MainThreadRunner.post { panelStateEvent.emit(LyricPanelState.CLEAR_REQUESTED) }
        
        // The snapshot is taken before onFinish because its cancelJobs nulls these fields.
        // Example: with a load still active, hasPendingWork is true, so lyrics are reset and
        // CLEARED is posted.
        val hasPendingWork = synchronized(lock) {
            isSelectedMusic(pendingMusicId) ||
                loadJob?.isActive == true ||
                syncJob?.isActive == true ||
                pendingResult?.isActive == true
        }
        
        // Invalidate any in-flight/pending requests regardless
        onFinish()
        
        if (hasPendingWork) {
            resetLyrics()
            currentMusicId = null
            MainThreadRunner.post { panelStateEvent.emit(LyricPanelState.CLEARED) }
        }
    }

    /**
     * Locks on this object, not on lock, so it does not exclude the lock-guarded sections.
     */
    @Synchronized
    override fun persistPendingMusic() {
        // Does nothing without a non-empty current id. Otherwise it saves the id once and clears
        // it.
        val id = currentMusicId
        if (!id.isNullOrEmpty()) {
            if (LyricFeatureSwitch.isEnabled()) {
                lyricPanelApi()
                    ?.getSavedMusicPath(isEditPro)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let(::setCurrentMusicPath)
            }
            // 确保保存 musicId
            lyricPanelApi()?.saveMusicPath(isEditPro, id)
            currentMusicId = null
        }
    }

    /**
     * Clears the pending id only for a current request, and posts LOADED only when the request is
     * still current.
     */
    fun onLoadSucceeded(version: Long, musicId: String) {
        val isCurrent = synchronized(lock) {
            isCurrentRequest(version, musicId)
        }
        clearPendingIfMatches(version, musicId)
        if (!isCurrent) return
        MainThreadRunner.post { panelStateEvent.emit(LyricPanelState.LOADED) }
    }

    fun onLoadFailed(version: Long, musicId: String) {
        val isCurrent = synchronized(lock) {
            isCurrentRequest(version, musicId)
        }
        clearPendingIfMatches(version, musicId)
        if (!isCurrent) return
        MainThreadRunner.post { panelStateEvent.emit(LyricPanelState.LOAD_FAILED) }
    }

    /**
     * Reports availability only for the current request. Stale searches are dropped.
     */
    fun onSearchFinished(version: Long, musicId: String, success: Boolean) {
        val isCurrent = synchronized(lock) {
            isCurrentRequest(version, musicId)
        }
        if (!isCurrent) return
        MainThreadRunner.post { musicAvailableEvent.emit(Pair(musicId, success)) }
    }

    /**
     * Picks the path from the service or the local cache depending on the feature switch. An empty
     * path uses the general fetch and a non-empty one the path-specific fetch. Returns null when
     * the service is missing, which startLoadJob treats as failure.
     */
    suspend fun fetchLyricEffects(musicList: List<AVMusic>): Pair<List<LyricEffectItem>, LyricEffectExtra>? {
        val path = if (LyricFeatureSwitch.isEnabled()) {
            lyricPanelApi()?.getLastMusicPath()
        } else {
            cachedMusicPath
        }
        val enterFrom = if (!isEditPro) "edit_page_music" else "edit_pro_sound"
        return if (path.isNullOrEmpty()) {
            lyricPanelApi()?.fetchLyricEffects(isEditPro, musicList, enterFrom)
        } else {
            lyricPanelApi()?.fetchLyricEffectsForPath(isEditPro, musicList, path, enterFrom, null)
        }
    }

    // ================= Internal Logic =================

    fun lyricPanelApi(): LyricPanelApi? {
        return serviceLocator?.get(null, LyricPanelApi::class.java)
    }

    fun resolveLyricsSelection(model: MusicModel?, scope: LifecycleCoroutineScope, isLyricsEnabled: Boolean) {
        val resolvedMusicId = model?.let {
            // isFirstLoad is cleared here, so the event fires once until resolveMusicSelection
            // runs again.
            if (isLyricsCopyrightChanged(it) && isLyricsEnabled && isFirstLoad) {
                isFirstLoad = false
                copyrightChangedEvent.emit(Unit)
            }
            it.musicId
        }

        synchronized(lock) {
            requestVersion++
            cancelJobs()
        }

        if (!isLyricsEnabled) {
            persistPendingMusic()
            MainThreadRunner.post { panelStateEvent.emit(LyricPanelState.LYRICS_OFF) }
            return
        }

        if (resolvedMusicId.isNullOrEmpty()) {
            MainThreadRunner.post { panelStateEvent.emit(LyricPanelState.NO_MUSIC) }
            return
        }

        if (model?.hasLyricsCopyRight() == false) {
            MainThreadRunner.post { panelStateEvent.emit(LyricPanelState.NO_LYRICS_COPYRIGHT) }
            return
        }

        markPendingAndLoad(model, scope)
    }

    private fun isLyricsCopyrightChanged(musicModel: MusicModel): Boolean {
        val avMusic = editModelProvider()
            ?.creativeModel
            ?.musicBuzModel
            .extractAVMusic() ?: return false
        
        return avMusic.hasLyricCopyRight() &&
               (!musicModel.hasLyricsCopyRight() || musicModel.isLocalMusic()) &&
               currentMusicId.hasText()
    }

    fun markPendingAndLoad(model: MusicModel?, scope: LifecycleCoroutineScope) {
        val avMusic = AVMusicConverter().apply(model) ?: return
        synchronized(lock) {
            val ver = requestVersion
            pendingMusicId = avMusic.musicId
            startLoadJob(avMusic, scope, ver)
        }
    }
    
    /**
     * A request is current only if no bump happened since it started and its music is still
     * selected.
     */
    fun isCurrentRequest(ver: Long, musicId: String?): Boolean = (requestVersion == ver && isSelectedMusic(musicId))
    
    fun clearPendingIfMatches(ver: Long, musicId: String?) {
        synchronized(lock) {
            if (isCurrentRequest(ver, musicId) && pendingMusicId == musicId) {
                pendingMusicId = null
            }
        }
    }

    /**
     * Null or empty ids never match. Edit-pro mode accepts any id in the merged list or the
     * pending id, while normal mode compares against the edit model's single music.
     */
    fun isSelectedMusic(musicId: String?): Boolean {
        if (musicId.isNullOrEmpty()) return false
        val model = editModelProvider()
        val avMusic = model?.creativeModel?.musicBuzModel.extractAVMusic()
        return if (isEditPro) {
            // Elvis binds tighter than ||, so a missing list counts as false before the pending id
            // is checked.
            avMusic?.mergedMusicList?.any { it.musicId == musicId } ?: false || pendingMusicId == musicId
        } else {
            musicId == avMusic?.musicId
        }
    }

    /**
     * Stores the music path through the lyric panel service when the feature switch is on, otherwise locally.
     */
    fun setCurrentMusicPath(path: String?) {
        if (LyricFeatureSwitch.isEnabled()) {
            lyricPanelApi()?.saveEditProMusicPath(path)
        } else {
            cachedMusicPath = path
        }
    }

    /**
     * Every caller holds lock, so the pending id, loadJob and the captured version are set
     * together. The new job replaces the stored reference.
     */
    fun startLoadJob(avMusic: AVMusic, scope: LifecycleCoroutineScope, version: Long): Deferred<Unit> {
        val musicId = avMusic.musicId
        pendingMusicId = musicId

        val job = scope.async(Dispatchers.IO) {
            // Copies the confirmed list when the job runs, so later changes to it do not affect
            // this fetch.
            val musicList = if (isEditPro) confirmedMusicList.toList() else listOf(avMusic)
            if (fetchLyricEffects(musicList) != null) {
                onLoadSucceeded(version, musicId)
            } else {
                onLoadFailed(version, musicId)
            }
        }
        loadJob = job
        return job
    }

    /**
     * Callers hold lock. Completing the pending result with false releases any coroutine awaiting
     * a search.
     */
    fun cancelJobs() {
        loadJob?.cancel()
        loadJob = null
        
        syncJob?.cancel()
        syncJob = null
        
        if (pendingResult?.isCompleted == false) {
            pendingResult?.complete(false)
        }
        pendingResult = null
        pendingMusicId = null
    }
}
