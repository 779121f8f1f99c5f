/*
 * Drives a panel that shows auto-picked media results. It observes the orchestration state holder,
 * and on each SuccessState it rebuilds covers and clip items, seeds the shared
 * ChooseMediaViewModel selection, and writes theme, ids and counts into the creative model's
 * autoPickModel. It then prefetches covers before signalling that the UI is ready. User actions
 * (clip or cover click, remove, repick, close, auto-cut, album) all read getCurrentMediaList,
 * which prefers the shared selection over the local copy, and they log through AutoPickTrace.
 * State shared with other code includes the global AutoPickTrace.cachedPickConfig, the creative
 * model and the click lock autoCutInProgress. onCreate must run to wire the observers, and
 * resetReentrySession clears per-session UI state before a rescan.
 */
package com.ss.android.ugc.aweme.autopick.component.sheet

import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autopick.api.AutoPickServiceApi
import com.ss.android.ugc.aweme.creative.model.AutoPickMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoPickModel
import com.ss.android.ugc.aweme.creative.model.AutoPickTemplateDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.service.ITemplateDebugService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import app.ui.AiAutoCutFlags
import app.ui.AutoCutPermission
import app.ui.AutoPickAlbumDependency
import app.ui.AutoPickFeatures
import app.ui.AutoPickInput
import app.ui.AutoPickMetaUtils
import app.ui.AutoPickOrchestrationApi
import app.ui.AutoPickPanelApiComponent
import app.ui.AutoPickPanelContract
import app.ui.AutoPickPanelView
import app.ui.AutoPickTrace
import app.ui.AutocutSuggestionItem
import app.ui.AutocutViewModel
import app.ui.ChooseMediaState
import app.ui.ClickAction
import app.ui.ContextProvider
import app.ui.ContextUtils
import app.ui.CoverPrefetchListener
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiDelegates
import app.ui.EditorAgentLogger
import app.ui.EmptyResultState
import app.ui.ErrorState
import app.ui.IdleState
import app.ui.ImageLoader
import app.ui.ImageRequestFactory
import app.ui.LoadingState
import app.ui.MockErrorType
import app.ui.MultiAgentEditFlags
import app.ui.PermissionChecker
import app.ui.PickConfig
import app.ui.PickConfigFactory
import app.ui.PickConfigLogger
import app.ui.PickEventType
import app.ui.PickExitInfo
import app.ui.PickResult
import app.ui.RateLimitResult
import app.ui.SameThreadExecutor
import app.ui.SceneHost
import app.ui.SessionInfoMode
import app.ui.SettingsManager
import app.ui.SuccessState
import app.ui.TikTokMediaModelFactory
import app.ui.ViewUtils
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

/**
 * Dependencies come from diContainer through the delegates below. onPreviewClick is how clip,
 * cover and add-clip actions leave the panel: it receives the target media, the full current list
 * and the current title.
 */
class AutoPickPanelComponent(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
    private val onPreviewClick: (TikTokMediaModel, List<TikTokMediaModel>, String) -> Unit,
    private val onMediaSelected: (TikTokMediaModel) -> Unit,
    private val onMediaListChanged: (List<TikTokMediaModel>) -> Unit,
) : BaseComponent<AutoPickPanelContract, AutoPickPanelView, AutoPickInput, AutocutViewModel>(parentScene), AutoPickPanelContract, DiContainerOwner {
    // Negative values make the session info come from a lazy factory instead of the cached one.
    var sessionInfoMode: Int = SessionInfoMode.value
    /**
     * Filled only by getOrCreateSessionInfo when sessionInfoMode is not negative, together with
     * the global AutoPickTrace copy.
     */
    internal var cachedPickConfig: PickConfig? = null
    /**
     * The global AutoPickTrace config wins, so once handleSuccess stores a copy carrying the
     * result pickId, every later read here returns that pickId. The local path runs only while the
     * global value is null.
     */
    val sessionInfo: PickConfig
        get() = AutoPickTrace.cachedPickConfig ?: getOrCreateSessionInfo()
    /**
     * Becomes 1 on the first non-repick success and grows by one per repick click, so a first pick
     * plus two repicks reports 3. resetReentrySession sets it back to 0, and it is reported in
     * PickExitInfo.
     */
    private var pickCount: Int = 0
    /**
     * Wall-clock start set only by resetReentrySession; exit logs subtract it from
     * System.currentTimeMillis() to get the session duration.
     */
    private var sessionStartTime: Long = 0L
    /**
     * First media of the last applied selection; click handlers fall back to it when their index
     * finds nothing.
     */
    private var previewMedia: TikTokMediaModel? = null
    /**
     * handleSuccess copies repickInFlight into this flag, which then stays for logging until the
     * next success or reset.
     */
    private var isRepick: Boolean = false
    /**
     * Set by onRepickClick and consumed by handleSuccess, which clears it after reading, so only
     * the success that follows a repick click counts as a repick.
     */
    private var repickInFlight = false
    private var hasPendingPick: Boolean = false
    /**
     * Click lock for onAiAutoCut. Early returns in saveDraftAndNavigate, a denied permission,
     * openAlbum, or the parent scene resuming all clear it.
     */
    private var autoCutInProgress: Boolean = false
    /**
     * Makes reportEntranceShow emit at most once per session; resetReentrySession clears it.
     */
    private var entranceShown = false
    private var onReadyCallback: (() -> Unit)? = null
    /**
     * markUiReady sets it at most once until resetUiReady or resetReentrySession clears it. While
     * it is true, setOnUiReadyListener calls a new listener at once.
     */
    private var uiReady = false
    /**
     * Each success or reset bumps this id and restarts pickStartTime, so logTrace lines group by
     * flow and show the elapsed uptime.
     */
    private var pickFlowId: Long = 0L
    private var pickStartTime: Long = 0L
    private var debugMockErrorType: MockErrorType? = null
    /**
     * Stored by startDismissAnimation, then run and cleared once by onDismissAnimComplete.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * injectOptional delegates may yield null, so every use of them below is null-checked; the
     * inject delegates are treated as always present.
     */
    private val autoPickPanelApi: AutoPickPanelApiComponent? by DiDelegates.injectOptional(diContainer, AutoPickPanelApiComponent::class.java, null)
    private val orchestrationApi: AutoPickOrchestrationApi by DiDelegates.inject(diContainer, AutoPickOrchestrationApi::class.java, null)
    val autoPickAlbumDependency: AutoPickAlbumDependency? by DiDelegates.injectOptional(diContainer, AutoPickAlbumDependency::class.java, null)
    private val mediaModelFactory: TikTokMediaModelFactory by DiDelegates.inject(diContainer, TikTokMediaModelFactory::class.java, null)
    val shortVideoContext: ShortVideoContext by DiDelegates.inject(diContainer, ShortVideoContext::class.java, null)
    private val chooseMediaViewModel: ChooseMediaViewModel? by DiDelegates.injectOptional(diContainer, ChooseMediaViewModel::class.java, null)

    /**
     * Decided once at construction from the initial sessionInfoMode. When that value is negative,
     * the config is built on first access and never pushed to AutoPickTrace.
     */
    private val sessionInfoLazy: Lazy<PickConfig>? =
        if (sessionInfoMode < 0) lazy { PickConfigFactory.create(shortVideoContext) } else null
    /**
     * Local fallback for the selection, used when the shared view model is absent or holds an
     * empty list.
     */
    private var selectedMedias: List<TikTokMediaModel> = emptyList()
    /**
     * Theme name of the last success; passed to onPreviewClick and written into view state.
     */
    private var title: String = ""

    override val inputFactory: () -> AutoPickInput = { AutoPickInput() }
    override val viewModelFactory: () -> AutocutViewModel = { AutocutViewModel(diContainer) }

    /**
     * Without a shared view model nothing is subscribed. Otherwise every change to the shared
     * selectedMedias, including the updates this class makes in handleSuccess, onClipRemove and
     * resetReentrySession, comes back through applyAutoPickSelectedMedias.
     */
    private fun subscribeChooseMedia() {
        val model = chooseMediaViewModel ?: return
        BaseJediViewModel.b63(model, this, ChooseMediaState::selectedMedias) { medias ->
            applyAutoPickSelectedMedias(medias)
        }
    }

    /**
     * Only SuccessState triggers work here; the other states are read on demand by close, repick
     * and auto-cut paths.
     */
    private fun observeAutoPickState() {
        orchestrationApi.stateHolder().observe(this) { state ->
            if (state is SuccessState) {
                handleSuccess(state)
            }
        }
    }

    /**
     * Null counts as empty. For example, seven medias with ids 1 to 7 give "count=7, sample=[1, 2,
     * 3, 4, 5]".
     */
    private fun describeMediaList(medias: List<TikTokMediaModel>?): String {
        val list = medias ?: emptyList()
        val sample = list
            .take(5)
            .joinToString { it.id.toString() }
        return "count=${list.size}, sample=[$sample]"
    }

    // Prefers the content uri; otherwise falls back to a file path, turning absolute paths into file:// uris.
    private fun localClipPath(model: MediaModel): String? {
        val rawUri = model.localUri?.toString()
        if (rawUri != null && !rawUri.isBlank()) {
            return rawUri
        }
        val fallbackPath = model.originLocalUriPath ?: model.localPath() ?: return null
        return if (fallbackPath.startsWith("/")) "file://$fallbackPath" else fallbackPath
    }

    private fun currentRepickState(): Boolean {
        return isRepick
    }

    /**
     * The copy only overrides enterFrom, scene and status for this log; sessionInfo itself is
     * unchanged.
     */
    private fun reportEntranceShow() {
        if (entranceShown) {
            EditorAgentLogger.i(TAG, "[AiAutoCutEntranceShow][panel] skip alreadyShown creationId=${sessionInfo.creationId}")
            return
        }
        entranceShown = true
        EditorAgentLogger.i(
            TAG,
            "[AiAutoCutEntranceShow][panel] emit enterFrom=aipick_panel scene=mae_pick_result_panel status=complete " +
                "creationId=${sessionInfo.creationId} shootWay=${sessionInfo.shootWay} pickId=${sessionInfo.pickId} " +
                "pickType=${AutoPickTrace.pickType} pickTheme=${AutoPickTrace.pickTheme} " +
                "multiAgentEditEnabled=${MultiAgentEditFlags.isMultiAgentEditEnabled()}",
        )
        PickConfigLogger.logEntrance(
            sessionInfo.copy(enterFrom = "aipick_panel", scene = "mae_pick_result_panel", status = "complete"),
            AutoPickTrace.pickType, AutoPickTrace.pickTheme,
        )
    }

    /**
     * One item per asset, in order, using the asset uri, the media duration and the asset id, with
     * no filtering.
     */
    private fun buildPreviewItems(result: PickResult): List<AutocutSuggestionItem> = result.assets.map { asset ->
        AutocutSuggestionItem(asset.uri().toString(), asset.mediaModel.duration, asset.assetId)
    }

    /**
     * Media with no resolvable path are dropped, so there can be fewer clip items than selected
     * media.
     */
    private fun buildLocalClipItems(medias: List<TikTokMediaModel>): List<AutocutSuggestionItem> = medias.mapNotNull { media ->
        localClipPath(media)?.let { AutocutSuggestionItem(it, media.duration, media.id) }
    }

    /**
     * Repeated calls only log a skip, so the ready callback fires once per readiness cycle.
     */
    fun markUiReady() {
        if (uiReady) {
            logTrace(this, "ui_prep_ready_skip", "reason=already_ready")
            return
        }
        uiReady = true
        logTrace(this, "ui_prep_ready_emit", "")
        onReadyCallback?.invoke()
    }

    /**
     * An empty list clears preview, local selection, covers and clips but keeps the title. A
     * non-empty list yields at most three covers, and clip items only when AutoPickFeatures is
     * enabled.
     */
    fun applyAutoPickSelectedMedias(medias: List<TikTokMediaModel>) {
        if (medias.isEmpty()) {
            logDebug("applyAutoPickSelectedMedias", "clear empty shared medias")
            previewMedia = null
            selectedMedias = emptyList()
            setState {
                copy(coverUris = emptyList(), clipItems = emptyList())
            }
            return
        }
        logDebug("applyAutoPickSelectedMedias", describeMediaList(medias))
        previewMedia = medias.firstOrNull()
        // toList takes a snapshot, so later changes to a mutable list the caller passed do not
        // alter the local selection.
        selectedMedias = medias.toList()
        val coverUris = collectValidCoverUris(selectedMedias)
        val previewItems = if (AutoPickFeatures.isEnabled) buildLocalClipItems(selectedMedias) else emptyList()
        EditorAgentLogger.i(
            TAG,
            "[Preview] applySharedSelectedMedias count=${selectedMedias.size}, coverCount=${coverUris.size}, clipCount=${previewItems.size}, " +
                "mediaIds=${selectedMedias.joinToString { it.id.toString() }}",
        )
        setState {
            copy(coverUris = coverUris, clipItems = previewItems, title = title)
        }
    }

    /**
     * The index maps directly into the current list; out of range falls back to previewMedia. The
     * edit action is logged before the target is resolved, so it is logged even when the click is
     * skipped.
     */
    fun onClipClick(index: Int) {
        val medias = getCurrentMediaList()
        logDebug("onClipClick", "index=$index ${describeMediaList(medias)}")
        AutoPickTrace.logPanelAction(
            sessionInfo, AutoPickTrace.isAutoEntry, isRepick, AutoPickTrace.entranceSource, ClickAction.CLICK_EDIT,
            null, null, null, null, AutoPickTrace.isFromCache,
        )
        val target = medias.getOrNull(index) ?: previewMedia ?: run {
            EditorAgentLogger.i(TAG, "[ClipRail] onClipClick skipped: targetModel is null, index=$index")
            return
        }
        onPreviewClick(target, medias, title)
    }

    /**
     * Works on a copy. A valid index pushes the shortened list to the shared view model, whose
     * subscription re-applies it to the panel; an out-of-range index only logs.
     */
    fun onClipRemove(index: Int) {
        val medias = getCurrentMediaList()
        val updated = ArrayList(medias)
        if (index >= 0 && index < updated.size) {
            logDebug("onClipRemove", "index=$index before=${describeMediaList(updated)}")
            ListProtector.remove(updated, index)
            chooseMediaViewModel?.updateSelectedMedias(updated)
            return
        }
        EditorAgentLogger.i(TAG, "[ClipRail] onClipRemove out-of-bounds index=$index size=${updated.size}")
    }

    override fun setEntranceSource(source: String) {}

    /**
     * Emits the entrance log, at most once per session, before marking the panel visible.
     */
    override fun onPanelShown() {
        reportEntranceShow()
        setState {
            copy(isVisible = true)
        }
    }

    override fun requestClose() {
        onPanelClose()
    }

    /**
     * A missing context, a missing service or a null service result all allow navigation. The
     * three RateLimitResult values map one-to-one onto AutoCutPermission.
     */
    suspend fun checkAutoCutPermission(): AutoCutPermission {
        val context = ContextProvider.resolve(parentScene) ?: return AutoCutPermission.ALLOW_NAVIGATE
        val service = pluggableSpi(AutoPickServiceApi::class.java)
        val permission = if (service == null) {
            RateLimitResult.ALLOW
        } else {
            service.checkRateLimit(context) ?: RateLimitResult.ALLOW
        }
        return when (permission) {
            RateLimitResult.ALLOW -> AutoCutPermission.ALLOW_NAVIGATE
            RateLimitResult.BLOCK_DAILY_QUOTA -> AutoCutPermission.BLOCK_DAILY_QUOTA
            RateLimitResult.BLOCK_CONCURRENT_RESOURCE -> AutoCutPermission.BLOCK_CONCURRENT_RESOURCE
        }
    }

    /**
     * Each early return clears autoCutInProgress so the next auto-cut tap is not ignored; only the
     * final launch leaves the lock set until the scene resumes. bestCandidate is built only for
     * logging.
     */
    fun saveDraftAndNavigate() {
        val state = orchestrationApi.stateHolder().currentValue()
        if (state !is SuccessState) {
            autoCutInProgress = false
            return
        }
        val dependency = autoPickAlbumDependency
        if (dependency == null) {
            EditorAgentLogger.error(TAG, "AutoPickAlbumDependency unavailable", null)
            autoCutInProgress = false
            return
        }
        val bestCandidate = state.result.bestCandidateAssets().mapNotNull { asset ->
            val model = asset.mediaModel
            if (model.localPath() != null) {
                TikTokMediaModel.fromMediaModel(mediaModelFactory, model)
            } else null
        }
        val currentSelected = getCurrentMediaList()
        logDebug(
            "saveDraftAndNavigate",
            "bestCandidate=${describeMediaList(bestCandidate)} currentSelected=${describeMediaList(currentSelected)}",
        )
        // Only entries with a local path are kept for navigation; if none remain, the flow stops.
        val currentLocalMedias = currentSelected
            .map { TikTokMediaModel.toMediaModel(it) }
        val toSelect = currentLocalMedias
            .filter { it.localPath() != null }
        if (toSelect.isEmpty()) {
            autoCutInProgress = false
            return
        }
        val result = state.result
        // Writes the current selection to the draft, not the best candidates, and does so before
        // the permission check, so the draft is updated even when navigation stops.
        applyMediasToDraft(
            medias = currentSelected,
            theme = result.theme.name,
            clusterId = result.clusterId,
            pickId = result.pickId,
        )
        // A true result ends the flow without navigating.
        if (PermissionChecker.checkPermissionForScene(parentScene.requireSceneContext(), toSelect)) {
            autoCutInProgress = false
            return
        }
        logDebug(
            "saveDraftAndNavigate",
            "triggerAutoPickLoadingFlow count=${toSelect.size} theme=${state.result.theme.name} clusterId=${state.result.clusterId}",
        )
        lifecycleScope.launch {
            dependency.triggerAutoPickLoadingFlow(parentScene, toSelect)
        }
    }

    /**
     * A listener registered after readiness runs at once; passing null clears the stored listener.
     */
    override fun setOnUiReadyListener(callback: (() -> Unit)?) {
        onReadyCallback = callback
        if (callback != null && uiReady) {
            callback()
        }
    }

    /**
     * Cover indices are offset by one from the list: index 1 opens medias[0], while index 0 hits
     * getOrNull(-1), which is null, and falls back to previewMedia.
     */
    fun onCoverClick(index: Int) {
        val medias = getCurrentMediaList()
        logDebug("onCoverClick", "index=$index ${describeMediaList(medias)}")
        EditorAgentLogger.i(
            TAG,
            "[Preview] onCoverClick index=$index, previewModel=${previewMedia?.id}, previewMedias=${medias.size}, title=$title",
        )
        AutoPickTrace.logPanelAction(
            sessionInfo, AutoPickTrace.isAutoEntry, isRepick, AutoPickTrace.entranceSource, ClickAction.CLICK_EDIT,
            null, null, null, null, AutoPickTrace.isFromCache,
        )
        val target = medias.getOrNull(index - 1) ?: previewMedia ?: run {
            EditorAgentLogger.i(TAG, "[Preview] onCoverClick skipped: targetModel is null, index=$index")
            return
        }
        onPreviewClick(target, medias, title)
    }

    fun showTemplateDebug() {
        pluggableSpi(ITemplateDebugService::class.java)?.showDebugPanel()
    }

    /**
     * The isRepick parameter shadows the field, so the logged value is whatever the caller passes.
     */
    fun reportPanelShow(
        isRepick: Boolean,
        subtitle: String?,
        theme: String?,
        count: Int,
        duration: Long?,
        isFromCache: Boolean,
    ) {
        reportEntranceShow()
        AutoPickTrace.logPanelAction(
            sessionInfo, AutoPickTrace.isAutoEntry, isRepick, AutoPickTrace.entranceSource, ClickAction.SHOW,
            subtitle, theme, count, duration, isFromCache,
        )
    }

    /**
     * The field is cleared before invoking, so a second completion call runs nothing.
     */
    fun onDismissAnimComplete() {
        EditorAgentLogger.i(TAG, "[AutoPickTrace][CloseAnim] onDismissAnimComplete callback")
        val callback = dismissCallback
        dismissCallback = null
        callback?.invoke()
    }

    /**
     * The flow id bump and clock reset come first, so every logTrace cost in this success is
     * measured from its receipt. isFromCache is true only for an extras value equal to Boolean
     * true; a string "true" gives false.
     */
    fun handleSuccess(state: SuccessState) {
        pickFlowId += 1L
        pickStartTime = SystemClock.uptimeMillis()
        logTrace(this, "pick_success_received", "")
        val repick = repickInFlight
        isRepick = repick
        val result = state.result
        val resultPickId = result.pickId
        if (resultPickId != null) {
            // sessionInfo reads the global config, so the copy builds on the latest stored values.
            AutoPickTrace.cachedPickConfig = sessionInfo.copy(pickId = resultPickId)
        }
        AutoPickTrace.isFromCache = result.extras["isFromCache"] == true
        reportEntranceShow()
        AutoPickTrace.logEvent(PickEventType.PANEL_SHOW, AutoPickTrace.entranceSource, AutoPickTrace.isAutoEntry, repick)
        val coverUris = buildCoverUris(result)
        val theme = result.theme.name
        val subtitle = result.subtitle
        title = theme
        AutoPickMetaUtils.applyTheme(shortVideoContext.creativeModel.autoPickModel, theme, subtitle)
        val pickId = result.pickId
        if (pickId != null) {
            AutoPickTrace.cachedPickConfig = sessionInfo.copy(pickId = pickId)
        }
        // A first success sets pickCount to 1 only if it is still 0. A repick success clears the
        // in-flight flag so the next success is treated as a fresh pick.
        if (!repick) {
            if (pickCount == 0) {
                pickCount = 1
            }
        } else {
            repickInFlight = false
        }
        logPanelError(
            "handle_success",
            "isRepick=$repick coverCount=${coverUris.size} debugMockErrorType=$debugMockErrorType",
        )
        // Built from all result assets, not only the best candidates.
        val medias = result.assets.map { asset ->
            TikTokMediaModel.fromMediaModel(mediaModelFactory, asset.mediaModel)
        }
        applyAutoPickMeta(theme, result.clusterId, result.pickId)
        val autoPickModel = shortVideoContext.creativeModel.autoPickModel
        // Extras that are missing or not Int give 0. Picked counts split the assets by isVideo:
        // three images and two videos give 3 and 2.
        autoPickModel.rawAssetImageCount = (result.extras["rawImageCount"] as? Int) ?: 0
        autoPickModel.rawAssetVideoCount = (result.extras["rawVideoCount"] as? Int) ?: 0
        autoPickModel.pickedImageCount = result.assets.count { !it.mediaModel.isVideo() }
        autoPickModel.pickedVideoCount = result.assets.count { it.mediaModel.isVideo() }
        logDebug("handleSuccess", "seedSharedState theme=$theme clusterId=${result.clusterId} ${describeMediaList(medias)}")
        // The selection is pushed to the shared model and read back. If the shared list is empty
        // or absent, the locally built medias are applied instead, so the panel never shows an
        // empty list for a non-empty result.
        chooseMediaViewModel?.updateSelectedMedias(medias)
        val sharedMedias = chooseMediaViewModel?.getSelectedMedias() ?: emptyList()
        applyAutoPickSelectedMedias(if (sharedMedias.isNotEmpty()) sharedMedias else medias)
        EditorAgentLogger.i(
            TAG,
            "[Preview] handleSuccess isRepick=$repick, mediaCount=${selectedMedias.size}, theme=$theme, " +
                "mediaIds=${selectedMedias.joinToString { it.id.toString() }}",
        )
        logTrace(this, "pick_payload_ready", "isRepick=$repick coverCount=${coverUris.size} mediaCount=${selectedMedias.size}")
        // These clips come from result asset uris rather than local paths, and the setState below
        // replaces the clipItems that applyAutoPickSelectedMedias just set.
        val clipItems = if (AutoPickFeatures.isEnabled) buildPreviewItems(result) else emptyList()
        setState {
            copy(
                coverUris = coverUris,
                clipItems = clipItems,
                title = theme,
                subtitle = subtitle,
                isRepick = repick,
                assetCount = result.assets.size,
                mediaCount = selectedMedias.size,
            )
        }
        // Only a first pick waits for cover prefetch before markUiReady and the show log. With the
        // feature on, it prefetches the first four clip uris instead of at most three covers; a
        // repick logs immediately and leaves readiness untouched.
        if (!repick) {
            var prefetchUris = coverUris
            if (AutoPickFeatures.isEnabled) {
                prefetchUris = clipItems.take(4).map { it.uri }
            }
            prefetchCovers(prefetchUris) {
                markUiReady()
                reportPanelShow(false, subtitle, theme, result.assets.size, null, result.extras["isFromCache"] == true)
            }
            return
        }
        reportPanelShow(repick, subtitle, theme, result.assets.size, null, result.extras["isFromCache"] == true)
    }

    /**
     * The exit-X action is logged only in the success state, but the exit record is always logged,
     * using the status derived below.
     */
    fun onPanelClose() {
        val medias = getCurrentMediaList()
        logDebug("onPanelClose", describeMediaList(medias))
        EditorAgentLogger.i(TAG, "[Preview] onPanelClose mediaCount=${medias.size}")
        if (orchestrationApi.stateHolder().currentValue() is SuccessState) {
            AutoPickTrace.logPanelAction(
                sessionInfo, AutoPickTrace.isAutoEntry, isRepick, AutoPickTrace.entranceSource, ClickAction.CLICK_EXIT_X,
                null, null, null, null, AutoPickTrace.isFromCache,
            )
        }
        // Success maps to "success", empty or error maps to "fail", and loading or idle maps to
        // "loading".
        val status = when (orchestrationApi.stateHolder().currentValue()) {
            is SuccessState -> "success"
            is EmptyResultState, is ErrorState -> "fail"
            is LoadingState, IdleState -> "loading"
        }
        AutoPickTrace.logPanelExit(
            sessionInfo,
            PickExitInfo(
                pickCount,
                System.currentTimeMillis() - sessionStartTime,
                "click_exit",
                status,
                AutoPickTrace.entranceSource,
                AutoPickTrace.isAutoEntry,
                isRepick,
            ),
        )
        autoPickPanelApi?.closePanel()
        shortVideoContext.creativeModel.autoPickModel.albumNavigationFlag = false
        shortVideoContext.creativeModel.autoPickModel.isFromAutoPickPanel = false
        // When this setting returns false, autoPickModel is replaced with a fresh empty model,
        // discarding media, theme and ids written earlier.
        if (!SettingsManager.getInstance().getBoolean(31744, "auto_pick_album_nav_flag_reset_killswitch", true, false)) {
            val creativeModel = shortVideoContext.creativeModel
            creativeModel.autoPickModel = AutoPickModel(
                ArrayList<AutoPickMediaModel>(), null, null, "", false, null, false, false, 1, false,
                ArrayList<AutoPickTemplateDraft>(), 0, 0, 0, 0, "", "", "", "", "", false, false,
            )
        }
    }

    /**
     * pickCount grows before the request. repickInFlight is set before repick() so a success
     * delivered during that call is already treated as a repick.
     */
    fun onRepickClick() {
        logPanelError("repick_click", "repickInFlightBefore=$repickInFlight debugMockErrorType=$debugMockErrorType")
        AutoPickTrace.logPanelAction(
            sessionInfo, AutoPickTrace.isAutoEntry, true, AutoPickTrace.entranceSource, ClickAction.CLICK_REPICK,
            null, null, null, null, AutoPickTrace.isFromCache,
        )
        pickCount++
        setState {
            copy(isLoading = true)
        }
        repickInFlight = true
        orchestrationApi.repick()
    }

    /**
     * Only clears the flag; any stored listener stays and fires on the next markUiReady.
     */
    override fun resetUiReady() {
        uiReady = false
    }

    /**
     * Outside a success state this does nothing. Best-candidate assets without a local path are
     * skipped, and the draft list is replaced rather than appended. Unlike applyMediasToDraft, it
     * does not write clusterId or pickId.
     */
    fun saveResultToDraft() {
        val state = orchestrationApi.stateHolder().currentValue()
        if (state !is SuccessState) {
            return
        }
        val draftMedias = state.result.bestCandidateAssets()
            .map { it.mediaModel }
            .filter { it.localPath() != null }
            .map { AutoPickMediaModel.fromMediaModel(it) }
        val autoPickModel = shortVideoContext.creativeModel.autoPickModel
        autoPickModel.mediaList.clear()
        autoPickModel.mediaList.addAll(draftMedias)
        AutoPickMetaUtils.applyTheme(autoPickModel, state.result.theme.name, state.result.subtitle)
        autoPickModel.trackEnterFrom = "aipick_panel"
    }

    /**
     * Calling this again before completion replaces the earlier callback, which then never runs.
     */
    override fun startDismissAnimation(onComplete: () -> Unit) {
        EditorAgentLogger.i(TAG, "[AutoPickTrace][CloseAnim] startDismissAnimation via state event")
        dismissCallback = onComplete
        setState {
            copy(isDismissing = true)
        }
    }

    override fun hide() {
        super.hide()
    }

    /**
     * An empty list leaves the draft untouched, including theme, cluster and pick ids. Order is
     * preserved through both conversions.
     */
    private fun applyMediasToDraft(
        medias: List<TikTokMediaModel>,
        theme: String?,
        clusterId: String?,
        pickId: String?,
    ) {
        if (medias.isEmpty()) {
            return
        }
        val draftMedias = medias
            .map { TikTokMediaModel.toMediaModel(it) }
            .map { AutoPickMediaModel.fromMediaModel(it) }
        val autoPickModel = shortVideoContext.creativeModel.autoPickModel
        autoPickModel.mediaList.clear()
        autoPickModel.mediaList.addAll(draftMedias)
        applyAutoPickMeta(theme, clusterId, pickId)
    }

    /**
     * The first three asset uris, without blank filtering; prefetchCovers drops blank entries
     * later.
     */
    private fun buildCoverUris(result: PickResult): List<String> = result.assets
        .take(MAX_VISIBLE_COVERS)
        .map { asset -> asset.uri().toString() }

    /**
     * The cap applies before filtering. If five medias are selected and the second has no path,
     * only two covers result, even though later media have paths.
     */
    private fun collectValidCoverUris(medias: List<TikTokMediaModel>): List<String> = medias
        .take(MAX_VISIBLE_COVERS)
        .mapNotNull(::localClipPath)
        .filterNot(String::isBlank)

    /**
     * Null or blank values keep the earlier values, so a result without a clusterId leaves the
     * previous one in place.
     */
    private fun applyAutoPickMeta(
        themeName: String?,
        clusterId: String?,
        pickId: String?,
    ) {
        val autoPickModel = shortVideoContext.creativeModel.autoPickModel
        if (themeName != null && !themeName.isBlank()) autoPickModel.themeName = themeName
        if (clusterId != null && !clusterId.isBlank()) autoPickModel.clusterId = clusterId
        if (pickId != null && !pickId.isBlank()) autoPickModel.pickId = pickId
    }

    private fun logDebug(method: String, message: String) {
        EditorAgentLogger.i(TAG, "[AutoPickDebug][$method] $message")
    }

    fun logPanelError(stage: String, detail: String) {
        // A blank detail adds no trailing space.
        val detailSegment = if (!detail.isBlank()) " $detail" else ""
        EditorAgentLogger.i(TAG, "[AutoPickTrace][PanelError] $stage$detailSegment")
    }

    /**
     * Clears local UI state and the shared selection but leaves AutoPickTrace.cachedPickConfig and
     * the creative model as they are. Clearing the shared list triggers the subscription with an
     * empty list, which clears covers and clips again.
     */
    override fun resetReentrySession() {
        EditorAgentLogger.i(TAG, "[AutoPickTrace][Rescan] resetReentrySession: clearing UI state only")
        pickCount = 0
        sessionStartTime = System.currentTimeMillis()
        uiReady = false
        previewMedia = null
        selectedMedias = emptyList()
        title = ""
        repickInFlight = false
        isRepick = false
        pickFlowId += 1L
        pickStartTime = SystemClock.uptimeMillis()
        entranceShown = false
        setState {
            copy(
                coverUris = emptyList(),
                clipItems = emptyList(),
                title = "",
                isRepick = false,
                isLoading = true,
            )
        }
        val model = chooseMediaViewModel
        if (model != null) {
            model.selectionCache.clear()
            model.updateState { copy(selectedMedias = emptyList()) }
        }
    }

    /**
     * The state observer, shared-selection subscription and scene lifecycle observer are all wired
     * here, so none of them are active before onCreate.
     */
    override fun onCreate() {
        super.onCreate()
        observeAutoPickState()
        subscribeChooseMedia()
        registerActivityLifecycleObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A non-empty shared selection wins; otherwise the local copy is returned, which may also be
     * empty.
     */
    fun getCurrentMediaList(): List<TikTokMediaModel> {
        val medias = chooseMediaViewModel?.getSelectedMedias() ?: emptyList()
        return if (medias.isEmpty()) selectedMedias else medias
    }

    override fun show() {
        super.show()
    }

    /**
     * Opens the first media, or previewMedia if the list is empty; with neither it does nothing.
     */
    fun onAddClip() {
        val medias = getCurrentMediaList()
        logDebug("onAddClip", "navigating to preview for add-media, count=${medias.size}")
        val target = medias.firstOrNull() ?: previewMedia ?: return
        onPreviewClick(target, medias, title)
    }

    /**
     * The lock is released on entry. A missing host activity, a missing dependency, or a true
     * permission check all stop before the album opens.
     */
    fun openAlbum() {
        autoCutInProgress = false
        val activity = ContextUtils.findHostActivity(parentScene.requireSceneContext())
        if (activity == null) {
            EditorAgentLogger.error(TAG, "Host activity is not FragmentActivity", null)
            autoCutInProgress = false
            return
        }
        val dependency = autoPickAlbumDependency
        if (dependency == null) {
            EditorAgentLogger.error(TAG, "AutoPickAlbumDependency not available", null)
            return
        }
        val medias = getCurrentMediaList()
        if (PermissionChecker.checkPermissionForActivity(activity, medias)) {
            return
        }
        dependency.openAlbum(medias, activity)
    }

    /**
     * The non-agent path starts auto-cut at once, before any permission check. The agent path only
     * calls saveDraftAndNavigate after checkAutoCutPermission allows it. The exit is logged as
     * "click_next" whatever the permission outcome.
     */
    fun onAiAutoCut() {
        if (autoCutInProgress) {
            EditorAgentLogger.i(TAG, "[AutoCut] already in progress, click ignored")
            return
        }
        val useEditAgent = MultiAgentEditFlags.isMultiAgentEditEnabled() || AiAutoCutFlags.isEnabled()
        val action: ClickAction
        if (useEditAgent) {
            EditorAgentLogger.i(
                "ttcrt_click_ai_autocut",
                "[path=aipick_panel][source=AutoPickPanelComponent.onAiAutoCut] media_count=${selectedMedias.size} " +
                    "creation_id=${sessionInfo.creationId} shoot_way=${sessionInfo.shootWay} enter_from=aipick_panel",
            )
            PickConfigLogger.logAiAutoCutClick(
                sessionInfo.copy(enterFrom = "aipick_panel", scene = "mae_pick_result_panel"),
                AutoPickTrace.isAutoEntry,
                isRepick,
                AutoPickTrace.pickType,
                AutoPickTrace.pickTheme,
                selectedMedias.size,
            )
            action = ClickAction.CLICK_AI_AUTOCUT
        } else {
            EditorAgentLogger.i(
                "click_autocut",
                "[path=aipick_panel][source=AutoPickPanelComponent.onAiAutoCut] media_count=${selectedMedias.size} " +
                    "creation_id=${sessionInfo.creationId} shoot_way=${sessionInfo.shootWay} enter_from=aipick_panel",
            )
            autoPickAlbumDependency?.startAutoCut(
                selectedMedias,
                "aipick_panel",
                AutoPickTrace.isAutoEntry,
                isRepick,
                AutoPickTrace.pickType,
                AutoPickTrace.pickTheme,
            )
            action = ClickAction.CLICK_AUTOCUT
        }
        shortVideoContext.creativeModel.autoPickModel.pickMethod = if (useEditAgent) "edit_agent" else "autocut"
        AutoPickTrace.logPanelAction(
            sessionInfo, AutoPickTrace.isAutoEntry, isRepick, AutoPickTrace.entranceSource, action,
            null, null, null, null, AutoPickTrace.isFromCache,
        )
        val status = when (orchestrationApi.stateHolder().currentValue()) {
            is SuccessState -> "success"
            is EmptyResultState, is ErrorState -> "fail"
            is LoadingState, IdleState -> "loading"
        }
        AutoPickTrace.logPanelExit(
            sessionInfo,
            PickExitInfo(
                pickCount,
                System.currentTimeMillis() - sessionStartTime,
                "click_next",
                status,
                AutoPickTrace.entranceSource,
                AutoPickTrace.isAutoEntry,
                isRepick,
            ),
        )
        // The lock is set before the suspending check so a second tap during it is ignored; on the
        // non-agent path it stays set until the scene resumes.
        autoCutInProgress = true
        lifecycleScope.launch {
            if (checkAutoCutPermission() != AutoCutPermission.ALLOW_NAVIGATE) {
                autoCutInProgress = false
                return@launch
            }
            if (useEditAgent) {
                saveDraftAndNavigate()
            }
        }
    }

    /**
     * With no valid uris, onDone runs synchronously. Otherwise a shared countdown starts at the
     * number of valid uris, and any cover whose request fails to build or subscribe decrements it.
     * When that decrement reaches zero, onDone is posted to the main looper.
     */
    private fun prefetchCovers(covers: List<String>, onDone: () -> Unit) {
        val context = ViewUtils.asContext(parentScene.requireSceneContext())
        val validUris = covers.filter { !it.isBlank() }
        logTrace(this, "cover_prefetch_start", "requested=${covers.size} valid=${validUris.size}")
        if (validUris.isEmpty()) {
            logTrace(this, "cover_prefetch_skip", "reason=no_valid_uri")
            onDone()
            return
        }
        val remaining = AtomicInteger(validUris.size)
        val handler = BPEAHandler(Looper.getMainLooper())
        for (cover in validUris) {
            try {
                val request = ImageRequestFactory.newBuilder(cover, null).build()
                ImageLoader.get()
                    .prefetch(request, context)
                    .subscribe(CoverPrefetchListener(remaining, handler, onDone), SameThreadExecutor.instance)
            } catch (e: Throwable) {
                if (remaining.decrementAndGet() <= 0) {
                    ViewUtils.post(handler, Runnable { onDone() })
                }
            }
        }
    }

    /**
     * In negative mode the lazily built config is returned. Otherwise the local cache is used, or
     * a new config is created and stored both locally and globally.
     */
    private fun getOrCreateSessionInfo(): PickConfig {
        if (sessionInfoMode < 0) {
            return sessionInfoLazy!!.value
        }
        return cachedPickConfig ?: run {
            val created = PickConfigFactory.create(shortVideoContext)
            AutoPickTrace.cachedPickConfig = created
            cachedPickConfig = created
            created
        }
    }

    /**
     * Releases the AutoCut click lock once the scene resumes.
     */
    private fun registerActivityLifecycleObserver() {
        // Registered on the parent scene's lifecycle, so the reset follows that scene's resume,
        // and every resume clears the lock.
        parentScene.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (autoCutInProgress) {
                    EditorAgentLogger.i(TAG, "[AutoCut] Scene resumed, resetting autoCut lock")
                    autoCutInProgress = false
                }
            }
        })
    }

    companion object {
        private const val TAG = "AutoPickPanelComponent"
        /**
         * Caps both result covers and selection covers at three.
         */
        private const val MAX_VISIBLE_COVERS = 3
        val autoPickIgnoredErrorCodes: Set<Int> = setOf(-106, -21, -105)

        /**
         * costMs is -1 until a success or reset sets pickStartTime. For example, with a start of
         * 1000 ms, a current uptime of 1250 ms and flow 2, the line reads "[flow=2][+250ms] tag
         * reason".
         */
        @JvmStatic
        fun logTrace(component: AutoPickPanelComponent, tag: String, reason: String) {
            val costMs = if (component.pickStartTime > 0L) SystemClock.uptimeMillis() - component.pickStartTime else -1L
            val reasonSuffix = if (!reason.isBlank()) " $reason" else ""
            EditorAgentLogger.i(
                TAG,
                "[AutoPickTrace][PickFlow][flow=${component.pickFlowId}][+${costMs}ms] $tag$reasonSuffix",
            )
        }
    }
}
