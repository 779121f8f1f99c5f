/*
 * Runs the mix-editing material panel of the video edit page and serves as its MixEditingApi.
 * Collaborators come lazily from the DI container, and most UI, music and download events are
 * turned into dispatch calls on the component's store. onCreate sets up gestures, observers, the
 * editor listener and the entry state, and showPanelInternal later records entry data, reports the
 * show and launches mixMaterials. List scrolling runs preloadAround and cancelFarAwayDownloads,
 * which share addedMaterials as the record of started downloads. Default music sync events, with a
 * 20-second fallback, all end in onDefaultMusicSyncFinished.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.als.extensions.postDelayed
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.ReusedMusicInfo
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.EditModelChecker
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingPerformanceImproveExperiment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pager.PageOffsetProvider
import kotlin.math.abs
import kotlin.math.min

/**
 * The component implements MixEditingApi itself, so callers that get that API reach this object.
 * The scene, panel model and callbacks factories below supply the BaseComponent type parameters.
 */
class VideoMixEditingMaterialComponent(
    val host: SceneHost,
    override val diContainer: DiContainer,
    val config: MixEditingConfig,
) :
    BaseComponent<MixEditingApi, MixEditingMaterialScene, ConfigState3, MixEditingCallbacks>(host),
    DiContainerOwner,
    MixEditingApi {
    /**
     * Used by isMixEditingEnabled only when preloadStrategy is zero or above. Null means the value
     * is not computed yet, and once set it is never cleared.
     */
    private var mixEditingEnabledCache: Boolean? = null
    /**
     * Set on the first visit to page 0 in onPageSelected. Until then observeMusicState and
     * onDefaultMusicSyncFinished leave the material entrance unchanged.
     */
    private var firstPageEntered = false
    /**
     * Filled from mixOperationApi in onCreate. While it is null, onMusicChanged skips both the
     * recovery reset and the music-match check.
     */
    private var trackSession: EffectTrackSession? = null
    /**
     * Assigned only when sceneFactory builds the scene. Before that, every scene-backed query
     * returns its fallback: 0, null, an empty list or false.
     */
    private var scene: MixEditingMaterialScene? = null
    /**
     * Set right after each initGesture call, so the gesture item is added once, either in onCreate
     * or on the first onPanelShown.
     */
    private var isGestureInitialized = false

    // Below zero the enabled state is computed once through a lazy, otherwise it is cached on first use.
    private val preloadStrategy: Int = MixEnableCheckExperiment.value
    /**
     * Every `by DiInjector.inject` property below resolves through the container. The injectOrNull
     * ones may be null, so their callers use safe calls.
     */
    private val activity: FragmentActivity by DiInjector.inject(diContainer, FragmentActivity::class.java, null)
    val editModel: VideoPublishEditModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val gestureService: IGestureService by DiInjector.inject(diContainer, IGestureService::class.java, null)
    val editPreviewApi: TiktokEditPreviewApi by DiInjector.inject(diContainer, TiktokEditPreviewApi::class.java, null)
    val editorProApi: EditorProApi? by DiInjector.injectOrNull(diContainer, EditorProApi::class.java, null)
    private val toolbarApi: EditToolbarApi by DiInjector.inject(diContainer, EditToolbarApi::class.java, null)
    val mixEditingMaterialDataApi: MixEditingMaterialDataApi by DiInjector.inject(
        diContainer,
        MixEditingMaterialDataApi::class.java,
        null,
    )
    val lighteningMusicApi: LighteningMusicApi? by DiInjector.injectOrNull(
        diContainer,
        LighteningMusicApi::class.java,
        null,
    )
    val videoPicCountHolder: MixEditingCurrentEditModelVideoPicCountHolder by DiInjector.inject(
        diContainer,
        MixEditingCurrentEditModelVideoPicCountHolder::class.java,
        null,
    )
    private val silentAutoCaptionApi: SilentAutoCaptionApiComponent? by DiInjector.injectOrNull(
        diContainer,
        SilentAutoCaptionApiComponent::class.java,
        null,
    )
    val mixOperationApi: MixEditingMaterialOperationApi? by DiInjector.injectOrNull(
        diContainer,
        MixEditingMaterialOperationApi::class.java,
        null,
    )
    private val mixForAiAliveApi: MixEditingMaterialAiAliveApi? by DiInjector.injectOrNull(
        diContainer,
        MixEditingMaterialAiAliveApi::class.java,
        null,
    )
    /**
     * Built only when preloadStrategy is negative. isMixEditingEnabled force-unwraps it under the
     * same condition, so the two checks must stay in step. The conditions match the cached branch
     * there.
     */
    private var isEnabled: Lazy<Boolean>? = if (preloadStrategy < 0) {
        lazy {
            EditOriginHelper.isMixEntryEnabled(editModel) &&
                (!EditModelUtils.isRestrictedSource(editModel) || EditModelUtils.isMixSourceAllowed(editModel)) &&
                !MixEditingSceneChecks.isExcluded(editModel)
        }
    } else {
        null
    }
    private val editorAutoSaveDraftApi: EditAutoSaveDraftApi? by DiInjector.injectOrNull(
        diContainer,
        EditAutoSaveDraftApi::class.java,
        null,
    )
    /**
     * Read once at construction. When true, sync start and finish report events, start the timeout
     * and refresh the select index. When false, the finish handler instead updates the entrance
     * and may auto-show the panel.
     */
    private val isBranchEnabled: Boolean = EditOriginHelper.isDefaultSoundSyncEnabled(editModel)
    /**
     * Stays -1 until a sync starts. Any value not above 0 makes the dismiss event report a
     * duration of -1.
     */
    private var firstPredownloadStartTime: Long = -1L
    private val videoEditScene: VideoEditContainerScene? by DiInjector.injectOrNull(
        diContainer,
        VideoEditContainerScene::class.java,
        null,
    )
    private val musicController: IEditMusicController? by DiInjector.injectOrNull(
        diContainer,
        IEditMusicController::class.java,
        null,
    )
    /**
     * Starts true and is cleared the first time shouldAutoShowPanel passes in showPanelInternal.
     * The automatic updatePanel call therefore happens at most once per component.
     */
    private var shouldShowPanel = true
    /**
     * Building the scene through this factory is also what makes the scene field non-null.
     */
    override val sceneFactory: () -> MixEditingMaterialScene = {
        MixEditingMaterialScene(this).also { scene = it }
    }
    /**
     * Cancelled in onDestroy, which stops the coroutines launched by locateMaterial and
     * onListScroll.
     */
    private val scope: CoroutineScope = MainScope()
    private val pendingTasks: MutableSet<MixMaterialTask> = LinkedHashSet()
    /**
     * Attached to the NLE model in bindEditorListener. onDestroy removes it only when
     * MixListenerReleaseExperiment is enabled.
     */
    private val gestureCallback: CameraListener = MixNleModelListener(this)
    /**
     * startSoundSyncTimeout multiplies this by 1000, giving a 20000 ms wait.
     */
    private val soundSyncTimeoutSeconds: Long = 20L
    /**
     * Materials for which a preload download was started. preloadNeighbors skips entries already
     * here, and cancelFarAwayDownloads removes the ones it cancels, so those can be preloaded
     * again later.
     */
    private val addedMaterials: MutableList<MaterialItem> = ArrayList()
    override val selectedMaterialLiveData: LiveData<MaterialItem> = MutableLiveData()
    /**
     * Declared as LiveData but created as MutableLiveData, which is what lets setPanelVisible cast
     * it and assign values.
     */
    override val panelVisibleLiveData: LiveData<Boolean> = MutableLiveData()

    /**
     * Recomputed from the store on every read, so currentMaterial and selectedMaterial always
     * return the same item.
     */
    override val currentMaterial: MaterialItem?
        get() = validCurrentMaterial()

    override val selectedMaterial: MaterialItem?
        get() = validCurrentMaterial()

    /**
     * Each call of the returned lambda creates a fresh ConfigState3. The callbacks factory below
     * does the same for MixEditingCallbacks.
     */
    override val panelModelFactory: () -> ConfigState3
        get() = { ConfigState3() }

    override val panelStateFactoryValue: () -> MixEditingCallbacks
        get() = { MixEditingCallbacks(this) }

    // Returns the current material unless it is a placeholder (unknown or cancel) entry.
    private fun validCurrentMaterial(): MaterialItem? {
        // The nullable cast lets an empty selection fall through to the null return.
        val material = store().select(CurrentMaterialSelector).current as MaterialItem?
        if (material != null) {
            val type = material.type
            if (type != MixEditingMaterialType.UNKNOWN_TYPE && type != MixEditingMaterialType.CANCEL_TYPE) {
                return material
            }
        }
        return null
    }

    /**
     * Attaches the editor listeners, then refreshes the video and picture counts from the current
     * edit model.
     */
    private fun bindMixEditingState() {
        bindEditorListener()
        videoPicCountHolder.update(editModel)
    }

    private fun initGesture() {
        // The wrapper sends gesture events back to this component. Callers set
        // isGestureInitialized right after this call so that the item is not registered twice.
        val item = GestureInteractItem(50, GestureListenerWrapper(this))
        gestureService.addInteractItem(item)
    }

    private fun observeComponents() {
        // With async component init, all three sync events are subscribed in
        // observeMusicSyncEvents once DefaultMusicSyncApi reports ready. Otherwise the API is
        // looked up now, once per event, and any missing lookup subscribes nothing.
        if (SceneFlags.get(diContainer).asyncComponentInit) {
            diContainer.get(ComponentReadyRegistry::class.java, null)
                .onReady(DefaultMusicSyncApi::class.java) { observeMusicSyncEvents(it) }
        } else {
            diContainer.getOrNull(null, DefaultMusicSyncApi::class.java)
                ?.startMusicSyncEvent()
                ?.observe(this) { onStartMusicSync(it) }
            diContainer.getOrNull(null, DefaultMusicSyncApi::class.java)
                ?.cancelDefaultMusicSyncEvent()
                ?.observe(this) { onCancelDefaultMusicSync(it) }
            diContainer.getOrNull(null, DefaultMusicSyncApi::class.java)
                ?.defaultMusicSyncFinishEvent()
                ?.observe(this) { onDefaultMusicSyncFinish(it) }
        }
        // The toolbar observers are attached only after EditToolbarApi reports ready.
        diContainer.get(ComponentReadyRegistry::class.java, null)
            .onReady(EditToolbarApi::class.java) { observeMusicState(it) }
        val diContainer = diContainer
        val editModel = editModel
        // The material state observer is attached at once only when neither async panel init nor
        // lazy loading applies. Both other branches defer it to the readiness of
        // MixEditingMaterialDataApi in the same way.
        if (SceneFlags.get(diContainer).asyncPanelInit) {
            diContainer.get(ComponentReadyRegistry::class.java, null)
                .onReady(MixEditingMaterialDataApi::class.java) {
                    it.materialState().observe(this, MaterialStateObserver)
                }
        } else if (!LazyLoadPolicy.isLazyLoad(editModel)) {
            diContainer.get(MixEditingMaterialDataApi::class.java, null)
                .materialState()
                .observe(this, MaterialStateObserver)
        } else {
            diContainer.get(ComponentReadyRegistry::class.java, null)
                .onReady(MixEditingMaterialDataApi::class.java) {
                    it.materialState().observe(this, MaterialStateObserver)
                }
        }
        // Every music change event re-dispatches the select-index update.
        musicController?.musicChangedEvent()?.observe(this) { updateSelectIndex() }
    }

    // Falls back to dismissing the sound sync loading when no result arrives in time.
    private fun startSoundSyncTimeout() {
        // Runs in its own scope rather than `scope`, so the cancel in onDestroy does not reach it.
        // Passing canceled = true suppresses the failure toast and, when isBranchEnabled is set,
        // reports status "2".
        CoroutineScope(Dispatchers.Main).launch {
            delay(soundSyncTimeoutSeconds * 1000L)
            onDefaultMusicSyncFinished(false, true)
        }
    }

    private fun bindEditorListener() {
        // Reads the current NLE model value once. If it is still null, no listeners are attached,
        // and nothing here retries.
        val session = editPreviewApi.nleModel().value
        if (session != null) {
            NleModelUtil.editorHolder(session)?.editor?.setListener(NleEditorChangeListener(this))
            session.addListener(gestureCallback)
        }
    }

    override fun dismissPanel() {
        hide()
    }

    override fun isPanelPrepared(): Boolean {
        // Comparing with true makes a null panelPrepared count as not prepared.
        return state().panelPrepared == true
    }

    override fun isFragmentAdded(): Boolean {
        val currentScene = scene
        if (currentScene != null) {
            return host.isAdded(currentScene)
        }
        return false
    }

    override fun selectedIndex(): Int {
        val currentScene = scene
        if (currentScene != null) {
            // Returns 0 when there is no scene, the same value as the first item.
            return currentScene.selectedIndex
        }
        return 0
    }

    override fun updateSelectIndex() {
        dispatch { it.withSelectIndexUpdated() }
    }

    /**
     * Empties the static cache, then sets source to null on three separate material lists: the
     * data API's list, the store state and the scene's list. A null list is skipped.
     */
    override fun clearMaterialCache() {
        MixMaterialCache.pendingItems.clear()
        MixMaterialCache.lastItem = null
        val list = mixEditingMaterialDataApi.materialList().current as List<MaterialItem>?
        if (list != null) {
            for (material in list) {
                material.source = null
            }
        }
        for (material in state().materials) {
            material.source = null
        }
        val currentScene = scene
        if (currentScene != null) {
            val materials = currentScene.materials
            if (materials != null) {
                for (material in materials) {
                    material.source = null
                }
            }
        }
    }

    fun isSilentAutoCaptionAvailable(): Boolean {
        // All three conditions must hold. Short-circuit evaluation means SilentCaptionPolicy is
        // not consulted in auto edit mode or when the caption API is missing.
        return !EditModelChecker.isAutoEditMode(editModel) &&
            silentAutoCaptionApi != null &&
            SilentCaptionPolicy.isSupported(editModel)
    }

    override fun onPanelShown() {
        // Delayed path. On the first show with delayed gesture init and the experiment on, edit
        // gestures are disabled and the mix gesture is registered, and the flag makes later shows
        // skip this.
        if (config.delayGestureInit && !isGestureInitialized && MixGestureDelayExperiment.isEnabled()) {
            diContainer.getOrNull(null, EditGestureApi::class.java)?.setGestureEnabled(false)
            initGesture()
            isGestureInitialized = true
            Logger11.log(LogCategory5.MATERIAL, "VideoMixEditingMaterialComponent gesture init")
        }
        show()
    }

    override fun onCreate() {
        super.onCreate()
        // Uses the same condition as onPanelShown. If it holds, gesture setup waits for the panel.
        // Otherwise edit gestures are disabled now, using the same readiness choice as
        // observeComponents, and the mix gesture is registered.
        if (config.delayGestureInit && MixGestureDelayExperiment.isEnabled()) {
            Logger11.log(LogCategory5.MATERIAL, "VideoMixEditingMaterialComponent delay gesture init")
        } else {
            val diContainer = diContainer
            val editModel = editModel
            if (SceneFlags.get(diContainer).asyncPanelInit) {
                diContainer.get(ComponentReadyRegistry::class.java, null)
                    .onReady(EditGestureApi::class.java) { it.setGestureEnabled(false) }
            } else if (!LazyLoadPolicy.isLazyLoad(editModel)) {
                diContainer.getOrNull(null, EditGestureApi::class.java)?.setGestureEnabled(false)
            } else {
                diContainer.get(ComponentReadyRegistry::class.java, null)
                    .onReady(EditGestureApi::class.java) { it.setGestureEnabled(false) }
            }
            initGesture()
            isGestureInitialized = true
        }
        // Observers are attached first, then the editor listener and counts are set up, and only
        // then is the select index refreshed.
        observeComponents()
        bindMixEditingState()
        updateSelectIndex()
        trackSession = mixOperationApi?.trackSession()
        val editModel = editModel
        val creativeModel = editModel.creativeModel
        val musicBuzModel = creativeModel.musicBuzModel
        // Only for non-drafts is reusedMusicInfo rebuilt from the current music. It requires both
        // a valid music path and a music object, and otherwise becomes null. Drafts keep their
        // stored value.
        if (!creativeModel.draftInfoModel.isDraft) {
            creativeModel.mixEditingModel.reusedMusicInfo =
                if (MusicBuzAvHelper.isValidPath(musicBuzModel.musicPath) && musicBuzModel.music != null) {
                    ReusedMusicInfo(MusicBuzChecker.musicId(musicBuzModel), editModel.getMusicOriginWithCheck())
                } else {
                    null
                }
        }
        // In auto edit mode the entrance is disabled and the auto-cut entry is used, unless the
        // pro editor is showing or the model comes from a restore. All other cases get the default
        // entry.
        if (EditModelChecker.isAutoEditMode(this.editModel)) {
            val proApi = editorProApi
            if ((proApi == null || !proApi.isShowing()) && !this.editModel.isFromRestoreRecover()) {
                setMaterialEntranceEnabled(false)
                dispatch { it.withAutoCutEntry() }
            } else {
                dispatch { it.withDefaultEntry() }
            }
        } else {
            dispatch { it.withDefaultEntry() }
        }
        // Registers a factory that supplies MixSoundSyncHandler on demand, only for models that
        // need it.
        if (MixEditingSceneChecks.needsSoundSyncHandler(this.editModel)) {
            DiRegistry.register(diContainer, MixSoundSyncHandler::class.java) { MixSoundSyncHandler() }
        }
        // With delayed gesture init the panel is hidden right after creation. onPanelShown later
        // calls show.
        if (config.delayGestureInit) {
            hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The NLE listener is removed only under the experiment, while the main scope is always
        // cancelled.
        if (MixListenerReleaseExperiment.isEnabled()) {
            editPreviewApi.nleModel().value?.removeListener(gestureCallback)
        }
        scope.cancel(null)
    }

    override fun onResume() {
        super.onResume()
        // The 16 ms post defers the select-index update to after the resume pass. It happens only
        // under async component init and for eligible models.
        if (SceneFlags.get(diContainer).asyncComponentInit && ResumeCheck.isEligible(editModel)) {
            postDelayed(16L, Runnable { updateSelectIndex() })
        }
    }

    override fun onStop() {
        super.onStop()
        // Reports are sent only when the panel is prepared and a material is selected. A single
        // counts() snapshot feeds both reports: first for videos, second for pictures.
        if (isPanelPrepared()) {
            val material = store().select(SelectedMaterialSelector).current as MaterialItem?
            if (material != null) {
                val counts = videoPicCountHolder.counts()
                MixEditingReporter.reportVideoCount(editModel, material) { counts.first }
                MixEditingReporter.reportPicCount(editModel, material) { counts.second }
            }
        }
    }

    override fun materialList(): List<MaterialItem> {
        val currentScene = scene
        if (currentScene != null) {
            val materials = currentScene.materials
            if (materials != null) {
                return materials
            }
        }
        return emptyList()
    }

    override fun onPanelDismissed() {
        dispatch { it.withPanelDismissed() }
    }

    override fun onPanelReset() {
        dispatch { it.withPanelReset() }
    }

    private fun shouldAutoShowPanel(config: PanelConfig8): Boolean {
        // Requires that no auto-show has happened yet, that mix editing is enabled, that the show
        // type is PAGE_SWIPE or BOTTOM_BUTTON, and that the model is not AI live. For example, the
        // first BOTTOM_BUTTON show returns true and later ones return false, because
        // showPanelInternal clears shouldShowPanel.
        if (shouldShowPanel && isMixEditingEnabled()) {
            val showType = config.showType
            if ((showType == PanelShowType.PAGE_SWIPE || showType == PanelShowType.BOTTOM_BUTTON) &&
                !AiLiveEditPolicy.isAiLive(editModel)
            ) {
                return true
            }
        }
        return false
    }

    private fun logMessage(message: String) {
        Logger11.logTagged(LogCategory5.MATERIAL, "VideoMixEditingMaterialComponent", message)
    }

    override fun onPageSelected(position: Int) {
        // Non-zero pages dispatch the selected page every time. Page 0 is handled only once, and
        // firstPageEntered is set even if no offset provider exists, in which case no offset is
        // ever dispatched.
        if (position != 0) {
            dispatch { it.withSelectedPage(position) }
            return
        }
        if (firstPageEntered) {
            return
        }
        firstPageEntered = true
        val offset = PageOffsetProvider.current ?: return
        // The dispatched offset is the provider's base plus PageOffset.extra().
        val pageOffset = offset.base() + PageOffset.extra()
        dispatch { it.withPageOffset(pageOffset) }
    }

    fun checkMaterialPanelState(onResult: (Boolean) -> Unit) {
        // When silent captions are unavailable the result is false right away. Otherwise the
        // caption ready state is observed once, and a null value counts as false.
        if (!isSilentAutoCaptionAvailable()) {
            onResult(false)
            return
        }
        val data = silentAutoCaptionApi?.captionReadyState()
        if (data != null) {
            DialogHelper9.observeOnce(data, this) { onResult(it == true) }
        }
    }

    fun recommendEffectMusic(material: MaterialItem?) {
        // Acts only on EFFECT_TYPE materials with the setting on. It stops if the material already
        // has a non-empty recommended music id or the model already has music, and it launches the
        // IO recommendation only for an EffectMaterialPayload.
        if (material?.type == MixEditingMaterialType.EFFECT_TYPE &&
            SettingsManager2.getInstance().getBoolean(31744, "enable_mix_editing_effect_music_recommend", true, false)
        ) {
            val recommendedMusicId = material.source?.recommendedMusicId()
            if (recommendedMusicId != null && recommendedMusicId.length != 0) {
                return
            }
            if (extractAVMusic(editModel.creativeModel.musicBuzModel) == null) {
                val payload = material.source
                if (payload is EffectMaterialPayload) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        MixEffectMusicRecommender.recommend(payload, this@VideoMixEditingMaterialComponent, material)
                    }
                    return
                }
                return
            }
        }
    }

    override fun containsMaterial(key: String): Boolean {
        val currentScene = scene
        return currentScene != null && currentScene.containsMaterial(key)
    }

    /**
     * The flag is only logged. Every non-null list the data API emits goes through
     * preloadMaterials.
     */
    fun observeMaterialList(shown: Boolean) {
        logMessage("shown: $shown")
        mixEditingMaterialDataApi.materialList().observe(this) { materials ->
            if (materials != null) {
                preloadMaterials(materials)
            }
        }
    }

    fun preloadMaterials(list: List<MaterialItem>) {
        val size = list.size
        // Preloads the first min(size, firstPredownloadCount) items. For example, 12 materials
        // with a count of 5 schedule indices 0 to 4, and an empty list schedules nothing.
        for (index in 0 until min(size, MixEditingPerformanceImproveExperiment.getConfig().firstPredownloadCount)) {
            schedulePreload(ListProtector.get(list, index), index)
        }
    }

    override fun materialAt(position: Int): MaterialItem? {
        val currentScene = scene
        if (currentScene != null) {
            // Reads straight from the panel adapter's data source rather than from
            // scene.materials.
            return currentScene.materialPanel.adapter.dataSource.getItem(position)
        }
        return null
    }

    override fun showPanelInternal(config: PanelConfig8) {
        // firstEnterFrom is set only while it is empty. It takes the auto-cut clickFrom, or
        // "edit_page_mix_material" when that is blank.
        val creativeModel = editModel.creativeModel
        val firstEnterFrom = creativeModel.mixEditingModel.firstEnterFrom
        if (firstEnterFrom == null || firstEnterFrom.length == 0) {
            val mixEditingModel = creativeModel.mixEditingModel
            val clickFrom = creativeModel.autoCutModel.clickFrom
            mixEditingModel.firstEnterFrom =
                if (clickFrom == null || clickFrom.isBlank()) "edit_page_mix_material" else clickFrom
        }
        Logger11.logDefault(
            "VideoMixEditingMaterialComponent -> shown: ${config.show}, needUpdateSelectIndex = ${config.needUpdateSelectIndex}",
        )
        // Music is refreshed on every show, and on hide or sync calls only while the panel is
        // prepared.
        if (config.show) {
            if (shouldAutoShowPanel(config)) {
                shouldShowPanel = false
                mixEditingMaterialDataApi.updatePanel(false, false, true, false, null)
            }
            lighteningMusicApi?.refreshMusic()
        } else if ((config.hide || config.syncState) && isPanelPrepared()) {
            lighteningMusicApi?.refreshMusic()
        }
        lighteningMusicApi?.onMixPanelVisibilityChanged(config.show)
        val autoShown: Boolean
        // An AUTO_SHOW either dispatches withAutoShown or refreshes the select index, depending on
        // needUpdateSelectIndex.
        if (config.showType == PanelShowType.AUTO_SHOW) {
            autoShown = true
            if (!config.needUpdateSelectIndex) {
                dispatch { it.withAutoShown() }
            } else {
                updateSelectIndex()
            }
        } else {
            autoShown = false
        }
        // True only for a hide or sync call made while the panel is prepared.
        val keepPrepared = !config.show && isPanelPrepared()
        dispatch { it.withPanelShown(config, keepPrepared) }
        if (config.show) {
            val mixEditingModel = editModel.creativeModel.mixEditingModel
            // Maps the show type to the stored entry method. Any type not listed becomes UNKNOWN.
            val enterMethod = when (config.showType) {
                PanelShowType.PAGE_SWIPE -> EnterMethod.PAGE_SWIPE
                PanelShowType.AUTO_SHOW -> EnterMethod.AUTO_SHOW
                PanelShowType.BOTTOM_BUTTON -> EnterMethod.CLICK
                else -> EnterMethod.UNKNOWN
            }
            mixEditingModel.enterMixEditingMethod = enterMethod.type
            videoPicCountHolder.update(editModel)
            // Auto shows are timed from the page enter time in the scene arguments, using an empty
            // Bundle if there are none. All other shows use the current time.
            if (autoShown) {
                val bundle = videoEditScene?.requireArgumentsSafely() ?: Bundle()
                val enterTime = PerformanceTimeUtils.getEnterTime(bundle)
                MixPanelShowTracker.trackShow(enterTime, PanelShowType.AUTO_SHOW) { editModel.getCreationId() }
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                val showType = config.showType ?: PanelShowType.UNKNOWN
                MixPanelShowTracker.trackShow(currentTimeMillis, showType) { editModel.getCreationId() }
            }
            // The recovery music is kept only when an effect template owns the music and the overwrite fix is off.
            if (SettingsManager2.getInstance()
                    .getBoolean(31744, "studio_mix_editing_recovery_music_overwrite_fix", true, true) ||
                !MusicOverwriteExperiment.isEnabled() ||
                !MixEffectTemplateChecker.hasEffectTemplate(editPreviewApi.nleModel().value, editModel)
            ) {
                mixOperationApi?.setRecoveryMusic(null)
            }
            toolbarApi.onMixPanelShown()
            // The last show type is stored in the static helper and, when session info exists, in
            // a copy of it.
            val lastShowType = config.showType ?: PanelShowType.UNKNOWN
            MixEditingModelHelper.lastShowPanelType = lastShowType
            val reference = MixEditingModelHelper.sessionInfo
            val info = reference.get()
            if (info != null) {
                reference.set(info.copy(lastShowPanelType = lastShowType))
            }
        }
        // mixMaterials runs inline unless MixAsyncLaunchExperiment is on, in which case it runs on
        // an IO coroutine of the lifecycle scope.
        if (config.show) {
            if (!MixAsyncLaunchExperiment.enabled) {
                mixMaterials(autoShown, config.exposeSimilarPoster)
                return
            }
            lifecycleScope.launch(Dispatchers.IO) {
                mixMaterials(autoShown, config.exposeSimilarPoster)
            }
        }
    }

    /**
     * Cancels a download when the material is downloadable, is not the current asset, lies at
     * least farAwayThreshold from center and has a holder. For example, with center 10 and
     * threshold 6, index 3 (distance 7) is cancelled and index 14 (distance 4) is kept. A material
     * missing from state gets index -1, giving a distance of center + 1.
     */
    fun cancelFarAwayDownloads(center: Int) {
        if (MixEditingPerformanceImproveExperiment.getConfig().enableCancellation) {
            val canceled = ArrayList<MaterialItem>()
            val current = validCurrentMaterial()
            for (material in addedMaterials) {
                if (MaterialChecks.isDownloadable(material)) {
                    val assetId = material.asset?.getAsset_id()
                    if (assetId != current?.assetId()) {
                        val distance = abs(state().materials.indexOf(material) - center)
                        if (distance >= MixEditingPerformanceImproveExperiment.getConfig().farAwayThreshold) {
                            val holder = material.holder()
                            if (holder != null) {
                                Logger11.logTagged(
                                    LogCategory5.MATERIAL,
                                    "MixAssetDownloader",
                                    "scrollingOnCenterOf center=$center, cancel Asset(${holder.asset.getTitle()}, ${holder.asset.getAsset_id()})",
                                )
                                mixEditingMaterialDataApi.assetDownloader().taskQueue().cancel(holder)
                                canceled.add(material)
                            }
                        }
                    }
                }
            }
            // Removal happens after the loop, so addedMaterials is not changed while it is being
            // iterated.
            MixEditingMaterialUtils.removeAll(addedMaterials) { it in canceled }
        }
    }

    override fun locateMaterial(materialId: String) {
        // Searches from position 0. If nothing matches, nothing is selected.
        scope.launch {
            findMaterial(materialId, 0)?.let { selectMaterialAt(it.first) }
        }
    }

    override fun setPanelVisible(visible: Boolean) {
        (panelVisibleLiveData as MutableLiveData<Boolean>).value = visible
    }

    override fun setMaterialEntranceEnabled(enabled: Boolean) {
        dispatch { it.withEntranceEnabled(enabled) }
    }

    override fun onMaterialListLoaded(list: List<MaterialItem>) {
        preloadMaterials(list)
    }

    override fun applyEffectTemplateMutex(exclusive: Boolean) {
        // Does nothing when the setting is off or no effect template is present. Otherwise it
        // clears the template and then applies the lock state.
        if (!SettingsManager2.getInstance()
                .getBoolean(31744, "studio_mix_material_effect_template_mutually_exclusive", true, false)
        ) {
            return
        }
        val editModel = editModel
        if (!MixEffectTemplateChecker.hasEffectTemplate(editPreviewApi.nleModel().value, editModel)) {
            return
        }
        MixEditingMaterialUtils.clearEffectTemplate(editPreviewApi.nleModel().value, this.editModel)
        mixOperationApi?.applyMutex(LockState(exclusive))
    }

    override fun addPreloadingMaterial(material: MaterialItem) {
        addedMaterials.add(material)
    }

    override fun updateMaterial(material: MaterialItem) {
        dispatch { it.withMaterialUpdated(material) }
    }

    fun observeMusicState(toolbar: EditToolbarApi) {
        // A null visibility counts as visible. Changes are applied only after the first page has
        // been entered.
        toolbar.mixEntranceVisible().observe(this) { visible ->
            if (firstPageEntered) {
                setMaterialEntranceEnabled(visible != false)
            }
        }
        // When the panel closes, the entrance is restored from the toolbar's current visibility
        // value.
        toolbar.panelVisibleState().observe(this) { shown ->
            if (shown == false) {
                setMaterialEntranceEnabled(toolbar.mixEntranceVisible().value != false)
            }
        }
    }

    override fun notifyPanelDataLoadResult(success: Boolean) {
        // Updates the store, then informs the AI-alive API if present. Failures are also logged.
        dispatch { it.withPanelDataLoaded(success) }
        mixForAiAliveApi?.onPanelDataLoaded(success)
        if (!success) {
            logMessage("VideoMixEditingMaterialComponent -> notifyPanelDataLoadResult: failed; fetchAllPanelDataSucceed = false")
        }
    }

    override fun indexOfMaterial(material: MaterialItem): Int? {
        val currentScene = scene
        if (currentScene != null) {
            val materials = currentScene.materials
            if (materials != null) {
                // Returns -1 if the material is absent, and null when there is no scene or list.
                return materials.indexOf(material)
            }
        }
        return null
    }

    override fun selectMaterialAt(index: Int) {
        dispatch { it.withSelectedMaterial(index) }
    }

    override fun updateTip(text: String) {
        dispatch { it.withTip(text) }
    }

    private fun onDefaultMusicSyncFinished(success: Boolean, canceled: Boolean) {
        // Returns early when the store's music-sync selector reads true.
        if (store().select(MusicSyncSelector).current as Boolean) {
            return
        }
        dispatch { it.withMusicSyncDone() }
        mixOperationApi?.setRecoveryMusic(null)
        // Only when isBranchEnabled is off and page 0 was entered: the entrance follows the
        // toolbar, and if mix editing is not enabled but the origin allows it, the panel is opened
        // as AUTO_SHOW.
        if (!isBranchEnabled && firstPageEntered) {
            val toolbar = findReadyComponent(this, EditToolbarApi::class.java)
            val entranceHidden = toolbar?.mixEntranceVisible()?.value == false
            setMaterialEntranceEnabled(!entranceHidden)
            if (!isMixEditingEnabled()) {
                val editModel = editModel
                if (EditOriginHelper.shouldAutoShowPanel(editModel)) {
                    showPanelInternal(PanelConfig8(true, true, PanelShowType.AUTO_SHOW))
                }
            }
        }
        // On failure, a 5000 ms toast is shown unless the loading-style setting is 3 or the sync
        // was cancelled.
        if (!success) {
            dispatch { it.withMusicSyncFailed() }
            if (SettingsManager2.getInstance().getInt(31744, 0, "studio_sound_sync_edit_loading_style", true) != 3 &&
                !canceled
            ) {
                val toast = ToastBuilder4(activity)
                toast.setText(2131850242)
                toast.setDuration(5000L)
                toast.show()
            }
        }
        if (isBranchEnabled) {
            updateSelectIndex()
            // Status is "0" for success, "2" for cancel and "1" for failure. For example, a start
            // at 1000 ms and a finish at 4500 ms report a duration of 3500, and a sync that never
            // started reports -1.
            val status = if (success) "0" else if (canceled) "2" else "1"
            val params = EventParams3()
            params.put("music_id", MusicBuzChecker.musicId(editModel.creativeModel.musicBuzModel))
            params.put("content_source", EditModelUtils.contentSource(editModel))
            params.put("shoot_way", editModel.mShootWay)
            params.put("creation_id", editModel.getCreationId())
            params.put("status", status)
            // putLong takes the value first and the key second.
            params.putLong(
                if (firstPredownloadStartTime > 0L) System.currentTimeMillis() - firstPredownloadStartTime else -1L,
                "duration",
            )
            EventReporter.onEvent("edit_default_sound_sync_loading_dismiss", params.params)
        }
    }

    /**
     * Uses the same three handlers as the synchronous path in observeComponents.
     */
    private fun observeMusicSyncEvents(api: DefaultMusicSyncApi) {
        api.startMusicSyncEvent().observe(this) { onStartMusicSync(it) }
        api.cancelDefaultMusicSyncEvent().observe(this) { onCancelDefaultMusicSync(it) }
        api.defaultMusicSyncFinishEvent().observe(this) { onDefaultMusicSyncFinish(it) }
    }

    private fun onCancelDefaultMusicSync(unit: Unit) {
        Logger11.log(
            LogCategory5.MATERIAL,
            "VideoMixEditingMaterialComponent observe cancelDefaultMusicSyncEvent: $unit",
        )
        // Passing canceled = true means no toast and a reported status of "2".
        onDefaultMusicSyncFinished(false, true)
    }

    private fun onDefaultMusicSyncFinish(success: Boolean) {
        Logger11.log(
            LogCategory5.MATERIAL,
            "VideoMixEditingMaterialComponent observe defaultMusicSyncFinishEvent: $success",
        )
        onDefaultMusicSyncFinished(success, false)
    }

    private fun onStartMusicSync(started: Boolean) {
        Logger11.log(
            LogCategory5.MATERIAL,
            "VideoMixEditingMaterialComponent observe startMusicSyncEvent: $started",
        )
        // A false start event is only logged.
        if (!started) {
            return
        }
        // The timeout is armed and the start time recorded only when isBranchEnabled is set.
        if (isBranchEnabled) {
            startSoundSyncTimeout()
            dispatch { it.withMusicSyncStarted() }
            firstPredownloadStartTime = System.currentTimeMillis()
            val params = EventParams3()
            params.put("music_id", MusicBuzChecker.musicId(editModel.creativeModel.musicBuzModel))
            params.put("content_source", EditModelUtils.contentSource(editModel))
            params.put("shoot_way", editModel.mShootWay)
            params.put("creation_id", editModel.getCreationId())
            EventReporter.onEvent("edit_default_sound_sync_loading_show", params.params)
        }
    }

    private fun schedulePreload(material: MaterialItem, position: Int) {
        // Nothing happens if preloading is switched off. A positive delay defers the work on the
        // lifecycle scope, and otherwise it runs at once.
        if (MixPreloadSwitch.isPreloadDisabled()) {
            return
        }
        if (MixPreloadDelayConfig.delayMs > 0L) {
            lifecycleScope.launch {
                delay(MixPreloadDelayConfig.delayMs)
                preloadNeighbors(material, position)
            }
            return
        }
        Logger11.logTagged(LogCategory5.MATERIAL, "a21740", "no limit, let's preload")
        preloadNeighbors(material, position)
    }

    override fun onAssetDownloadStart(holder: AssetHolder, index: Int) {
        dispatch { it.withDownloadStarted(holder) }
    }

    override fun onMusicSelected(durationMs: Int, snapshotId: String?) {
        dispatch { it.withMusic(durationMs, snapshotId) }
    }

    override fun onMusicChanged(musicId: String?, source: String?) {
        val material = validCurrentMaterial()
        // Clearing music from the capsule resets the auto-edit flag, dispatches the cleared state,
        // and, only when trackSession exists, drops the recovery both in the session and in
        // MusicRecoveryHelper.
        if ("music_clear_from_capsule" == source) {
            editModel.creativeModel.musicBuzModel.isMusicFromAutoEdit = false
            val session = trackSession
            if (session != null) {
                session.recovery = null
                MusicRecoveryHelper.updateRecovery(material, null, null)
                Logger11.logTagged(LogCategory5.MATERIAL, "music_recovery", "set recovery = null")
            }
            dispatch { it.withMusicCleared() }
        }
        // For any non-null music id, the select index is refreshed when the id matches the
        // controller's music, but only if a trackSession exists. The auto-edit flag is reset
        // either way.
        if (musicId != null) {
            if (trackSession != null) {
                EffectTrackSession.runIfMusicMatches(
                    editModel,
                    diContainer.getOrNull(null, IEditMusicController::class.java),
                    musicId,
                ) { updateSelectIndex() }
            }
            editModel.creativeModel.musicBuzModel.isMusicFromAutoEdit = false
        }
    }

    fun preloadNeighbors(material: MaterialItem, position: Int) {
        // Materials are skipped when their holder already has a download task or when they are
        // already in addedMaterials. A material is recorded before the holder check, so one
        // without a holder is recorded too and later calls skip it.
        val holder = material.holder()
        if (holder != null && holder.downloadTask != null) {
            return
        }
        if (addedMaterials.contains(material)) {
            return
        }
        Logger11.logTagged(
            LogCategory5.MATERIAL,
            "MixAssetDownloader",
            "preloadNeighbors position=$position, Asset(${material.title}, ${material.assetId()})",
        )
        addedMaterials.add(material)
        val target = material.holder() ?: return
        mixEditingMaterialDataApi.assetDownloader().download(target, false, MaterialPreloadListener(this, material))
    }

    fun preloadAround(list: List<MaterialItem>, index: Int) {
        // Covers index - leadingCount through index + trailCount. For example, index 5 with 2 and
        // 3 gives 3 to 8, excluding 5. getOrNull drops out-of-range positions, and materials whose
        // source is already set are skipped.
        val start = index - MixEditingPerformanceImproveExperiment.getConfig().leadingCount
        val end = MixEditingPerformanceImproveExperiment.getConfig().trailCount + index
        for (targetIndex in start..end) {
            val material = list.getOrNull(targetIndex)
            if (material != null && targetIndex != index && material.source == null &&
                MaterialChecks.isDownloadable(material)
            ) {
                schedulePreload(material, targetIndex)
            }
        }
    }

    /**
     * The scene's lookup takes the position first and the key second.
     */
    override fun findMaterial(key: String, position: Int): Pair<Int, MaterialItem>? {
        val currentScene = scene
        if (currentScene != null) {
            return currentScene.findMaterial(position, key)
        }
        return null
    }

    override fun onListScroll(position: Int, dx: Int) {
        // Runs on the main scope: it cancels far downloads first, then preloads around the new
        // position, both against state().materials.
        scope.launch {
            cancelFarAwayDownloads(position)
            preloadAround(state().materials, position)
        }
    }

    fun mixMaterials(autoShown: Boolean, exposeSimilarPoster: Boolean) {
        // Gathers the media list and the music segment bounds that are passed to the launcher.
        val mediaResult = MixMediaCollector.collect(activity, editModel, diContainer, true)
        val musicRange = AutoCutHelper.getMusicSegment(editModel.creativeModel.musicBuzModel, editModel.getMMusicStart())
        val musicStart = musicRange.first
        val musicEnd = musicRange.second
        val mediaList = mediaResult.mediaList
        // Falls back to the default entry string when firstEnterFrom was never set.
        val firstEnterFrom = editModel.creativeModel.mixEditingModel.firstEnterFrom ?: "edit_page_mix_material"
        val shootWay = editModel.mShootWay
        val creationId = editModel.getCreationId()
        val currentAutoCutMode = editModel.isCurrentAutoCutMode()
        val contentType = EditModelUtils.contentType(editModel)
        val origin = editModel.getOrigin()
        val musicId = editModel.getMusicId()
        val enterFromTag = MixEditingParams.enterFromTag(editModel)
        // A missing DM entry value becomes an empty string.
        val enterDM = editModel.creativeModel.initialModel.dmCameraModel.enterDM ?: ""
        // True only for a nows shoot whose model type is 0.
        val isNowsShoot = EditModelUtils.isNowsShoot(editModel) &&
            editModel.creativeModel.nowsShootModel?.type == 0
        val shootTab = EditShootInfo.shootTab(editModel)
        val shootMode = EditShootInfo.shootMode(editModel)
        val isFromRecord = EditSourceChecks.isFromRecord(editModel)
        // Entry method is "auto" for auto shows and "click" for everything else.
        val enterMethod = if (autoShown) "auto" else "click"
        val isMixSourceAllowed = EditModelUtils.isMixSourceAllowed(editModel)
        val editModel = editModel
        MixAutoCutLauncher.launch(
            mediaList,
            firstEnterFrom,
            shootWay,
            creationId,
            currentAutoCutMode,
            contentType,
            origin,
            musicId,
            enterFromTag,
            enterDM,
            isNowsShoot,
            "autocut",
            shootTab,
            shootMode,
            isFromRecord,
            enterMethod = enterMethod,
            exposeSimilarPoster = exposeSimilarPoster,
            isMixSourceAllowed = isMixSourceAllowed,
            trackParams = MixMediaCollector.buildTrackParams(editModel),
            extraParams = MixMediaCollector.buildExtraParams(this.editModel, null),
            musicStart = musicStart,
            musicEnd = musicEnd,
        )
    }

    override fun onAssetDownloadResult(index: Int, holder: AssetHolder, success: Boolean) {
        dispatch { it.withDownloadResult(index, holder, success) }
    }

    private fun isMixEditingEnabled(): Boolean {
        // The negative strategy reads the lazy value. Otherwise the result is computed once with
        // the same three conditions and cached.
        if (preloadStrategy < 0) {
            return isEnabled!!.value
        }
        var enabled = mixEditingEnabledCache
        if (enabled == null) {
            val editModel = editModel
            enabled = EditOriginHelper.isMixEntryEnabled(editModel) &&
                (!EditModelUtils.isRestrictedSource(this.editModel) || EditModelUtils.isMixSourceAllowed(this.editModel)) &&
                !MixEditingSceneChecks.isExcluded(this.editModel)
            mixEditingEnabledCache = enabled
        }
        return enabled
    }

    override fun onMaterialApplied(material: MaterialItem, success: Boolean) {}

    override fun onEffectApplied(effectId: String, success: Boolean) {}

    companion object
}
