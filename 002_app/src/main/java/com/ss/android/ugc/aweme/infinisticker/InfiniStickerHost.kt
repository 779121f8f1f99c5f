/*
 * Hosts the record screen's sticker engine for one scene and wires it to the camera, gesture,
 * record-control and UI components taken from the DI container. Calls that need the engine before
 * initStickerEngine runs are queued as Runnables in lifecycleHelper. initStickerEngine builds the
 * engine, drains and clears that queue, sets isReady and only then registers observers. The
 * engine's stickers reach the creative model's sticker model through clearStickers and
 * updateOrRemoveSticker. onCreate and onDestroy register and unregister this host with the record
 * adapter, so it must be created before the adapter can reach it.
 */
package com.ss.android.ugc.aweme.infinisticker

import lambdas.DeferredRunnable
import lambdas.ObserverLambda
import lambdas.PendingStickerAction
import lambdas.PendingStickerRunnable

import android.widget.FrameLayout

import base.BaseComponent

import com.bytedance.als.BackHandler2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.service.ILiveEventStickerService

import java.util.concurrent.CopyOnWriteArrayList

import panel.core.StickerApiComponent

import app.ui.ActivityResolver
import app.ui.AddYoursExperiment
import app.ui.ApiComponent
import app.ui.ApiComponent3
import app.ui.BottomTabApi
import app.ui.CameraApiComponent
import app.ui.CameraGestureController
import app.ui.CameraRequest
import app.ui.CameraSpecApi
import app.ui.ChooseMusicState
import app.ui.CommitMode
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.GestureListener
import app.ui.GroupChatStickerProvider
import app.ui.MentionState
import app.ui.MultiTouchHandler
import app.ui.NavigationSceneFinder
import app.ui.PanelMode
import app.ui.RecordAdapterApi
import app.ui.RecordControlApi
import app.ui.RegionUtils
import app.ui.ResourceUtils3
import app.ui.SceneHost
import app.ui.ServiceLocator5
import app.ui.SheetInsetsApplier
import app.ui.StickerCallbacks3
import app.ui.StickerConfig
import app.ui.StickerItem7
import app.ui.StickerItem8
import app.ui.StickerItemCallbacks
import app.ui.StickerManager3
import app.ui.StickerOptions
import app.ui.StickerPanelCallbacks2
import app.ui.StickerPanelHost
import app.ui.StickerPosition
import app.ui.StickerProviderFactory
import app.ui.StickerSessionCallbacks
import app.ui.StickerStyle
import app.ui.StickerType
import app.ui.StickerEngine
import app.ui.SwitchBackPressCallback
import app.ui.ValueHolder3
import app.ui.ZoomTouchHandler
import app.ui.addInfiniSticker
import app.ui.clearInfiniStickers
import app.ui.removeInfiniSticker
import app.ui.removeStickersOfType

class InfiniStickerHost(val parentScene: SceneHost, override val diContainer: DiContainer) : BaseComponent(parentScene), StickerPanelHost, DiContainerOwner {
    /**
     * Returns this same instance, so callers of apiComponent see the host through its
     * StickerPanelHost interface.
     */
    override val apiComponent: ApiComponent
        get() = asStickerPanelHost()

    /**
     * Builds a new SheetInsetsApplier on each call rather than sharing one;
     * getInsetsApplierProvider hands this lambda out.
     */
    private val darkCardColors: () -> SheetInsetsApplier = { SheetInsetsApplier() }
    /**
     * Always yields this host itself, exposed as StickerPanelCallbacks2 through
     * getPanelCallbacksProvider.
     */
    private val lightCardColors: () -> StickerPanelCallbacks2 = { asStickerPanelHost() }
    /**
     * Queue of work deferred until initStickerEngine runs. It is copy-on-write so the drain in
     * initStickerEngine iterates a snapshot while items can still be added.
     */
    private val lifecycleHelper = CopyOnWriteArrayList<Runnable>()

    /**
     * Components fetched with inject are required, while those fetched with injectOptional are
     * nullable and are only used through safe calls.
     */
    private val cameraApiComponent by DiProvider.inject(diContainer, CameraApiComponent::class.java, null)
    private val planCUIApiComponent by DiProvider.inject(diContainer, ShortVideoComponentApi::class.java, null)
    private val gestureApiComponent by DiProvider.inject(diContainer, CameraGestureController::class.java, null)
    val shortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)
    val stickerApiComponent by DiProvider.inject(diContainer, StickerApiComponent::class.java, null)
    val recordAddYoursStickerApi by DiProvider.injectOptional(diContainer, ApiComponent3::class.java, null)
    private val recordControlApi by DiProvider.inject(diContainer, RecordControlApi::class.java, null)
    private val bottomTabApiComponent by DiProvider.injectOptional(diContainer, BottomTabApi::class.java, null)
    private val recordAdapterApi by DiProvider.inject(diContainer, RecordAdapterApi::class.java, null)
    private val changeCameraSpecApiComponent by DiProvider.injectOptional(diContainer, CameraSpecApi::class.java, null)
    private val recordPermissionApi by DiProvider.injectOptional(diContainer, ChooseMusicState::class.java, null)

    private fun createStickerCallbacks(): List<StickerCallbacks3> {
        val list = mutableListOf<StickerCallbacks3>()

        // Whatever the record mode, the list holds ADD_YOURS, COMMENT, MUSIC_STICKER,
        // SECRET_REPLIES, SECRET_REPLIES_RESPONSE and DM_GROUP_CHAT. TEXT and LIVE_EVENT_COUNTDOWN
        // are added only when their condition holds, so the list has six to eight entries.
        list.add(
            StickerCallbacks3(
                StickerType.ADD_YOURS, 0, true, false, false, true, false, null, 0.8f to 1.2f,
                false, false, false, false, false, false, StickerStyle(8)
            )
        )

        // Text sticker
        if (shortVideoContext.creativeModel.initialModel.dmCameraModel.enableTextStickerOnRecord) {
            list.add(
                StickerCallbacks3(
                    StickerType.TEXT, 0, true, true, true, false, true, arrayListOf(4, 3, 2), 0.4f to 11.0f,
                    true, false, true, false, true, true, StickerStyle(13)
                )
            )
        }
        //comment sticker
        list.add(
            StickerCallbacks3(
                StickerType.COMMENT, 0, false, false, false, false, false, null, null,
                false, false, false, false, false, false, StickerStyle(9)
            )
        )
        // Music
        list.add(
            StickerCallbacks3(
                StickerType.MUSIC_STICKER, 0, true, false, false, true, false, null, null,
                false, false, false, false, false, false, StickerStyle(10)
            )
        )
        list.add(
            StickerCallbacks3(
                StickerType.SECRET_REPLIES, 0, true, false, false, true, false, null, null,
                false, false, false, false, false, false, StickerStyle(12)
            )
        )
        list.add(
            StickerCallbacks3(
                StickerType.SECRET_REPLIES_RESPONSE, 0, true, false, false, false, false, null, null,
                false, false, false, false, false, false, StickerStyle(11)
            )
        )
        // Dm_group_chat
        list.add(
            StickerCallbacks3(
                StickerType.DM_GROUP_CHAT, 0, false, false, false, false, false, null, null,
                false, false, false, false, false, false, GroupChatStickerProvider(this@InfiniStickerHost)
            )
        )

        // The live-event countdown entry is registered only when the plugin service lookup returns
        // an implementation.
        if (pluggableSpi(ILiveEventStickerService::class.java, false, false, true) != null) {
            list.add(
                StickerCallbacks3(
                    StickerType.LIVE_EVENT_COUNTDOWN, 0, false, false, false, false, false, null, 0.2f to 10.0f,
                    false, false, false, false, false, false, StickerStyle(7)
                )
            )
        }

        return list
    }

    private fun createItemCallbacks(): StickerItem8 {
        // The returned callbacks hold this host; initStickerEngine installs them through
        // setStickerListener once the engine exists.
        return StickerItemCallbacks(this)
    }

    private fun registerObservers() {
        // All observers use this component as lifecycle owner. The optional APIs below are skipped
        // entirely when the container has no binding for them.
        recordControlApi.getRecordingStateEvent().observe(this, ObserverLambda(this, 56))

        // Hands the UI component a provider factory bound to this host, so stickers for that UI
        // are resolved through it.
        planCUIApiComponent.setStickerProvider(StickerProviderFactory(this@InfiniStickerHost))
        changeCameraSpecApiComponent?.getCameraSpecChangeEvent()?.observe(this, ObserverLambda(this, 57))

        bottomTabApiComponent?.getBottomTabIndexChangeEvent()?.observe(this, ObserverLambda(this, 58))

        recordPermissionApi?.getStateChangeEvent()?.observe(this, ObserverLambda(this, 59))
    }

    private var stickersPresent = false
    private var stickerEngine: StickerEngine? = null
    private var isReady = false
    /**
     * Starts at false and is exposed read-only as a ValueHolder3 through observeStickerCount.
     */
    private val stickerCountState = BackHandler2(false)

    override fun hasStickers(): Boolean {
        return stickersPresent
    }

    override fun getInsetsApplierProvider(): () -> SheetInsetsApplier {
        return darkCardColors
    }

    override fun getPanelCallbacksProvider(): () -> StickerPanelCallbacks2 {
        return lightCardColors
    }

    override fun observeStickerCount(): ValueHolder3<Boolean> {
        return stickerCountState
    }

    /**
     * Despite the name, this resyncs the model with the engine rather than emptying it. The
     * model's infinite stickers are dropped and every sticker the engine currently holds is added
     * back. In retake mode or editor-pro record mode nothing is touched, and without an engine it
     * returns at once.
     */
    override fun clearStickers() {
        if (stickerEngine == null) return
        when {
            shortVideoContext.cameraComponentModel.isRetakeMode -> {}
            shortVideoContext.cameraComponentModel.isEditorProRecordMode -> {}
            else -> {
                shortVideoContext.creativeModel.stickerModel.clearInfiniStickers()
                stickerEngine?.getAllStickers()?.forEach { sticker ->
                    shortVideoContext.creativeModel.stickerModel.addInfiniSticker(sticker)
                }
            }
        }
    }

    override fun getStickers(aux: StickerType): List<StickerModel> {
        // Returns an empty list before the engine exists, never null.
        return stickerEngine?.getStickersOfType(aux) ?: emptyList()
    }

    /**
     * With the region's "@" prefix on, the name string is never null, so the empty-string fallback
     * only applies when the prefix is off. The float is 17 with the large title and 15 otherwise.
     */
    fun buildMentionState(): MentionState {
        return MentionState(
            ServiceLocator5.getInstance().getAccountService()
                .currentUser?.avatarThumb,
            (if (RegionUtils.showAtPrefix()) "@${
                ResourceUtils3.getDisplayName(ServiceLocator5.getInstance().getAccountService()
                    .currentUser, ActivityResolver.requireActivity(this).resources)
            }" else ResourceUtils3.getDisplayName(ServiceLocator5.getInstance().getAccountService()
                .currentUser, ActivityResolver.requireActivity(this).resources)) ?: "",
            (if (RegionUtils.useLargeTitle()) 17 else 15).toFloat(),
            "${
                ResourceUtils3.getMentionTitle(ActivityResolver.requireContext(this), ServiceLocator5.getInstance().getAccountService()
                    .currentUser)
            }"
        )
    }

    override fun getStickerItems(p: StickerType): List<StickerItem7<StickerModel>> {
        return stickerEngine?.getStickerItemsOfType(p) ?: emptyList()
    }

    /**
     * Syncs the engine into the model first. When enabled, COMMENT stickers are removed, and
     * ADD_YOURS stickers are kept only if the Add Yours experiment is on. When disabled, only
     * ADD_YOURS stickers are removed and COMMENT stickers stay.
     */
    override fun setStickersEnabled(enabled: Boolean) {
        clearStickers()
        if (enabled) {
            shortVideoContext.creativeModel.stickerModel.removeStickersOfType(StickerType.COMMENT)
            if (AddYoursExperiment.isEnabled()) return
        }
        shortVideoContext.creativeModel.stickerModel.removeStickersOfType(StickerType.ADD_YOURS)
    }

    /**
     * Adds a non-empty sticker to the record sticker model, removes an empty one.
     */
    fun updateOrRemoveSticker(sticker: StickerModel) {
        // Does nothing until initStickerEngine has created the engine.
        if (stickerEngine == null) return
        if (sticker.isNotEmptyModel()) {
            shortVideoContext.creativeModel.stickerModel.addInfiniSticker(sticker)
        } else {
            shortVideoContext.creativeModel.stickerModel.removeInfiniSticker(sticker)
        }
    }

    fun setRecordingVisible(visible: Boolean) {
        // Pushes the same visibility to the camera request, the sticker component and the record
        // UI, in that order.
        cameraApiComponent.updateCameraRequest(CameraRequest(visible, false, false))
        stickerApiComponent.setRecordingStickerVisible(visible)
        planCUIApiComponent.setRecordingUiVisible(visible)
    }

    override fun setMaxStickers(maxStickers: Int) {
        // The non-null assertion throws if called before initStickerEngine; unlike the methods
        // below, this one is not queued.
        stickerEngine!!.applyMaxStickers(maxStickers, null, true, CommitMode.COMMIT)
    }

    override fun removeSticker(sticker: StickerModel) {
        // Also throws before initStickerEngine, because nothing is queued for this path.
        stickerEngine!!.deleteSticker(sticker, CommitMode.COMMIT)
    }

    override fun setStickerVisible(visible: Boolean) {
        updateState { copy(stickerVisible = visible) }
    }

    /**
     * Before initialization the action is wrapped and queued, then runs during the drain in
     * initStickerEngine. After that it runs immediately on the calling thread.
     */
    override fun runWhenReady(action: () -> Unit) {
        if (isReady) {
            action.invoke()
        } else {
            lifecycleHelper.add(DeferredRunnable(action, 70))
        }
    }

    fun initStickerEngine(stickerViewContainer: FrameLayout?, effectSelectionModeContainerLayout: FrameLayout?) {
        // The config is built with createStickerCallbacks, so the text-sticker flag and the plugin
        // check are read once, when the engine is created.
        stickerEngine = StickerManager3(
            ActivityResolver.requireActivity(this),
            stickerViewContainer,
            effectSelectionModeContainerLayout,
            StickerConfig(
                null, null, 0, null, null, false, false, false, false,
                createStickerCallbacks(), PanelMode.RECORD, false, false, false, 0, false
            ),
            StickerSessionCallbacks(this@InfiniStickerHost),
            this@InfiniStickerHost
        )
        selectZoomItem(ZoomTouchHandler(this))
        stickerEngine!!.initService()
        NavigationSceneFinder.findNavigationScene(parentScene)?.addOnBackPressedListener(parentScene, SwitchBackPressCallback(this@InfiniStickerHost, 1))
        setStickerListener(createItemCallbacks())
        // Queued work runs only after the engine, its service, the back-press callback and the
        // item callbacks are in place. That way anything routed back through these methods finds a
        // non-null engine.
        lifecycleHelper.forEach { it.run() }
        lifecycleHelper.clear()
        // isReady is set after the drain, so runWhenReady runs actions directly from here on.
        // Observers are registered last, once everything they might touch exists.
        isReady = true
        registerObservers()
    }

    override fun attachStickerType(type: StickerType, i1: GestureListener) {
        // The engine is read into a local so the null check holds for the call; stickerEngine is a
        // mutable property. Before initialization the gesture listener is queued instead.
        val engine = stickerEngine
        if (engine != null) {
            engine.registerGestureListener(type, i1)
        } else {
            lifecycleHelper.add(PendingStickerRunnable(this, type, i1, 2))
        }
    }

    private val stickerListeners = mutableMapOf<StickerType, (StickerModel) -> Unit>()

    /**
     * Only records the action, keyed by type. A second call for the same type replaces the earlier
     * action, and nothing is iterated here.
     */
    override fun forEachSticker(type: StickerType, action: (StickerModel) -> Unit) {
        stickerListeners[type] = action
    }

    override fun setStickerIndex(p: StickerType, index: Int) {
        // The type argument is not passed on; the index goes straight to the engine, and before
        // initialization the call is dropped.
        stickerEngine?.let {
            it.setCurrentIndex(index)
        }
    }

    override fun replaceSticker(aux: StickerType, i1: StickerItem7<out StickerModel>, onMatch: (StickerModel) -> Unit) {
        // Replace passes the item with an empty resource id, while findSticker passes no item and
        // the given resource id. Both call the same engine method and are dropped before
        // initialization.
        stickerEngine?.applySticker(aux, i1, null, "", onMatch)
    }

    override fun findSticker(aux: StickerType, resourceId: String?, onMatch: (StickerModel) -> Unit) {
        stickerEngine?.applySticker(aux, null, null, resourceId, onMatch)
    }

    override fun addSticker(selectedUrl: Boolean, url: String, i1: StickerItem7<out StickerModel>, intValue: Int?, intValue2: Int?, fyd: StickerOptions) {
        // Always adds at the bottom position, using the item's stickerId. Before the engine
        // exists, the safe calls make this a no-op.
        stickerEngine?.getStickerController()?.addStickerFromPanel(selectedUrl, url, i1.stickerId, StickerPosition.BOTTOM, null, null, intValue, intValue2, fyd)
    }

    override fun onCreate() {
        super.onCreate()
        // Registers after the base setup so the adapter only sees a created host; onDestroy clears
        // it again.
        recordAdapterApi.setStickerPanelHost(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any still-queued work so nothing deferred runs after destruction.
        lifecycleHelper.clear()
        recordAdapterApi.setStickerPanelHost(null)
    }

    private fun selectZoomItem(jj: MultiTouchHandler) {
        // Fixed step and scale values passed unchanged to the gesture controller's zoom handling.
        val touchMoveStep = 6
        val moveScaleFactor = 50
        gestureApiComponent.moveZoomItem(jj, touchMoveStep, moveScaleFactor)
    }

    override fun setStickerListener(b1: StickerItem8) {
        val engine = stickerEngine
        if (engine != null) {
            engine.setItemCallbacks(b1)
        } else {
            // Before initialization the callbacks are queued; initStickerEngine itself calls this
            // only after the engine exists, so its own call applies directly.
            lifecycleHelper.add(PendingStickerAction(this, b1, 10))
        }
    }

    override fun updateSticker(model: StickerModel, animate: Boolean) {
        val engine = stickerEngine
        if (engine != null) {
            // Always commits immediately; the animate flag is not passed to the engine.
            engine.commitSticker(model, CommitMode.COMMIT)
        } else {
            // 使用 PendingStickerAction 来延迟执行
            lifecycleHelper.add(PendingStickerAction(this, model, 9))
        }
    }

    /**
     * Used by apiComponent and by lightCardColors to expose this host as its interface types.
     */
    fun asStickerPanelHost(): StickerPanelHost = this
}
