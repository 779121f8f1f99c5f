/*
 * Builds and tears down a multi-guest live layout on top of a host container, driving everything
 * through one shared DataChannel. attach adds an interaction layer, publishes the starting role,
 * binds the mic controller's layout to this renderer, and then starts a row of helper objects.
 * Each helper is started the same way: its own lifecycle moves to STARTED and its observers are
 * registered with that helper as owner. detach reverses this. It moves every lifecycle to
 * DESTROYED, unregisters listeners, removes views and writes default channel values. Each helper
 * comes from a getter that reads either a lazy delegate or a nullable field, chosen once by
 * lazyFlag.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bytedance.android.live.liveinteract.api.CoHostAndMultiGuestSceneGiftPanelChangeChannel
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3AnchorContainerIsVisibleChannel
import com.bytedance.android.live.liveinteract.multiguestv3.OuterMultiGuestLayoutChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.MultiGuestRefreshElementAfterGuestShowdownStartSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestLayoutMediaStateBufferSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownFirstStartEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownResumeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.LiveShowBeginStatusEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.LiveShowEndStatusEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ISharedRevenueAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.MultiGuestAnchorShareRevenueViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.NoticeboardGuestController
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.TextHeaderUsingRichTextChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveAnchorMuteVideoEvent
import com.bytedance.android.live.liveinteract.platform.statemanager.LinkStatusViewModel
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.dataChannel.PIPModeChangeEvent
import com.bytedance.android.livesdk.dataChannel.ShortCutPanelShowChannel
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLayoutMonitorSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixLayoutContainerLayerSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicBugFixRatioOptCloseSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveMultiGuestGiftTrayFullscreenEndResetSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveMultiGuestGiftTrayOptSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.lang.ref.WeakReference
import java.util.Collections

import online.lihon.tiktok.R

/**
 * Implements LifecycleOwner so that observers registered with this as owner in attach are tied to
 * lifecycleRegistry. detach ends them all by moving that registry to DESTROYED.
 */
class MultiGuestLayoutRender(
    private val isAnchor: Boolean,
    renderConfig: RenderConfig,
    val container: ViewGroup,
    override val dataChannel: DataChannel,
) : FeedLayoutBase(), LifecycleOwner {

    // A negative value makes the helpers below come from lazy delegates instead of nullable fields
    private val lazyFlag = LayoutLazyInitConfig.value

    /**
     * Starts at INITIALIZED. attach raises it to STARTED and detach lowers it to DESTROYED, so a
     * second attach after detach cannot revive it.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Resolved once, at construction. With both settings on and a FrameLayout mic container
     * present, that existing view is reused and may already have a parent, which attach and detach
     * both check. Otherwise a new full-size, visible FrameLayout is created from the container's
     * context.
     */
    override val interactionLayer: FrameLayout = run {
        if (BugFixLayoutContainerLayerSetting.isEnable() && BattleInviteGuard.isUnionSessionEnabled()) {
            val micContainer = LinkService.getInstance().getLinkSession()?.getMicController()?.container
            if (micContainer is FrameLayout) {
                return@run micContainer
            }
        }
        FrameLayout(container.context).apply {
            id = R.id.b7b
            ViewHelper.setLayoutParams(
                this,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
            // Visibility value 0 is View.VISIBLE.
            ViewHelper.setVisibility(0, this)
        }
    }

    private val disposables = DisposableBag()

    private val lazySubOnlyHelper = if (lazyFlag < 0) {
        // The sub-only helper is built with getPaddingHelper(), so reading this delegate first
        // forces the padding helper to exist and the two share one padding instance.
        lazy { SubOnlyStatusHelper(dataChannel, getPaddingHelper()) }
    } else null

    private val lazyPaddingHelper = if (lazyFlag < 0) {
        // In lazy mode the helper is created on the first read of .value. In eager mode the
        // matching getter creates it, so exactly one of the two storage paths is ever populated.
        lazy { GuestPanelLoader(dataChannel, interactionLayer) }
    } else null

    private val lazyShareBgHelper = if (lazyFlag < 0) {
        lazy { ShareBgHelper(interactionLayer, container, dataChannel) }
    } else null

    private val lazyGiftTrayController = if (lazyFlag < 0) {
        lazy { GiftTrayController(dataChannel) }
    } else null

    private val lazyShareRevenueController = if (lazyFlag < 0) {
        lazy { ShareRevenueController(dataChannel) }
    } else null

    private val lazySessionHelper = if (lazyFlag < 0) {
        lazy { SessionHelper(this, dataChannel, null) }
    } else null

    private val lazyInteractionController = if (lazyFlag < 0) {
        lazy { ApplyViewManager(dataChannel, interactionLayer) }
    } else null

    private val lazyOuterLayoutController = if (lazyFlag < 0) {
        lazy { OuterLayoutController(dataChannel) }
    } else null

    /**
     * Added to the link session in attach and removed in detach, so a renderer that was never
     * attached leaves nothing registered.
     */
    private val layoutChangeListener = GuestLinkListener(this)

    /**
     * Null when the monitor setting is off. attach hands this value to the mic controller and
     * detach replaces it with null.
     */
    private val layoutMonitor = if (MultiGuestLayoutMonitorSetting.enable()) {
        LayoutMonitor()
    } else null

    /**
     * Passed to the mic controller's bind call and to the media-state buffer, so session updates
     * reach this renderer through it.
     */
    private val sessionCallback = OnlineStateManager(this)

    /**
     * Receives role changes, anchor mute-video events and the mic controller's range info during
     * attach. detach calls detachLayout on it and onLayoutReset calls reset.
     */
    override val linkMicManager = LinkMicLayoutManager(dataChannel, isAnchor, renderConfig)

    private val liveShowStatusHelper = LiveShowStatusHelper(dataChannel)

    private val lazySwitchLayoutController = if (lazyFlag < 0) {
        lazy { SwitchLayoutController(dataChannel) }
    } else null

    /**
     * Holds the interaction layer only weakly. attach registers it as a view-tree listener and
     * detach removes it. Showdown events call click with true on resume and false on first start.
     */
    private val layoutRef = LayoutRef(WeakReference(interactionLayer))

    override val lifecycle get() = lifecycleRegistry
    override val logTag: String get() = "MultiGuestLayoutRender"

    private var anchorView: LinkMicAnchorView? = null

    private var interactionController: ApplyViewManager? = null
    /**
     * Set only by the eager branch of getInteractionController. In lazy mode it stays false, so
     * detach does not call detach on the controller.
     */
    private var interactionControllerAttached = false

    /**
     * Returns the same instance on every call and creates it on first use. In eager mode it also
     * marks the controller as attached, which detach reads.
     */
    fun getInteractionController(): ApplyViewManager {
        return if (lazyFlag < 0) {
            lazyInteractionController!!.value
        } else {
            if (interactionController == null) {
                interactionControllerAttached = true
                interactionController = ApplyViewManager(dataChannel, interactionLayer)
            }
            interactionController!!
        }
    }

    private var sessionHelper: SessionHelper? = null

    /**
     * SessionHelper receives this renderer. switchRole attaches a view model to it or detaches it,
     * and detach calls detachSession, so it is created by whichever of those runs first.
     */
    fun getSessionHelper(): SessionHelper {
        return if (lazyFlag < 0) {
            lazySessionHelper!!.value
        } else {
            if (sessionHelper == null) {
                sessionHelper = SessionHelper(this, dataChannel, null)
            }
            sessionHelper!!
        }
    }

    private var paddingHelper: GuestPanelLoader? = null

    fun getPaddingHelper(): GuestPanelLoader {
        return if (lazyFlag < 0) {
            lazyPaddingHelper!!.value
        } else {
            if (paddingHelper == null) {
                paddingHelper = GuestPanelLoader(dataChannel, interactionLayer)
            }
            paddingHelper!!
        }
    }

    private var subOnlyHelper: SubOnlyStatusHelper? = null

    /**
     * Built on top of getPaddingHelper(), so the sub-only helper and the padding helper set up in
     * attach share one padding instance.
     */
    fun getSubOnlyHelper(): SubOnlyStatusHelper {
        return if (lazyFlag < 0) {
            lazySubOnlyHelper!!.value
        } else {
            if (subOnlyHelper == null) {
                subOnlyHelper = SubOnlyStatusHelper(dataChannel, getPaddingHelper())
            }
            subOnlyHelper!!
        }
    }

    /**
     * Reads the role list that switchRole writes as a single-element list. Returns null when the
     * channel has no value. Otherwise the result is whatever ListHelper.elementOrNull picks from
     * the list.
     */
    fun getCurrentRole(): LayoutRole? {
        val roles = dataChannel.get(MultiGuestLayoutRenderV2.RoleChannel::class.java)
        return if (roles != null) ListHelper.elementOrNull(roles) else null
    }

    private var shareBgHelper: ShareBgHelper? = null

    fun getShareBgHelper(): ShareBgHelper {
        return if (lazyFlag < 0) {
            lazyShareBgHelper!!.value
        } else {
            if (shareBgHelper == null) {
                shareBgHelper = ShareBgHelper(interactionLayer, container, dataChannel)
            }
            shareBgHelper!!
        }
    }

    private var layoutStrategy: LayoutStrategy? = null

    /**
     * Must run before detach. It assumes the container is ready for a child view and that the
     * helper getters may create their objects here for the first time.
     */
    override fun attach() {
        LiveLogger.debug(logTag, "attach")
        (dataChannel.get(InteractLayerKey::class.java))?.showLayer()

        // attachedState lives in the companion, so this value is shared by every instance and
        // reflects the most recent attach or detach from any of them.
        attachedState.onNext(true)
        // Raised before any observe call below, so each observer registered with this owner
        // belongs to a lifecycle that is already started.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // When the reused mic container already has a parent, adding it again would fail, because
        // an Android View can have only one parent. In every other case the layer is added to the
        // container.
        if (BugFixLayoutContainerLayerSetting.isEnable()) {
            if (BattleInviteGuard.isUnionSessionEnabled() && interactionLayer.parent != null) {
                LiveLogger.warn(logTag, "don't add interaction layer into container, interaction layer already has a parent")
            } else {
                container.addView(interactionLayer)
            }
        } else {
            container.addView(interactionLayer)
        }

        // The global ChainBuilderFlags.isAnchor flag is overwritten on each attach. switchRole
        // then installs or uninstalls the link-state ability and publishes the role.
        if (isAnchor) {
            ChainBuilderFlags.isAnchor = true
            switchRole(LayoutRole.ANCHOR)
        } else {
            ChainBuilderFlags.isAnchor = false
            switchRole(LayoutRole.AUDIENCE)
        }

        LinkService.getInstance().getLinkSession()?.addListener(layoutChangeListener)
        dataChannel.observeEvent(this, MultiGuestLayoutRenderV2.RoleChannel::class.java) { roles ->
            linkMicManager.onRoleChanged(roles)
        }
        dataChannel.observeEvent(this, ShortCutPanelShowChannel::class.java) { }
        // Only an anchor gets an anchor view. It reaches the mic controller only through
        // bindLinkLayout, not bindInner.
        anchorView = if (isAnchor) {
            LinkMicAnchorView(dataChannel, 4, ChannelIdProvider.getChannelId(LinkService.getInstance()))
        } else null
        if (isAnchor && RtcFlags.isEnabled()) {
            dataChannel.observeEvent(this, MultiLiveAnchorMuteVideoEvent::class.java) {
                linkMicManager.onAnchorMuteVideo(it)
            }
        }

        // Audience gets PlayerRectHelper. An anchor gets VideoSizeChannelProvider only when the
        // ratio helper is off and the close setting is on. Any other anchor passes a null strategy
        // to bindLinkLayout.
        layoutStrategy = if (!isAnchor) {
            PlayerRectHelper(
                this,
                interactionLayer,
                dataChannel,
                null,
            )
        } else if (!RtcRatioHelper.isEnabled() && LinkMicBugFixRatioOptCloseSetting.value) {
            VideoSizeChannelProvider(dataChannel)
        } else null
        LiveLogger.debug(logTag, "attach, init layout, isUnionSessionEnable=${BattleInviteGuard.isUnionSessionEnabled()}")
        // In union-session mode only the session callback is bound. Otherwise the layer, anchor
        // view, strategy and current user are all handed to the mic controller.
        if (BattleInviteGuard.isUnionSessionEnabled()) {
            (LinkService.getInstance().getLinkSession()?.getMicController() as? AdjustablePlayer)?.bindInner(
                ArchType.INNER,
                sessionCallback,
            )
        } else {
            (LinkService.getInstance().getLinkSession()?.getMicController() as? AdjustablePlayer)?.bindLinkLayout(
                interactionLayer,
                null,
                anchorView,
                layoutStrategy,
                sessionCallback,
                CurrentUserProvider.getCurrentUser(dataChannel),
            )
        }
        // If the session or its mic controller is missing, or is not an AdjustablePlayer, nothing
        // above was bound, so the interact layer is set up directly instead.
        if ((LinkService.getInstance().getLinkSession()?.getMicController() as? AdjustablePlayer) == null) {
            ChainBuilder.warn(logTag, "setUpRustLayoutLayer in attach, but session is null")
            dataChannel.get(InteractLayerKey::class.java)?.setUpLayer()
        }
        ChannelIdProvider.findMicController(LinkService.getInstance())?.let {
            val corner = CornerSettings.defaultConfig()
            it.setupRender("MultiGuestLayoutRender#attach", corner)
        }
        (LinkService.getInstance().getLinkSession()?.getMicController() as? AdjustablePlayer)?.apply {
            // The range info is bound first, then each element in its content is passed to
            // bindElement. A null range, content or element list skips those steps.
            this.setLayoutMonitor(layoutMonitor)
            this.rangeInfo?.let { r ->
                linkMicManager.bindRange(r)
            }
            this.rangeInfo?.content?.elements?.forEach { h ->
                bindElement(h)
            }
        }
        linkMicManager.attachLayout()
        // An anchor with the buffer setting on and a ready session binds the buffer to the session
        // callback. Any other anchor flushes the media state at once. detach flushes again when
        // the setting is on.
        if (isAnchor && MultiGuestLayoutMediaStateBufferSetting.value && LinkService.getInstance().getLinkSession()?.isReady == true) {
            LinkService.getInstance().getMediaStateBuffer()?.bind(sessionCallback)
        } else if (isAnchor) {
            LinkService.getInstance().flushMediaState()
        }
        // A value that is not a Boolean, or is null, hides the layer, because the cast falls back
        // to false.
        dataChannel.observe(this, MultiGuestV3AnchorContainerIsVisibleChannel::class.java) { isVisible ->
            (dataChannel.get(InteractLayerKey::class.java))?.setLayerVisible(isVisible as? Boolean == true)
        }
        dataChannel.observeEvent(this, GuestShowdownResumeEvent::class.java) {
            layoutRef.click(true)
        }
        if (MultiGuestRefreshElementAfterGuestShowdownStartSetting.value) {
            dataChannel.observeEvent(this, GuestShowdownFirstStartEvent::class.java) {
                layoutRef.click(false)
            }
        }
        ViewHelper.addViewTreeListener(interactionLayer.viewTreeObserver, layoutRef)

        // The sub-only helper's observers and its padding stream are owned by the helper itself.
        // detach must destroy its lifecycle and clear its disposables to stop them.
        val subOnly = getSubOnlyHelper()
        subOnly.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        subOnly.dataChannel.observe(subOnly, SubOnlyLiveAudienceStatusChannel::class.java) {
            subOnly.onSubOnlyStatusChanged(it)
        }
        subOnly.dataChannel.observeEvent(subOnly, PIPModeChangeEvent::class.java) {
            subOnly.onPipModeChanged(it)
        }
        // Each padding change is mapped through onPaddingChanged. The subscription is stored in
        // the helper's own disposables, which detach clears.
        val paddingStream = subOnly.paddingHelper.paddingChanges.map { subOnly.onPaddingChanged(it) }
        subOnly.disposables.add(RxTask(paddingStream).applySchedulers().subscribe())

        val padding = getPaddingHelper()
        ChainBuilder.debug("MultiGuestPaddingHelper", "attach")
        padding.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        padding.layer.addOnLayoutChangeListener(padding.layoutChangeListener)
        // Without an AbilityHostChannel value, themeAbility stays at its prior value, and the
        // theme subscription below only runs when it is non-null.
        padding.dataChannel.get(AbilityHostChannel::class.java)?.let { host ->
            padding.themeAbility = AbilityFinder.findAbility(host, IThemeAbility::class.java, null)
        }
        padding.getPaddingController().onAttach(true)
        padding.dataChannel.observeEvent(padding, MultiGuestLayoutRenderV2.SwitchLayoutEvent::class.java) {
            padding.onSwitchLayout(it)
        }
        padding.dataChannel.observeEvent(padding, MultiGuestLayoutRenderV2.LayoutEndEvent::class.java) {
            padding.onLayoutEnd(it)
        }
        padding.themeAbility?.getThemeViewModel()?.let { model ->
            val config = SubscribeConfig<Any>()
            config.enable(true)
            config.enabled = true
            model.subscribeState(ThemeLayoutProperty.INSTANCE, config, padding) {
                padding.onThemeChanged(it)
            }
        }
        padding.dataChannel.observeEvent(padding, PIPModeChangeEvent::class.java) {
            padding.onPipModeChanged(it)
        }
        // Runs after every listener above is registered, so the first refresh already sees the
        // layout-change listener and theme state.
        padding.refresh()

        val micController = LinkService.getInstance().getLinkSession()?.getMicController()
        val shareBg = getShareBgHelper()
        val player = micController as? AdjustablePlayer
        LiveLogger.debug("MultiGuestShareBgHelper", "attach layout:$player")
        shareBg.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        shareBg.dataChannel.get(AbilityHostChannel::class.java)?.let { host ->
            shareBg.themeAbility = AbilityFinder.findAbility(host, IThemeAbility::class.java, null)
            shareBg.sharedBgAbility = AbilityFinder.findAbility(host, ISharedBgAbility::class.java, null)
        }
        // With both dance flags off, a plain SharedBgView serves as both the content and the
        // background view. Otherwise a layout is inflated, supplying background and overlay views
        // and, when the surface flag is on, a surface view.
        val bgView: View
        if (!MultiGuestSocialGameLetsDanceSetting.config().participantLetsDanceEnabled &&
            !MultiGuestSocialGameLetsDanceSetting.config().sharedBgSurfaceViewEnabled
        ) {
            val background = SharedBgView(shareBg.layerView?.context)
            bgView = background
            shareBg.backgroundView = background
        } else {
            bgView = ViewHelper.inflate(
                ViewHelper.getLayoutInflater(shareBg.layerView?.context),
                R.layout.i3p,
                shareBg.layerView,
                false,
            )
            shareBg.backgroundView = bgView.findViewById(R.id.mii)
            if (MultiGuestSocialGameLetsDanceSetting.config().sharedBgSurfaceViewEnabled) {
                shareBg.surfaceView = bgView.findViewById(R.id.w79)
            }
            shareBg.overlayView = bgView.findViewById(R.id.m_s)
        }
        shareBg.contentView = bgView
        // In union-session mode the background goes into the player's background container. If
        // there is no player it is not attached anywhere. The otherwise branch adds it to the
        // layer view. Both use index 0 so it sits behind siblings, with MATCH_PARENT in both
        // directions and gravity 3 (Gravity.LEFT).
        if (BattleInviteGuard.isUnionSessionEnabled()) {
            shareBg.backgroundView?.id = R.id.pf1
            if (player != null) {
                player.setUseInnerBackground(true)
                player.getBackgroundContainer()?.addView(bgView, 0, FrameLayout.LayoutParams(-1, -1, 3))
            }
        } else {
            player?.setUseInnerBackground(false)
            shareBg.layerView?.addView(bgView, 0, FrameLayout.LayoutParams(-1, -1, 3))
        }
        shareBg.themeAbility?.getThemeViewModel()?.let { model ->
            val property = ThemeBackgroundProperty.INSTANCE
            val config = SubscribeConfig<Any>()
            config.enabled = true
            config.enable(true)
            model.subscribeState(property, config, shareBg) {
                shareBg.onThemeChanged(it)
            }
        }
        shareBg.dataChannel.observe(shareBg, MultiGuestLayoutRenderV2.RoleChannel::class.java) {
            shareBg.onRoleChanged(it)
        }
        // The role is checked once here, so audience-only subscriptions are not added if the role
        // later changes. Only the RoleChannel observer above tracks such changes.
        if (ChainBuilder.getRole(shareBg.dataChannel) == LayoutRole.AUDIENCE && !LiveUtils.isSharedBgSkipped()) {
            shareBg.dataChannel.observe(shareBg, AudienceVideoViewParams::class.java) {
                shareBg.onAudienceVideoParams(it)
            }
            shareBg.sharedBgAbility?.getSharedBgViewModel()?.subscribeState(SharedBgProperty.INSTANCE, null, shareBg) {
                shareBg.onSharedBgChanged(it)
            }
        }
        shareBg.listenerRegistry.register(shareBg.layoutListener)

        val giftTray = getGiftTrayController()
        giftTray.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // Registration is gated by the same setting that detach checks before unregistering, which
        // keeps the pair balanced.
        if (LiveMultiGuestGiftTrayFullscreenEndResetSetting.isEnable()) {
            LinkMicManager.getInstance().register(giftTray)
        }
        giftTray.dataChannel.observeEvent(giftTray, MultiGuestLayoutRenderV2.SwitchLayoutEvent::class.java) {
            giftTray.onSwitchLayout(it)
        }
        giftTray.dataChannel.observeEvent(giftTray, PIPModeChangeEvent::class.java) {
            giftTray.onPipModeChanged(it)
        }

        val shareRevenue = getShareRevenueController()
        shareRevenue.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        shareRevenue.dataChannel.get(AbilityHostChannel::class.java)?.let { host ->
            val ability = AbilityFinder.findAbility(host, ISharedRevenueAbility::class.java, null)
            shareRevenue.shareRevenueAbility = ability
            ability?.getShareRevenueViewModel()?.let { model ->
                MultiGuestAnchorShareRevenueViewModel.observeShareRevenue(model, shareRevenue) { }
            }
        }

        val outerLayout = getOuterLayoutController()
        outerLayout.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // The outer layout event is observed only for an anchor. The outer layout listener itself
        // is registered for every role and unregistered in detach.
        if (currentUserIsAnchor()) {
            outerLayout.dataChannel.observeEvent(outerLayout, OuterMultiGuestLayoutChangeEvent::class.java) {
                outerLayout.onOuterLayoutChanged(it)
            }
        }
        LinkMicManager.getInstance().register(outerLayout.outerLayoutListener.value)

        val switchLayout = getSwitchLayoutController()
        switchLayout.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        switchLayout.dataChannel.observeEvent(switchLayout, MultiGuestLayoutRenderV2.SwitchLayoutEvent::class.java) { }

        val liveShow = liveShowStatusHelper
        liveShow.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        val liveShowChannel = liveShow.dataChannel
        liveShowChannel.observeEvent(liveShow, LiveShowBeginStatusEvent::class.java) { }
        liveShowChannel.observeEvent(liveShow, LiveShowEndStatusEvent::class.java) { }
        // The subject is chosen by the role at attach time. The resulting subscription goes into
        // the live-show helper's disposables, which detach clears.
        val noticeboardSubject = if (ChainBuilder.getRole(liveShow.dataChannel) == LayoutRole.ANCHOR) {
            NoticeboardAnchorController.noticeboardSubject
        } else {
            NoticeboardGuestController.noticeboardSubject
        }
        if (RichTextHeaderSetting.isEnabled(LiveUtils.getAppContext())) {
            var lastValue: Any? = null
            liveShow.dataChannel.observeEvent(liveShow, TextHeaderUsingRichTextChangeChannel::class.java) {
                lastValue = it
            }
        }
        val noticeboardStream = noticeboardSubject.asObservable().map { liveShow.onNoticeboardChanged(it) }
        liveShow.disposables.add(RxTask(noticeboardStream).applySchedulers().subscribe())

        // Created only when the gate is on. detach releases it under the same gate.
        if (AgreeApplyGuideGate.isEnabled()) {
            agreeApplyGuideHelper = AgreeApplyGuideHelper(dataChannel, null)
        }
        (dataChannel.get(InteractLayerKey::class.java))?.markStart()
    }

    /**
     * Mirrors attach in roughly reverse groups. Every lifecycle move is guarded, so calling detach
     * without a prior attach, or twice, makes no invalid state transition.
     */
    override fun detach() {
        attachedState.onNext(false)
        // Moves to DESTROYED only from CREATED or above and only once. This ends every observer
        // registered with this owner in attach.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        (LinkMicManager.getInstance() as? LinkMicManagerImpl)?.let { manager ->
            manager.pendingLayout.cancel()
            manager.listeners.clear()
        }

        LinkService.getInstance().getLinkSession()?.removeListener(layoutChangeListener)
        linkMicManager.detachLayout()

        (LinkService.getInstance().getLinkSession()?.getMicController() as? AdjustablePlayer)?.let { player ->
            player.clearState(null)
            player.setLayoutMonitor(null)
        }
        if (isAnchor && MultiGuestLayoutMediaStateBufferSetting.value) {
            LinkService.getInstance().flushMediaState()
        }

        ViewHelper.removeViewTreeListener(interactionLayer.viewTreeObserver, layoutRef)
        disposables.clear()

        val subOnly = getSubOnlyHelper()
        // Publishes a NORMAL RTC layout with zeroed values so readers of that channel stop seeing
        // the multi-guest layout.
        subOnly.dataChannel.put(
            MultiLiveRTCLayoutChannel::class.java,
            RtcLayoutState(RtcLayoutMode.NORMAL, 0, 0, 0, false, 30),
        )
        if (subOnly.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            subOnly.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            subOnly.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        subOnly.disposables.clear()

        val padding = getPaddingHelper()
        if (padding.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            padding.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            padding.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        padding.layer.removeOnLayoutChangeListener(padding.layoutChangeListener)
        padding.getPaddingController().onDetach()

        val shareBg = getShareBgHelper()
        if (shareBg.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            shareBg.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            shareBg.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        // Removes the background from whichever parent attach gave it, either the player's
        // background container or the layer view, and then drops all four view references.
        val parent = shareBg.contentView?.parent
        if (parent is ViewGroup) {
            ViewHelper.removeView(shareBg.contentView, parent)
        }
        shareBg.contentView = null
        shareBg.backgroundView = null
        shareBg.surfaceView = null
        shareBg.overlayView = null
        LinkMicManager.getInstance().unregister(shareBg.layoutListener)

        val giftTray = getGiftTrayController()
        val setting = LiveMultiGuestGiftTrayFullscreenEndResetSetting
        // The normal gift tray state is published only when both settings are on. Unregistering
        // needs only the first setting, matching attach.
        if (setting.isEnable() && LiveMultiGuestGiftTrayOptSetting.isOptimizeMultiGuest()) {
            giftTray.dataChannel.put(
                CoHostAndMultiGuestSceneGiftPanelChangeChannel::class.java,
                GiftPanelState.of(GiftTrayType.NORMAL_TRAY.value),
            )
        }
        if (setting.isEnable()) {
            LinkMicManager.getInstance().unregister(giftTray)
        }
        if (giftTray.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            giftTray.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            giftTray.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }

        val shareRevenue = getShareRevenueController()
        if (shareRevenue.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            shareRevenue.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            shareRevenue.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }

        val switchLayout = getSwitchLayoutController()
        if (switchLayout.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            switchLayout.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            switchLayout.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        // Detaches the session that switchRole attached for anchor or guest roles. For an
        // audience, getSessionHelper may create a new helper here just to detach it.
        getSessionHelper().detachSession()

        val outerLayout = getOuterLayoutController()
        if (outerLayout.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            outerLayout.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            outerLayout.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        LinkMicManager.getInstance().unregister(outerLayout.outerLayoutListener.value)

        if (AgreeApplyGuideGate.isEnabled()) {
            agreeApplyGuideHelper?.release()
        }
        // Removing the layer is wrapped so that an exception is only logged and the rest of detach
        // still runs. When the layer is the reused mic container in union-session mode, it is left
        // in place.
        try {
            if (BugFixLayoutContainerLayerSetting.isEnable()) {
                if (BattleInviteGuard.isUnionSessionEnabled()) {
                    LiveLogger.warn(logTag, "do nothing")
                } else {
                    LiveUtils.removeFromParent(interactionLayer)
                }
            } else {
                LiveUtils.removeFromParent(interactionLayer)
            }
        } catch (e: Exception) {
            ChainBuilder.warn(logTag, "interactionLayer removeFromParent exception e=$e")
        }
        // Writes an empty role list so that other readers of RoleChannel no longer see the old
        // role.
        dataChannel.put(MultiGuestLayoutRenderV2.RoleChannel::class.java, emptyList<LayoutRole>())
        if (interactionControllerAttached) {
            getInteractionController().detach()
        }

        val liveShow = liveShowStatusHelper
        if (liveShow.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            liveShow.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            liveShow.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        liveShow.disposables.clear()
        // This is the final step, after every helper has been destroyed.
        AnchorLinkState.update("end_link_mic")
    }

    private var agreeApplyGuideHelper: AgreeApplyGuideHelper? = null

    private var giftTrayController: GiftTrayController? = null

    private fun getGiftTrayController(): GiftTrayController {
        return if (lazyFlag < 0) {
            lazyGiftTrayController!!.value
        } else {
            if (giftTrayController == null) {
                giftTrayController = GiftTrayController(dataChannel)
            }
            giftTrayController!!
        }
    }

    private var shareRevenueController: ShareRevenueController? = null

    private fun getShareRevenueController(): ShareRevenueController {
        return if (lazyFlag < 0) {
            lazyShareRevenueController!!.value
        } else {
            if (shareRevenueController == null) {
                shareRevenueController = ShareRevenueController(dataChannel)
            }
            shareRevenueController!!
        }
    }

    private var outerLayoutController: OuterLayoutController? = null

    private fun getOuterLayoutController(): OuterLayoutController {
        return if (lazyFlag < 0) {
            lazyOuterLayoutController!!.value
        } else {
            if (outerLayoutController == null) {
                outerLayoutController = OuterLayoutController(dataChannel)
            }
            outerLayoutController!!
        }
    }

    private var switchLayoutController: SwitchLayoutController? = null

    private fun getSwitchLayoutController(): SwitchLayoutController {
        return if (lazyFlag < 0) {
            lazySwitchLayoutController!!.value
        } else {
            if (switchLayoutController == null) {
                switchLayoutController = SwitchLayoutController(dataChannel)
            }
            switchLayoutController!!
        }
    }

    /**
     * ANCHOR and GUEST create a LinkStatusViewModel scoped to the fragment that holds the
     * container, install it on the container's ability host and give it to the session helper.
     * AUDIENCE reverses that. The role is published in every case, even when no fragment or host
     * is found.
     */
    override fun switchRole(wg: LayoutRole) {
        ChainBuilder.debug(logTag, "switchRole role=$wg")
        when (wg) {
            LayoutRole.ANCHOR, LayoutRole.GUEST -> {
                ChainBuilder.info(logTag, "installAbility")
                // When no fragment is found for the container, no view model or host is created,
                // but the role below is still written.
                FragmentFinder.findFragment(container)?.let { fm ->
                    val argumentsProvider = { dataChannel }
                    val viewModelClass = LinkStatusViewModel::class
                    val vm = ViewModelCreator.createViewModel(
                        ViewModelRequest(viewModelClass),
                        ViewModelDefaults(),
                        HostOwners.storeOwnerOf(fm),
                        HostOwners.lifecycleOwnerOf(fm),
                        ::DefaultViewModelFactory,
                        FragmentViewModelStoreProducer(fm),
                        FragmentLifecycleProducer(fm),
                        FragmentHostProducer(fm, false),
                        argumentsProvider,
                        viewModelClass,
                    ) as LinkStatusViewModel
                    val host = AbilityFinder.getOrCreateHost(container)
                    LinkStateLookup.setInstalled(host, true)
                    vm.attachHost(host)
                    getSessionHelper().attachViewModel(vm)
                }
            }

            LayoutRole.AUDIENCE -> {
                ChainBuilder.info(logTag, "uninstallAbility")
                AbilityFinder.findHost(container)?.let { host ->
                    val ability = AbilityFinder.findAbility(host, ILinkStateAbility::class.java, null)
                    (ability as? LinkStatusViewModel)?.detachHost(host)
                    LinkStateLookup.setInstalled(host, false)
                }
                getSessionHelper().detach()
            }

            else -> {}
        }

        // Readers such as getCurrentRole, linkMicManager and the shared-background helper see the
        // new role through this single-element list.
        dataChannel.put(MultiGuestLayoutRenderV2.RoleChannel::class.java, Collections.singletonList(wg))
    }

    override fun onPause() {
        ChainBuilder.debug(logTag, "onPause")
        // onPause and onResume mirror each other. Each updates the link-state ability, when one is
        // installed on the container, and posts a matching background or foreground event.
        LinkStateLookup.findLinkStateAbility(container)?.updateState(2, null)
        dataChannel.post(MultiGuestLayoutRenderV2.EnterBackgroundEvent::class.java, (Unit))
    }

    override fun onResume() {
        ChainBuilder.debug(logTag, "onResume")
        LinkStateLookup.findLinkStateAbility(container)?.updateState(1, null)
        dataChannel.post(MultiGuestLayoutRenderV2.EnterForegroundEvent::class.java, (Unit))
    }

    override fun resolveElementPages(h: ElementConfig): Pair<String, Map<PageKey, List<ElementType>>> {
        // This is true only when every link in the chain is non-null and the flag is true. Any
        // missing part counts as not main content.
        val isMainContent = h.multiGuestExtra?.socialGameUser?.isMainContent == true
        return collectElements(h, isMainContent)
    }

    override fun bindPosIdentity(h: ElementConfig) {
        val ph = h.posIdentity
        // Only position identities of type 1 with a non-null value are looked up. Every other
        // identity is ignored.
        if (ph != null && ph.type == 1) {
            ph.value?.let { m ->
                linkMicManager.findChannelHolder(
                    m,
                    true,
                    h.renderIndex,
                )
            }
        }
    }

    /**
     * Phase 1 starts the progress and a phase equal to target records the current time. For
     * example, phase=1 with target=1 does both, while phase=2 with target=3 does neither.
     */
    fun onLayoutPhaseChanged(phase: Int, target: Int) {
        if (phase == 1) {
            (dataChannel.get(InteractLayerKey::class.java))?.startProgress()
        }
        if (phase == target) {
            (dataChannel.get(InteractLayerKey::class.java))?.updateProgress(System.currentTimeMillis())
        }
    }

    override fun onAvatarChangeState(avatarId: Long, linkMicId: String) {
        ChainBuilder.debug(logTag, "onAvatarChangeState linkmicId=$linkMicId avatarId=$avatarId")
        // Returns without effect when no holder matches the link mic id. A holder with a null
        // avatar subject also drops the update.
        val h = linkMicManager.findChannelHolder(linkMicId, false, false) ?: return
        h.avatarIdSubject?.onNext(avatarId)
    }

    override fun onLayoutReset() {
        linkMicManager.reset()
    }

    /**
     * Shared by every instance of the class rather than held per renderer.
     */
    companion object {
        /**
         * Seeded with false, so subscribers see "not attached" until some instance calls attach.
         */
        val attachedState = StateSubject<Boolean>().apply {
            onNext(false)
        }
    }

    /**
     * This is true whenever getCurrentRole finds a role. That depends on what RoleChannel
     * currently holds, not on whether this instance is attached.
     */
    override fun hasRole(): Boolean {
        return getCurrentRole() != null
    }
}
