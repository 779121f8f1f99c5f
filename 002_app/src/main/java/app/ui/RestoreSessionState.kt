/*
 * Remembers the media a user picked and offers it again the next time the same launch context
 * opens. onCreate runs shouldSkipRestore, reads the strings stored under the context key, and
 * records the ids of the models they resolve to. onResultSelected later cancels that job, logs how
 * the prompt ended, and either writes the new selection with a timestamp or erases it.
 * applySelectionRestoreState compares the final ids against the restored ones. The companion
 * skipCache shares per-key decisions between instances in one process.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.album.internal.AlbumOpenApiSessionData
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.restore.AlbumSelection
import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Owns the "remember last selection" behavior: persists the selected media
 * in keva keyed by the picker's launch context (shoot way, editor tab, template scenario),
 * and restores them on the next open.
 */
internal class RestoreSessionState(
    private val diContainer: DiContainer,
    private val launchParams: BaseDelegate?,
) : BaseComponent(), AlbumSelectionRestoreApi, DiContainerOwner {

    private val rootScene: EditorLauncher by getDiContainer().inject(EditorLauncher::class.java, null)
    /**
     * Memoized by getCacheKey and fixed for the life of this instance once computed.
     */
    private var cacheKey: String? = null
    private var launchJob: Job? = null
    /**
     * Set by clear; after that, onResultSelected only resets the loading state and neither saves
     * nor erases anything.
     */
    private var cancelled = false
    /**
     * Filled by the onCreate lookup; it stays empty when restore is skipped, which makes
     * applySelectionRestoreState write null.
     */
    private val restoredMediaIds: MutableSet<String> = mutableSetOf()

    var eventTab = 0
    var eventIndex = 0
    var eventType = 0

    private val selectMaterialContext: ChooseMediaContext by getDiContainer().inject(ChooseMediaContext::class.java, null)
    private val aiContentDataManager: AiContentConverter by getDiContainer().inject(AiContentConverter::class.java, null)
    private val mediaModelFactory: MediaModelFactory by getDiContainer().inject(MediaModelFactory::class.java, null)
    val shortVideoContext: ShortVideoContext? by getDiContainer().injectOrNull(ShortVideoContext::class.java, null)
    private val selectionDataApi: AlbumSelectionDataApi? by getDiContainer().injectOrNull(AlbumSelectionDataApi::class.java, null)
    private val openApiSessionData: AlbumOpenApiSessionData? by getDiContainer().injectOrNull(AlbumOpenApiSessionData::class.java, null)
    private var viewModel: ChooseMediaViewModel? = null
    private val loadingState = StateHolder(false)
    override val loadingStateView: StateView<Boolean> = loadingState

    override val apiComponent: AlbumSelectionRestoreApi = this
    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        // Kept in launchJob so onResultSelected can cancel the lookup if a result arrives before
        // it finishes.
        launchJob = lifecycleScope.launch {
            val context = rootScene.requireActivity()
            if (shouldSkipRestore(context)) return@launch
            // A missing array reads as an empty list, which yields no models and no restored ids.
            val storedSelections = AlbumPrefs.keva().getStringArray(getCacheKey(), null)?.toList().orEmpty()
            val models = fetchMediaListByPaths(context, storedSelections)
            models.forEach { restoredMediaIds.add((it as MediaModel).id) }
        }

        restoreSelectionIfNeeded()
    }

    override fun onShown() {
        val defaultSelectMediaList = chooseMediaViewModel().currentState.defaultSelectMediaList
        // The loading flag is raised only when a default selection exists, and onResultSelected
        // later uses that flag to decide whether to log a dismiss.
        if (defaultSelectMediaList?.mediaList?.isNotEmpty() == true) {
            loadingState.setValue(true)
            FeatureFlags52.logEvent(shortVideoContext, "show", eventTab, eventIndex, eventType)
        }
    }

    override fun onDismissRequested() {
        // This counts as a back request with value true, so it logs a click and, unless cancelled
        // or deferred, erases the stored selection.
        onResultSelected(MediaSpecBack(true), emptyList())
    }

    override fun clear() {
        cancelled = true
        // With a DeferredFactory launch nothing is erased, just as onResultSelected skips
        // persistence in that case.
        if (launchParams is DeferredFactory) return
        AlbumPrefs.clearSelection(getCacheKey())
    }

    override fun applySelectionRestoreState(tiktokMediaIds: List<String>) {
        // Example with restored ids {a,b,c}: [a,b,c] gives 3 remaining and 0 removed, so 1;
        // [a,b,d] gives 2 and 1, so 2; [d,e] gives 0. An empty list on either side sets null
        // instead.
        if (tiktokMediaIds.isNotEmpty() && restoredMediaIds.isNotEmpty()) {
            var remainingRestoredCount = 0
            var removedOrReplacedCount = 0

            tiktokMediaIds.forEach { mediaId ->
                if (restoredMediaIds.contains(mediaId)) {
                    remainingRestoredCount++
                } else {
                    removedOrReplacedCount++
                }
            }

            // 1: fully restored, 2: partially restored, 0: nothing restored
            shortVideoContext?.creativeModel?.albumModel?.albumSelectionRestoreState = when {
                remainingRestoredCount == restoredMediaIds.size && removedOrReplacedCount == 0 -> 1

                remainingRestoredCount > 0 -> 2

                else -> 0
            }
        } else {
            shortVideoContext?.creativeModel?.albumModel?.albumSelectionRestoreState = null
        }
    }

    override fun onResultSelected(
        request: MediaSpec,
        result: List<TikTokMediaModel>,
    ) {
        // Stops the onCreate lookup so it cannot add restored ids after a result has arrived.
        launchJob?.cancel(null)
        launchJob = null

        if (cancelled) {
            loadingState.setValue(false)
            return
        }

        val isBackRequest = request is MediaSpecBack
        // A back request with value true logs a click; otherwise a dismiss is logged only if
        // onShown raised the loading flag.
        if (request is MediaSpecBack && request.value) {
            FeatureFlags52.logEvent(shortVideoContext, "click", eventTab, eventIndex, eventType)
        } else if (loadingState.getCurrentValue()) {
            FeatureFlags52.logEvent(shortVideoContext, "dismiss", eventTab, eventIndex, eventType)
        }
        loadingState.setValue(false)

        if (launchParams is DeferredFactory) return
        // Saves only confirmations of at least minSelectionCount items, 3 by default: 3 confirmed
        // items are saved, while 2 items or any back request erase the key.
        if (result.size >= (FeatureFlags9.get().minSelectionCount ?: 3)
            && !isBackRequest
        ) {
            // Marks the key as restorable for the rest of the process, so shouldSkipRestore
            // returns false at its skipCache check without consulting the exit reason.
            skipCache[getCacheKey()] = true
            val selections = result.map {
                AlbumSelection((it as MediaModel).id, it.type, it.loadSource.key)
            }
            // Each item is stored as JSON of its id, type and load source key, and items that fail
            // to serialize are dropped; the timestamp written next drives expiry.
            AlbumPrefs.keva().storeStringArray(getCacheKey(), selections.mapNotNull { JsonUtils.toJson(it) }.toTypedArray())
            AlbumPrefs.keva().storeLong(AlbumPrefs.timeKey(getCacheKey()), System.currentTimeMillis())
        } else {
            // False makes shouldSkipRestore skip this key until the process restarts.
            skipCache[getCacheKey()] = false
            AlbumPrefs.clearSelection(getCacheKey())
        }
    }

    private fun restoreSelectionIfNeeded() {
        // Without an AlbumSelectionDataApi nothing is attached.
        val source = selectionDataApi ?: return
        lifecycleScope.launch {
            source.attachRestoreApi(this@RestoreSessionState)
        }
    }

    private fun getCacheKey(): String {
        // Chosen in this order: editor tab, create template, template feed, then shoot way. An
        // editor tab named X gives editor_tab__X, and with neither shootWay nor businessKey the
        // key is shoot_way__null.
        if (cacheKey == null) {
            cacheKey = if (selectMaterialContext.isEditorTab()) {
                "editor_tab__${selectMaterialContext.editorTabName}"
            } else if (selectMaterialContext.isCreateTemplate()) {
                "create_template"
            } else if (selectMaterialContext.isTemplateFeed()) {
                "template_feed"
            } else {
                "shoot_way__${shortVideoContext?.shootWay ?: openApiSessionData?.businessKey}"
            }
        }
        return cacheKey!!
    }

    /**
     * Returns true when the remembered selection must not be restored: the user changed,
     * nothing was saved, the saved selection expired, it was dropped in this process,
     * or the app was killed since it was saved.
     */
    fun shouldSkipRestore(context: Context): Boolean {
        // An empty stored uid stores the current one and lets the checks continue; a different
        // non-empty uid erases every saved selection and skips restore.
        val lastUid = AlbumPrefs.keva().getString("last_used_uid", "")
        val currentUserId = AccountServiceProvider.get().accountService.currentUserID
        if (lastUid != currentUserId) {
            if (lastUid.isNotEmpty()) {
                AlbumPrefs.clearAllExceptUid()
                AlbumPrefs.keva().storeString("last_used_uid", currentUserId)
                return true
            }
            AlbumPrefs.keva().storeString("last_used_uid", currentUserId)
        }
        val key = getCacheKey()
        val savedAt = AlbumPrefs.keva().getLong(AlbumPrefs.timeKey(key), 0L)
        // No timestamp means nothing was saved for this key.
        if (savedAt == 0L) return true
        val elapsed = (System.currentTimeMillis() - savedAt).toDuration(DurationUnit.MILLISECONDS)
        val expiredMinutes = FeatureFlags9.get().expiredMinutes
        // With the 60-minute default, a selection saved 61 minutes ago is erased and skipped,
        // while one saved 59 minutes ago passes.
        if (elapsed > (expiredMinutes ?: 60).toDuration(DurationUnit.MINUTES)) {
            AlbumPrefs.clearSelection(getCacheKey())
            return true
        }
        // An entry from this process decides at once: true, written on save, allows restore;
        // false, written on clear, skips it.
        skipCache[getCacheKey()]?.let { return !it }
        // The first check in a process marks the key as allowed, so later checks stop above, and
        // then consults the last exit reason.
        skipCache[getCacheKey()] = true
        AccountServiceProvider.get().notifySelectionRestored()
        // When the last exit reason is kill_app, every selection except the uid is erased and
        // restore is skipped.
        if (AppExitReasonHelper.getLastExitReason(context, true) == "kill_app") {
            AlbumPrefs.clearAllExceptUid()
            return true
        }
        return false
    }

    private fun chooseMediaViewModel(): ChooseMediaViewModel =
        viewModel ?: ViewModelProviders3.of(rootScene).get(ChooseMediaViewModel::class.java).also {
            viewModel = it
        }

    suspend fun fetchMediaListByPaths(context: Context, paths: List<String>): List<TikTokMediaModel> {
        return coroutineScope {
            // Strings the factory cannot turn into a model are dropped, so the result can be
            // shorter than paths.
            paths.mapNotNull { path -> mediaModelFactory.create(context, path) }
        }
    }

    suspend fun fetchDefaultMediaList(context: Context): List<TikTokMediaModel> {
        return coroutineScope {
            mediaModelFactory.loadRecent(context)
        }
    }

    fun isLivePhoto(cache: MutableMap<String, Int>, path: String): Boolean {
        var isLive = false
        // A cached flag of 1 means live; on a cache miss the JPEG is probed with VEUtils and the
        // result is recorded through MediaIdIndex.
        if (cache.containsKey(path)) {
            isLive = cache[path] == 1
        } else {
            val isLiveJpg = VEUtils.isLivePhotoForJPEGFile(path,null, false)
            if (isLiveJpg) {
                isLive = true
            }
            MediaIdIndex.putLivePhotoFlag(if (isLive) 1 else 0, path)
        }
        return isLive
    }

    companion object {
        /**
         * Shared by all instances in the process and keyed by cache key; it lives only in memory,
         * so it starts empty after a restart.
         */
        private val skipCache = mutableMapOf<String, Boolean>()
    }
}
