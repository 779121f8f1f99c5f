/*
 * Runs the photo-edit description panel. Text, structures and mode flags live in a
 * DescriptionStore, and panel state changes are pushed through post as copy transforms. Host
 * lifecycle calls resync the title and structures from the publish model, then refresh the panel.
 * Swipes from DescriptionSwipeInterceptor and the edit button both reach setLooping, which
 * switches between expanded and collapsed description mode. The expanded flag is mirrored into the
 * image edit model so that onCreate and stopPlayback can restore it. A persisted key-value store
 * counts guide exposures, once per creation id, up to a configured limit.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.edit.ImageEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import component.BaseComponent
import kotlin.jvm.functions.Function0
import kotlin.text.Regex
import online.lihon.tiktok.R

class PhotoEditDescriptionPanel(
    private val hostFragment: SceneHost,
    private val container: DiContainer
) : BaseComponent(hostFragment), StickerPanel4, DiContainerOwner {

    /**
     * Holds the memoised result of shouldShowGuide when guideLimit is not negative. It is never
     * cleared, so the exposure counted in onCreate does not hide the guide for this instance.
     */
    private var shouldShowGuideCache: Boolean? = null
    /**
     * Set by both enter methods. It keeps onCreate from calling enterEditMode again.
     */
    private var modeEntered = false
    /**
     * Limits the entrance show event to once per panel instance.
     */
    private var showReported = false
    private var touchInterceptorView: TouchInterceptorView? = null
    private var fragment: PhotoEditDescriptionFragment? = null
    /**
     * A negative value switches the guide decision to the lazy feature flag instead of the
     * exposure count.
     */
    private val guideLimit = FeatureFlags52.limit

    val model by interfaceInject<VideoPublishEditModel>()
    private val imageEditThumbnailApi by nullableInterfaceInject<EditCallback2>()
    private val imageEditPreviewApi by nullableInterfaceInject<EditPreviewApiWithCancel>()
    private val imageProgressApi by interfaceInject<ImageProgressApi>()
    private val mixEditingAssetsApi by nullableInterfaceInject<MixEditingTrack>()
    private val editAutoSaveDraftApi by nullableInterfaceInject<AutoCutCallback>()
    private val descriptionStore = DescriptionStore(model)
    /**
     * Created only when guideLimit is negative, and evaluated on the first shouldShowGuide call.
     */
    private var lazyGuideEnabled: Lazy<Boolean>? =
        if (guideLimit < 0) lazy { FeatureFlags52.isGuideEnabled() } else null

    /**
     * Decides which of the two preview LiveData sources is allowed to refresh the hint.
     */
    private var panelVisible = true

    /**
     * Creates the fragment on first use and reuses it until onDestroy drops it.
     */
    private val stateProvider: Function0<PhotoEditDescriptionFragment> = {
        fragment ?: PhotoEditDescriptionFragment().also { fragment = it }
    }

    private val visibilityProvider: Function0<PanelState> = { descriptionStore.uiState }

    /**
     * Builds a fresh PanelActions on every call. onTextInput only edits in-memory state, whereas
     * updateDescription also saves.
     */
    private val callbackProvider: Function0<PanelActions> = {
        PanelActions(
            onTextInput = { text ->
                descriptionStore.uiState = descriptionStore.uiState.copy(text = text)
            },
            onSubmit = { submitDescription() },
            onClose = {
                pauseProgress()
                refreshPanel(animate = true)
            },
            seekToStart = { descriptionStore.reset() }
        )
    }

    fun asApiComponent(): StickerPanel4 = this

    override fun getApiComponent(): StickerPanel4 = this

    override fun getDiContainer(): DiContainer {
        return container
    }

    /**
     * Album drafts hand off to the mix track and skip tap reporting. Other drafts collapse through
     * setLooping(false), which does nothing while the store reports ready.
     */
    fun onEditButtonClicked() {
        // 替换音乐后不响应点击
        if (AutoPickHelper2.isMusicReplaced(model)) return

        if (isAlbumDraft(model)) {
            val mixTrack = mixEditingAssetsApi ?: return
            mixTrack.setListener(
                PanelConfig8(
                    true,
                    false,
                    PanelShowType.BOTTOM_BUTTON,
                    false,
                    false
                )
            )
        } else {
            setLooping(false)
            PhotoBarTracker.reportTap(model, "tap")
        }
    }

    /**
     * Saves and checkpoints only while ready is set; otherwise there is nothing to persist.
     */
    override fun pausePlayback() {
        val curState = descriptionStore.uiState
        if (!curState.ready) return
        descriptionStore.save()
        saveCheckpoint("host_stop")
    }

    override fun resetDescription() {
        descriptionStore.reset()
    }

    /**
     * The order matters here. State is synced before the first refresh, and the guide decision is
     * read before the exposure count is raised. The touch interceptor is bound before the saved
     * mode is restored.
     */
    override fun onCreate() {
        super.onCreate()
        show()
        observeApiData()
        syncDescriptionState()
        refreshPanel(animate = true)
        imageEditThumbnailApi?.setGuideVisible(shouldShowGuide())
        if (shouldShowGuide()) {
            val creationId = model.creationId
            val limit = GuideExposureConfig.limit.value as Int
            // Example: limit 3, count 1, last flow id A, and the current creation id B. The count
            // becomes 2 and the last flow id becomes B, so reopening the B flow leaves the count
            // at 2.
            if (limit > 0 && creationId != null && creationId.length > 0) {
                val keva = ExposureKeva.keva
                val count = (keva.value as Keva).getInt("description_guide_exposure_count", 0)
                // 同一次创作只计一次曝光
                if (count < limit &&
                    creationId != (keva.value as Keva).getString("description_guide_last_flow_id", "")
                ) {
                    (keva.value as Keva).storeInt("description_guide_exposure_count", count + 1)
                    (keva.value as Keva).storeString("description_guide_last_flow_id", creationId)
                }
            }
        }
        bindTouchInterceptor()
        // Restores an expansion made earlier in the session without focus or animation. Otherwise
        // this is the first entry, and the panel stays collapsed.
        if (getImageEditModel().isPhotoEditDescriptionModeExpandedInSession) {
            enterDescriptionMode(requestFocus = false, animate = false)
        } else if (!modeEntered) {
            enterEditMode()
        }
    }

    /**
     * Detaches the interceptor so the view no longer holds lambdas that reference this component.
     */
    override fun onDestroy() {
        touchInterceptorView?.setTouchInterceptor(null)
        touchInterceptorView = null
        fragment = null
        super.onDestroy()
    }

    override fun getStateProvider(): Function0<PhotoEditDescriptionFragment> {
        return stateProvider
    }

    override fun getVisibilityProvider(): Function0<PanelState> {
        return visibilityProvider
    }

    override fun getCallbackProvider(): Function0<PanelActions> {
        return callbackProvider
    }

    /**
     * isReady reports the active (expanded) flag, while isPlaying reports the ready flag.
     */
    override fun isReady(): Boolean = descriptionStore.uiState.active

    override fun isPlaying(): Boolean = descriptionStore.uiState.ready

    /**
     * Re-expands if the session flag is set. enterDescriptionMode returns early when the panel is
     * already active.
     */
    override fun stopPlayback() {
        syncDescriptionState()
        if (getImageEditModel().isPhotoEditDescriptionModeExpandedInSession) {
            enterDescriptionMode(requestFocus = false, animate = false)
        }
        refreshPanel(animate = true)
    }

    override fun resumePlayback() {
        syncDescriptionState()
        refreshPanel(animate = true)
    }

    /**
     * Ignored while ready. True records a swipe event, pauses progress and expands with focus;
     * false collapses.
     */
    override fun setLooping(looping: Boolean) {
        if (descriptionStore.uiState.ready) return
        if (looping) {
            val params = EditEventTracker.buildParams(model)
            params.appendParam("event_element", "photo_bar")
            EventReporter.onEvent("ttinter_video_edit_page_element_swipe", params.params)
            pauseProgress()
            enterDescriptionMode(requestFocus = true, animate = true)
        } else {
            exitDescriptionMode(animate = true)
        }
    }

    override fun setPlayerState(playing: Boolean, looping: Boolean) {
        if (playing) {
            enterDescriptionMode(looping, animate = true)
        } else {
            exitDescriptionMode(animate = true)
        }
    }

    /**
     * Both observers act only while the panel is active. flagData refreshes the hint when the
     * panel is hidden, and countData refreshes it when the panel is visible.
     */
    private fun observeApiData() {
        imageEditPreviewApi?.flagData()?.observe(
            this,
            Observer { if (descriptionStore.uiState.active && !panelVisible) refreshHint() }
        )
        imageEditPreviewApi?.countData()?.observe(
            this,
            Observer { if (descriptionStore.uiState.active && panelVisible) refreshHint() }
        )
    }

    private fun refreshPanel(animate: Boolean) {
        // The panel is expanded exactly when the store is active.
        post { it.copy(expanded = descriptionStore.uiState.active, animate = animate) }
        refreshHint()
    }

    /**
     * Skips the update while editing is locked or the panel is collapsed. When ready, it shows the
     * editing hint with no index. Otherwise it shows the current preview index, or no index when
     * the preview API or index is absent.
     */
    private fun refreshHint() {
        if (imageEditThumbnailApi?.isEditLocked() == true) {
            return
        }

        val state = descriptionStore.uiState
        if (!state.active) {
            return
        }
        if (state.ready) {
            post { it.copy(hintEditing = true, hintImageIndex = null) }
            return
        }
        val position = imageEditPreviewApi?.currentIndex()
        if (position != null) {
            post { it.copy(hintEditing = false, hintImageIndex = position) }
        } else {
            post { it.copy(hintEditing = false, hintImageIndex = null) }
        }
    }

    private fun syncDescriptionState() {
        if (model.title.isNullOrBlank()) {
            // The async share call runs only for a blank title, and its result is not used here.
            ServiceLocator5.get().publishService.shareUrlAsync(PostUtils.activityOf(hostFragment), model)
        }
        val store = descriptionStore
        var title = store.model.title
        if (title == null) {
            title = ""
        }
        store.lastTitle = title
        // Transient structures are dropped. If the caption yields none, the markupExtra structures
        // are used instead.
        val captionStructs = (store.model.structList ?: emptyList()).filter { !it.isTransient }
        // 标题中没有结构时退回到 markupExtra
        val structs = if (captionStructs.isNotEmpty()) {
            captionStructs.map { toDescriptionStruct(it) }
        } else {
            store.model.creativeModel.postPageModel.captionModel.markupExtra
                .filter { !it.isTransient }
                .map { toDescriptionStruct(it) }
        }
        // The merged list is kept in the store and also converted again for the UI state.
        val merged = mergeDescription(title, structs)
        store.structList = merged
        store.uiState = store.uiState.copy(
            text = title,
            structs = merged.map { toDescriptionStruct(it) }
        )
    }

    fun submitDescription() {
        // Only works while expanded. The store is resynced and marked editing before the fill
        // check runs.
        if (!descriptionStore.uiState.active) return
        pauseProgress()
        syncDescriptionState()
        descriptionStore.setEditing(true)
        refreshPanel(animate = true)

        val currentModel = model
        val currentState = descriptionStore.uiState
        val title = currentState.text
        val structs = currentState.structs
        var processedTitle: CharSequence = title
        for (provider in SpanProcessors.processors) {
            processedTitle = provider.filter(processedTitle, structs)
        }

        // Blank-line runs collapse to one newline and trailing newlines are trimmed before the
        // blank test. Example: "Hi\n\n\n" becomes "Hi", giving is_filled_content 1, while "\n
        // \n\n" becomes empty, giving 0.
        val isFilled = !Regex("(\\n\\s*){2,}").replace(processedTitle, "\n")
            .trimEnd('\n')
            .isBlank()

        val params = EditEventTracker.buildParams(currentModel)
        params.appendParam("enter_from", "video_edit_page")
        params.appendIntParam(if (isFilled) 1 else 0, "is_filled_content")
        EventReporter.onEvent("enter_description_text", params.params)
    }

    fun pauseProgress() {
        // Progress is paused first, then reset.
        imageProgressApi.pause(false)
        imageProgressApi.resetProgress()
    }

    /**
     * The store is reset and refreshed before the length is read. The length is taken from the
     * text after that reset.
     */
    fun reportFromDescriptionExit(method: Int, duration: Long, extraArgs: Int) {
        descriptionStore.setEditing(false)
        descriptionStore.reset()
        refreshPanel(animate = true)
        saveCheckpoint("panel_dismiss")

        // Counts characters without newlines, with null counting as 0. Example: "ab\ncd" gives 4.
        // The same value is written onto the edit photo model and reported.
        val length = descriptionStore.uiState.text
            ?.toString()
            ?.replace("\n", "")
            ?.length ?: 0
        val currentModel = model
        currentModel.creativeModel.editPhotoModel.descriptionLengthFromEditDescriptionEntrance = length
        val params = EditEventTracker.buildParams(currentModel)
        params.appendParam("enter_from", "video_edit_page")
        params.appendParam("method", method.toString())
        params.appendLongParam(duration, "duration")
        params.appendIntParam(length, "description_length")
        EventReporter.onEvent("post_description_writing_done", params.params)
    }

    /**
     * Replaces the text, persists it, and then clears the autosave refreshing state.
     */
    fun updateDescription(text: String) {
        descriptionStore.uiState = descriptionStore.uiState.copy(text = text)
        descriptionStore.save()
        editAutoSaveDraftApi?.setRefreshing(false)
    }

    fun getPublishSummary(): CharSequence {
        return ServiceLocator5.get().publishService
            .getPublishTitleAsync(PostUtils.activityOf(hostFragment), model)
            .toString()
    }

    fun getImageCount(): Int {
        return model.imageAlbumData?.imageList?.size ?: 0
    }

    /**
     * True while expanded but not yet ready.
     */
    fun isEditingInProgress(): Boolean {
        val state = descriptionStore.uiState
        return state.active && !state.ready
    }

    fun setPanelVisible(visible: Boolean) {
        // The observers in observeApiData read this field.
        panelVisible = visible
        post { it.copy(panelVisible = visible) }
    }

    /**
     * A negative guideLimit defers to the lazy flag. Otherwise a negative config limit means
     * unlimited, so with limit 3 and count 3 the result is false. The first computed answer is
     * cached.
     */
    fun shouldShowGuide(): Boolean {
        if (guideLimit < 0) {
            val value = lazyGuideEnabled
            return value?.value as Boolean
        }
        val enabled = shouldShowGuideCache
        if (enabled != null) {
            return enabled
        }
        val configLimit = GuideExposureConfig.limit.value as Int
        val storedCount = (ExposureKeva.keva.value as Keva).getInt("description_guide_exposure_count", 0)
        val newEnabled = configLimit < 0 || storedCount < configLimit
        shouldShowGuideCache = newEnabled
        return newEnabled
    }

    private fun saveCheckpoint(reason: String) {
        // A draft is saved only for image albums with multi-restore on and the music not replaced.
        // runCatching swallows any failure from the save. Every other case just logs the reason.
        if (MultiRestoreSettings.isEnabled() && isImageAlbum(model) && !AutoPickHelper2.isMusicReplaced(model)) {
            runCatching {
                requestDraftSave(ServiceLocator5.get().draftService, model, model.creationId)
            }
            return
        }
        Logger11.info(
            LogTag.DEFAULT,
            "PhotoEditDescription",
            "saveCheckpoint skip reason=$reason, mutilRestore=${MultiRestoreSettings.isEnabled()}" +
                ", image=${isImageAlbum(model)}, replaceMusic=${AutoPickHelper2.isMusicReplaced(model)}"
        )
    }

    /**
     * Marks the state initialized and refreshes, leaving the panel collapsed.
     */
    private fun enterEditMode() {
        modeEntered = true
        descriptionStore.uiState = descriptionStore.uiState.copy(initialized = true)
        refreshPanel(animate = true)
    }

    /**
     * Does nothing if already active. It sets the session flag so that a later onCreate or
     * stopPlayback restores the expansion, and it also notifies the thumbnail API.
     */
    private fun enterDescriptionMode(requestFocus: Boolean, animate: Boolean) {
        val state = descriptionStore.uiState
        if (state.active) return
        modeEntered = true
        getImageEditModel().isPhotoEditDescriptionModeExpandedInSession = true
        descriptionStore.uiState = descriptionStore.uiState.copy(active = true)
        imageEditThumbnailApi?.updatePanel(true, animate)

        refreshPanel(animate = animate)
        if (!showReported) {
            val params = EditEventTracker.buildParams(model)
            params.appendParam("event_element", "edit_description_entrance")
            EventReporter.onEvent("ttinter_video_edit_page_element_show", params.params)
            showReported = true
        }
    }

    /**
     * Does nothing if not active. It also clears editing and the session flag, so the panel
     * reopens collapsed.
     */
    private fun exitDescriptionMode(animate: Boolean) {
        val state = descriptionStore.uiState
        if (!state.active) return
        descriptionStore.uiState = state.copy(active = false)
        descriptionStore.setEditing(false)
        getImageEditModel().isPhotoEditDescriptionModeExpandedInSession = false

        imageEditThumbnailApi?.updatePanel(false, animate)
        refreshPanel(animate = animate)
    }

    /**
     * Without the host view or the interceptor view, swipe handling is never installed.
     */
    private fun bindTouchInterceptor() {
        val view = hostFragment.mView ?: return
        val interceptorView = view.findViewById<TouchInterceptorView>(R.id.l06) ?: return
        touchInterceptorView = interceptorView
        interceptorView.setTouchInterceptor(
            DescriptionSwipeInterceptor(
                activity = PostUtils.activityOf(hostFragment),
                enabledProvider = { !descriptionStore.uiState.ready },
                expandedProvider = { getImageEditModel().isPhotoEditDescriptionModeExpandedInSession },
                bandTopProvider = { touchInterceptorView?.top ?: 0 },
                onSwipe = { swipeUp -> setLooping(swipeUp) }
            )
        )
    }

    private fun getImageEditModel(): ImageEditModel {
        return model.creativeModel.imageEditModel
    }
}
