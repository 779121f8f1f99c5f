package app.ui

import Y.ACListenerS145S0100000_18_I1
import Y.ATListenerS356S0100000_18_I1
import Y.AcS501S0100000_18_I1
import Y.AcS75S1200000_18_I1
import Y.AcS99S1100000_18_I1

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.api.BroadcastEndShowEvent
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkReceiveEnlargeMessageEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAnchorMuteGuestSuccessEvent
import com.bytedance.android.live.liveinteract.api.ZoomedPositionsUpdateEvent
import com.bytedance.android.live.liveinteract.gamelink.utils.DisableGuestCameraSettingChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AnchorMuteGuestOp
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AudioStateChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.InvokeGiftPanelEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MicClickableEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ModeratorMuteGuestOp
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestManagePanelOpenUserListDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3GuestOpenLiveSettingEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3PreviewPanelV2OpenEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveUserMediaEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.PlayerPauseLiveForAnchorDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.PlayerPauseLiveForMaskEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ShowUserListDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.switchspot.SwitchSpotDialogFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestDisconnectByWindowWithConfirmEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.GuestInviteViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.privilege.voicewave.MultiGuestVoiceWaveSettingSheet
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsParams
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.live.liveinteract.multilive.social.model.GuestInvitePanelResp
import com.bytedance.android.live.uikit.reddot.shouldShowRedDot
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.dataChannel.MemberMessageChannel
import com.bytedance.android.livesdk.dataChannel.MultiGuestShowLayoutSettingDialogEvent
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel
import com.bytedance.android.livesdk.dataChannel.MuteMicSwitchClosedEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEarFeedbackSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiManageGuestOptSwitcherSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFollowBackGuideSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestGuestManagePanelOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestInviteFriendDailyLimitSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2DisableCameraWhenCohostInviteInProgress
import com.bytedance.android.livesdk.model.UserAttr
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.tiktok.kmp.live.socialgamebusinessapi.service.ILiveDanceService

import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS60S0210000_18_I1
import kotlin.math.ceil

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import alrelin.linkmic.common.MultiGuestSpotExtra
import alrelin.linkmic.common.PosIdentity

class MultiGuestManagePanel(
    context: Context,
    callback: PanelCallback2?,
    guest: User,
    linkId: String,
    dataChannel: DataChannel?,
    requestPage: String = "guest_control_popup_panel",
    config: PanelConfig3 = DefaultPanelConfig.create(),
    requestedMode: LinkPanelMode? = null,
) : BasePopupWindow(), ManagePanelListener {

    var dailyLimitHolder: DailyLimit? = null
    var listBuilt: Boolean = false
    var needsRefresh: Boolean = false
    var zoomFlag: Boolean = false
    var zoomAutoFlag: Boolean = false
    var followStatus: Long? = null

    @InjectKey(name = "MULTI_GUEST_DATA_HOLDER")
    var multiGuestDataHolder: MultiGuestDataHolder? = null

    @InjectKey(name = "ZOOM_SERVICE")
    var oZoomService: LinkMicController2? = null

    val flagBits: Int = ExperimentLevel.current
    val context: Context = context
    val callback: PanelCallback2? = callback
    val guest: User = guest
    val linkId: String = linkId
    val dataChannel: DataChannel? = dataChannel
    val requestPage: String = requestPage
    val panelItems: PanelConfig3 = config
    val lazyContent: Lazy<GuestListChangeListener> = lazy(AwS521S0100000_18_I1(this, 1036))
    val logTag: String = "Zoom/MultiGuestGiftLeaf"
    val guestIds = LinkedHashSet<Long>()
    val sessionHelper: SessionHelper? = if (InviteCardSettings.get() != null) SessionHelper() else null

    val giftAdapterLazy: Lazy<GuestListAdapter2> = lazy(AwS521S0100000_18_I1(this, 1034))
    val giftAdapter: GuestListAdapter2 get() = giftAdapterLazy.value

    val dailyLimitLazy: Lazy<DailyLimit>? =
        if (flagBits < 0) lazy(AFwS139S0000000_18_I1.`get$arr$`(302)) else null

    var invitePanelUsers: List<GuestInvitePanelResp.ListUser> = emptyList()

    val expandableContainer: ExpandableContainer = ExpandableContainer()

    val isNewPanel: Boolean = FeatureFlags7.isNewPanelForced() ||
            DeviceSupport.isEnabled() ||
            (isCurrentUser(guest) && !FeatureFlags7.isAnchor() && MultiGuestGuestManagePanelOptSetting.isNewPanelEnabled())

    val panelMode: LinkPanelMode = when {
        !isNewPanel -> LinkPanelMode.V1
        FeatureFlags7.isGuestControlPanelEnabled() -> LinkPanelMode.V3
        requestedMode == null -> when {
            isCurrentUser(guest) && !FeatureFlags7.isAnchor() -> when (requestPage) {
                "guest_control_popup_panel" -> LinkPanelMode.V3
                "guest_quick_manage_icon" -> LinkPanelMode.V4
                else -> LinkPanelMode.V2
            }
            else -> LinkPanelMode.V2
        }
        else -> requestedMode
    }

    val contentViewLazy: Lazy<ViewGroup> = lazy(AwS521S0100000_18_I1(this, 1035))
    val contentView: ViewGroup get() = contentViewLazy.value

    val adapter: ListBindingAdapter = ListBindingAdapter().also { it.setHasStableIds(true) }
    val currentUser: User = UserService.getInstance().user().getCurrentUser()
    val subscriptionHolder: DisposableBag = DisposableBag()
    val room: Room? = DataChannelGlobal.instance.get(RoomDataKey::class.java)
    var videoState: Int = 1
    var micState: Int = 1
    var isRestricted: Boolean = isCurrentUserAdmin() && !CrashReporter.hasManagePermission()
    val dialogDismissListener: DialogDismissListener3 = DialogDismissListener3(this)
    val interactListener: InteractListener = InteractListener(this)

    var recyclerView: RecyclerView? = null
    lateinit var avatarView: AvatarImageView4
    lateinit var nameText: StyledTextView
    lateinit var avatarImage: AvatarView
    lateinit var disconnectText: StyledTextView
    lateinit var iconView: LiveIconView
    var followBackContainer: ViewGroup? = null
    var zoomContainer: FrameLayout? = null
    var inviteGroup: ViewGroup? = null
    var inviteList: GiftRecyclerView? = null
    var inviteTitleText: StyledTextView? = null
    var inviteEmptyText: StyledTextView? = null
    var inviteEmptyView: View? = null
    var bottomContainer: ViewGroup? = null
    var dismissView: CounterBinder? = null
    var lifecycleOwner: LifecycleOwner? = null
    var inviteHandler: InviteHandler? = null

    init {
        val spanCount = if (isNewPanel) 4 else 5
        ManagerRegistry.instance.inject(this)
        setWidth(-1)
        setHeight(-2)
        setContentView(contentView)
        setOutsideTouchable(true)
        setFocusable(true)
        setAnimationStyle(R.style.ahw)
        if (isNewPanel) {
            setBackgroundDrawable(ColorDrawable(0))
            setTouchInterceptor(ATListenerS356S0100000_18_I1(this, 3))
        }
        recyclerView = contentView.findViewById(R.id.f1z)
        avatarView = contentView.findViewById(R.id.lwo)
        nameText = contentView.findViewById(R.id.zbg)
        avatarImage = contentView.findViewById(R.id.ivu)
        disconnectText = contentView.findViewById(R.id.tv_disconnect)
        disconnectText.text = if (FeatureFlags7.isAnchor() && isCurrentUser(guest)) {
            ResourceUtils.getString(2131856236)
        } else {
            ResourceUtils.getString(2131842731)
        }
        iconView = contentView.findViewById(R.id.m31)
        followBackContainer = contentView.findViewById(R.id.f28)
        val layout: FrameLayout? = contentView.findViewById(R.id.vyq)
        zoomContainer = layout
        if (layout != null) {
            layout.visibility = if (isCurrentUser(guest)) 0 else 8
        }
        inviteGroup = contentView.findViewById(R.id.f2o)
        inviteList = contentView.findViewById(R.id.uz3)
        inviteTitleText = contentView.findViewById(R.id.tv_invite_quick_title)
        inviteEmptyText = contentView.findViewById(R.id.tv_invite_quick_empty_msg)
        inviteEmptyView = contentView.findViewById(R.id.ojl)
        val group: ViewGroup? = contentView.findViewById(R.id.c8z)
        bottomContainer = group
        if (group != null) {
            group.visibility = if (IntegerChecker.isManageEntryEnabled() && !isCurrentUser(guest) &&
                (FeatureFlags7.isAnchor() || FeatureFlags7.isModerator(dataChannel) &&
                    ServiceLocator3.getService(IUserManageService::class.java).canManageUsers()) &&
                !FeatureFlags7.isBottomBarBlocked() && !FeatureFlags7.isBottomBarSuppressed()
            ) 0 else 8
        }
        val counter: CounterBinder? = contentView.findViewById(R.id.p1y)
        dismissView = counter
        counter?.setOnDialogDismiss(AwS521S0100000_18_I1(this, 1041))
        if (!isCurrentUser(guest)) {
            dismissView?.visibility = View.GONE
        } else if (panelMode == LinkPanelMode.V4) {
            dismissView?.visibility = View.GONE
        } else {
            val counterView = dismissView
            if (counterView != null) {
                counterView.scope.launch(block = CounterLoadTask(counterView, null))
            }
        }
        lifecycleOwner = ActivityHolder.getLifecycleOwner(context, false)
        val avatarThumb: ImageModel? = guest.getAvatarThumb()
        val request = ImageLoader.load().setUrls(avatarThumb?.getUrls())
        request.circle = true
        request.placeholderRes = R.drawable.eqb
        request.into(avatarView)
        nameText.text = NameFormatter.getDisplayName(guest)
        expandableContainer.followButton = avatarImage
        expandableContainer.followLayout = followBackContainer
        val setting = MultiGuestFollowBackGuideSetting.INSTANCE
        if (setting.enableManagePanelFollowOpt()) {
            expandableContainer.followIcon = expandableContainer.followLayout?.findViewById(R.id.m5m)
            expandableContainer.followText = expandableContainer.followLayout?.findViewById(R.id.tv_follow)
        } else if (!setting.enableManagePanelFollowOpt()) {
            val followAnimView = expandableContainer.followButton
            if (followAnimView != null) {
                val builder = ImagePipeline.newControllerBuilder()
                builder.setUri(
                    UriUtils.buildFileUri(
                        ResourceLoader.getResourceDir("tiktok_live_interaction_resource", "tiktok_live_interaction_demand_1"),
                        "ttlive_rank_follow_anim.webp",
                    )
                )
                builder.controllerListener = FollowAnimListener(expandableContainer)
                followAnimView.setController(builder.build())
            }
        }
        if (!MultiGuestGuestManagePanelOptSetting.isNewPanelEnabled()) {
            inviteGroup?.let { ViewHider2.hide(it) }
        } else if (isNewPanel && isCurrentUser(guest) && !FeatureFlags7.isGuestControlPanelEnabled()) {
            if (!InviteEntrySetting.isEnabled()) {
                inviteGroup?.let { ViewHider2.hide(it) }
            } else {
                if (panelMode == LinkPanelMode.V3) {
                    inviteGroup?.let { ViewHider2.hide(it) }
                }
                if ((panelMode == LinkPanelMode.V4 || panelMode == LinkPanelMode.V3) && !FeatureFlags7.isModerator(dataChannel)) {
                    if (MultiGuestGuestManagePanelOptSetting.isV1()) {
                        inviteGroup?.let { ViewHider2.hide(it) }
                    } else if (MultiGuestGuestManagePanelOptSetting.isV2()) {
                        inviteGroup?.let { ViewUtils.setVisibility(0, it) }
                        val list = inviteList
                        if (list != null) {
                            list.layoutManager = SSLinearLayoutManager(list.context, 0)
                            list.addItemDecoration(SpacingItemDecoration(ResourceUtils.dip2Px(8.0f).toInt(), false))
                            list.adapter = giftAdapter
                            list.setHasFixedSize(true)
                        }
                        inviteTitleText?.text = ResourceUtils.getString(2131856639)
                        inviteEmptyView?.let { ViewUtils.setVisibility(0, it) }
                        inviteList?.let { ViewHider2.hide(it) }
                        inviteEmptyText?.let { ViewHider2.hide(it) }
                    }
                    if (inviteHandler == null && dataChannel != null &&
                        dataChannel.get(RoomChannel::class.java) != null &&
                        ActivityHolder.getActivity(context, true) != null
                    ) {
                        inviteHandler = InviteHandler()
                    }
                    if (dataChannel != null) {
                        val abilityHost = dataChannel.get(AbilityHostKey::class.java)
                        if (abilityHost != null) {
                            val ability = AbilityResolver4.getAbility(abilityHost, IGuestInviteAbility::class.java, null)
                            val viewModel: GuestInviteViewModel? = ability?.getViewModel()
                            viewModel?.loadInviteList(
                                AwS552S0100000_18_I1(this, 881),
                                AwS521S0100000_18_I1(this, 1037),
                                null,
                            )
                        }
                    }
                }
            }
        } else {
            inviteGroup?.let { ViewHider2.hide(it) }
        }
        refreshFollowState()
        if (isNewPanel) {
            adapter.register(IdEvent::class.java, NewPanelItemBinder(this))
            if (panelMode == LinkPanelMode.V3) {
                adapter.register(InviteItem::class.java, InviteItemBinder(this, sessionHelper))
            }
        } else {
            adapter.register(IdEvent::class.java, PanelItemBinder(this))
        }
        val itemList = recyclerView
        if (itemList != null) {
            val manager: LinearLayoutManager
            if (panelMode == LinkPanelMode.V4 && MultiGuestGuestManagePanelOptSetting.isInviteEnhanceEnabled()) {
                recyclerView?.addItemDecoration(SpacingItemDecoration(ResourceUtils.dip2Px(8.0f).toInt(), true))
                manager = SSLinearLayoutManager(context, 0)
            } else if (panelMode == LinkPanelMode.V3 && MultiGuestGuestManagePanelOptSetting.isNewPanelEnabled() ||
                panelMode == LinkPanelMode.V4 && MultiGuestGuestManagePanelOptSetting.isV1()
            ) {
                val rows = ceil(buildPanelItems(config, panelMode).size.toFloat() / spanCount).toInt()
                recyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(ResourceUtils.dip2Px(8.0f).toInt(), ResourceUtils.dip2Px(10.0f).toInt(), spanCount, rows)
                )
                manager = GridLayoutManager(context, spanCount)
            } else {
                val rows = ceil(buildPanelItems(config, panelMode).size.toFloat() / spanCount).toInt()
                recyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(ResourceUtils.dip2Px(8.0f).toInt(), ResourceUtils.dip2Px(10.0f).toInt(), spanCount, rows)
                )
                manager = GridLayoutManager(context, spanCount)
            }
            itemList.layoutManager = manager
        }
        recyclerView?.adapter = adapter
        adapter.items = buildPanelItems(config, panelMode)
        adapter.notifyDataSetChanged()
        val followClickListener = ACListenerS145S0100000_18_I1(this, 229)
        expandableContainer.followButton?.setOnClickListener(followClickListener)
        expandableContainer.followLayout?.setOnClickListener(followClickListener)
        nameText.setOnClickListener(ACListenerS145S0100000_18_I1(this, 230))
        avatarView.setOnClickListener(ACListenerS145S0100000_18_I1(this, 231))
        disconnectText.setOnClickListener(ACListenerS145S0100000_18_I1(this, 232))
        iconView.setOnClickListener(ACListenerS145S0100000_18_I1(this, 233))
        zoomContainer?.let { ViewUtils3.setDebounceClickListener(500L, it, AwS552S0100000_18_I1(this, 877)) }
        bottomContainer?.let { ViewUtils3.setDebounceClickListener(500L, it, AwS552S0100000_18_I1(this, 878)) }
        subscriptionHolder.add(GuestFollowTracker.observeFollow(FollowStateObserver(this)))
        AppServices2.getLinkSession().registerListener(dialogDismissListener)
        setOnDismissListener(PanelDismissListener(this))
        if (FeatureFlags7.isAnchor() && isCurrentUser(guest) && dataChannel != null) {
            dataChannel.observe(BroadcastEndShowEvent::class.java, this, AwS552S0100000_18_I1(this, 885))
        }
        if (lifecycleOwner != null && dataChannel != null) {
            dataChannel.observe(MultiLiveUserMediaEvent::class.java, this, AwS552S0100000_18_I1(this, 886))
            dataChannel.observe(MemberMessageChannel::class.java, this, AwS552S0100000_18_I1(this, 888))
            dataChannel.observe(LinkReceiveEnlargeMessageEvent::class.java, this, AwS552S0100000_18_I1(this, 889))
            dataChannel.observe(ZoomedPositionsUpdateEvent::class.java, this, AwS552S0100000_18_I1(this, 890))
            dataChannel.observe(PlayerPauseLiveForAnchorDialogEvent::class.java, this, AwS552S0100000_18_I1(this, 892))
            dataChannel.observe(PlayerPauseLiveForMaskEvent::class.java, this, AwS552S0100000_18_I1(this, 893))
            dataChannel.observe(AudioStateChangeEvent::class.java, this, AwS552S0100000_18_I1(this, 894))
            dataChannel.observe(MicClickableEvent::class.java, this, AwS552S0100000_18_I1(this, 875))
            dataChannel.observe(MultiGuestAnchorMuteGuestSuccessEvent::class.java, this, AwS552S0100000_18_I1(this, 882))
            if (LiveSdkMultiManageGuestOptSwitcherSetting.INSTANCE.isEnable()) {
                dataChannel.subscribe(DisableGuestCameraSettingChangeChannel::class.java, dataChannel, AwS552S0100000_18_I1(this, 883))
            }
        }
        ServiceLocator3.getService(IInteractService::class.java).registerInteractListener(interactListener)
        if (dataChannel == null || dataChannel.get(CountDownSettingsKey::class.java) == null) {
            val playSettingsService = PlaySettingsServiceProvider.get()
            if (playSettingsService != null) {
                val params = GetUserPlaySettingsParams()
                params.settingKeys = mutableListOf("countdown_duration", "countdown_auto_expand", "countdown_target_score")
                playSettingsService.fetchUserPlaySettings(params, AwS552S0100000_18_I1(this, 874))
            }
        }
        if (FeatureFlags7.isAnchor() && isCurrentUser(guest)) {
            val anchorManager = ManagerRegistry.instance.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as UserManager?
            anchorManager?.addUserChangeListener(lazyContent.value)
        }
    }

    val dailyLimit: DailyLimit
        get() {
            if (flagBits < 0) return dailyLimitLazy!!.value
            return dailyLimitHolder ?: DailyLimit(MultiGuestInviteFriendDailyLimitSetting.INSTANCE.count()).also {
                dailyLimitHolder = it
            }
        }

    fun buildAudioItem(): IdEvent {
        val linkPlayerInfo = findLinkPlayerInfo(guest)
        val interactIdStr = linkPlayerInfo?.mInteractIdStr
        val guestMuteStatus = multiGuestDataHolder!!.getGuestMuteStatus(interactIdStr)
        val isMuted = guestMuteStatus == 2
        micState = if (MultiGuestGuestManagePanelOptSetting.isNewPanelEnabled()) {
            if (FeatureFlags7.isAnchor() || isCurrentUserAdmin()) {
                getAudioState(linkPlayerInfo)
            } else if (FeatureFlags7.isGuestManageEnabled()) {
                val holder = multiGuestDataHolder
                if (holder != null && holder.isGuestMicMuted(linkPlayerInfo?.mInteractIdStr) == true) 2 else 1
            } else {
                1
            }
        } else {
            getAudioState(linkPlayerInfo)
        }

        var isMicClosed = false
        if (linkPlayerInfo != null) {
            val linkMicId = linkPlayerInfo.mInteractIdStr
            if (linkMicId != null) {
                val micStatus = multiGuestDataHolder!!.getGuestMicStatus(linkMicId)
                isMicClosed = micStatus == 4 || micStatus == 3
            }
        }

        var bgDrawable: Drawable? = getAttrDrawable("audio", ZoomIconState.ON)
        val isMicBusy = if (!isMuted) {
            val globalRoom: Room? = DataChannelGlobal.instance.get(RoomDataKey::class.java)
            ServiceLocator3.getService(IInteractService::class.java).isLinkKeyValid(globalRoom?.getId()?.toString())
        } else {
            true
        }

        val text = if (FeatureFlags7.isGuestControlPanelEnabled() && !isMicClosed) {
            when (micState) {
                1 -> ResourceUtils.getString(2131844906)
                2 -> ResourceUtils.getString(2131844907)
                else -> ResourceUtils.getString(2131844527)
            }
        } else {
            ResourceUtils.getString(2131844527)
        }

        val alphaVal: Float
        if (!isMicClosed) {
            when (micState) {
                1 -> {
                    bgDrawable = getAttrDrawable("audio", ZoomIconState.ON)
                    alphaVal = if (!isMicBusy && (!isRestricted || isCurrentUser(guest))) 1.0f else 0.5f
                }
                2 -> {
                    bgDrawable = getAttrDrawable("audio", ZoomIconState.OFF)
                    alphaVal = if (!isMicBusy && (!isRestricted || isCurrentUser(guest))) 1.0f else 0.5f
                }
                else -> alphaVal = 1.0f
            }
        } else {
            bgDrawable = ResourceTokens.getDrawable(R.drawable.etq)
            alphaVal = 1.0f
        }

        return IdEvent(R.id.f30, R.id.yw8, text, alphaVal, R.id.kkf, bgDrawable, alphaVal, true, false, false, null, 3840)
    }

    fun getUserManager(): GuestListSource<LinkPlayerInfo, MultiLiveGuestInfoList>? {
        return if (ResponseChecker.isAnchor(currentUser)) {
            val manager = ManagerRegistry.instance.find("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
            if (manager is AnchorUserManager) manager.getListSource() else null
        } else {
            val manager = ManagerRegistry.instance.find("MULTI_GUEST_V3_MODERATOR_USER_MANAGER")
            if (manager is LinkSession) manager.getListSource() else null
        }
    }

    fun getGuestUserManager(): GuestListSource<LinkListUser, LinkMessage>? {
        return if (isCurrentUser(guest)) {
            val manager = ManagerRegistry.instance.find("MULTI_GUEST_V3_GUEST_USER_MANAGER")
            if (manager is GuestUserManager) manager.getListSource() else null
        } else null
    }

    fun buildZoomX2Item(): IdEvent? {
        if (!FeatureChecker.isInteractFeatureEnabled()) return null
        if (!DoubleZoomChecker.isEnabled(FeatureFlags7.isAnchor())) return null
        val posIdentitiesSize = oZoomService?.getPosIdentities()?.size ?: 0
        val alpha: Float
        val drawable: AttrDrawable?
        if (!isLiveShowActive() &&
            getZoomState() == ZoomState.CAN_ZOOM_TO_MAX &&
            posIdentitiesSize >= 1 &&
            posIdentitiesSize < 2 &&
            !ServiceLocator3.getService(IRoomFunctionService::class.java).isInteractionEnabled(dataChannel)
        ) {
            drawable = getAttrDrawable("zoom x2", null)
            alpha = 1.0f
        } else {
            drawable = getAttrDrawable("zoom x2", null)
            alpha = 0.5f
        }
        val isDisabled = alpha == 0.5f
        EnlargeScreenTracker.reportDoubleZoom("show", guest.getId(), requestPage, isDisabled, false)
        return IdEvent(
            R.id.f1y,
            R.id.yt_,
            ResourceUtils.getString(2131855982),
            alpha,
            R.id.kij,
            drawable,
            alpha,
            true,
            false,
            false,
            null,
            3840,
        )
    }

    fun getZoomStatus(): Int {
        if (ViewUtils3.isTrue(oZoomService?.isLinkActive())) return 2
        val zoomService = oZoomService
        val isZoomActive = if (zoomService != null) {
            val linkPlayerInfo = findLinkPlayerInfo(guest)
            zoomService.isZoomActive(linkPlayerInfo?.mInteractIdStr ?: "")
        } else {
            null
        }
        if (ViewUtils3.isTrue(isZoomActive)) return 1
        val linkPlayerInfo2 = findLinkPlayerInfo(guest)
        val interactIdStr2 = linkPlayerInfo2?.mInteractIdStr
        return if (interactIdStr2 == oZoomService?.getLinkSessionId()) 3 else 0
    }

    fun buildFlipItem(): IdEvent {
        val show = panelItems.hasItem("flip")
        val redDotActionData = DataTracker2(dataChannel, AwS521S0100000_18_I1(this, 1033))
        val isCameraOn = multiGuestDataHolder!!.cameraOn
        val alpha = if (isCameraOn) 1.0f else 0.5f
        return IdEvent(
            R.id.f27,
            R.id.ytt,
            ResourceUtils.getString(2131856383),
            alpha,
            R.id.kiz,
            ColorUtils3.resolveAttrDrawable(R.attr.d43, context),
            alpha,
            isCameraOn,
            false,
            false,
            AwS60S0210000_18_I1(redDotActionData, show, this, 13),
            1792,
        )
    }

    fun buildVideoItem(): IdEvent {
        val linkPlayerInfo = findLinkPlayerInfo(guest)
        val interactIdStr = linkPlayerInfo?.mInteractIdStr
        val guestMuteStatus = multiGuestDataHolder!!.getGuestMuteStatus(interactIdStr)
        val isMuted = guestMuteStatus == 2
        var state = 0

        if (FeatureFlags7.isAnchor() && isCurrentUser(guest)) {
            val holder1 = multiGuestDataHolder!!
            if (holder1.linkStatus >= 1 && holder1.cameraOn) {
                multiGuestDataHolder!!.cameraStatus = 1
            } else {
                val holder2 = multiGuestDataHolder!!
                if (holder2.linkStatus >= 1 && !holder2.cameraOn) {
                    multiGuestDataHolder!!.cameraStatus = 2
                }
            }

            if (LinkModeChecker2.isPureAudioMode()) {
                multiGuestDataHolder!!.cameraStatus = 0
            } else if (BattleInviteGuard.isInviteInProgress() &&
                CohostWithGuestPhase2DisableCameraWhenCohostInviteInProgress.INSTANCE.isEnabled() &&
                AppServices2.getSession().getLinkState() == CoHostState.Invited
            ) {
                Logger7.d("MultiGuestManagePanel", "getCameraShouldShowStatus, cohost_invite_in_progress=true")
            } else {
                val iLiveDanceService = ServiceLocator3.getService(ILiveDanceService::class.java)
                val gamePhase = iLiveDanceService?.currentDance()?.phaseEvent()?.phase

                if (gamePhase != null && gamePhase != GamePhase.NONE) {
                    Logger7.d("MultiGuestManagePanel", "getCameraShouldShowStatus, lets dance running=true")
                    multiGuestDataHolder!!.cameraStatus = 0
                } else {
                    val holder3 = multiGuestDataHolder!!
                    if (holder3.linkStatus != 0 && holder3.cameraStatus != 0) {
                        state = if (holder3.cameraOn) 1 else 2
                    }
                }
            }
        } else {
            // The anchor may forbid guests from opening their own camera.
            var isCameraForbidden = false
            if (isCurrentUser(guest)) {
                val anchorPanelSettings: MultiLiveAnchorPanelSettings? = multiGuestDataHolder!!.getAnchorPanelSettings()
                if (IntegerChecker.isEnabled(anchorPanelSettings?.disableGuestOpenCamera)) {
                    isCameraForbidden = true
                }
            }
            if (!isCameraForbidden) {
                state = if (!MultiGuestGuestManagePanelOptSetting.isNewPanelEnabled()) {
                    ResponseChecker.getCameraState(linkPlayerInfo, multiGuestDataHolder)
                } else if (FeatureFlags7.isAnchor() || FeatureFlags7.isModerator(dataChannel)) {
                    ResponseChecker.getCameraState(linkPlayerInfo, multiGuestDataHolder)
                } else if (!FeatureFlags7.isGuestManageEnabled()) {
                    1
                } else if (multiGuestDataHolder!!.isGuestCameraOff(linkPlayerInfo?.mInteractIdStr) != true) {
                    1
                } else {
                    2
                }
            }
        }
        videoState = state

        var iconDrawable: AttrDrawable? = getAttrDrawable("video", ZoomIconState.ON)
        val alphaVal: Float

        when (videoState) {
            0 -> {
                if (LinkModeChecker2.isPureAudioMode()) {
                    iconDrawable = getAttrDrawable("video", ZoomIconState.DISABLE)
                }
                alphaVal = 0.5f
            }
            1 -> {
                iconDrawable = getAttrDrawable("video", ZoomIconState.ON)
                alphaVal = if (isMuted || isRestricted && !isCurrentUser(guest)) 0.5f else 1.0f
            }
            2 -> {
                iconDrawable = getAttrDrawable("video", ZoomIconState.OFF)
                alphaVal = if (isMuted || isRestricted && !isCurrentUser(guest)) 0.5f else 1.0f
            }
            else -> alphaVal = 1.0f
        }

        return IdEvent(
            R.id.f1m, R.id.ysm, ResourceUtils.getString(2131844523), alphaVal, R.id.khg, iconDrawable, alphaVal,
            !isMuted, false, false, AwS552S0100000_18_I1(this, 880), 1792,
        )
    }

    fun buildZoomItem(): IdEvent? {
        if (!FeatureChecker.isInteractFeatureEnabled() && !FeatureFlags7.isAnchor()) return null
        if (!panelItems.hasItem("zoom")) return null
        if (LimitChecker.check(1)) return null

        val zoomState = getZoomState()
        var textRes = 2131844525
        var alpha = 1.0f
        val iconDrawable: AttrDrawable? = when (zoomState) {
            ZoomState.CAN_ZOOM_TO_MAX -> getAttrDrawable("zoom", ZoomIconState.ON)
            ZoomState.CAN_ZOOM_TO_MIN -> {
                textRes = 2131844528
                getAttrDrawable("zoom", ZoomIconState.OFF)
            }
            else -> {
                alpha = 0.5f
                getAttrDrawable("zoom", ZoomIconState.ON)
            }
        }

        val isReported: Boolean
        if (isCurrentUser(guest) && !FeatureFlags7.isAnchor() && zoomState != ZoomState.CAN_ZOOM_TO_MIN) {
            isReported = false
        } else {
            isReported = true
            when (zoomState) {
                ZoomState.CAN_ZOOM_TO_MAX -> {
                    val roomOwnerId = getRoomOwnerId()
                    val userId = guest.getId().toString()
                    ZoomTracker.reportZoom(getZoomStatus(), roomOwnerId, userId, "show", SessionUtils.getUserRole(guest), requestPage)
                }
                ZoomState.CAN_ZOOM_TO_MIN -> {
                    val roomOwnerId = getRoomOwnerId()
                    val userId = guest.getId().toString()
                    ZoomTracker.reportZoom(getZoomStatus(), roomOwnerId, userId, "show", SessionUtils.getUserRole(guest), requestPage)
                    EnlargeScreenTracker.reportEnlarge(16, guest.getId(), "show", SessionUtils.getUserRole(guest), false)
                }
                else -> {}
            }
        }

        return IdEvent(
            R.id.f24,
            R.id.yto,
            ResourceUtils.getString(textRes),
            alpha,
            R.id.kix,
            iconDrawable,
            alpha,
            true,
            false,
            isReported,
            null,
            2816,
        )
    }

    fun getZoomState(): ZoomState {
        val zoomService = oZoomService ?: return ZoomState.ZOOM_DISABLED
        return zoomService.findLinkUser(linkId)
    }

    fun onLiveSettingClick() {
        reportPanelAction("live_setting")
        if (FeatureFlags7.isAnchor() && isCurrentUser(guest)) {
            dataChannel?.put(MultiGuestShowLayoutSettingDialogEvent::class.java, LayoutSettingDialogEvent(false, true, 1))
            GuestInviteTracker.reportSettingClick("live_setting")
            return
        }
        if (LiveSdkMultiGuestEarFeedbackSetting.isEnable()) {
            dataChannel?.put(MultiGuestV3GuestOpenLiveSettingEvent::class.java, LiveSettingOpenEvent(true))
            GuestInviteTracker.reportSettingClick("live_setting")
            return
        }
        dataChannel?.put(MultiGuestV3GuestOpenLiveSettingEvent::class.java, LiveSettingOpenEvent(false))
        GuestInviteTracker.reportSettingClick("live_status")
    }

    fun isCurrentSpotSelected(): Boolean {
        val elementConfig = PlaybookManager.getInstance().getDataSource().getItems()
            .firstOrNull { it.getPosIdentity()?.value == linkId }
        return SpotChecker.isSelected(elementConfig?.getPosIdentity())
    }

    fun openInviteGuestPanel() {
        val channel = dataChannel ?: return
        val abilityHost = channel.get(AbilityHostKey::class.java) ?: return
        val guestInviteAbility = AbilityResolver4.getAbility(abilityHost, IGuestInviteAbility::class.java, null)
        val viewModel: GuestInviteViewModel? = guestInviteAbility?.getViewModel()
        viewModel?.openInvitePanel(null, if (panelMode == LinkPanelMode.V3) "guest_interact_panel" else "guest_manage_panel")
        dismiss()
    }

    fun refreshFollowState() {
        val panelCallback = callback
        if (panelCallback == null) {
            val status = UserFollowState.get(guest.getId()).currentValue() as Long?
            val isFollowed: Boolean
            val value: Long
            if (status != null && (status == 0L || status == 3L)) {
                isFollowed = false
                value = status
            } else {
                isFollowed = true
                value = status ?: -1L
            }
            updateFollowState(value, isFollowed)
        } else {
            val isFollowed = panelCallback.isFollowed()
            updateFollowState(panelCallback.getFollowStatus(), isFollowed)
        }
        iconView.alpha = 1.0f
        disconnectText.alpha = 1.0f
    }

    fun refreshZoomViews() {
        val zoomItem = buildZoomItem()
        if (zoomItem != null) {
            if (isNewPanel) {
                var isHandled = false
                if (DeviceSupport.isEnabled()) {
                    try {
                        val holderV1 = recyclerView?.findViewHolderForItemId(R.id.f24) as? ItemViewHolderV1
                        if (zoomItem.visible) {
                            if (holderV1 != null) {
                                holderV1.bind(zoomItem)
                            } else {
                                val index = panelItems.items.indexOf("zoom")
                                val list = ObjectList()
                                list.addAll(adapter.items)
                                list.removeAll(AFwS182S0000000_18_I1.`get$arr$`(331))
                                if (index <= list.size && index >= 0) {
                                    list.add(index, zoomItem)
                                } else {
                                    list.add(zoomItem)
                                }
                                adapter.items = list
                                adapter.notifyDataSetChanged()
                            }
                        } else if (holderV1 != null) {
                            val list = ObjectList()
                            list.addAll(adapter.items)
                            list.removeAll(AFwS182S0000000_18_I1.`get$arr$`(332))
                            adapter.items = list
                            adapter.notifyDataSetChanged()
                        }
                        isHandled = true
                    } catch (e: Throwable) {
                        // Falls back to rebinding the existing holder below.
                    }
                }
                if (!isHandled) {
                    (recyclerView?.findViewHolderForItemId(R.id.f24) as? ItemViewHolderV1)?.bind(zoomItem)
                }
            } else {
                (recyclerView?.findViewHolderForItemId(R.id.f24) as? ItemViewHolderV2)?.bind(zoomItem)
            }
        }

        val zoomX2Item = buildZoomX2Item()
        if (zoomX2Item != null) {
            if (isNewPanel) {
                (recyclerView?.findViewHolderForItemId(R.id.f1y) as? ItemViewHolderV1)?.bind(zoomX2Item)
            } else {
                (recyclerView?.findViewHolderForItemId(R.id.f1y) as? ItemViewHolderV2)?.bind(zoomX2Item)
            }
        }
    }

    override fun onItemClick(id: Int) {
        if (id == R.id.kj5) {
            val user = UserService.getInstance().user().getCurrentUser()
            GuestActionReporter.report(if (!ResponseChecker.isAnchor(user)) 1 else 0, "click", guest.getId().toString(), linkId, requestPage)
            val panelCallback = callback
            val giftEntrance = "guest_profile_bar"
            if (panelCallback == null) {
                val channel = dataChannel
                if (channel != null) {
                    val entrance = if (requestPage != "guest_control_popup_panel" || FeatureFlags7.isGuestControlPanelEnabled()) {
                        requestPage
                    } else {
                        giftEntrance
                    }
                    channel.put(InvokeGiftPanelEvent::class.java, GiftPanelInvokeEvent(guest, linkId, entrance))
                }
            } else {
                panelCallback.openGiftPanel(
                    if (requestPage != "guest_control_popup_panel" || FeatureFlags7.isGuestControlPanelEnabled()) requestPage else giftEntrance
                )
            }
            if (ViewUtils3.isTrue(room?.getRoomAuthStatus()?.isEnableGift())) {
                dismiss()
            }
        } else if (id == R.id.kkf) {
            if (!FeatureFlags7.isAnchor() || !isCurrentUser(guest)) {
                val interactService = ServiceLocator3.getService(IInteractService::class.java)
                if (interactService.isLinkKeyValid(room?.getId()?.toString())) {
                    ToastHelper2.showToast(2131844390)
                    reportPanelAction("mic")
                    return
                }
                val linkPlayerInfo = findLinkPlayerInfo(guest)
                if (linkPlayerInfo != null) {
                    val interactIdStr = linkPlayerInfo.mInteractIdStr
                    if (interactIdStr != null) {
                        if (multiGuestDataHolder!!.getGuestMuteStatus(interactIdStr) == 2) {
                            ToastHelper2.showToast(2131844390)
                            reportPanelAction("mic")
                            return
                        }
                        val micStatus = multiGuestDataHolder!!.getGuestMicStatus(interactIdStr)
                        if (micStatus == 4 || micStatus == 3) {
                            ToastHelper2.showToast(2131844390)
                            reportPanelAction("mic")
                            return
                        }
                    }
                }
                if (isCurrentUser(guest)) {
                    if (!ResponseChecker.isFastClick()) {
                        val holder = multiGuestDataHolder!!
                        if (!holder.micAvailable) {
                            if (LinkStateUtils.getLinkStatus(AppServices2.getLinkSession()) == 5) {
                                ToastHelper2.showToast(2131844381)
                                MicOccupiedToastReporter.report("pm_mic_occupy_during_live_toast", "guest_connection")
                            } else {
                                ToastHelper2.showToast(2131844380)
                                MicOccupiedToastReporter.report("pm_mic_occupy_before_live_guest_toast", "guest_connection_preview_pannel")
                            }
                        } else {
                            holder.micOn = !holder.micOn
                            dataChannel?.put(
                                MultiLiveGuestMuteAudioEvent::class.java,
                                MuteAudioSource(multiGuestDataHolder!!.micOn, "business_mute_manage_panel"),
                            )
                            val holder1 = multiGuestDataHolder!!
                            val connectionId = holder1.connectionId
                            val connectionScene = holder1.connectionScene
                            val isMicOff = !holder1.micOn
                            val entrance = when (panelMode) {
                                LinkPanelMode.V3 -> "guest_interact_panel"
                                LinkPanelMode.V4 -> "guest_manage_panel"
                                else -> "guest_connection_panel"
                            }
                            LinkTracker.reportMuteMic(connectionScene, connectionId, entrance, isMicOff)
                            LinkActionLogger.log("")
                        }
                    }
                    reportPanelAction("mic")
                    return
                }
                if (isRestricted && !isCurrentUser(guest)) {
                    ToastHelper2.showToast(2131844542)
                    reportPanelAction("mic")
                    return
                }
                if (!ResponseChecker.isFastClick()) {
                    val state = micState
                    if (FeatureFlags7.isAnchor()) {
                        DataChannelGlobal.instance.send(AnchorMuteGuestOp::class.java, AnchorMuteGuestOpEvent(state, guest, false))
                    } else {
                        dataChannel?.put(ModeratorMuteGuestOp::class.java, ModeratorMuteGuestOpEvent(state, guest, false))
                    }
                }
                reportPanelAction("mic")
                return
            }
            reportPanelAction("mic")
            if (AppContext.getInstance().isSilent) {
                ToastHelper2.showToast(2131844509)
                return
            }
            val micMuted = ServiceLocator3.getService(IBroadcastService::class.java).isMicMuted()
            dataChannel?.set(MuteMicChannel::class.java, !micMuted)
            if (micMuted) {
                dataChannel?.send(MuteMicSwitchClosedEvent::class.java)
            }
        } else if (id == R.id.kix) {
            if (isRestricted && !isCurrentUser(guest)) {
                ToastHelper2.showToast(2131844542)
                return
            }
            if (!ResponseChecker.isFastClick()) {
                if (getZoomState() != ZoomState.ZOOM_DISABLED) reportPanelAction("expand")
                if (MicLimitChecker.isInViewerLimit(dataChannel) && !MicLimitChecker.isAllowed(dataChannel)) {
                    Logger7.i("MultiGuestManagePanel", "[onZoomClick] isInViewerLimit")
                    ToastHelper2.showToast(2131845942)
                    return
                }
                val linkPlayerInfo = findLinkPlayerInfo(guest) ?: return
                val interactIdStr = linkPlayerInfo.mInteractIdStr ?: return
                val zoomService = oZoomService ?: return
                if (ServiceLocator3.getService(IRoomFunctionService::class.java).isInteractionEnabled(dataChannel) &&
                    FeatureFlags7.isAnchor() &&
                    zoomService.findLinkUser(interactIdStr) != ZoomState.CAN_ZOOM_TO_MIN
                ) {
                    ToastHelper2.showToast(2131842695)
                    val event = EventFactory2.create("livesdk_draw_function_conflict_toast_show")
                    event.withDataChannel(dataChannel)
                    event.withParam(CrashReporter.moderatorFlag(), "is_multi_guest_moderator")
                    event.withParam("guest_connection_icon", "click_position")
                    event.withParam("guest_connection_enlarge_screen", "function_type")
                    event.report()
                    return
                }
                EventLogHolder.getInstance().log(logTag, mapOf("action" to "onZoomClick", "step" to "entrance"))
                if (!ResponseChecker.isAnchorUser(guest.getId())) {
                    val roomOwnerId = getRoomOwnerId()
                    val userId = guest.getId().toString()
                    ZoomTracker.reportZoom(getZoomStatus(), roomOwnerId, userId, "click", "guest", requestPage)
                }
                val isMinZoom = zoomService.findLinkUser(interactIdStr) == ZoomState.CAN_ZOOM_TO_MIN
                if (!isCurrentUser(guest) || !DeviceSupport.isEnabled() || !isMinZoom) {
                    if (zoomService.findLinkUser(interactIdStr) == ZoomState.ZOOM_DISABLED) {
                        EventLogHolder.getInstance().log(logTag, mapOf("action" to "onZoomClick", "step" to "zoomDisabled"))
                        ToastHelper2.showToastText(ResourceUtils.getFormattedString(2131844926, NameFormatter.getDisplayName(guest)))
                        ZoomMonitor.report(0, "zoom", "zoom_status_disable", 0L, "guest", "zoom_status_disable", "")
                        return
                    }
                    if (MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow()) {
                        val liveShowService = LiveShowServiceHelper.getLiveShowService()
                        if (liveShowService != null && liveShowService.isShowAllowed()) {
                            EventLogHolder.getInstance().log(logTag, mapOf("action" to "onZoomClick", "step" to "zoomDisabled"))
                            ZoomMonitor.report(0, "zoom", if (isMinZoom) "zoom_min" else "zoom_max", 0L, "guest", "live_show", "")
                            ToastHelper2.showToast(2131844895)
                            return
                        }
                    }
                    if (zoomService.isLinkMicEnabled() && zoomService.getLinkSessionId() != interactIdStr && !ZoomConfirmSetting.skipConfirm()) {
                        EventLogHolder.getInstance().log(logTag, mapOf("action" to "onZoomClick", "step" to "showDialog"))
                        val linkSessionId = zoomService.getLinkSessionId() ?: ""
                        val userManager = getUserManager()
                        var linkPlayerInfo2: LinkPlayerInfo? = userManager?.findById(linkSessionId)
                        if (linkPlayerInfo2 == null) {
                            val guestManager = getGuestUserManager()
                            linkPlayerInfo2 = if (guestManager != null) {
                                val user = guestManager.findById(linkSessionId)
                                if (user != null) {
                                    LinkPlayerInfo().apply {
                                        mInteractIdStr = user.linkMicId
                                        mUser = user.user
                                    }
                                } else null
                            } else null
                        }
                        val builder = AlertDialogBuilder(context)
                        builder.title = ResourceUtils.getFormattedString(2131844930, NameFormatter.getDisplayName(guest))
                        builder.setMessageText(
                            ResourceUtils.getFormattedString(
                                2131844929,
                                NameFormatter.getDisplayName(linkPlayerInfo2?.mUser),
                                NameFormatter.getDisplayName(guest),
                            )
                        )
                        builder.setNegativeButton(2131844928, DialogNoop)
                        builder.setPositiveButton(2131844927, AcS99S1100000_18_I1(this, interactIdStr, 4))
                        builder.create().show()
                        return
                    }
                    EventLogHolder.getInstance().log(logTag, mapOf("action" to "onZoomClick", "step" to "directZoom"))
                    zoomToGuest(interactIdStr, null, zoomService.findLinkUser(interactIdStr) == ZoomState.CAN_ZOOM_TO_MIN, true, false, true)
                    return
                }
                if (!FeatureFlags7.isAnchor()) {
                    val builder = AlertDialogBuilder(context)
                    builder.setTitle(2131844923)
                    builder.setMessage(2131844464)
                    builder.setNegativeButton(2131844920, CancelNoop)
                    builder.setPositiveButton(2131844919, AcS75S1200000_18_I1(zoomService, this, interactIdStr, 3))
                    val dismissCallback = AwS552S0100000_18_I1(this, 879)
                    builder.onDismissListener = DismissHandler(dismissCallback)
                    builder.create().show()
                    return
                }
                if (zoomService.getZoomMax() == ZoomState.CAN_ZOOM_TO_MIN) {
                    zoomToGuest(interactIdStr, null, true, true, zoomAutoFlag, false)
                    return
                }
            }
        } else if (id == R.id.ki5) {
            if (!ResponseChecker.isFastClick()) {
                val countDownAbility = AbilityRegistry.getCountDownAbility()
                ViewUtils3.orFalse(countDownAbility?.tryOpen("count_down_single", AwS521S0100000_18_I1(this, 1032), null))
                return
            }
        } else if (id == R.id.kij) {
            val hasAlreadyZoomed = oZoomService?.getPosIdentities()?.any { it.matches(linkId) } == true
            val isDisabled: Boolean
            if (isLiveShowActive()) {
                ZoomMonitor.report(0, "zoom", "zoom_max", 0L, "guest", "live_show", "")
                ToastHelper2.showToastText(ResourceUtils.getString(2131855985))
                isDisabled = true
            } else {
                val posIdentities = oZoomService?.getPosIdentities()
                if (posIdentities != null && posIdentities.size >= 1) {
                    val posIdentities2 = oZoomService?.getPosIdentities()
                    if (posIdentities2 != null && posIdentities2.size >= 2 && !hasAlreadyZoomed) {
                        ToastHelper2.showToastText(ResourceUtils.getString(2131855984))
                        isDisabled = true
                    } else if (ServiceLocator3.getService(IRoomFunctionService::class.java).isInteractionEnabled(dataChannel)) {
                        ToastHelper2.showToast(2131855981)
                        isDisabled = true
                    } else if (getZoomState() == ZoomState.CAN_ZOOM_TO_MAX) {
                        zoomToGuest(linkId, null, false, false, false, true)
                        isDisabled = false
                    } else {
                        isDisabled = true
                    }
                } else {
                    ToastHelper2.showToastText(ResourceUtils.getString(2131855983))
                    isDisabled = true
                }
            }
            EnlargeScreenTracker.reportDoubleZoom("click", guest.getId(), requestPage, isDisabled, false)
            return
        } else if (id == R.id.kmt) {
            if (!ResponseChecker.isFastClick()) {
                reportSwitchSpot("click")
                reportPanelAction("switch_spot")
                val pageId = SwitchSpotDialogFragment._pnsPageId
                val spotConfigForSwitch = PlaybookManager.getInstance().getDataSource().getItems()
                    .firstOrNull { it.getPosIdentity()?.value == linkId }
                SpotSwitcher.switchSpot(spotConfigForSwitch, dataChannel, null, AwS552S0100000_18_I1(this, 876))
                return
            }
        } else if (id == R.id.kjm) {
            if (!ResponseChecker.isFastClick()) {
                openInviteGuestPanel()
            }
            reportPanelAction("invite")
            return
        } else if (id == R.id.kkh) {
            if (!ResponseChecker.isFastClick()) {
                dataChannel?.put(MultiGuestV3PreviewPanelV2OpenEvent::class.java, PreviewPanelEvent(null, "guest_icon", "button_icon"))
                reportPanelAction("modify")
                dismiss()
                return
            }
        } else if (id == R.id.knr) {
            if (!ResponseChecker.isFastClick()) {
                val channel = dataChannel
                if (channel != null) {
                    val fragmentManager: FragmentManager? = channel.get(FragmentKey::class.java)
                    if (fragmentManager != null) {
                        if (!ServiceLocator3.getService(IHostAppContext::class.java).isOffline()) {
                            runCatching {
                                val bundle = Bundle()
                                bundle.putBoolean(
                                    "key_disable_back_action_and_hide_back_btn",
                                    panelMode == LinkPanelMode.V3 || panelMode == LinkPanelMode.V4,
                                )
                                DialogLauncher2.show(fragmentManager, MultiGuestVoiceWaveSettingSheet::class.java, "multi_guest_voice_wave_setting", null, bundle)
                                dismiss()
                            }
                        } else {
                            val bundle = Bundle()
                            bundle.putBoolean(
                                "key_disable_back_action_and_hide_back_btn",
                                panelMode == LinkPanelMode.V3 || panelMode == LinkPanelMode.V4,
                            )
                            DialogLauncher2.show(fragmentManager, MultiGuestVoiceWaveSettingSheet::class.java, "multi_guest_voice_wave_setting", null, bundle)
                            dismiss()
                        }
                    }
                }
                FeatureFlags9.report(CurrentUserHolder.currentUserId(), "click")
            }
            reportPanelAction("voice_ring")
            return
        } else if (id == R.id.kma) {
            if (!ResponseChecker.isFastClick()) {
                onLiveSettingClick()
                return
            }
        } else if (id == R.id.kkb) {
            reportPanelAction("manage_guest")
            if (!ResponseChecker.isFastClick() && isCurrentUserAdmin()) {
                val btnEvent = AnchorBtnEvent("moderator_interact_panel", "manage_button")
                btnEvent.params["link_page_entrance"] = "interact_panel"
                btnEvent.report()
                dataChannel?.send(MultiGuestManagePanelOpenUserListDialogEvent::class.java)
                dismiss()
                return
            }
            if (FeatureFlags7.isAnchor() && isCurrentUser(guest)) {
                val btnEvent = AnchorBtnEvent("anchor_interact_panel", "manage_button")
                btnEvent.params["link_page_entrance"] = "interact_panel"
                btnEvent.report()
                dataChannel?.send(ShowUserListDialog::class.java)
                dismiss()
                return
            }
        } else if (id == R.id.kjn) {
            if (!ResponseChecker.isFastClick()) {
                val param = linkedMapOf(
                    "request_page" to requestPage,
                    "guest_id" to guest.getId().toString(),
                    "link_id" to linkId,
                )
                val eventParams = HashMap<String, String>()
                eventParams["from_user_type"] = if (currentUserIsAnchor()) "anchor" else "guest"
                eventParams["event_action_type"] = "group_chat"
                RoomParamsAppender.append(eventParams)
                LinkParamsAppender.append(eventParams)
                eventParams.putAll(param)
                val event = EventFactory2.create("livesdk_anchor_guest_quick_manage_panel")
                event.withParams(eventParams)
                event.report()
                dismiss()

                val tabIds = if (ServiceLocator3.getService(IInteractService::class.java).isLinkMode()) {
                    listOf(8, 6, 5)
                } else {
                    listOf(6, 8, 5)
                }

                val hostAction = ServiceLocator3.getService(IHostAction::class.java)
                hostAction?.openLiveGroupChatManagePanel(
                    context,
                    "guest_quick_manage_panel",
                    "",
                    1,
                    tabIds,
                    guest.getId().toString(),
                )
            }
        }
    }

    fun getAudioState(linkPlayerInfo: LinkPlayerInfo?): Int {
        if (isCurrentUser(guest)) {
            if (FeatureFlags7.isAnchor()) {
                if (ServiceLocator3.getService(IBroadcastService::class.java).isMicMuted()) return 2
            } else {
                if (!multiGuestDataHolder!!.micOn) return 2
            }
            return 1
        }
        return ResponseChecker.getMicState(linkPlayerInfo, multiGuestDataHolder)
    }

    fun findLinkPlayerInfo(user: User): LinkPlayerInfo? {
        val userManager = getUserManager()
        if (userManager != null) {
            val info = ListSizeUtil.findPlayerByUserId(userManager, user.getId())
            if (info != null) return info
        }
        val guestManager = getGuestUserManager()
        if (guestManager != null) {
            val linkListUser = ListSizeUtil.findListUserByUserId(guestManager, user.getId())
            if (linkListUser != null) {
                return LinkPlayerInfo().apply {
                    mInteractIdStr = linkListUser.linkMicId
                    mUser = linkListUser.user
                }
            }
        }
        return null
    }

    fun reportPanelAction(action: String) {
        if (!isCurrentUser(guest)) return
        when (panelMode) {
            LinkPanelMode.V3 -> {
                if (FeatureFlags7.isAnchor() && isCurrentUser(guest)) {
                    GuestInviteTracker.report(action)
                } else {
                    GuestInviteTracker.reportLive(action)
                }
            }
            LinkPanelMode.V4 -> {
                if (FeatureFlags7.isAnchor() && isCurrentUser(guest)) {
                    GuestInviteTracker.report(action)
                } else {
                    GuestInviteTracker.reportPanel(action)
                }
            }
            else -> {}
        }
    }

    fun reportSwitchSpot(action: String) {
        val spotConfig = PlaybookManager.getInstance().getDataSource().getItems()
            .firstOrNull { it.getPosIdentity()?.value == linkId }
        val userManager = getUserManager()
        var linkPlayerInfo: LinkPlayerInfo? = null
        if (userManager != null) {
            val players = (userManager as GuestListHolder).getPlayers()
            if (players != null) {
                linkPlayerInfo = players.firstOrNull { (it as LinkPlayerInfo).mInteractIdStr == linkId } as LinkPlayerInfo?
            }
        }
        if (spotConfig != null) {
            val isSelected = isCurrentSpotSelected()
            val posIdentity = spotConfig.getPosIdentity()
            val userId = linkPlayerInfo?.mUser?.getId() ?: -1L
            val spotExtra: MultiGuestSpotExtra? = spotConfig.getMultiGuestExtra()
            val spotRank = spotExtra?.spotRank ?: 0
            val spotId = spotConfig.getSpotId().toInt()
            SpotReporter.report(action, isSelected, SpotInfo(posIdentity, userId, spotRank, spotId), "")
        }
    }

    fun showAboveView(anchor: View) {
        if (!anchor.isAttachedToWindow || anchor.context == null) return
        val anchorContext = anchor.context
        if (anchorContext == null || !ActivityHolder.isActivityAlive(anchorContext)) return

        val context1 = anchor.context
        Logger7.d("TAG", "managePanel#showAboveView, ${if (context1 != null) ActivityHolder.isActivityAlive(context1) else null}")
        PanelSource.lastRequestPage = requestPage

        showAtLocation(anchor, 80, 0, 0)
        PopupMonitorServiceImpl.onPopupShow(this)
        PopupShowTracker.onShow()

        val user = UserService.getInstance().user().getCurrentUser()
        GuestActionReporter.report(if (!ResponseChecker.isAnchor(user)) 1 else 0, "show", guest.getId().toString(), linkId, requestPage)
        GuestEventReporter.report("show", guest.getId().toString(), linkId, requestPage)

        val param = linkedMapOf(
            "request_page" to requestPage,
            "guest_id" to guest.getId().toString(),
            "link_id" to linkId,
        )
        val eventParams = HashMap<String, String>()
        eventParams["from_user_type"] = if (currentUserIsAnchor()) "anchor" else "guest"
        eventParams["event_action_type"] = "show"
        RoomParamsAppender.append(eventParams)
        LinkParamsAppender.append(eventParams)
        eventParams.putAll(param)
        val event = EventFactory2.create("livesdk_anchor_guest_quick_manage_panel")
        event.withParams(eventParams)
        event.report()
    }

    fun refreshItemForInteractId(interactId: String?) {
        if (interactId == findLinkPlayerInfo(guest)?.mInteractIdStr) {
            if (isNewPanel) {
                (recyclerView?.findViewHolderForItemId(R.id.f30) as? ItemViewHolderV1)?.bind(buildAudioItem())
                (recyclerView?.findViewHolderForItemId(R.id.f27) as? ItemViewHolderV1)?.bind(buildFlipItem())
                (recyclerView?.findViewHolderForItemId(R.id.f1m) as? ItemViewHolderV1)?.bind(buildVideoItem())
            } else {
                (recyclerView?.findViewHolderForItemId(R.id.f30) as? ItemViewHolderV2)?.bind(buildAudioItem())
                (recyclerView?.findViewHolderForItemId(R.id.f27) as? ItemViewHolderV1)?.bind(buildFlipItem())
                (recyclerView?.findViewHolderForItemId(R.id.f1m) as? ItemViewHolderV2)?.bind(buildVideoItem())
            }
        }
    }

    fun updateInviteList(users: List<GuestInvitePanelResp.ListUser>) {
        if (!isNewPanel || panelMode != LinkPanelMode.V3 || !MultiGuestGuestManagePanelOptSetting.isV2()) return
        if (users.size < 3) return
        val list = adapter.items
        if (list is ObjectList) {
            val index = list.indexOfFirst { it is InviteItem }
            if (index >= 0) {
                val inviteItem = list[index]
                if (inviteItem is InviteItem) {
                    val newItem = InviteItem(inviteItem.panelItem, users.take(3))
                    list[index] = newItem
                    adapter.notifyItemChanged(index, newItem)
                }
            }
        }
    }

    fun onClick(view: View) {
        if (view != avatarImage && view != followBackContainer) {
            if (view != avatarView && view != nameText) {
                if (view != disconnectText && view != iconView) {
                    return
                }
                if (!ResponseChecker.isFastClick()) {
                    var messageRes = 2131853048
                    if (isCurrentUser(guest)) {
                        if (FeatureFlags7.isAnchor()) {
                            if (LinkStateUtils.getGuestCount(AppServices2.getLinkSession()) > 0) {
                                if (!DisconnectAllSetting.isEnabled()) {
                                    ToastHelper2.showToast(2131845015)
                                } else {
                                    if (LinkModeChecker2.isPureAudioMode()) {
                                        DisconnectReporter.report("disconnect_all")
                                    }
                                    val builder = AlertDialogBuilder(context)
                                    builder.cancelable = false
                                    builder.canceledOnTouchOutside = false
                                    builder.setTitle(2131844559)
                                    if (LinkModeChecker2.isPermissionModeEnabled()) {
                                        if (multiGuestDataHolder!!.linkStatus != 1) {
                                            messageRes = 2131844558
                                        }
                                    } else {
                                        messageRes = 2131844558
                                    }
                                    builder.setMessage(messageRes)
                                    builder.setPositiveButton(2131842731, AcS501S0100000_18_I1(this, 32))
                                    builder.setNegativeButton(2131842732, ConfirmNoop)
                                    builder.create().show()
                                }
                                ReportHelper.report("normal")
                            } else {
                                ToastHelper2.showToastText(ResourceUtils.getString(2131844557))
                                ReportHelper.report("abnormal")
                            }
                        } else {
                            val linkPageEntrance = if (FeatureFlags7.isGuestControlPanelEnabled()) {
                                requestPage
                            } else {
                                when (panelMode) {
                                    LinkPanelMode.V3 -> "guest_interact_panel"
                                    LinkPanelMode.V4 -> "guest_manage_panel"
                                    else -> "guest_icon"
                                }
                            }
                            val connectionId = multiGuestDataHolder!!.connectionId
                            LinkTracker.reportDisconnect(
                                UserService.getInstance().user().getCurrentUserId(),
                                "guest",
                                linkPageEntrance,
                                connectionId,
                                LinkStateUtils.getScene(AppServices2.getLinkSession()),
                            )
                            dataChannel?.put(GuestDisconnectByWindowWithConfirmEvent::class.java, Pair("guest_icon", 10002))
                        }
                    } else {
                        DisconnectReporter.report("disconnect_last_one")
                        val title = ResourceUtils.getFormattedString(2131842735, NameFormatter.getDisplayName(guest))
                        if (FeatureFlags7.isAnchor() && LinkModeChecker2.isPermissionModeEnabled()) {
                            if (multiGuestDataHolder!!.linkStatus != 1) {
                                messageRes = 2131842736
                            }
                        } else {
                            messageRes = 2131842736
                        }
                        val builder = AlertDialogBuilder(ActivityHolder.getActivity(context, true))
                        builder.cancelable = false
                        builder.canceledOnTouchOutside = false
                        builder.title = title
                        builder.setMessage(messageRes)
                        builder.setPositiveButton(2131842003, AcS501S0100000_18_I1(this, 33))
                        builder.setNegativeButton(2131845141, ConfirmNoop2)
                        builder.create().show()
                        val userManager = getUserManager()
                        if (userManager != null) {
                            val interactIdStr = ListSizeUtil.getInteractId(userManager, guest.getId())
                            var connectionId: String? = null
                            val registeredManager = if (ResponseChecker.isAnchor(currentUser)) {
                                val manager = ManagerRegistry.instance.find("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
                                if (manager is AnchorUserManager) manager else null
                            } else {
                                val manager = ManagerRegistry.instance.find("MULTI_GUEST_V3_MODERATOR_USER_MANAGER")
                                if (manager is LinkSession) manager else null
                            }
                            val guestUserManager = registeredManager as UserManager?
                            if (guestUserManager != null) {
                                connectionId = guestUserManager.getConnectionId(guest.getId())
                            }
                            LinkTracker.reportDisconnect(guest.getId(), "anchor", "gift_panel", connectionId, interactIdStr)
                        }
                    }
                }
                reportPanelAction("disconnect")
                return
            }
            if (!ResponseChecker.isFastClick() && ResponseChecker.checkLogin("openUserProfile", context, subscriptionHolder)) {
                val fromPage = if (ResponseChecker.isAnchorUser(UserService.getInstance().user().getCurrentUserId())) {
                    "live_anchor_c_audience"
                } else {
                    "live_audience_c_audience"
                }
                val event = UserProfileEvent(guest, fromPage)
                event.mReportType = "report_user"
                event.mSource = "guest_connection"
                event.mClickUserPosition = requestPage
                UserEventBus.getInstance().post(event)
            }
            dismiss()
            return
        }
        if (!ResponseChecker.isFastClick()) {
            expandableContainer.followClicked = true
            val user = guest
            val userManager = getUserManager()
            var isUserListed: Boolean? = null
            val linkedPlayers = if (userManager != null) (userManager as GuestListHolder).getLinkedPlayers() else null
            if (linkedPlayers != null) {
                isUserListed = linkedPlayers.any { (it as LinkPlayerInfo).mUser.getId() == user.getId() }
            } else {
                val guestUserManager = getGuestUserManager()
                if (guestUserManager != null) {
                    val linkListUsers = (guestUserManager as GuestListHolder).getLinkedPlayers()
                    if (linkListUsers != null) {
                        isUserListed = linkListUsers.any {
                            val listedUser = (it as LinkListUser).user
                            listedUser != null && listedUser.getId() == user.getId()
                        }
                    }
                }
            }
            if (isUserListed == true) {
                ResponseChecker.isAnchorUser(guest.getId())
            }
            val status = followStatus
            GuestFollowTracker.follow(
                user,
                "guest_quick_manage_panel",
                null,
                null,
                if (status != null && status == 3L) "follow_back" else "follow",
                56,
            )
        }
    }

    fun getAttrDrawable(type: String, state: ZoomIconState?): AttrDrawable? {
        return when (type) {
            "zoom x2" -> if (isNewPanel) ColorUtils3.resolveAttrDrawable(R.attr.duz, context) else ColorUtils3.resolveAttrDrawable(R.attr.duy, context)
            "gift" -> if (isNewPanel) ColorUtils3.resolveAttrDrawable(R.attr.dxb, context) else ColorUtils3.resolveAttrDrawable(R.attr.dx_, context)
            "zoom" -> when (state) {
                ZoomIconState.ON -> if (isNewPanel) ColorUtils3.resolveAttrDrawable(R.attr.dwt, context) else ColorUtils3.resolveAttrDrawable(R.attr.dws, context)
                ZoomIconState.OFF -> if (isNewPanel) ColorUtils3.resolveAttrDrawable(R.attr.dr8, context) else ColorUtils3.resolveAttrDrawable(R.attr.cuz, context)
                else -> null
            }
            "audio" -> when (state) {
                ZoomIconState.ON -> if (isNewPanel) ColorUtils3.resolveAttrDrawable(R.attr.e82, context) else ColorUtils3.resolveAttrDrawable(R.attr.e88, context)
                ZoomIconState.OFF -> if (isNewPanel) ColorUtils3.resolveAttrDrawable(R.attr.e85, context) else ColorUtils3.resolveAttrDrawable(R.attr.e8a, context)
                else -> null
            }
            "video" -> when (state) {
                ZoomIconState.ON -> if (isNewPanel) ColorUtils3.resolveAttrDrawable(R.attr.er0, context) else ColorUtils3.resolveAttrDrawable(R.attr.eqz, context)
                ZoomIconState.OFF -> if (isNewPanel) ColorUtils3.resolveAttrDrawable(R.attr.erg, context) else ColorUtils3.resolveAttrDrawable(R.attr.erf, context)
                ZoomIconState.DISABLE -> if (isNewPanel) ColorUtils3.resolveAttrDrawable(R.attr.erg, context) else ColorUtils3.resolveAttrDrawable(R.attr.erf, context)
                else -> null
            }
            "countdown" -> if (isNewPanel) ColorUtils3.resolveAttrDrawable(R.attr.d3t, context) else ColorUtils3.resolveAttrDrawable(R.attr.dno, context)
            else -> null
        }
    }

    fun buildPanelItems(config: PanelConfig3, mode: LinkPanelMode?): ObjectList {
        val items = ObjectList()
        for (name in config.items) {
            var item: IdEvent? = null
            when (name) {
                "invite_to_group" -> {
                    if (FeatureFlags7.isAnchor() && !isCurrentUser(guest)) {
                        item = IdEvent(
                            R.id.f2p, R.id.yvs, ResourceUtils.getString(2131856688), 1.0f, R.id.kjn,
                            ColorUtils3.resolveAttrDrawable(R.attr.d2u, context), 1.0f, true, false, false, null, 3840,
                        )
                    }
                    addItemIfVisible(items, item)
                }
                "double_zoom" -> addItemIfVisible(items, buildZoomX2Item())
                "voice_ring" -> addItemIfVisible(
                    items,
                    IdEvent(
                        R.id.f49, R.id.yyv, ResourceUtils.getString(2131856313), 1.0f, R.id.knr,
                        ColorUtils3.resolveAttrDrawable(R.attr.eiq, context), 1.0f, true, false, false, null, 3840,
                    ),
                )
                "invite" -> {
                    val inviteItem = IdEvent(
                        R.id.f2n, R.id.yvr, ResourceUtils.getString(2131854673), 1.0f, R.id.kjm,
                        ColorUtils3.resolveAttrDrawable(R.attr.ede, context), 1.0f, true, false, false, null, 3840,
                    )
                    if (isNewPanel && mode == LinkPanelMode.V3) {
                        if (MultiGuestGuestManagePanelOptSetting.isV2()) {
                            items.add(InviteItem(inviteItem, invitePanelUsers.take(3)))
                        }
                    } else if (isNewPanel && mode == LinkPanelMode.V4) {
                        if (MultiGuestGuestManagePanelOptSetting.isV1()) {
                            items.add(InviteItem(inviteItem, invitePanelUsers.take(3)))
                        }
                    } else {
                        addItemIfVisible(items, inviteItem)
                    }
                }
                "modify" -> addItemIfVisible(
                    items,
                    IdEvent(
                        R.id.f31, R.id.ywb, ResourceUtils.getString(2131844771), 1.0f, R.id.kkh,
                        ColorUtils3.resolveAttrDrawable(R.attr.cod, context), 1.0f, true, false, false, null, 3840,
                    ),
                )
                "count_down" -> {
                    if (FeatureChecker.isInteractFeatureEnabled() && CountDownSetting.isEnabled()) {
                        item = IdEvent(
                            R.id.f1q, R.id.yt1, ResourceUtils.getString(2131844524), 1.0f, R.id.ki5,
                            getAttrDrawable("countdown", null), 1.0f, true, false, false, null, 3840,
                        )
                    }
                    addItemIfVisible(items, item)
                }
                "fun_kit" -> {
                    if (!listBuilt) {
                        FunKitTracker.report("show", "interact_panel")
                    }
                    addItemIfVisible(
                        items,
                        IdEvent(
                            R.id.f29, R.id.ytv, ResourceUtils.getString(2131855995), 1.0f, R.id.kj1,
                            ColorUtils3.resolveAttrDrawable(R.attr.dod, context), 1.0f, true, false, false,
                            AwS552S0100000_18_I1(this, 884), 1792,
                        ),
                    )
                }
                "flip" -> addItemIfVisible(items, buildFlipItem())
                "gift" -> {
                    val channelRoom: Room? = dataChannel?.get(RoomChannel::class.java)
                    val isGiftEnabled = channelRoom?.getRoomAuthStatus()?.isEnableGift()
                    val alpha = if (ViewUtils3.isTrue(isGiftEnabled)) 1.0f else 0.5f
                    addItemIfVisible(
                        items,
                        IdEvent(
                            R.id.f2a, R.id.ytw, ResourceUtils.getString(2131844526), alpha, R.id.kj5,
                            getAttrDrawable("gift", null), alpha, true, false, false, null, 3840,
                        ),
                    )
                }
                "zoom" -> addItemIfVisible(items, buildZoomItem())
                "audio" -> addItemIfVisible(items, buildAudioItem())
                "video" -> addItemIfVisible(items, buildVideoItem())
                "manage_guest" -> addItemIfVisible(
                    items,
                    IdEvent(
                        R.id.f2w, R.id.yw4, ResourceUtils.getString(2131844451), 1.0f, R.id.kkb,
                        ColorUtils3.resolveAttrDrawable(R.attr.e59, context), 1.0f, true, false, false, null, 3840,
                    ),
                )
                "setting" -> addItemIfVisible(
                    items,
                    IdEvent(
                        R.id.f3k, R.id.yxk, ResourceUtils.getString(2131857020), 1.0f, R.id.kma,
                        ColorUtils3.resolveAttrDrawable(R.attr.e5v, context), 1.0f, true, false, false, null, 3840,
                    ),
                )
                "switch_spot" -> {
                    val isAnchorSelfLayout = PlaybookManager.getInstance().getDataSource().getPanelLayoutType() != 1 &&
                        FeatureFlags7.isAnchor() && isCurrentUser(guest)
                    if ((FeatureChecker.isInteractFeatureEnabled() || isAnchorSelfLayout) &&
                        SwitchSpotSetting.isEnabled(FeatureFlags7.isAnchor())
                    ) {
                        val isSelectable = !isCurrentSpotSelected()
                        val icon = ColorUtils3.resolveAttrDrawable(R.attr.cta, context)
                        val alpha = if (isSelectable) 1.0f else 0.5f
                        val text = ResourceUtils.getString(2131856073)
                        reportSwitchSpot("show")
                        item = IdEvent(
                            R.id.f3s, R.id.yy4, text, alpha, R.id.kmt, icon, alpha, true,
                            RedDotKey.MULTI_GUEST_SWITCH_SPOT_RED_DOT.shouldShowRedDot(), false, null, 3584,
                        )
                    }
                    addItemIfVisible(items, item)
                }
                else -> {}
            }
        }
        listBuilt = true
        return items
    }

    fun updateFollowState(status: Long?, isFollowed: Boolean) {
        followStatus = status
        val enigmaInfo = guest.enigmaInfo
        if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) {
            ViewHider2.hide(avatarImage)
            followBackContainer?.let { ViewHider2.hide(it) }
            return
        }
        if (!expandableContainer.followClicked) {
            if (MultiGuestFollowBackGuideSetting.INSTANCE.enableManagePanelFollowOpt()) {
                if (!isFollowed) {
                    expandableContainer.followLayout?.let { ViewUtils.setVisibility(0, it) }
                    expandableContainer.updateFollow(status, isFollowed)
                    return
                }
                expandableContainer.followLayout?.let { ViewHider2.hide(it) }
            } else if (isFollowed) {
                expandableContainer.followButton?.let { ViewHider2.hide(it) }
            } else {
                expandableContainer.followButton?.let { ViewUtils.setVisibility(0, it) }
            }
        }
    }

    fun zoomToGuest(interactId: String, handler: DialogInterface?, alignLink: Boolean, manual: Boolean, force: Boolean, autoMode: Boolean) {
        EventLogHolder.getInstance().log(logTag, mapOf("action" to "zoom", "step" to "entrance"))
        oZoomService?.startLinkMic(
            interactId,
            ZoomCompletion(this, alignLink, handler, interactId),
            true,
            force,
            autoMode,
            manual,
            ZoomEntrance.FROM_MULTI_GUEST_MANAGE_PANEL,
            null,
        )
        if (alignLink) EnlargeScreenTracker.reportEnlarge(24, guest.getId(), "click", null, false)
        dismiss()
    }

    companion object {
        const val NO_INDEX = 0

        @JvmStatic
        fun isCurrentUserAdmin(): Boolean {
            val userAttr: UserAttr? = UserService.getInstance().user().getCurrentUser().getUserAttr()
            return userAttr?.isAdmin ?: false
        }

        @JvmStatic
        fun getRoomOwnerId(): String {
            val room: Room? = DataChannelGlobal.instance.get(RoomDataKey::class.java)
            return room?.getOwner()?.getId().toString()
        }

        @JvmStatic
        fun isLiveShowActive(): Boolean {
            return MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow() &&
                (LiveShowServiceHelper.getLiveShowService()?.isShowAllowed() ?: false)
        }

        @JvmStatic
        fun isCurrentUser(user: User?): Boolean {
            return user != null && user.getId() == CurrentUserHolder.currentUserId()
        }

        @JvmStatic
        fun addItemIfVisible(list: ObjectList, item: IdEvent?) {
            if (item != null && ViewUtils3.isTrue(item.visible)) {
                list.add(item)
            }
        }

        @JvmStatic
        fun reportBlockedListToast(room: Room, panel: MultiGuestManagePanel, success: Boolean) {
            val event = EventFactory2.create("blocked_list_toast_click")
            val pairs = arrayOf(
                Pair("anchor_id", room.getOwnerUserId().toString()),
                Pair("room_id", room.getId().toString()),
                Pair("user_id", panel.guest.getId().toString()),
                Pair("admin_type", AdminTypeHelper.getAdminType(panel.dataChannel)),
            )
            event.withParams(mapOf(*pairs))
            event.withParam("guest_quick_manage_panel", "enter_from")
            event.withRelation("relation")
            event.withLiveDetail("live_detail")
            event.withAction("click")
            event.withValue(if (success) "yes" else "no")
            event.report()
        }
    }
}
