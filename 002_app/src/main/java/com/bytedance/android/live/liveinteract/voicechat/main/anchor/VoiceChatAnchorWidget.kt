package com.bytedance.android.live.liveinteract.voicechat.main.anchor

import app.ui.AbilityHost
import app.ui.AbilityResolver4
import app.ui.AppContext
import app.ui.ApplyNumInfo
import app.ui.AssemVMFactory
import app.ui.BattleEventReporter
import app.ui.CloseRoomEvent
import app.ui.DefaultStateFactory
import app.ui.DialogUtils
import app.ui.ErrorToastHelper
import app.ui.ExperimentGate14
import app.ui.FragmentFinder
import app.ui.FragmentHostProvider
import app.ui.FragmentManagerKey
import app.ui.FragmentOwnerGetter
import app.ui.FragmentOwners
import app.ui.FragmentScopes
import app.ui.FragmentStoreGetter
import app.ui.GuestLayoutManager
import app.ui.GuestStateListener
import app.ui.GuidenceExtraProperty
import app.ui.GuidenceShowProperty
import app.ui.GuidenceTypeProperty
import app.ui.InitialState
import app.ui.KClassRef
import app.ui.LinkDialogFactory
import app.ui.LinkDialogParams
import app.ui.LinkPresenterHolder
import app.ui.LinkReasonTracker
import app.ui.LinkStateInfo
import app.ui.LinkStateLookup
import app.ui.MapUtils2
import app.ui.MetricsFactory
import app.ui.MultiGuestAnchorView
import app.ui.NamedAlias
import app.ui.PendingInvite
import app.ui.ResourceUtils
import app.ui.RoomIdProvider
import app.ui.ScopedLinkInjector
import app.ui.ServiceLocator18
import app.ui.ShareRevenueEnableMap
import app.ui.ShareRevenueGate
import app.ui.StateChangeEvent
import app.ui.ThemeGate
import app.ui.ToastUtils
import app.ui.ToolbarEventSource
import app.ui.UserManager
import app.ui.ViewModelBuilder
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.VoiceChatGuidanceHelper

import Y.ADListenerS429S0100000_18_I1

import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.liveinteract.linkroom.dataholder.LinkControlDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestApplyNumChangedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.GuidenceAbilityImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.MultiGuestGuidenceViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorOpenListDialogWithPositionEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorResumeSharedBgEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AudioStateChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.InvokeGiftPanelEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAnchorSideShowGuidenceEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestHideGuideLinkMicEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveDialogBackEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveOpenModeratorListEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.PlayerPauseLiveForAnchorDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ShowUserListDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.share.anchor.MultiLiveInviterShareHelper
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ISharedRevenueAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.MultiGuestAnchorShareRevenueViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ShareRevenueAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.ThemeAbilityImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.SharedBgAbilityImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.AnchorQuickConnectAbilityImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.IAnchorQuickConnectAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.MultiGuestAnchorQuickConnectViewModel
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility
import com.bytedance.android.live.liveinteract.voicechat.main.AbsVoiceChatWidget
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.MultiGuestShowLayoutSettingDialogEvent
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel
import com.bytedance.android.livesdk.dataChannel.OpenSharedBgPanelEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.SharedBgEntranceShowEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAnchorPanelTypeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestMemoryLeakOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestAnchorQuickConnectSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiguestAnchorQuickConnectForVoiceChatSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room

import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

import online.lihon.tiktok.R

/**
 * VoiceChatAnchorWidget
 * Anchor端Widget入口，管理所有ViewModel、布局管理器和监听器
 */
class VoiceChatAnchorWidget : AbsVoiceChatWidget(), MultiGuestAnchorView {
    @JvmField
    var linkPresenter: LinkPresenterHolder? = null
    @JvmField
    var anchorListDialog: MultiLiveAsAnchorListDialogV2? = null
    @JvmField
    var room: Room? = null
    @JvmField
    var linkDialog: LinkDialog? = null
    @JvmField
    var pendingInvite: PendingInvite? = null
    @JvmField
    var guidenceViewModel: MultiGuestGuidenceViewModel? = null
    @JvmField
    var shareRevenueViewModel: MultiGuestAnchorShareRevenueViewModel? = null
    @JvmField
    var quickConnectViewModel: MultiGuestAnchorQuickConnectViewModel? = null
    @JvmField
    var themeViewModel: MultiGuestThemeViewModel? = null
    @JvmField
    var sharedBgViewModel: MultiGuestSharedBgAnchorViewModel? = null

    @NamedAlias(name = "MULTI_GUEST_DATA_HOLDER")
    lateinit var dataHolder: MultiGuestDataHolder

    @JvmField
    val layoutManagerLazy = RoomIdProvider.createLazy(AwS521S0100000_18_I1(this, 338))

    @JvmField
    val guestStateLazy = RoomIdProvider.createLazy(AwS521S0100000_18_I1(this, 337))

    val layoutManager: GuestLayoutManager
        get() = layoutManagerLazy.value as GuestLayoutManager

    // Fragment hosting this widget, falling back to the one that owns its view.
    private val hostFragment: Fragment?
        get() = widgetCallback?.getFragment() ?: FragmentFinder.find(view)

    init {
        ScopedLinkInjector.instance.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.i2c
    }

    override fun onCreate() {
        super.onCreate()
        if (RoomIdProvider.shouldDisablePanelType()) {
            MultiGuestAnchorPanelTypeSetting.INSTANCE.setDisable()
        }
        room = dataChannel?.get(RoomChannel::class.java) as Room?
        val currentRoom = room
        if (currentRoom != null) {
            val presenter = LinkPresenterHolder(currentRoom, dataChannel, this)
            linkPresenter = presenter
            presenter.layoutManager = layoutManager
            presenter.attachView(this)
            val linkMicAreaView = view
            if (linkMicAreaView is FrameLayout) {
                LinkStateLookup.scopeOf(this)?.let {
                    LinkStateLookup.setScopeActive(it, true)
                }
                dataChannel?.put(ToolbarEventSource::class.java, hostFragment?.let { FragmentScopes.of(it, "linkMicScope") })
                guidenceViewModel = hostFragment?.let { fragment ->
                    val kClass = MultiGuestGuidenceViewModel::class
                    val keyRef = KClassRef(kClass)
                    val builder = ViewModelBuilder()
                    val model = AssemVMFactory.create(
                        keyRef, DefaultStateFactory(), FragmentOwners.storeOwnerOf(fragment),
                        FragmentOwners.lifecycleOwnerOf(fragment), ::InitialState, FragmentStoreGetter(fragment),
                        FragmentOwnerGetter(fragment), FragmentHostProvider(fragment, false), builder, kClass
                    ) as MultiGuestGuidenceViewModel
                    hostFragment?.let {
                        AbilityResolver4.bindAbility(
                            FragmentScopes.of(it, "linkMicScope"),
                            GuidenceAbilityImpl(model),
                            IGuidenceAbility::class.java,
                            null
                        )
                    }
                    model
                }
                if (ThemeGate.isThemeEnabled(true)) {
                    themeViewModel = hostFragment?.let { fragment ->
                        val kClass = MultiGuestThemeViewModel::class
                        val keyRef = KClassRef(kClass)
                        val builder = ViewModelBuilder()
                        val model = AssemVMFactory.create(
                            keyRef, DefaultStateFactory(), FragmentOwners.storeOwnerOf(fragment),
                            FragmentOwners.lifecycleOwnerOf(fragment), ::InitialState, FragmentStoreGetter(fragment),
                            FragmentOwnerGetter(fragment), FragmentHostProvider(fragment, false), builder, kClass
                        ) as MultiGuestThemeViewModel
                        hostFragment?.let {
                            val scope = FragmentScopes.of(it, "linkMicScope")
                            AbilityResolver4.bindAbility(scope, ThemeAbilityImpl(model), IThemeAbility::class.java, null)
                            model.attachThemeScope(scope)
                        }
                        model
                    }
                    sharedBgViewModel = hostFragment?.let { fragment ->
                        val kClass = MultiGuestSharedBgAnchorViewModel::class
                        val keyRef = KClassRef(kClass)
                        val builder = ViewModelBuilder()
                        val model = AssemVMFactory.create(
                            keyRef, DefaultStateFactory(), FragmentOwners.storeOwnerOf(fragment),
                            FragmentOwners.lifecycleOwnerOf(fragment), ::InitialState, FragmentStoreGetter(fragment),
                            FragmentOwnerGetter(fragment), FragmentHostProvider(fragment, false), builder, kClass
                        ) as MultiGuestSharedBgAnchorViewModel
                        hostFragment?.let {
                            val scope = FragmentScopes.of(it, "linkMicScope")
                            AbilityResolver4.bindAbility(scope, SharedBgAbilityImpl(model, null), ISharedBgAbility::class.java, null)
                            model.attachSharedBgScope(scope)
                        }
                        model
                    }
                    sharedBgViewModel?.sharedBgChannel = dataChannel
                    dataChannel?.observe(this, AnchorResumeSharedBgEvent::class.java, AwS552S0100000_18_I1(this, 368))
                    dataChannel?.observe(this, OpenSharedBgPanelEvent::class.java, AwS552S0100000_18_I1(this, 369))
                    dataChannel?.observe(this, SharedBgEntranceShowEvent::class.java, AFwS182S0000000_18_I1.`get$arr$`(64))
                }
                val guidanceHelper = guestStateLazy.value as VoiceChatGuidanceHelper
                val helperScope = guidanceHelper.dataChannel?.get(ToolbarEventSource::class.java) as AbilityHost?
                val guidenceAbility = if (helperScope != null) {
                    AbilityResolver4.findAbility(helperScope, IGuidenceAbility::class.java, null)
                } else {
                    null
                }
                guidanceHelper.voiceChatGuidance = guidenceAbility
                guidenceAbility?.getViewModel()?.let {
                    MultiGuestGuidenceViewModel.observeState(
                        it, GuidenceShowProperty.INSTANCE, guidanceHelper.owner, AwS552S0100000_18_I1(guidanceHelper, 869)
                    )
                }
                guidanceHelper.voiceChatGuidance?.getViewModel()?.let {
                    MultiGuestGuidenceViewModel.observeState(
                        it, GuidenceTypeProperty.INSTANCE, guidanceHelper.owner, AwS552S0100000_18_I1(guidanceHelper, 870)
                    )
                }
                guidanceHelper.voiceChatGuidance?.getViewModel()?.let {
                    MultiGuestGuidenceViewModel.observeState(
                        it, GuidenceExtraProperty.INSTANCE, guidanceHelper.owner, AwS552S0100000_18_I1(guidanceHelper, 871)
                    )
                }
                val injector = ScopedLinkInjector.instance
                (injector.lookup("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as UserManager?)
                    ?.addListener(GuestStateListener(guidanceHelper))
                (injector.lookup("LINK_CONTROL_DATA_HOLDER") as LinkControlDataHolder?)
                    ?.listeners?.add(guidanceHelper.controlListenerLazy.value)
                guidanceHelper.dataChannel?.observe(
                    guidanceHelper.owner,
                    MultiGuestAnchorSideShowGuidenceEvent::class.java,
                    AwS552S0100000_18_I1(guidanceHelper, 872)
                )
                guidanceHelper.dataChannel?.let {
                    it.observe(guidanceHelper.owner, MultiGuestHideGuideLinkMicEvent::class.java, AwS552S0100000_18_I1(guidanceHelper, 867))
                    it.observe(guidanceHelper.owner, LinkInRoomAnchorInviteGuestEvent::class.java, AwS552S0100000_18_I1(guidanceHelper, 868))
                }
                if (ShareRevenueGate.isShareRevenueEnabled(true)) {
                    shareRevenueViewModel = hostFragment?.let { fragment ->
                        val kClass = MultiGuestAnchorShareRevenueViewModel::class
                        val keyRef = KClassRef(kClass)
                        val builder = ViewModelBuilder()
                        val model = AssemVMFactory.create(
                            keyRef, DefaultStateFactory(), FragmentOwners.storeOwnerOf(fragment),
                            FragmentOwners.lifecycleOwnerOf(fragment), ::InitialState, FragmentStoreGetter(fragment),
                            FragmentOwnerGetter(fragment), FragmentHostProvider(fragment, false), builder, kClass
                        ) as MultiGuestAnchorShareRevenueViewModel
                        hostFragment?.let {
                            val scope = FragmentScopes.of(it, "linkMicScope")
                            AbilityResolver4.bindAbility(scope, ShareRevenueAbility(model, null), ISharedRevenueAbility::class.java, null)
                            model.attachShareRevenueScope(scope)
                        }
                        model
                    }
                }
                if (MultiguestAnchorQuickConnectForVoiceChatSetting.enable() && MultiGuestAnchorQuickConnectSetting.isEnable) {
                    quickConnectViewModel = hostFragment?.let { fragment ->
                        val kClass = MultiGuestAnchorQuickConnectViewModel::class
                        val keyRef = KClassRef(kClass)
                        val builder = ViewModelBuilder()
                        val model = AssemVMFactory.create(
                            keyRef, DefaultStateFactory(), FragmentOwners.storeOwnerOf(fragment),
                            FragmentOwners.lifecycleOwnerOf(fragment), ::InitialState, FragmentStoreGetter(fragment),
                            FragmentOwnerGetter(fragment), FragmentHostProvider(fragment, false), builder, kClass
                        ) as MultiGuestAnchorQuickConnectViewModel
                        hostFragment?.let {
                            val scope = FragmentScopes.of(it, "linkMicScope")
                            AbilityResolver4.bindAbility(
                                scope,
                                AnchorQuickConnectAbilityImpl(model),
                                IAnchorQuickConnectAbility::class.java,
                                null
                            )
                            model.quickConnectChannel = dataChannel
                            model.attachQuickConnectScope(scope)
                        }
                        model
                    }
                }
                layoutManager.attach(dataChannel, linkMicAreaView, linkPresenter?.linkSession, this)
                layoutManager.startObserving()
                linkPresenter?.let { holder ->
                    holder.mView?.getLinkScope()
                        ?.let { AbilityResolver4.findAbility(it, ILinkStateAbility::class.java, null) }
                        ?.let { holder.subscribeStateChange(it) }
                }
                linkPresenter?.let {
                    val muted = it.dataChannel?.get(MuteMicChannel::class.java) as Boolean?
                    it.updateMuteState(muted ?: false)
                }
            }
        }
        dataChannel?.let {
            it.observe(this, MultiLiveDialogBackEvent::class.java, AwS552S0100000_18_I1(this, 370))
            it.observeEvent(AnchorOpenListDialogWithPositionEvent::class.java, this, AwS552S0100000_18_I1(this, 371))
            it.observeEvent(ShowUserListDialog::class.java, this, AwS552S0100000_18_I1(this, 372))
            it.observe(this, PlayerPauseLiveForAnchorDialogEvent::class.java, AwS552S0100000_18_I1(this, 373))
            it.observe(this, AudioStateChangeEvent::class.java, AwS552S0100000_18_I1(this, 374))
            it.observe(this, MultiLiveOpenModeratorListEvent::class.java, AwS551S0100000_17_I1(this, 141))
            it.observe(this, MultiGuestShowLayoutSettingDialogEvent::class.java, AwS552S0100000_18_I1(this, 375))
            it.observe(this, InvokeGiftPanelEvent::class.java, AwS552S0100000_18_I1(this, 376))
        }
        val shareRoom = room
        val activity = ViewUtils4.getActivity(context)
        val channel = dataChannel
        val presenter = linkPresenter
        if (shareRoom != null && activity != null && channel != null) {
            presenter?.initInviteShare()
            ScopedLinkInjector.instance.provide(MultiLiveInviterShareHelper(presenter), null)
        }
    }

    override fun onDestroy() {
        layoutManager.stopObserving()
        layoutManager.detach(view as? FrameLayout)
        linkPresenter?.detachView()
        linkDialog?.dismiss()
        anchorListDialog?.let { ViewUtils4.safeDismiss(it) }
        super.onDestroy()
        val relyView = view
        if (relyView != null) {
            if (guidenceViewModel != null) {
                AbilityResolver4.requireScope(relyView)
            }
            shareRevenueViewModel?.detachShareRevenueScope(AbilityResolver4.requireScope(relyView))
            quickConnectViewModel?.detachQuickConnectScope(AbilityResolver4.requireScope(relyView))
            sharedBgViewModel?.detachSharedBgScope(AbilityResolver4.requireScope(relyView))
            themeViewModel?.detachThemeScope(AbilityResolver4.requireScope(relyView))
        }
        ShareRevenueEnableMap.instance.clear()
        val guidanceHelper = guestStateLazy.value as VoiceChatGuidanceHelper
        val holder = ScopedLinkInjector.instance.lookup("LINK_CONTROL_DATA_HOLDER") as LinkControlDataHolder?
        holder?.listeners?.remove(guidanceHelper.controlListenerLazy.value)
        if (ExperimentGate14.current() != null) {
            LinkReasonTracker.reasons.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        layoutManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        linkPresenter?.let {
            it.inBackground = false
            ServiceLocator18.getService().getLinkController()?.resume()
            ServiceLocator18.getService().getLinkController()?.dispatchEvent("onEnterForeground")
        }
        layoutManager.onResume()
    }

    override fun onStop() {
        super.onStop()
        linkPresenter?.onEnterBackground()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun closeAnchorListDialog() {
        anchorListDialog?.let { ViewUtils4.safeDismiss(it) }
    }

    override fun dismissAnchorList() {
        anchorListDialog?.apply {
            stopLoading()
            if (this.isShowing) {
                dismiss()
                DialogUtils.onDialogDismissed(this)
            }
        }
    }

    override fun isAnchorListShowing(): Boolean {
        return anchorListDialog?.isShowing == true
    }

    override fun getAnchorListDialog(): MultiLiveAsAnchorListDialogV2? {
        return null
    }

    override fun getLinkScope(): AbilityHost? {
        return (view as? FrameLayout)?.let { AbilityResolver4.findLinkScope(it) }
    }

    override fun showToastMessage(msg: String) {
        ToastUtils.showToast(ResourceUtils.getString(2131844047, msg))
    }

    fun handleInputText(text: String) {
        if (MultiGuestAnchorPanelTypeSetting.INSTANCE.isInLabGroup() && text.isNotEmpty()) {
            linkPresenter?.requestWithKeyword(text, null, MapUtils2.empty())
        } else {
            linkPresenter?.requestDefault()
        }
    }

    override fun markAnchorListReady(timeout: Long) {
        anchorListDialog?.let { if (it.isActive) it.pendingRefresh = true }
    }

    override fun onDialogUpdate(timeoutMs: Long) {
        anchorListDialog?.update(timeoutMs)
    }

    override fun showLinkDialog(params: LinkDialogParams) {
        linkDialog?.dismiss()
        val dialog = LinkDialogFactory.create(this, params)
        if (MultiGuestMemoryLeakOptSetting.isEnable()) {
            dialog.setOnDismissListener(ADListenerS429S0100000_18_I1(this, 9))
        }
        linkDialog = dialog
        val manager = dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?
        if (manager != null) {
            linkDialog?.show(manager, "LinkDialog")
        }
    }

    override fun updatePlayerList(players: List<LinkPlayerInfo>) {
        if (!this.isViewValid) return
        anchorListDialog?.let { if (it.isShowing) it.updatePlayers(players) }
    }

    override fun showErrorToast(th: Throwable) {
        anchorListDialog?.let {
            it.stopLoading()
            ErrorToastHelper.showError(it.context, th, 2131855301)
        }
    }

    override fun onLinkTimeoutChanged(timeout: Long) {
        anchorListDialog?.onLinkTimeout(timeout)
    }

    override fun onStateMapChanged(lockedSeats: Map<String, Boolean>) {
        lockedSeats.forEach {
            anchorListDialog?.onEvent(StateChangeEvent(it.key))
        }
    }

    override fun dismissIfIdle(timeoutMs: Long) {
        anchorListDialog?.let {
            if (it.isActive && it.isShowing) {
                it.dismiss()
                DialogUtils.onDialogDismissed(it)
            }
        }
    }

    override fun showAnchorList(channelId: String?, silent: Boolean) {
        if (!isViewValid()) return
        val userState = BattleEventReporter.resolveSource(AppContext.get().sourceInfo)
        val event = dataChannel.get(MultiGuestApplyNumChangedEvent::class.java) as ApplyNumInfo?
        BattleEventReporter.reportPanelShow(event?.applyNum ?: 0, null, "golive_window", userState, "button_icon")
        val presenter = linkPresenter ?: return
        MetricsFactory.getInstance()?.onPanelOpen()
        if (anchorListDialog == null) {
            anchorListDialog = MultiLiveAsAnchorListDialogV2(
                context,
                linkPresenter?.dataChannel,
                presenter,
                widgetCallback.getRootLifeCycleOwner(),
                null,
                40
            )
        }
        anchorListDialog?.setOnDismissListener(ADListenerS429S0100000_18_I1(this, 18))
        anchorListDialog?.let { ViewUtils.show(it) }
    }

    override fun openAnchorListWithPosition(
        channelId: String?,
        position: String?,
        extra: Map<String, String>?
    ) {
        if (!isViewValid()) return
        val presenter = linkPresenter ?: return
        MetricsFactory.getInstance()?.onPanelOpen()
        dataHolder.anchorListPosition = pendingInvite?.position ?: -1
        if (anchorListDialog == null) {
            anchorListDialog = MultiLiveAsAnchorListDialogV2(
                context,
                linkPresenter?.dataChannel,
                presenter,
                widgetCallback.getRootLifeCycleOwner(),
                null,
                40
            )
        }
        anchorListDialog?.setOnDismissListener(ADListenerS429S0100000_18_I1(this, 19))
        anchorListDialog?.setInviteSource(channelId)
        anchorListDialog?.setPosition(position, extra)
        anchorListDialog?.let { ViewUtils.show(it) }
        pendingInvite = null
    }

    override fun onGuestStateChanged(
        anchorGuestState: Long,
        isSucceed: Boolean
    ) {
        anchorListDialog?.handleGuestStateChanged(anchorGuestState, isSucceed)
    }

    override fun onGuestError(anchorGuestState: Long, throwable: Throwable) {
        anchorListDialog?.handleGuestError(anchorGuestState, throwable)
    }

    override fun onInviteError(userId: Long, th: Throwable) {
        anchorListDialog?.handleInviteError(userId, th)
    }

    override fun onLinkStateUpdated(info: LinkStateInfo?) {
    }

    override fun isReadyToShow(): Boolean = true

    override fun postDelayedTask(task: Runnable, fromStart: Boolean, probe: CloseRoomEvent?, caption: Boolean): Boolean {
        return false
    }

    override fun onLinkMicStart() {
    }

    override fun onLinkMicEnd() {
    }

    override fun onLayoutChanged() {
    }

    override fun onSeatsRefreshed() {
    }

    override fun onUserMessage(id: Long, text: String?) {
    }

    override fun onLinkEvent(type: String?, from: String?, extra: String?) {
    }

    override fun onGuideDismissed() {
    }

    override fun onRoomDetached() {
    }

    override fun onLinkError(throwable: Throwable) {
    }
}
