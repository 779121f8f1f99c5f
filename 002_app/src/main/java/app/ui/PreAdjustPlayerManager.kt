/*
 * Pre-sizes the live player and prepares link-mic scene handles from incoming SEI before a
 * multi-guest or co-host link-mic session takes over the view. onSeiUpdate wraps each message in a
 * fresh SeiParser and handleSeiUpdate resolves three things from it: the layout type (legacy or
 * new), the current scene and layout id, and whether pre-adjust should run. When a scene handle's
 * version matches the parsed message, the SEI is forwarded to the shared-background model,
 * reporters and a layout task run on the container. Range and parent-size updates, empty-view
 * drawing and the expose timer then work from the state those SEI passes leave behind.
 * releaseView, release and clear tear this down in stages, and the class is its own LifecycleOwner
 * so data-channel observers and the shared-background subscription stop when clear moves the
 * registry to DESTROYED.
 */
package app.ui

import android.graphics.Rect
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.monitor.MultiGuestMonitorExternalEvent
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceMultiGuestShareBgChannel
import com.bytedance.android.live.liveinteract.multiguestv3.HadInitLinkMicChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3CanExposeForPlayerOptChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3ShowEmptyViewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.service.IMultiGuestV3InternalServiceV2
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.MultiGuestLayoutMonitorSwitchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayerProxySwitchInfoSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSupportNewLayoutInFeedSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveWatchLinkMicCohostLayoutFlickOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveWatchLinkMicLayoutFlickOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPreAdjustSeiParseOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3RoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkmicRtcRatioOptimizePlayerHandler
import com.bytedance.android.livesdk.livesetting.watchlive.LiveViewPagerOnMeasureOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveOptStreamJumpExp
import com.bytedance.android.livesdk.sei.LiveSeiStruct
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.android.livesdk.sei.SeiContainerInfo
import com.bytedance.android.livesdk.sei.SeiDsl
import com.bytedance.android.livesdk.sei.VoiceChatSeiAppData
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector

class PreAdjustPlayerManager(
    val container: ViewGroup,
    val dataChannel: DataChannel?,
    val fragment: Fragment?
) : PreAdjustPlayer, LifecycleOwner {

    /**
     * Rect helper used only when featureFlag is zero or more; built on the first getLayoutHelper
     * call with the layoutType current at that moment.
     */
    var cachedRectHelper: PlayerRectHelper? = null
    /**
     * Last SEI that matched a scene handle's version; SEI that does not match leaves it unchanged.
     */
    var lastSeiMessage: BattleData? = null
    /**
     * Layout id from the parsed DSL; null makes onVideoSizeChange reset the player to full screen
     * instead of resizing the legacy layout.
     */
    var layoutId: String? = null
    /**
     * True after a SEI matched a scene handle and false after one that did not; resetExposeTimer
     * only arms the timeout while it is true.
     */
    var isOneToNSei: Boolean = false
    /**
     * Read for monitor events and voice-chat merging; both are skipped while it is null, and clear
     * sets it back to null.
     */
    var roomIdProvider: (() -> String)? = null
    var layoutType: LayoutType? = null

    /**
     * Volatile so a null written by releaseView is seen by any thread reading it.
     */
    @Volatile
    var seiParser: SeiParser? = null

    /**
     * Layout manager for the NEW_LAYOUT type; released and set to null on teardown or when SEI
     * switches the layout type away, depending on the layer-proxy switch.
     */
    var newLayoutManager: LinkMicController? = null
    /**
     * Set true when a SEI matches a scene handle and false by releaseView; gates showEmptyView and
     * makes tryReInit return early.
     */
    var isPreAdjustIn1VN: Boolean = false
    /**
     * A negative value selects the lazily built rect helper in getLayoutHelper; any other value
     * selects the cached one.
     */
    val featureFlag: Int = FeatureFlags52.layoutHelperMode

    /**
     * Last player range and parent size given to updatePlayerRangeAndParentSize; showEmptyView
     * falls back to this range when no usable rect is found.
     */
    var actualRange: Rect? = Rect()
    var actualParentSize: Pair<Int, Int>? = Pair(0, 0)

    /**
     * Filled only in init, with a room-loading handle and then a co-host handle depending on
     * settings; may be empty, in which case every lookup returns null.
     */
    val sceneHandles: MutableList<SceneHandle> = ArrayList()
    /**
     * -1 means no scene; checkLiveScene acts only when it is above zero.
     */
    var currentScene: Int = -1

    val lifecycleRegistry: LazyValue<LifecycleRegistry> = LazyHelper.create(LifecycleRegistryProvider(this))
    /**
     * Built only when featureFlag is negative, the same test getLayoutHelper uses before
     * dereferencing it with !!, so it is non-null whenever it is read there.
     */
    val rectHelperLazy: LazyValue<PlayerRectHelper>? =
        if (featureFlag < 0) LazyValues.create(PlayerRectHelperProvider(this)) else null

    /**
     * Each listener holds this manager and is registered in registerChannels; the room listener is
     * removed again in clear, release and releaseView.
     */
    val roomListener = RoomListener(this)
    val exposeListener = ExposeListener(this)
    val emptyViewListener = EmptyViewListener(this)
    val layerListener = LayerListener(this)

    /**
     * Created on first access, so a getLegacyLayoutManager call from onVideoSizeChange, release or
     * showEmptyView may be what builds it.
     */
    val legacyLayoutManagerLazy: LazyValue<LinkMicController?> = LazyHelper.create(LegacyLayoutManagerProvider(this))
    val observerLazy: LazyValue<LinkMicLayoutObserver> = LazyHelper.create(LayoutObserverProvider())
    /**
     * Posted on the container by resetExposeTimer and removed by resetExposeTimer and releaseView.
     */
    val exposeTimeoutRunnable = ExposeTimeoutRunnable(this)

    /**
     * Set true whenever creating the theme model has been tried, even if creation failed; init
     * passes it to registerChannels to decide on binding.
     */
    var isThemeViewModelInited: Boolean = false
    var themeViewModelInstance: MultiGuestThemeViewModel? = null
    var sharedBgViewModelInstance: MultiGuestSharedBgGuestViewModel? = null

    override val lifecycle: Lifecycle get() = lifecycleRegistry.value

    override val isPreAdjustActive: Boolean
        get() = isPreAdjustIn1VN

    override val scene: Int
        get() = currentScene

    /**
     * Order matters: scene handles exist before observers are registered, view models exist before
     * binding is attempted, and the lifecycle reaches STARTED only after registerChannels.
     */
    init {
        Logger.info("1VNExperienceV1", "NewMultiGuestV3PreAdjustPlayerManager_init")
        PerfTracer.trace("NewMultiGuestV3PreAdjustPlayerManager init")
        if (MultiGuestV3RoomLoadingOptSetting.isEnable()) {
            // Scene 4 builds and initialises a RoomLoadingSceneHandle; see createSceneHandle.
            sceneHandles.add(createSceneHandle(4))
        }
        if (MultiCohostRoomLoadingOptSetting.isEnable()) {
            sceneHandles.add(createSceneHandle(2))
        }
        // View models are created eagerly here unless they are created on first use
        if (LiveViewPagerOnMeasureOptSetting.disableInitInNeed()) {
            // Any failure while creating a model is logged and not rethrown. If it fails before
            // the theme model is stored, isThemeViewModelInited stays false and registerChannels
            // skips binding.
            try {
                val fragment = fragment
                if (fragment != null) {
                    val argsProvider = ViewModelArgsProvider()
                    val model = createAssemViewModel(
                        fragment,
                        ClassReferences.get(MultiGuestThemeViewModel::class.java),
                        argsProvider
                    ) as MultiGuestThemeViewModel
                    model.attachScope(FragmentUtils.findScope(fragment, "linkMicScope"))
                    isThemeViewModelInited = true
                    themeViewModelInstance = model
                    // With performance switch 128 on, no shared-background model is created here
                    // and sharedBgViewModelInstance stays null.
                    if (!PerformanceSwitches.isEnabled(128)) {
                        val sharedBgModel = createAssemViewModel(
                            fragment,
                            ClassReferences.get(MultiGuestSharedBgGuestViewModel::class.java),
                            argsProvider
                        ) as MultiGuestSharedBgGuestViewModel
                        // themeViewModelInstance was set just above, so getThemeViewModel returns
                        // that model and does not create a second one.
                        sharedBgModel.themeViewModel = getThemeViewModel()
                        sharedBgModel.dataChannel = dataChannel
                        sharedBgModel.attachScope(FragmentUtils.findScope(fragment, "linkMicScope"))
                        sharedBgViewModelInstance = sharedBgModel
                    }
                }
            } catch (e: Throwable) {
                ReportLogger.error(
                    "NewMultiGuestV3PreAdjustPlayerManager",
                    "SharedBg newViewModel fail in pre-adjust. $e",
                    null,
                    null
                )
            }
        }
        // Binding runs only if the theme model was created eagerly; otherwise it waits for
        // tryReInit or for creation on demand.
        registerChannels(isThemeViewModelInited)
        lifecycleRegistry.value.currentState = Lifecycle.State.STARTED
    }

    /**
     * Builds a view model scoped to the fragment's view-model store and lifecycle owners. Callers
     * cast the untyped result, and a failed cast is caught by their try blocks.
     */
    private fun createAssemViewModel(
        fragment: Fragment?,
        viewModelClass: ClassReference,
        argsProvider: ViewModelArgsProvider
    ): Any? {
        return AssemViewModelFactory.create(
            ViewModelKeyFactory(viewModelClass),
            ViewModelFactoryHolder(),
            FragmentOwners.viewModelStoreOwner(fragment),
            FragmentOwners.lifecycleOwner(fragment),
            ::ViewModelStateHolder,
            FragmentStoreProvider(fragment),
            FragmentOwnerProvider(fragment),
            AssemSupplier(fragment, false),
            argsProvider,
            viewModelClass
        )
    }

    fun getLegacyLayoutManager(): LinkMicController? {
        return legacyLayoutManagerLazy.value
    }

    /**
     * Creates the model on demand only when the init-in-need setting is on; otherwise it returns
     * whatever init stored. The null check sits outside the lock. If creation is skipped by switch
     * 128 or fails, the stored value stays null and the next call tries again.
     */
    fun getSharedBgViewModel(): MultiGuestSharedBgGuestViewModel? {
        if (LiveViewPagerOnMeasureOptSetting.enableInitInNeed()) {
            if (sharedBgViewModelInstance == null) {
                val element = synchronized(this) {
                    var created: MultiGuestSharedBgGuestViewModel? = null
                    Logger.info(
                        "shared_bg",
                        "NewMultiGuestV3PreAdjustPlayerManager_initMultiGuestSharedBgGuestViewModel"
                    )
                    try {
                        val fragment = fragment
                        if (!PerformanceSwitches.isEnabled(128)) {
                            val model = createAssemViewModel(
                                fragment,
                                ClassReferences.get(MultiGuestSharedBgGuestViewModel::class.java),
                                ViewModelArgsProvider()
                            ) as MultiGuestSharedBgGuestViewModel
                            // May in turn create the theme model on demand through
                            // getThemeViewModel.
                            model.themeViewModel = getThemeViewModel()
                            model.dataChannel = dataChannel
                            model.attachScope(FragmentUtils.findScope(fragment, "linkMicScope"))
                            created = model
                        }
                    } catch (e: Throwable) {
                        ReportLogger.error(
                            "NewMultiGuestV3PreAdjustPlayerManager",
                            "SharedBg newViewModel fail in pre-adjust. $e",
                            null,
                            null
                        )
                    }
                    created
                }
                sharedBgViewModelInstance = element
                // With the theme flags on, binding happens here at creation time instead of in
                // registerChannels.
                if (ThemeFlags.isEnabled()) {
                    bindSharedBg()
                }
            }
            return sharedBgViewModelInstance
        }
        return sharedBgViewModelInstance
    }

    /**
     * Same on-demand pattern as getSharedBgViewModel, but creation is skipped when the fragment is
     * null, and isThemeViewModelInited is set true whether or not a model was built.
     */
    fun getThemeViewModel(): MultiGuestThemeViewModel? {
        if (LiveViewPagerOnMeasureOptSetting.enableInitInNeed()) {
            if (themeViewModelInstance == null) {
                val element = synchronized(this) {
                    var created: MultiGuestThemeViewModel? = null
                    Logger.info(
                        "shared_bg",
                        "NewMultiGuestV3PreAdjustPlayerManager_initMultiGuestThemeViewModel"
                    )
                    try {
                        val fragment = fragment
                        if (fragment != null) {
                            val model = createAssemViewModel(
                                fragment,
                                ClassReferences.get(MultiGuestThemeViewModel::class.java),
                                ViewModelArgsProvider()
                            ) as MultiGuestThemeViewModel
                            model.attachScope(FragmentUtils.findScope(fragment, "linkMicScope"))
                            created = model
                        }
                    } catch (e: Throwable) {
                        ReportLogger.error(
                            "NewMultiGuestV3PreAdjustPlayerManager",
                            "SharedBg newViewModel fail in pre-adjust. $e",
                            null,
                            null
                        )
                    }
                    isThemeViewModelInited = true
                    created
                }
                themeViewModelInstance = element
                // Once the model is stored, bindThemeViewModel's own getThemeViewModel call
                // returns it instead of creating another.
                if (ThemeFlags.isEnabled()) {
                    bindThemeViewModel()
                }
            }
            return themeViewModelInstance
        }
        return themeViewModelInstance
    }

    /**
     * Returns the lazy helper when featureFlag is negative; otherwise it builds one helper and
     * caches it, so a helper made while layoutType was LEGACY keeps that type after the SEI
     * switches to NEW_LAYOUT.
     */
    fun getLayoutHelper(): PlayerRectHelper {
        if (featureFlag < 0) {
            return rectHelperLazy!!.value
        }
        var helper = cachedRectHelper
        if (helper == null) {
            helper = PlayerRectHelper(this, container, dataChannel, layoutType)
            cachedRectHelper = helper
        }
        return helper
    }

    /**
     * Maps scene 2 to a co-host handle and scene 4 to a room-loading handle, each initialised
     * before it is returned; any other number throws IllegalArgumentException. init only passes 2
     * and 4.
     */
    fun createSceneHandle(scene: Int): SceneHandle {
        return when (scene) {
            2 -> {
                CohostSceneHandle(dataChannel).also { it.createSceneHandle(false) }
            }
            4 -> {
                RoomLoadingSceneHandle(container, dataChannel).also {
                    it.init()
                }
            }
            else -> throw IllegalArgumentException("scene is illegal please check!")
        }
    }

    /**
     * For the new layout this only makes sure the layout helper exists, and only when isCanHandle
     * allows it. Video size is not forwarded on that path.
     */
    override fun onVideoSizeChange(width: Int, height: Int) {
        if (isUsingNewLayout()) {
            Logger.info(
                "1VNExperienceV1",
                "NewMultiGuestV3PreAdjustPlayerManager_onVideoSizeChange skip old layout logic for NEW_LAYOUT"
            )
            PerfTracer.trace(
                "onVideoSizeChangeForNewLayout videoWidth:$width videoHeight:$height isCanHandle:${isCanHandle()}"
            )
            if (isCanHandle()) {
                getLayoutHelper()
            }
            return
        }

        if (!isCanHandle()) {
            return
        }

        // With no layout id, scene handles are reset toward full screen for the current scene;
        // with one, the legacy manager gets the new window size.
        if (layoutId == null) {
            sendAdjustPlayerEvent(currentScene, null, "onVideoSizeChange")
        } else {
            // layerListener is added on every resize here and removed in release.
            getLegacyLayoutManager()?.addRenderCallback(layerListener)
            getLegacyLayoutManager()?.updateWindowSize(Pair(width, height))
        }
    }

    /**
     * The layout rect is cleared before the early return, so it is reset even while pre-adjust is
     * active.
     */
    override fun tryReInit() {
        if (LiveWatchLinkMicLayoutFlickOptSetting.getValue()) {
            getLayoutHelper().layoutRect = Rect()
        }
        if (isPreAdjustIn1VN) {
            return
        }
        Logger.info("1VNExperienceV1", "NewMultiGuestV3PreAdjustPlayerManager_tryReInit")

        // Clears the stored range so a later showEmptyView cannot fall back to a stale rect.
        if (LinkMicLayerProxySwitchInfoSetting.getValue().skipPipelineInPreAdjust) {
            this.actualRange = Rect()
            this.actualParentSize = Pair(0, 0)
        }

        for (handle in sceneHandles) {
            handle.init()
        }

        // Passing true binds the shared-background and theme models here unless the theme flags
        // are on.
        registerChannels(true)
    }

    /**
     * The range must be stored before showEmptyView runs, because showEmptyView may use
     * actualRange as its fallback rect.
     */
    override fun updatePlayerRangeAndParentSize(range: Rect, parentSize: Pair<Int, Int>) {
        actualRange = range
        actualParentSize = parentSize

        Logger.info(
            "1VNExperienceV1",
            "updatePlayerRangeAndParentSize actualRange = $actualRange actualParentSize = $actualParentSize"
        )
        PerfTracer.trace(
            "updatePlayerRangeAndParentSize actualRange = $actualRange actualParentSize = $actualParentSize isUsingNewLayout:${isUsingNewLayout()}"
        )

        if (isUsingNewLayout()) {
            getLayoutHelper().updateLayoutRect(
                range.left,
                range.top,
                range.right,
                range.bottom,
                parentSize
            )
        }

        // The current handle gets the parent size whichever layout type is active; nothing is sent
        // when no single handle matches.
        getCurrentSceneHandle()?.updateParentSize(parentSize)
        showEmptyView("updatePlayerRangeAndParentSize")
    }

    /**
     * Returns a handle only when exactly one has scene() equal to currentScene. No match returns
     * null, and so do two or more matches; the first one is never picked.
     */
    fun getCurrentSceneHandle(): SceneHandle? {
        val filtered = mutableListOf<SceneHandle>()
        for (handle in sceneHandles) {
            if (handle.scene() == currentScene) {
                filtered.add(handle)
            }
        }
        if (filtered.isEmpty()) {
            return null
        }
        if (filtered.size > 1) {
            Logger.info(
                "1VNExperienceV1",
                "NewMultiGuestV3PreAdjustPlayerManager_getCurrentSceneHandle size is larger than 1"
            )
            return null
        }
        return ListProtector.get(filtered, 0) as SceneHandle?
    }

    /**
     * Ends the lifecycle first, so observers and subscriptions tied to this owner stop before
     * handles and models are released.
     */
    override fun clear() {
        lifecycleRegistry.value.currentState = Lifecycle.State.DESTROYED

        for (handle in sceneHandles) {
            handle.release()
        }

        fragment?.let {
            val scope = FragmentUtils.findScope(it, "linkMicScope")
            // May create the models on demand just to unbind them from the link-mic scope.
            getSharedBgViewModel()?.unbind(scope)
            getThemeViewModel()?.unbind(scope)
        }
        if (dataChannel != null) {
            dataChannel.removeObserver(fragment)
        }

        if (dataChannel != null) {
            dataChannel.removeObserver(roomListener)
        }

        roomIdProvider = null
        // The layer-proxy switch decides whether clear also runs the full view and manager
        // teardown and drops the new layout manager.
        if (LinkMicLayerProxySwitchInfoSetting.getValue().fixClearDestroyLayoutManager) {
            releaseView("clear", false)
            release()
            newLayoutManager?.releaseUserView("clear in pre")
            newLayoutManager = null
        }
    }

    /**
     * True only when the channel holds exactly true; a null channel or an unset value counts as
     * false.
     */
    fun isHadInitLinkMic(): Boolean {
        return dataChannel?.get(HadInitLinkMicChannel::class.java) == true
    }

    /**
     * Needs the RTC-ratio setting on, then either link mic not yet initialised or zero link
     * retries, and no busy scene handle. Example: setting on, link mic initialised, 2 retries
     * gives false.
     */
    fun isCanHandle(): Boolean {
        val interactService = ServiceLocator.require(IInteractService::class.java)
        val linkRetryCount = interactService.getLinkRetryCount()
        val enable = LinkmicRtcRatioOptimizePlayerHandler.isEnable()
        return enable && (!isHadInitLinkMic() || linkRetryCount == 0) && !isLinkMicClosed()
    }

    /**
     * "Closed" here means the current handle exists and is not idle; when no single handle
     * matches, this is false.
     */
    fun isLinkMicClosed(): Boolean {
        val handle = getCurrentSceneHandle()
        return handle != null && !handle.isIdle()
    }

    fun isUsingNewLayout(): Boolean {
        return layoutType == LayoutType.NEW_LAYOUT
    }

    /**
     * A null request means reset to full screen: every handle is marked exposed only if its scene
     * equals the given scene. A non-null request goes to the current handle chosen by
     * currentScene, not by the scene argument.
     */
    fun sendAdjustPlayerEvent(scene: Int, request: AdjustRequest?, source: String) {
        val logMsg = "NewMultiGuestV3PreAdjustPlayerManager_sendAdjustPlayerEvent, resetToFullScreen:${request == null}, layoutId=${request?.layoutId}, source:$source"
        Logger.info("1VNExperienceV1", logMsg)

        if (request != null) {
            // The monitor event is posted only when the monitor switch is on and both a room id
            // and a data channel exist.
            if (MultiGuestLayoutMonitorSwitchSetting.isSwitch()) {
                val roomId = roomIdProvider?.invoke()
                if (roomId != null && dataChannel != null) {
                    val payload = MonitorEventPayload(
                        roomId,
                        MonitorEventType.LAYOUT_RENDERED,
                        null,
                        scene,
                        null,
                        92
                    )
                    dataChannel.post(MultiGuestMonitorExternalEvent::class.java, payload)
                }
            }

            val handle = getCurrentSceneHandle()
            handle?.sendAdjust(request)
        } else {
            for (handle in sceneHandles) {
                handle.setExposed(handle.scene() == scene)
            }
        }
    }

    /**
     * Reattaches the new layout manager to the shared observer when it is an AdjustablePlayer,
     * then detaches the legacy render callback and the room observer. Lifecycle and scene handles
     * are left as they are.
     */
    fun release() {
        Logger.info("1VNExperienceV1", "NewMultiGuestV3PreAdjustPlayerManager_release")

        if (LinkMicSupportNewLayoutInFeedSetting.getValue() || (LiveWatchLinkMicLayoutFlickOptSetting.getValue() && newLayoutManager != null)) {
            val manager = newLayoutManager
            if (manager is AdjustablePlayer) {
                manager.attachObserver(observerLazy.value)
            }
        }

        getLegacyLayoutManager()?.removeRenderCallback(layerListener)
        if (dataChannel != null) {
            dataChannel.removeObserver(roomListener)
        }
    }

    /**
     * When asked to release SEI state, an explicit false from the can-expose channel cancels the
     * whole teardown; a null value does not block it.
     */
    fun releaseView(source: String, shouldReleaseSei: Boolean) {
        if (shouldReleaseSei && dataChannel != null) {
            val canExpose = dataChannel.get(MultiGuestV3CanExposeForPlayerOptChannel::class.java)
            if (canExpose == false) {
                return
            }
        }

        // Moves the lifecycle back to STARTED rather than DESTROYED, which leaves room for
        // tryReInit to register observers again.
        lifecycleRegistry.value.currentState = Lifecycle.State.STARTED

        for (handle in sceneHandles) {
            handle.release()
        }

        val roomId = (dataChannel?.get(RoomChannel::class.java) as Room?)?.id
        Logger.info(
            "1VNExperienceV1",
            "NewMultiGuestV3PreAdjustPlayerManager_releaseView isLinkMicClose = ${isLinkMicClosed()} from = $source hc = ${hashCode()} roomId = $roomId"
        )

        if (dataChannel != null) {
            dataChannel.removeObserver(this)
        }
        if (dataChannel != null) {
            dataChannel.removeObserver(fragment)
        }
        if (dataChannel != null) {
            dataChannel.removeObserver(roomListener)
        }

        if (LinkMicSupportNewLayoutInFeedSetting.getValue() || (LiveWatchLinkMicLayoutFlickOptSetting.getValue() && newLayoutManager != null)) {
            PerfTracer.trace("releaseView")
            newLayoutManager?.releaseUserView("releaseView in pre")

            // Depending on the layer-proxy switch, the manager is dropped and the multi-guest
            // service releases its observers for this room, using id 0 when no room is known.
            if (LinkMicLayerProxySwitchInfoSetting.getValue().fixCreateNewInstanceAfterDestroy) {
                newLayoutManager = null
                val id = (dataChannel?.get(RoomChannel::class.java) as Room?)?.id ?: 0L
                val multiGuestService: IMultiGuestV3InternalServiceV2? = MultiGuestServiceProvider.internalService()
                if (multiGuestService != null) {
                    multiGuestService.releaseObserver(
                        id,
                        PageType.LIVE_ROOM,
                        "releaseObserverNotIncludeAboutView"
                    )
                }
            }
        }

        if (LinkMicLayerProxySwitchInfoSetting.getValue().skipPipelineInPreAdjust) {
            actualRange = Rect()
            actualParentSize = Pair(0, 0)
        }

        // Cancels any pending expose timeout, clears the parser, and leaves pre-adjust, which may
        // also reset currentScene.
        HandlerHook.viewRemoveCallbacks(container, exposeTimeoutRunnable)
        seiParser = null
        updateIsPreAdjustIn1VN(false)
    }

    /**
     * currentScene drops to -1 only when pre-adjust is turned off while the RTC-ratio setting is
     * off; with that setting on, the scene is kept across releases.
     */
    fun updateIsPreAdjustIn1VN(value: Boolean) {
        isPreAdjustIn1VN = value
        if (!LinkmicRtcRatioOptimizePlayerHandler.isEnable() && !value) {
            currentScene = -1
        }
        Logger.info(
            "1VNExperienceV1",
            "NewMultiGuestV3PreAdjustPlayerManager_updateIsPreAdjustIn1VN value = $isPreAdjustIn1VN"
        )
    }

    override fun setRoomIdProvider(provider: RoomIdProvider) {
        roomIdProvider = provider
    }

    /**
     * The room channel is observed sticky and the other two channels are observed plainly, all
     * with this manager as lifecycle owner. Binding here happens only when requested and the theme
     * flags are off; with the flags on, the getters bind at creation time.
     */
    fun registerChannels(needBindSharedBg: Boolean) {
        if (dataChannel != null) {
            dataChannel.observeSticky(this, RoomChannel::class.java, roomListener)
        }
        if (dataChannel != null) {
            dataChannel.observe(this, MultiGuestV3ShowEmptyViewEvent::class.java, emptyViewListener)
        }
        if (dataChannel != null) {
            dataChannel.observe(this, MultiGuestV3CanExposeForPlayerOptChannel::class.java, exposeListener)
        }

        if (needBindSharedBg && !ThemeFlags.isEnabled()) {
            bindSharedBg()
            bindThemeViewModel()
        }
    }

    /**
     * The shared-background subscription uses this manager as its owner, so it ends when clear
     * moves the registry to DESTROYED.
     */
    fun bindSharedBg() {
        val viewModel = getSharedBgViewModel()
        if (viewModel != null) {
            val config = SubscribeConfig().apply {
                setFlag(true)
                this.flag = true
            }
            viewModel.observeSharedBg(SharedBgEvent.DEFAULT, config, this, SharedBgObserver(this))
        }
    }

    /**
     * Unlike bindSharedBg, this subscription is owned by the fragment, so its lifetime follows the
     * fragment and not this manager.
     */
    fun bindThemeViewModel() {
        val viewModel = getThemeViewModel()
        if (viewModel != null) {
            val owner = fragment
            val config = SubscribeConfig().apply {
                setFlag(true)
                this.flag = true
            }
            viewModel.observeTheme(ThemeEvent.DEFAULT, config, owner, ThemeObserver(this))
        }
    }

    /**
     * Only logs unless pre-adjust is active. Otherwise it picks a background rect, hands it to the
     * current handle, publishes the background path and sets the divider mode on whichever layout
     * manager applies.
     */
    fun showEmptyView(source: String) {
        Logger.info(
            "1VNExperienceV1",
            "NewMultiGuestV3PreAdjustPlayerManager_showEmptyView source:$source"
        )

        if (!isPreAdjustIn1VN) {
            Logger.info("1VNExperienceV1", "showEmptyView return as isPreAdjustIn1VN 's value is false!")
        } else if (isUsingNewLayout()) {
            Logger.info(
                "1VNExperienceV1",
                "NewMultiGuestV3PreAdjustPlayerManager_showMaskBg skip old layout logic for NEW_LAYOUT"
            )

            // The background path is read only for logging; the value published to the channel is
            // read again further down.
            val playerBgFilePath = (getThemeViewModel()?.state as EmptyMaskView?)?.bgFilePath
            Logger.info("1VNExperienceV1", "showMaskBgForNewLayout playerBgFilePath:$playerBgFilePath")
            PerfTracer.trace("showMaskBgForNewLayout")
            resetExposeTimer()

            // The rect is chosen in this order: the theme state's rect, then one derived from the
            // player view, then the stored range.
            var rect: Rect? = (getThemeViewModel()?.state as EmptyMaskView?)?.bgRect

            // Without a theme rect, derive one from the player view's margins and size
            if (rect == null) {
                val manager = newLayoutManager
                if (manager is AdjustablePlayer) {
                    val playerView = manager.getPlayerView()
                    if (playerView != null) {
                        val layoutParams = playerView.layoutParams
                        val isMarginParams = layoutParams is ViewGroup.MarginLayoutParams
                        val marginParams = if (isMarginParams) layoutParams as ViewGroup.MarginLayoutParams else null

                        // Negative margins are clamped to 0. Example: topMargin -10, leftMargin
                        // 20, width 300, height 400 gives the rect (20, 0, 320, 400); non-margin
                        // params start at (0, 0).
                        var top = if (isMarginParams && marginParams != null) marginParams.topMargin else 0
                        var left = if (isMarginParams && marginParams != null) marginParams.leftMargin else 0

                        val newRect = Rect()
                        if (left <= 0) {
                            left = 0
                        }
                        newRect.left = left
                        if (top <= 0) {
                            top = 0
                        }
                        newRect.top = top
                        // A MATCH_PARENT or WRAP_CONTENT size is negative here, which makes the
                        // width or height zero or less and sends the rect to the fallback below.
                        newRect.right = left + (layoutParams?.width ?: 0)
                        newRect.bottom = top + (layoutParams?.height ?: 0)
                        rect = newRect
                    }
                }
            }

            // An empty rect falls back to the last known player range
            if (rect == null || rect.width() <= 0 || rect.height() <= 0) {
                rect = actualRange
            }
            if (rect != null) {
                getCurrentSceneHandle()?.updateRect(rect)
            }

            if (dataChannel != null) {
                // An empty string is published when the theme has no background path, so the
                // channel always receives a value.
                val bgPath = (getThemeViewModel()?.state as EmptyMaskView?)?.bgFilePath ?: ""
                dataChannel.put(AudienceMultiGuestShareBgChannel::class.java, bgPath)
            }

            val manager = newLayoutManager
            if (manager != null) {
                // When the theme state has no divider type, the normal divider type is used.
                val dividerType = (getThemeViewModel()?.state as EmptyMaskView?)?.dividerType
                    ?: DividerType.DIVIDER_TYPE_NORMAL.type
                manager.setLinkMode(dividerType)
            }
        } else {
            // The legacy path runs only if a legacy manager exists; its second rect choice is the
            // manager's container range instead of the player view.
            val manager = getLegacyLayoutManager()
            if (manager != null) {
                resetExposeTimer()
                var rect: Rect? = (getThemeViewModel()?.state as EmptyMaskView?)?.bgRect

                if (rect == null) {
                    rect = manager.getLayoutState()?.getContainerActualRange()
                }

                if (rect == null || rect.width() <= 0 || rect.height() <= 0) {
                    rect = actualRange
                }
                if (rect != null) {
                    getCurrentSceneHandle()?.updateRect(rect)
                }

                if (dataChannel != null) {
                    val bgPath = (getThemeViewModel()?.state as EmptyMaskView?)?.bgFilePath ?: ""
                    dataChannel.put(AudienceMultiGuestShareBgChannel::class.java, bgPath)
                }

                val dividerType = (getThemeViewModel()?.state as EmptyMaskView?)?.dividerType
                    ?: DividerType.DIVIDER_TYPE_NORMAL.type
                manager.setLinkMode(dividerType)
            }
        }

        // Runs again after the branch, so the timer is restarted even when pre-adjust is inactive.
        resetExposeTimer()
    }

    /**
     * Arms only when the channel says exposing is allowed and the current SEI is 1-to-N. Removing
     * the runnable before posting it again restarts the 15000 delay on every call instead of
     * stacking callbacks.
     */
    fun resetExposeTimer() {
        if (dataChannel == null) return
        val canExpose = dataChannel.get(MultiGuestV3CanExposeForPlayerOptChannel::class.java)
        if (canExpose == true && isOneToNSei) {
            HandlerHook.viewRemoveCallbacks(container, exposeTimeoutRunnable)
            HandlerHook.viewPostDelay(container, exposeTimeoutRunnable, 15000L)
        }
    }

    /**
     * When the RTC-ratio setting is on, a plain live-scene SEI ends an active scene (above zero).
     * The old scene is captured before currentScene becomes -1 so that the full-screen reset
     * exposes that scene's handles.
     */
    fun checkLiveScene(seiMessage: BattleData?, roomId: Long?, source: String) {
        if (LinkmicRtcRatioOptimizePlayerHandler.isEnable() && SeiTypeChecker.isLiveScene(seiMessage) && currentScene > 0) {
            Logger.info("1VNExperienceV1", "check live scene, source:$source, roomId:$roomId")
            layoutId = null
            val oldScene = currentScene
            currentScene = -1
            sendAdjustPlayerEvent(oldScene, null, "check live end")
        }
    }

    /**
     * A new parser is made for every update, and finish runs in the finally block even when
     * handling returns early or throws.
     */
    override fun onSeiUpdate(seiMessage: BattleData?) {
        val room = dataChannel?.get(RoomChannel::class.java) as Room?
        val roomId = room?.id
        val parser = SeiParser(seiMessage, MultiGuestPreAdjustSeiParseOptSetting.getValue())

        try {
            handleSeiUpdate(seiMessage, roomId, parser)
        } finally {
            parser.finish("onSeiUpdate")
        }
    }

    /**
     * Works in three phases: resolve the layout type, refresh layoutId and currentScene, then
     * decide whether this SEI drives pre-adjust or tears it down.
     */
    fun handleSeiUpdate(
        seiMessage: BattleData?,
        roomId: Long?,
        parser: SeiParser
    ) {
        val flickOptEnabled = LiveWatchLinkMicLayoutFlickOptSetting.getValue()
        val enterRoomRollbackEnabled = LinkMicLayerProxySwitchInfoSetting.isEnterRoomRollbackEnabled()
        var resolvedLayoutType: LayoutType? = null

        // Pick the legacy or the new link-mic layout from the parsed SEI, then from the raw SEI text
        if (enterRoomRollbackEnabled && !flickOptEnabled) {
            resolvedLayoutType = LayoutType.LEGACY
        } else if (LinkMicSupportNewLayoutInFeedSetting.getValue() || flickOptEnabled) {
            if (seiMessage != null) {
                val seiAppData: SeiAppData? = seiMessage.seiStruct?.appData
                if (seiAppData != null) {
                    val linkMicContainer: SeiContainerInfo? = seiAppData.linkMicContainer
                    val layoutKey = linkMicContainer?.layoutKey
                    val dsl: SeiDsl? = seiAppData.dsl
                    val layoutIdStr = dsl?.layoutId

                    // Structured app data is checked first: scene type 4 with a layout key gives
                    // NEW_LAYOUT; type 2 with a key needs both flick settings as well; a DSL
                    // layout id gives LEGACY.
                    if (seiAppData.layoutSceneType() == 4 && !layoutKey.isNullOrEmpty()) {
                        resolvedLayoutType = LayoutType.NEW_LAYOUT
                    } else if (seiAppData.layoutSceneType() == 2 && !layoutKey.isNullOrEmpty() &&
                        LiveWatchLinkMicLayoutFlickOptSetting.getValue() &&
                        LiveWatchLinkMicCohostLayoutFlickOptSetting.getValue()
                    ) {
                        resolvedLayoutType = LayoutType.NEW_LAYOUT
                    } else if (!layoutIdStr.isNullOrEmpty()) {
                        resolvedLayoutType = LayoutType.LEGACY
                    }
                }
                // Only when the structured data gave no answer is the raw SEI text searched, using
                // the same rules and key names.
                if (resolvedLayoutType == null) {
                    val rawSei = seiMessage.rawSei
                    if (rawSei != null) {
                        if (StringMatcher.matchesType(4, rawSei) && StringMatcher.containsKey(rawSei, "layout_key")) {
                            resolvedLayoutType = LayoutType.NEW_LAYOUT
                        } else if (StringMatcher.matchesType(2, rawSei) &&
                            StringMatcher.containsKey(rawSei, "layout_key") &&
                            LiveWatchLinkMicLayoutFlickOptSetting.getValue() &&
                            LiveWatchLinkMicCohostLayoutFlickOptSetting.getValue()
                        ) {
                            resolvedLayoutType = LayoutType.NEW_LAYOUT
                        } else if (StringMatcher.containsKey(rawSei, "layout_id") ||
                            StringMatcher.containsKey(rawSei, "layoutId")
                        ) {
                            resolvedLayoutType = LayoutType.LEGACY
                        }
                    }
                }
            }
        } else {
            resolvedLayoutType = LayoutType.LEGACY
        }

        if (resolvedLayoutType != null) {
            // The first resolution from null releases nothing; a real switch releases the previous
            // manager's user view before the new type is stored.
            if (this.layoutType != resolvedLayoutType && this.layoutType != null) {
                when (this.layoutType) {
                    LayoutType.LEGACY -> {
                        getLegacyLayoutManager()?.releaseUserView("switch layoutType")
                    }
                    LayoutType.NEW_LAYOUT -> {
                        newLayoutManager?.releaseUserView("resolvedLayoutType switch")
                        if (LinkMicLayerProxySwitchInfoSetting.getValue().fixCreateNewInstanceAfterDestroy) {
                            newLayoutManager = null
                        }
                    }
                    else -> {}
                }
            }

            this.layoutType = resolvedLayoutType
            PerfTracer.trace(
                "onSeiUpdate layoutType = $resolvedLayoutType, isUsingNewLayout = ${isUsingNewLayout()}"
            )
            Logger.info(
                "1VNExperienceV1",
                "NewMultiGuestV3PreAdjustPlayerManager_onSeiUpdate layoutType = $resolvedLayoutType, isUsingNewLayout = ${isUsingNewLayout()}"
            )
        } else {
            PerfTracer.trace(
                "onSeiUpdate layoutType = $resolvedLayoutType seiAppData:${seiMessage?.seiStruct?.appData}"
            )
        }

        // These fields update only with the RTC-ratio setting on. If the parser returns null,
        // layoutId and currentScene keep their previous values.
        if (LinkmicRtcRatioOptimizePlayerHandler.isEnable()) {
            if (parser.isNewFormat) {
                val messageWrapper = parser.parse()
                if (messageWrapper != null) {
                    val currentAppId = messageWrapper.dsl
                    layoutId = currentAppId?.layoutId
                    currentScene = messageWrapper.sceneType()
                }
            } else if (LiveOptStreamJumpExp.isEnable()) {
                val messageWrapper = parser.parse()
                if (messageWrapper != null) {
                    val currentAppId = messageWrapper.dsl
                    layoutId = currentAppId?.layoutId
                    currentScene = messageWrapper.sceneType()
                }
            } else {
                val seiStruct = seiMessage?.seiStruct
                val seiAppData = seiStruct?.appData

                // The already decoded struct is preferred when it carries a DSL; layoutId becomes
                // null if that DSL has no layout id.
                if (seiMessage != null && seiStruct != null && seiAppData != null && seiAppData.dsl != null) {
                    layoutId = seiAppData.dsl?.layoutId
                    currentScene = seiAppData.sceneType()
                } else {
                    val messageWrapper = parser.parse()
                    if (messageWrapper != null) {
                        val currentAppId = messageWrapper.dsl
                        layoutId = currentAppId?.layoutId
                        currentScene = messageWrapper.sceneType()
                    }
                }
            }
        }

        val interactService = ServiceLocator.require(IInteractService::class.java)
        val linkRetryCount = interactService.getLinkRetryCount()

        // Same gate as isCanHandle without the setting check. With the RTC-ratio setting off, any
        // initialised link mic blocks the flow regardless of retries.
        val shouldProcessNewFlow = if (LinkmicRtcRatioOptimizePlayerHandler.isEnable()) {
            (!isHadInitLinkMic() || linkRetryCount == 0) && !isLinkMicClosed()
        } else {
            !isHadInitLinkMic() && !isLinkMicClosed()
        }

        if (shouldProcessNewFlow) {
            val messageWrapper = parser.parse()
            if (messageWrapper != null) {
                // currentScene is overwritten even if no handle turns out to match.
                currentScene = messageWrapper.sceneType()

                var sceneHandle: SceneHandle? = null
                // Handles are matched by version, not by scene, and the first match wins.
                for (handle in sceneHandles) {
                    if (handle.version() == messageWrapper.version) {
                        sceneHandle = handle
                        break
                    }
                }

                if (sceneHandle != null) {
                    // The flag is written under the parser's own lock.
                    synchronized(parser) {
                        parser.oneToN = true
                    }
                    isOneToNSei = true
                    PerfTracer.trace("isOneToNSei")
                    Logger.info("1VNExperienceV1", "NewMultiGuestV3PreAdjustPlayerManager_onSeiUpdate")

                    if (!isPreAdjustIn1VN) {
                        updateIsPreAdjustIn1VN(true)
                    }

                    val innerMessageWrapper = parser.parse()
                    if (innerMessageWrapper != null) {
                        PerfTracer.trace("parseSei")
                        val businessExtraInfo: Map<String, Map<String, String>>? = innerMessageWrapper.businessExtraInfo
                        BusinessExtraInfoHandler.update(innerMessageWrapper.anchorLinkMicId, businessExtraInfo)

                        // Legacy SEI layout parsing is skipped for the new layout, which is driven
                        // through the layout helper instead.
                        if (layoutType != LayoutType.NEW_LAYOUT) {
                            SeiLayoutParser.parse(seiMessage, SeiLayoutCallback(this))
                        }

                        val sharedBgVm = getSharedBgViewModel()
                        sharedBgVm?.applySei(innerMessageWrapper, null)

                        SeiReporter.report(innerMessageWrapper)
                        RtcRatioUpdater.update(innerMessageWrapper)
                    }
                    lastSeiMessage = seiMessage

                    val roomObj = RoomUtils.getRoom(dataChannel)

                    // Sends only when no current handle exists or it is idle. With a known room,
                    // the handle must also be null or match that room. Example: an idle handle for
                    // another room blocks the send.
                    var shouldSend = false
                    val currentSceneHandle = getCurrentSceneHandle()
                    if (currentSceneHandle == null || currentSceneHandle.isIdle()) {
                        shouldSend = true
                    }

                    if (shouldSend && roomObj != null) {
                        val handle = getCurrentSceneHandle()
                        shouldSend = handle == null || handle.matchesRoom(roomObj)
                    }

                    if (shouldSend) {
                        val container = container
                        val expectsView = SeiLayoutTask(this, seiMessage, parser)
                        // Wait for the first layout pass when the container has no size yet
                        if (container.width > 0) {
                            expectsView.invoke(container)
                        } else {
                            HandlerHook.viewPost(container, ViewAfterLayoutTask(container, expectsView))
                        }
                    } else {
                        Logger.info(
                            "1VNExperienceV1",
                            "NewMultiGuestV3PreAdjustPlayerManager_sendSeiToLinkLayoutManager1"
                        )
                    }
                    // Returning here skips the non-1-to-N handling below.
                    return
                }
            }

            // Voice-chat data is taken from the struct or parsed from the raw text containing
            // "app_data", and merged only when a room id is available.
            if (ThemeFlags.config().optSei && seiMessage != null) {
                val seiStruct: LiveSeiStruct? = seiMessage.seiStruct
                var voiceChatAppData: VoiceChatSeiAppData? = seiStruct?.voiceChatAppData
                if (voiceChatAppData == null) {
                    val rawSei = seiMessage.rawSei
                    voiceChatAppData = if (rawSei != null && rawSei.contains("app_data")) {
                        VoiceChatSeiParser.parse(rawSei)
                    } else {
                        null
                    }
                }

                if (voiceChatAppData != null) {
                    val currentRoomIdStr = roomIdProvider?.invoke()
                    if (currentRoomIdStr != null) {
                        BusinessDataMerger.merge(voiceChatAppData, currentRoomIdStr)
                    }
                }
            }

            isOneToNSei = false
            checkLiveScene(seiMessage, roomId, "2")
            Logger.info(
                "1VNExperienceV1",
                "NewMultiGuestV3PreAdjustPlayerManager_onSeiUpdate not 1vn, sei seiAppData = ${seiMessage?.seiStruct?.appData})"
            )

            // release runs before releaseView; releaseView may still stop early if the can-expose
            // channel says false.
            if (isLinkMicClosed()) {
                Logger.info("1VNExperienceV1", "NewMultiGuestV3PreAdjustPlayerManager_onSeiUpdate release all")
                release()
                releaseView("onSeiUpdate", true)
            }
        } else {
            // The gate failed, so teardown happens only while pre-adjust is active: the view is
            // released only if a scene handle is busy, but release always runs.
            checkLiveScene(seiMessage, roomId, "1")
            if (isPreAdjustIn1VN) {
                Logger.info(
                    "1VNExperienceV1",
                    "NewMultiGuestV3PreAdjustPlayerManager_onSeiUpdate release roomId = $roomId"
                )
                if (isLinkMicClosed()) {
                    releaseView("onSeiUpdate can't handleSei", true)
                }
                release()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
