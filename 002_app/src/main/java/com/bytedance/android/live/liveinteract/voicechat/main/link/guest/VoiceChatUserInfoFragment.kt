package com.bytedance.android.live.liveinteract.voicechat.main.link.guest

import app.ui.ConstraintLayoutParams
import app.ui.TextViewUtils
import app.ui.ViewUtils
import app.ui.ActivityHost
import app.ui.LongParser
import app.ui.StringBuilderUtils
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.EncodedText
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.HookResult
import app.ui.DpConverter
import app.ui.StyledTextView
import app.ui.ResourceUtils
import app.ui.DimenUtils
import app.ui.GsonHolder3
import app.ui.ViewVisibility
import app.ui.ViewUtils2
import app.ui.ActivityBinder
import app.ui.Logger13
import app.ui.ServiceLocator9
import app.ui.AppContext
import app.ui.TimeFormatter2
import app.ui.RoomDataKey
import app.ui.ActionButton2
import app.ui.RoomIdProvider
import app.ui.LiveObserver
import app.ui.SettingsHolder3
import app.ui.DialogUtils
import app.ui.ViewUtils4
import app.ui.EventCenter4
import app.ui.ScreenUtils6
import app.ui.ViewHider2
import app.ui.LiveEventReporter
import app.ui.CreativeToolHolder
import app.ui.RadiusView
import app.ui.BaseDialog3
import app.ui.LinkListUtil
import app.ui.ScopedLinkInjector
import app.ui.PlaybookController
import app.ui.LinkRoomProvider
import app.ui.ServiceLocator18
import app.ui.CurrentUserProvider2
import app.ui.UserNameFormatter2
import app.ui.GiftRecyclerView
import app.ui.MultiTypeAdapter
import app.ui.StringResolver7
import app.ui.DataHolderName
import app.ui.AudioSettings
import app.ui.SettingsProvider3
import app.ui.LinkSession
import app.ui.ChannelIdProvider
import app.ui.AnchorSettingsReporter
import app.ui.LiveReservationState
import app.ui.ApplyRequest
import app.ui.LinkStateBinder
import app.ui.LinkStateController
import app.ui.DeepLinkHolder
import app.ui.ApplyStateTexts
import app.ui.ApplyStateSnapshot
import app.ui.UserList
import app.ui.ActionButton3
import app.ui.MonitorReporter5
import app.ui.AnalyticsReporter5
import app.ui.FeedbackRuleProvider
import app.ui.FeedbackRule
import app.ui.ErrorConsumer
import app.ui.ToastHelper2
import app.ui.IntListTypeToken
import app.ui.IntListTypeTokenAlt
import app.ui.ErrorReporter16
import app.ui.DialogFactory3
import app.ui.ApplyHelper
import app.ui.InviteHelper
import app.ui.ToastUtils
import app.ui.ObjectList
import app.ui.LinkTracker
import app.ui.ShareRevenueEvent1
import app.ui.ShareRevenueEvent2
import app.ui.ListConsumer
import app.ui.GuestItemBinder
import app.ui.GuestAdapter
import app.ui.PanelSource
import app.ui.StillInLineVoiceChatConsumer
import app.ui.OnlineUsersConsumer
import app.ui.LiveModeReporter
import app.ui.VoiceChatWatchPresenter
import app.ui.VoiceChatWatchView
import app.ui.LinkSessionCallback
import app.ui.GuestApplyHelper
import app.ui.AbilityFinder
import app.ui.BattleEventReporter
import app.ui.DialogStyler
import app.ui.AlertDialogBuilder3
import app.ui.AlertDialog3
import app.ui.GuestItemDelegate
import app.ui.GuestItemModel
import app.ui.SimplePanelView
import app.ui.UserInfoCallbacks
import app.ui.LeaveClickListener
import app.ui.ExitClickListener
import app.ui.BackPressedCallback
import app.ui.LeaveCancelListener
import app.ui.ExitCancelListener
import app.ui.ReportSource
import app.ui.FeedbackRuleRequest

import adapters.ListenerLambda
import adapters.AdapterLambda
import adapters.RunnableLambda
import Y.ConsumerDispatcher3
import Y.ConsumerImpl2

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.LinkMicReasonInputStateChannel
import com.bytedance.android.live.LinkMicReasonQuickCommentClearEvent
import com.bytedance.android.live.LinkMicReasonQuickCommentPreloadEvent
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestApplySucceedEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestReplyFailedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestFirstApplyFromNormalRoom
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.CommentAfterApplyEnableSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestLinkPlayerListChange
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.LiveBaseFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.MultiGuestGuestShareRevenueViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.matchentry.GuestMatchEntryFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.multilive.MultiLiveFeedsEntryFragment
import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineParams
import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineResponse
import com.bytedance.android.live.liveinteract.platform.common.datachannel.LinkInGuestCountDownFinishChannel
import com.bytedance.android.live.liveinteract.platform.common.monitor.DeepLinkEnterMultiLiveRoomDataHandler
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager
import com.bytedance.android.livesdk.dataChannel.MultiGuestContinuousTypeData
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicApplyHangupSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicGuestPanelUiOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestMonitorConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestEnhanceInviteSenseSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSlardarMonitorOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiLiveStreamEntranceTypeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiTopLiveRoomMatchConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.VoiceChatRandomMatchEntranceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicFixListByTypeParams
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import java.lang.ref.WeakReference
import java.lang.reflect.Type

import kotlin.Pair
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

import online.lihon.tiktok.R

import org.json.JSONObject

class VoiceChatUserInfoFragment : LiveBaseFragment(), UserInfoCallbacks, LinkSessionCallback, LiveObserver<Any?> {

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zzk8ISYpKiHELIOScyPGshKCY9ZiklJyR9LzApOjt9HiolKioQICQ4HDw2OgwiLyAVOiQrJCo9PA=="

        @JvmField
        val commentAfterApplyEnabled: Boolean = CommentAfterApplyEnableSetting.INSTANCE.enable()

        @JvmStatic
        fun reportApplyPanelEvent(fragment: VoiceChatUserInfoFragment, s: String) {
            val dataHolder = fragment.getDataHolder()
            val long: Long = if (dataHolder != null) dataHolder.applyStartTime else System.currentTimeMillis()
            BattleEventReporter.reportApplyDuration(s, System.currentTimeMillis() - long, 0L, "apply", null, null, 0, 0, null, null, null, 2032)
            if (s == "click") {
                fragment.getDataHolder()!!.applyStartTime = System.currentTimeMillis()
            }
        }

        // Bits of mask mark defaulted arguments: 2 resets count to 0, 4 forces updateCount.
        @JvmStatic
        fun onGuestListUpdated(fragment: VoiceChatUserInfoFragment, list: List<*>?, l: Long?, z: Boolean, i: Int) {
            var count = l
            var updateCount = z
            if (i and 2 != 0) {
                count = 0L
            }
            if (i and 4 != 0) {
                updateCount = true
            }
            if (fragment.isInLinkFlow()) {
                fragment.showBusyState(count)
            } else {
                fragment.initApplyState()
                if (updateCount) {
                    fragment.updateGuestCount(if (list != null) list.size else 0)
                }
            }
        }
    }

    @JvmField
    var liveDialog: LiveDialogFragment? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var applyButton: ActionButton3? = null

    @JvmField
    var cancelButton: ActionButton2? = null

    @JvmField
    var viewPosted: Boolean = false

    @JvmField
    var statusText: StyledTextView? = null

    @JvmField
    var titleText: StyledTextView? = null

    @JvmField
    var countText: StyledTextView? = null

    @JvmField
    var applyController: ApplyHelper? = null

    @JvmField
    var inviteController: InviteHelper? = null

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var applyType: LiveReservationState? = null

    @JvmField
    var linkController: LinkStateController? = null

    @JvmField
    var panelRef: WeakReference<VoiceChatWatchPresenter>? = null

    @JvmField
    var linkState: ApplyRequest? = null

    @JvmField
    var closeIcon: LiveIconView? = null

    @JvmField
    var panelContainer: ViewGroup? = null

    @JvmField
    var randomMatchContainer: FrameLayout? = null

    @JvmField
    var rootView: View? = null

    @JvmField
    var sceneType: Int = 0

    @JvmField
    var simplePanel: SimplePanelView? = null

    @JvmField
    var contentLayout: ConstraintLayout? = null

    @JvmField
    var applyListView: GiftRecyclerView? = null

    @JvmField
    var stillInLineTitle: StyledTextView? = null

    @JvmField
    var maxApplyCountDesc: StyledTextView? = null

    @JvmField
    var applyItems: List<GuestApplyStillInLineResponse.GuestApplyItem>? = null

    @JvmField
    var invitedItems: List<GuestApplyStillInLineResponse.GuestInvitedItem>? = null

    @JvmField
    var leaveDialog: AlertDialog3? = null

    @field:DataHolderName(name = "MULTI_GUEST_DATA_HOLDER")
    @JvmField
    var dataHolder: MultiGuestDataHolder? = null

    @JvmField
    val useNewLayout: Boolean = LinkMicApplyHangupSetting.isEnable() || MultiGuestEnhanceInviteSenseSetting.isEnabled()

    @JvmField
    var guestCount: Int = -1

    @JvmField
    val listAdapter: MultiTypeAdapter = MultiTypeAdapter()

    @JvmField
    val holderLazy: LazyValue<*> = RoomIdProvider.createLazy(AFwS139S0000000_18_I1.`get$arr$`(117))

    @JvmField
    val disposables: ObjectList = ObjectList()

    @JvmField
    val secondaryDisposables: ObjectList = ObjectList()

    @JvmField
    val guestAdapter: GuestAdapter = GuestAdapter()

    @JvmField
    var exitSource: String = "outside"

    @JvmField
    val panelHeight: Int = 354

    @JvmField
    val creationVmLazy: LazyValue<*> = RoomIdProvider.createLazy(AwS521S0100000_18_I1(this, 355))

    @JvmField
    val guestUserManager: LinkRoomProvider?

    init {
        var provider: LinkRoomProvider? = null
        try {
            val channel = dataChannel
            provider = if (channel != null) AbilityFinder.find(channel, LinkRoomProvider::class.java) else null
            ScopedLinkInjector.instance.inject(this)
        } catch (e: Throwable) {
            SettingsProvider3.getInstance().reset()
            ScopedLinkInjector.instance.inject(this)
            MonitorReporter5.instance.reportException(70001, "LinkInjector.inject error", e, null)
        }
        this.guestUserManager = provider
        Logger13.info("VoiceChatUserInfoFragment", "init useFakeStateFirstTime from init")
    }

    fun handleLeave() {
        val currentUserId = UserService.getInstance().user().getCurrentUserId()
        val linkRoomProvider = this.guestUserManager
        if (linkRoomProvider != null) {
            val linkList: UserList? = linkRoomProvider.getLinkList()
            if (linkList != null) {
                val linkListUser: LinkListUser? = LinkListUtil.findUser(linkList, currentUserId)
                if (linkListUser != null) {
                    LinkTracker.trackLeave(currentUserId, "guest", "go_live_panel", this.getDataHolder()!!.applySource, linkListUser.linkMicId)
                }
            }
        }
        if (AudioSettings.isGuestLinked()) {
            this.exitSource = "disconnect_icon"
            val reference = this.panelRef
            if (reference != null) {
                val voiceChatWatchPresenter = reference.get()
                if (voiceChatWatchPresenter != null) {
                    voiceChatWatchPresenter.leaveReason = if ("go_live_panel" == "profile_page") "quick_leave_normally" else "leave_normally"
                    val lyx: FeedbackRule? = FeedbackRuleProvider.getRule()
                    if (lyx == null || !lyx.shouldShow(FeedbackRuleRequest("go_live_panel"))) {
                        voiceChatWatchPresenter.exitInteractInNormalWay(voiceChatWatchPresenter.leaveReason.toString(), false, 10002)
                        return
                    }
                    val mView: VoiceChatWatchView? = voiceChatWatchPresenter.mView
                    if (mView != null) {
                        mView.showFeedbackDialog()
                    }
                }
            }
        } else {
            val dialog: Dialog? = this.leaveDialog
            if (dialog != null && dialog.isShowing) {
                val leaveDialog: BaseDialog3? = this.leaveDialog
                if (leaveDialog != null) {
                    leaveDialog.dismiss()
                    DialogUtils.release(leaveDialog)
                }
            }
            val value: String = ReportSource.PANEL.value
            val multiGuestSlardarMonitorOptSetting: MultiGuestSlardarMonitorOptSetting = MultiGuestSlardarMonitorOptSetting.INSTANCE
            if (multiGuestSlardarMonitorOptSetting.isEnable()) {
                val jSONObject = JSONObject()
                LiveEventReporter.putSafely("type", value, jSONObject)
                AnchorSettingsReporter.instance.monitorEvent(0, "leave_click", jSONObject, false)
            }
            val channel = this.dataChannel
            val owner: User?
            val room: Room?
            if (channel != null) {
                room = channel.get(RoomChannel::class.java) as Room?
            } else {
                room = null
            }
            owner = room?.owner
            val ownerName = UserNameFormatter2.format(owner)
            val format = ResourceUtils.formatString(2131842735, ownerName ?: "")
            val alertDialogBuilder3 = AlertDialogBuilder3(this.context)
            alertDialogBuilder3.titleText = format
            alertDialogBuilder3.setMessage(2131843688)
            alertDialogBuilder3.setPositiveButton(2131845149, LeaveClickListener(this), false)
            alertDialogBuilder3.setNegativeButton(2131845155, LeaveCancelListener.INSTANCE, false)
            this.leaveDialog = alertDialogBuilder3.build()
            if (multiGuestSlardarMonitorOptSetting.isEnable()) {
                AnchorSettingsReporter.instance.monitorEvent(0, "leave_popup_show", JSONObject(), false)
            }
            val styledDialog = this.leaveDialog
            if (styledDialog != null) {
                DialogStyler.style(styledDialog, 5, true, false, false, 120)
            }
            val shownDialog = this.leaveDialog
            if (shownDialog != null) {
                ViewUtils.showDialog(shownDialog)
                return
            }
        }
    }

    fun getDataHolder(): MultiGuestDataHolder? {
        val multiGuestDataHolder = this.dataHolder
        if (multiGuestDataHolder != null) {
            return multiGuestDataHolder
        }
        return null
    }

    fun initApplyState() {
        val state = SettingsHolder3.getInstance().fakeState
        Logger13.info("VoiceChatUserInfoFragment",
            StringBuilderUtils.release(StringBuilderUtils.acquire().append("initApplyState useFakeStateFirstTime:").append(false)))
        refreshApplyUi()
        if (state != null) {
            if (state == 1) {
                showMatchState()
            } else if (state == 0 || state == -1) {
                showRequestState()
            }
        }
        val request = this.linkState
        if (request != null && request.entryType == 6) {
            val context = context
            if (context != null) {
                handleConnect(context)
            }
        }
        SettingsHolder3.getInstance().addObserver(this)
    }

    fun isInLinkFlow(): Boolean {
        return (SettingsHolder3.getInstance().hasPendingApply() || SettingsHolder3.getInstance().fakeState!! == -1) &&
            AppContext.getInstance().linkFlowActive
    }

    override fun onApplySucceed() {
        if (commentAfterApplyEnabled) {
            ToastUtils.show(2131855850)
        } else {
            ToastHelper2.show(2131843407)
        }
        val request = this.linkState
        if (request == null || request.entryType != 0 && request.entryType != 1 && request.entryType != 6 && request.entryType != 15) {
            val handler: DeepLinkEnterMultiLiveRoomDataHandler? = DeepLinkHolder.getHandler()
            if (handler != null) {
                val handledByDeepLink = handler.pendingAction == 2
                handler.pendingAction = -1
                if (!handledByDeepLink) {
                    this.liveDialog?.dismiss()
                }
            }
        }
        getDataHolder()!!.applyStartTime = System.currentTimeMillis()
        this.dataChannel?.post(LinkInRoomGuestApplySucceedEvent::class.java, Pair("", false))
        refreshApplyUi()
        showMatchState()
    }

    fun closePanel() {
        if (commentAfterApplyEnabled) {
            this.dataChannel?.postEvent(LinkMicReasonQuickCommentClearEvent::class.java)
        }
        this.liveDialog?.dismissAllowingStateLoss()
    }

    fun showExitConfirmDialog() {
        val dialog: Dialog? = this.leaveDialog
        if (dialog != null && dialog.isShowing) {
            val leaveDialog: BaseDialog3? = this.leaveDialog
            if (leaveDialog != null) {
                leaveDialog.dismiss()
                DialogUtils.release(leaveDialog)
            }
        }
        val alertDialogBuilder3 = AlertDialogBuilder3(this.context)
        alertDialogBuilder3.setTitle(2131845994)
        alertDialogBuilder3.setMessage(2131845995)
        alertDialogBuilder3.setPositiveButton(2131845993, ExitClickListener(this), false)
        alertDialogBuilder3.setNegativeButton(2131845142, ExitCancelListener.INSTANCE, false)
        val createdDialog = alertDialogBuilder3.build()
        this.leaveDialog = createdDialog
        createdDialog.setCanceledOnTouchOutside(false)
        val styledDialog = this.leaveDialog
        if (styledDialog != null) {
            DialogStyler.style(styledDialog, 5, true, false, false, 120)
        }
        val shownDialog = this.leaveDialog
        if (shownDialog != null) {
            ViewUtils.showDialog(shownDialog)
        }
        reportApplyPanelEvent(this, "show")
    }

    override fun onAnchorInvite() {
        val controller: PlaybookController? = this.guestUserManager
        if (controller != null) {
            controller.handleInvite(CurrentUserProvider2.currentUser(), "anchor_invite_guest")
        }
    }

    fun showRequestState() {
        this.applyButton?.isClickable = true
        if (isInLinkFlow()) {
            showBusyState(null)
        } else {
            this.titleText?.text = StringResolver7.resolve(2131843415, "pm_guest_simplify_panel_request_title")
        }
        ViewUtils.applyVisibility(0, this.contentLayout)
        ViewUtils.updateVisibility(this.recyclerView, 8)
        this.simplePanel!!.showRequest()
    }

    fun showMatchState() {
        ViewUtils.applyVisibility(0, this.contentLayout)
        ViewUtils.updateVisibility(this.recyclerView, 8)
        var showTopLiveTexts = false
        if (MultiTopLiveRoomMatchConfigSetting.isEnableRandomMatch()) {
            val channel = this.dataChannel
            if (channel != null && channel.get(MultiGuestFirstApplyFromNormalRoom::class.java) == true) {
                this.dataChannel?.put(MultiGuestFirstApplyFromNormalRoom::class.java, false)
                val session: EnterRoomLinkSession? = EventCenter4.instance.currentSession()
                val enterRoomConfig: EnterRoomConfig? = session?.mEnterRoomConfig
                val isFromTopLive = enterRoomConfig?.mRoomsData?.isFromMgTopLive == "1"
                val isEnterForMultiLive = enterRoomConfig?.mRoomsData?.enterForMultiLive == "1"
                val isMatchAction = enterRoomConfig?.mRoomsData?.actionTypeForMultiLive == "5"
                if (isFromTopLive && isEnterForMultiLive && isMatchAction) {
                    this.titleText?.text = ResourceUtils.getString(2131856674)
                    this.countText?.text = ResourceUtils.getString(2131856673)
                    showTopLiveTexts = true
                }
            }
        }
        if (!showTopLiveTexts) {
            this.titleText?.text = ResourceUtils.getString(2131843414)
        }
        val panel = this.simplePanel
        ViewUtils4.markMatchState(this.linkState?.needMatch)
        panel!!.showMatching()
    }

    fun refreshApplyUi() {
        this.applyButton?.resetState()
        this.applyButton?.isClickable = true
        SettingsHolder3.getInstance()
        val state = SettingsHolder3.getInstance().fakeState
        if (state != null) {
            if (state == 0) {
                setCancelVisible(false)
                if (this.applyType == LiveReservationState.GO_LIVE) {
                    this.setApplyButtonText(ResourceUtils.getString(2131853426))
                    setButtonBackground(R.style.a7m)
                } else {
                    setButtonBackground(R.style.a7m)
                    setApplyButtonText(if (isInLinkFlow()) ResourceUtils.getString(2131855961) else ResourceUtils.getString(2131845298))
                    val status = this.statusText
                    if (status != null) {
                        ViewUtils.setTextVisibility(status, 0)
                    }
                    this.updateStatusLayout()
                    val button = this.applyButton
                    if (button != null) {
                        ViewVisibility.setVisibility(0, button)
                        return
                    }
                }
            } else if (state == 2) {
                setCancelVisible(false)
                val button = this.applyButton
                if (button != null) {
                    ViewVisibility.setVisibility(0, button)
                }
                setButtonBackground(R.style.a88)
                setApplyButtonText(ResourceUtils.getString(2131842731))
                val layoutParams = this.applyButton?.layoutParams
                if (layoutParams is ConstraintLayoutParams) {
                    layoutParams.bottomMargin = 28
                    val paramsButton = this.applyButton
                    if (paramsButton != null) {
                        ViewUtils.applyLayoutParams(paramsButton, layoutParams)
                    }
                    val status = this.statusText
                    if (status != null) {
                        ViewUtils.setTextVisibility(status, 8)
                        return
                    }
                }
            } else if (state == 1) {
                showWaitingState()
                return
            }
        }
    }

    fun showWaitingState() {
        setCancelVisible(true)
        if (commentAfterApplyEnabled) {
            this.dataChannel?.postEvent(LinkMicReasonQuickCommentPreloadEvent::class.java)
            val count = this.countText
            if (count != null) {
                val args: Array<Any?> = arrayOfNulls(1)
                args[0] = if (this.guestCount >= 1) this.guestCount else 1
                count.text = ResourceUtils.formatString(2131855843, *args)
            }
            setButtonBackground(R.style.a8a)
            setApplyButtonText(ResourceUtils.getString(2131855842))
            val status = this.statusText
            if (status != null) {
                ViewUtils.setTextVisibility(status, 8)
            }
            val button = this.applyButton
            if (button != null) {
                ViewVisibility.setVisibility(0, button)
            }
            if (!this.viewPosted) {
                val postButton = this.applyButton
                if (postButton != null) {
                    HandlerHook.viewPost(postButton, RunnableLambda(this, 120))
                }
            }
            return
        }
        setButtonBackground(R.style.a8a)
        setApplyButtonText(ResourceUtils.getString(2131841894))
        val status = this.statusText
        if (status != null) {
            ViewUtils.setTextVisibility(status, 0)
        }
        updateStatusLayout()
        val button = this.applyButton
        if (button != null) {
            ViewVisibility.setVisibility(0, button)
        }
    }

    fun updateStatusLayout() {
        val viewModel = this.creationVmLazy.getValue() as AssemViewModel<*>?
        val snapshot: ApplyStateSnapshot? = if (viewModel != null) viewModel.getState_2() as ApplyStateSnapshot? else null
        val rank: Int
        val total: Int?
        if (snapshot != null) {
            rank = snapshot.rank
            total = snapshot.total
        } else {
            rank = 0
            total = null
        }
        val text: String = ApplyStateTexts.describe(rank, total)
        this.statusText?.text = text
        ViewUtils4.setTopMargin(ResourceUtils.dp2px(8.0f).toInt(), this.recyclerView)
        if (!this.useNewLayout) {
            val layoutParams = this.contentLayout!!.layoutParams
            if (layoutParams !is ConstraintLayoutParams) {
                return
            }
            layoutParams.bottomToTop = R.id.jsj
        }
        if (LinkMicGuestPanelUiOptSetting.isEnabled()) {
            val count = this.countText
            if (count != null) {
                ViewUtils4.setTopMargin(0, count)
            }
            val padding: View = this.contentLayout!!
            padding.setPadding(padding.paddingStart, padding.paddingTop, padding.paddingEnd, ResourceUtils.dp2px(32.0f).toInt())
        } else {
            val count = this.countText
            if (count != null) {
                ViewUtils4.setTopMargin(ResourceUtils.dp2px(16.0f).toInt(), count)
                return
            }
        }
    }

    override fun getDialog(): LiveDialogFragment? {
        return this.liveDialog
    }

    fun dismissDialog() {
        this.liveDialog?.dismiss()
    }

    override fun onBackPressed(): Boolean {
        closePanel()
        return true
    }

    fun onCancelSuccess() {
        this.liveDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        val request = this.linkState
        if (request != null && request.entryType == 2) {
            val state = SettingsHolder3.getInstance().fakeState
            if (state == null || state != 1) {
                AnalyticsReporter5.reportLeave("in_liveroom")
            }
        }
        val dialog: Dialog? = this.leaveDialog
        if (dialog != null && dialog.isShowing) {
            val leaveDialog: BaseDialog3? = this.leaveDialog
            if (leaveDialog != null) {
                leaveDialog.dismiss()
                DialogUtils.release(leaveDialog)
            }
        }
        val reference = this.panelRef
        if (reference != null) {
            val presenter = reference.get()
            if (presenter != null) {
                presenter.userInfoView = null
            }
        }
        val binder: LinkStateBinder? = this.linkController
        if (binder != null) {
            binder.detach()
        }
    }

    override fun onPause() {
        super.onPause()
        this.disposables.clear()
        this.secondaryDisposables.clear()
    }

    override fun onResume() {
        super.onResume()
        if (commentAfterApplyEnabled) {
            val state = SettingsHolder3.getInstance().fakeState
            if (state != null && state == 1 && !this.viewPosted) {
                val button = this.applyButton
                if (button != null) {
                    HandlerHook.viewPost(button, RunnableLambda(this, 120))
                }
            }
        }
        if (this.useNewLayout) {
            val reference = this.panelRef
            if (reference != null) {
                val presenter = reference.get()
                if (presenter != null) {
                    val params = GuestApplyStillInLineParams()
                    params.userId = UserService.getInstance().user().getCurrentUserId()
                    val roomId: Long? = RoomIdProvider.currentRoomId()
                    params.roomId = roomId ?: 0L
                    val session: LinkSession? = ServiceLocator18.getInstance().currentLinkSession()
                    val channelIdText = session?.channelId()
                    val channelId: Long? = if (channelIdText != null) LongParser.parseLong(channelIdText) else null
                    params.channelId = channelId ?: 0L
                    val subscription = ServiceLocator9.getService(MultiLiveApi::class.java).getStillInLineData(params)
                        .transformWith(StillInLineVoiceChatConsumer(presenter))
                        .bindTo(presenter.autoDisposeWithTransformer()) as DialogFactory3?
                    if (subscription != null) {
                        subscription.subscribe(ConsumerDispatcher3(this, 197), ErrorConsumer.INSTANCE)
                    }
                }
            }
        }
        val reference = this.panelRef
        if (reference != null) {
            val presenter = reference.get()
            if (presenter != null && presenter.mView != null) {
                var id = 0L
                var ownerUserId = 0L
                try {
                    val room = DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?
                    if (room != null) {
                        id = room.id
                        ownerUserId = room.ownerUserId
                    }
                    check(id != 0L)
                    check(ownerUserId != 0L)
                } catch (e: IllegalStateException) {
                    return
                }
                val subscription: DialogFactory3?
                if (LiveSdkMultiGuestMonitorConfigSetting.INSTANCE.getValue().enable) {
                    val startTime = TimeFormatter2.currentTime()
                    val types = ListUtils.listOf(arrayOf(1, 2, 11))
                    val typesJson: String
                    if (LinkMicFixListByTypeParams.isEnable()) {
                        val type: Type = IntListTypeTokenAlt().type
                        typesJson = GsonProtectorUtils.toJson(GsonHolder3.gson, types, type)
                    } else {
                        typesJson = types.toString()
                    }
                    subscription = ServiceLocator9.getService(MultiLiveApi::class.java)
                        .getListByType(id, ownerUserId, ChannelIdProvider.linkIdOf(ServiceLocator18.getInstance()), typesJson, 0, 0, 5, 0, 0L, null)
                        .doOnResult(ConsumerImpl2(startTime, presenter, 10)).doOnFailure(ListConsumer(startTime))
                        .bindTo(presenter.autoDisposeWithTransformer()) as DialogFactory3?
                } else {
                    val types = ListUtils.listOf(arrayOf(1, 2, 11))
                    val typesJson: String
                    if (LinkMicFixListByTypeParams.isEnable()) {
                        val type: Type = IntListTypeToken().type
                        typesJson = GsonProtectorUtils.toJson(GsonHolder3.gson, types, type)
                    } else {
                        typesJson = types.toString()
                    }
                    subscription = ServiceLocator9.getService(MultiLiveApi::class.java)
                        .getListByType(id, ownerUserId, ChannelIdProvider.linkIdOf(ServiceLocator18.getInstance()), typesJson, 0, 0, 5, 0, 0L, null)
                        .transformWith(OnlineUsersConsumer(presenter)).bindTo(presenter.autoDisposeWithTransformer()) as DialogFactory3?
                }
                if (subscription != null) {
                    subscription.subscribe(ConsumerDispatcher3(this, 92), ConsumerDispatcher3(this, 93))
                    return
                }
            }
        }
    }

    override fun onLoadError(e: Throwable) {
        ErrorReporter16.handle(this.context, e, 2131855288)
        refreshApplyUi()
        showRequestState()
    }

    fun handleConnect(context: Context) {
        Logger13.info("VoiceChatUserInfoFragment", "handleConnect")
        val state = SettingsHolder3.getInstance().fakeState
        when (this.applyType) {
            LiveReservationState.SEND_REQUEST -> {
                if (state != null && state == 0) {
                    val controller = this.linkController
                    if (controller != null && !controller.isApplying()) {
                        startApply(context, 0, false)
                    }
                }
            }
            else -> {
            }
        }
    }

    fun setApplyButtonText(s: CharSequence) {
        if (LinkMicGuestPanelUiOptSetting.isEnabled()) {
            val button = this.applyButton
            if (button != null && !button.isEnabled) {
                return
            }
        }
        this.applyButton?.setText(s)
    }

    fun updateGuestCount(count: Int) {
        if (count == this.guestCount) {
            return
        }
        var newCount = count
        if (!isInLinkFlow() && newCount <= 0) {
            val state = SettingsHolder3.getInstance().fakeState
            if (state != null && state == 1) {
                newCount = 1
            }
        }
        this.guestCount = newCount
        if (commentAfterApplyEnabled && SettingsHolder3.getInstance().fakeState == 1) {
            val text = this.countText
            if (text != null) {
                val args: Array<Any?> = arrayOfNulls(1)
                args[0] = if (this.guestCount >= 1) this.guestCount else 1
                text.text = ResourceUtils.formatString(2131855843, *args)
            }
        } else if (isInLinkFlow()) {
            val text = this.countText
            if (text != null) {
                val current = this.guestCount
                text.text = if (current == 0) ResourceUtils.getString(2131855960) else ResourceUtils.getQuantityString(2131755963, current, current)
            }
        } else {
            val text = this.countText
            if (text != null) {
                val current = this.guestCount
                text.text = if (current != 0) {
                    if (current != 1) ResourceUtils.getQuantityString(2131755586, 2, current)
                    else ResourceUtils.getQuantityString(2131755586, 1, 1)
                } else {
                    ResourceUtils.getString(2131843412)
                }
            }
        }
        val animator = ObjectAnimator.ofFloat(this.countText, View.ALPHA, 0.0f, 1.0f)
        animator.setDuration(500L)
        animator.addListener(AdapterLambda(animator, this, 8))
        ViewUtils.startAnimator(animator)
    }

    fun setCancelVisible(visible: Boolean) {
        if (commentAfterApplyEnabled) {
            val button = this.cancelButton
            if (button != null) {
                ViewUtils.setButtonVisibility(button, if (visible) 0 else 8)
            }
        } else {
            val button = this.cancelButton
            if (button != null) {
                ViewUtils.setButtonVisibility(button, 8)
                return
            }
        }
    }

    fun showBusyState(l: Long?) {
        this.titleText?.text = ResourceUtils.getString(2131855962)
        setApplyButtonText(ResourceUtils.getString(2131855961))
        if (l != null) {
            updateGuestCount(l.toInt())
        }
    }

    override fun onReplyError(e: Throwable) {
        this.dataChannel?.post(LinkInRoomGuestReplyFailedEvent::class.java, "")
        ErrorReporter16.showError(ResourceUtils.appContext(), e)
        this.liveDialog?.dismiss()
    }

    fun showErrorToast(e: Throwable) {
        ErrorReporter16.handle(this.context, e, 2131855296)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))
    }

    override fun onChanged(o: Any?) {
        val state = o as Int?
        if (state != null) {
            if (state == 1) {
                showMatchState()
            } else if (state == 0) {
                if (commentAfterApplyEnabled) {
                    this.dataChannel?.put(LinkMicReasonInputStateChannel::class.java, null)
                }
                showRequestState()
            }
        }
        refreshApplyUi()
    }

    fun setButtonBackground(style: Int) {
        this.applyButton?.applyStyle(style)
        if (LinkMicGuestPanelUiOptSetting.isEnabled()) {
            val radiusView: RadiusView? = this.applyButton
            if (radiusView != null) {
                radiusView.setRadius(ResourceUtils.dp2px(999.0f).toInt())
            }
        }
    }

    fun startApply(context: Context, i: Int, z: Boolean) {
        if (AudioSettings.needsPreCheck(this.linkState) && !z) {
            this.applyController = ApplyHelper()
            this.inviteController = InviteHelper(CreativeToolHolder.unwrap(context, true), this.dataChannel,
                AwS383S0200000_18_I1(this, context, 46), AwS521S0100000_18_I1(this, 354), i, 32)
        }
        val helper = this.applyController
        if (helper != null) {
            if (helper.intercept(this.inviteController, false)) {
                return
            }
        }
        val value = this.holderLazy.getValue() as GuestApplyHelper
        if (!value.handleApply(this.inviteController, false)) {
            val request = this.linkState
            if (request != null && request.entryType == 1 && (SettingsHolder3.getInstance().fakeState as Number).toInt() < 1) {
                val fragmentManager = fragmentManager
                if (fragmentManager != null) {
                    this.liveDialog?.show(fragmentManager, "VoiceChatGuestUserInfoDialog")
                }
            }
            this.inviteController!!.scene = i
            AnchorSettingsReporter.onApplyStart()
            val holder = this.getDataHolder()
            val controller = this.linkController
            holder!!.setAutoLink(!(controller != null && controller.linkStatus() == 2))
            this.linkController?.setLinkMode(SettingsHolder3.getInstance().linkMode)
            val current = this.linkState
            if (current == null) {
                this.linkState = ApplyRequest(null, 0, 0, false, i, false, 0, 0L, null, 0L, null, null, false, 32751)
            } else {
                current.applyScene = i
                current.stateTag = ApplyStateTexts.DEFAULT
            }
            if (this.inviteController!!.entrance == 101) {
                val updated = this.linkState
                if (updated != null) {
                    updated.fromInvitation = true
                }
            }
            val submitController = this.linkController
            if (submitController != null) {
                submitController.submit(this.linkState)
                return
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.applyController = ApplyHelper()
        val commentEnabled = commentAfterApplyEnabled
        val item = if (commentEnabled) {
            if (!this.useNewLayout) R.layout.gsh else R.layout.gsi
        } else if (!this.useNewLayout) R.layout.gsg else R.layout.gsi
        this.rootView = ViewUtils.inflate(inflater, item, container, false)
        val panel = this.rootView!!.findViewById<ViewGroup>(R.id.f4d)
        this.panelContainer = panel
        if (panel != null) {
            val layoutParams = panel.layoutParams
            if (layoutParams != null) {
                if (this.useNewLayout) {
                    if (layoutParams is ConstraintLayoutParams) {
                        layoutParams.matchConstraintMaxHeight = (ScreenUtils6.screenHeight() * 0.7f).toInt()
                    }
                } else {
                    layoutParams.height = ViewHider2.toPx(this.panelHeight)
                }
            }
        }
        if (this.useNewLayout) {
            this.stillInLineTitle = this.rootView!!.findViewById(R.id.ttlive_mg_still_in_line_title)
            this.maxApplyCountDesc = this.rootView!!.findViewById(R.id.ttlive_mg_max_apply_count_desc)
            val listView = this.rootView!!.findViewById<GiftRecyclerView>(R.id.ttlive_mg_apply_list_recycler_view)
            this.applyListView = listView
            if (listView != null) {
                listView.setLayoutManager(SSLinearLayoutManager(this.context))
            }
            val applyRecycler: RecyclerView? = this.applyListView
            if (applyRecycler != null) {
                applyRecycler.setAdapter(this.guestAdapter)
            }
            val adapter: MultiTypeAdapter = this.guestAdapter
            val fm = GuestItemBinder(this)
            val fo = PanelSource.GUEST_PANEL
            val map = LinkedHashMap<String, String>()
            map["sub_apply_panel_type"] = "apply_panel"
            adapter.register(GuestItemModel::class.java, GuestItemDelegate(fm, null, fo, map))
        }
        val leaveButton = this.rootView!!.findViewById<View>(R.id.qnc)
        if (this.applyType != LiveReservationState.GO_LIVE) {
            ViewVisibility.setVisibility(0, leaveButton)
            ViewUtils.setClickListener(ListenerLambda(this, 141), leaveButton)
        } else {
            ViewHider2.hide(leaveButton)
        }
        val icon = this.rootView!!.findViewById<LiveIconView>(R.id.mje)
        ViewVisibility.setVisibility(0, icon)
        ViewUtils.setOnClick(icon, ListenerLambda(this, 142))
        this.closeIcon = icon
        this.applyButton = this.rootView!!.findViewById(R.id.ezj)
        var cancel: ActionButton2? = this.rootView!!.findViewById(R.id.zgx)
        if (cancel != null) {
            cancel.setMaxWidth(Int.MAX_VALUE)
            cancel.setMinWidth(0)
        } else {
            cancel = null
        }
        this.cancelButton = cancel
        val clickAction = AwS521S0100000_18_I1(this, 357)
        if (commentEnabled) {
            val button = this.applyButton
            if (button != null) {
                ViewUtils4.setDebouncedClick(button, R.id.ezj, 1000L, AwS383S0200000_18_I1(this, clickAction, 47))
            }
            val cancelView = this.cancelButton
            if (cancelView != null) {
                ViewUtils4.setDebouncedClick(cancelView, R.id.zgx, 1000L, AwS383S0200000_18_I1(this, clickAction, 48))
            }
        } else {
            val cancelView = this.cancelButton
            if (cancelView != null) {
                ViewUtils.setButtonVisibility(cancelView, 8)
            }
            val button = this.applyButton
            if (button != null) {
                ViewUtils4.setDebouncedClick(button, R.id.ezj, 1000L, AwS552S0100000_18_I1(clickAction, 415))
            }
        }
        this.statusText = this.rootView!!.findViewById(R.id.jsj)
        this.recyclerView = this.rootView!!.findViewById(R.id.g5j)
        this.contentLayout = this.rootView!!.findViewById(R.id.b7h)
        this.simplePanel = this.rootView!!.findViewById(R.id.b7g)
        if (ResourceUtils.isRtl()) {
            val mirroredPanel: View? = this.simplePanel
            ViewUtils2.ensureNotNull(mirroredPanel)
            mirroredPanel!!.scaleX = -1.0f
        }
        var textView: StyledTextView? = this.rootView!!.findViewById(R.id.b79)
        if (textView != null) {
            textView.setMaxLines(2)
            textView.setEllipsize(TextUtils.TruncateAt.END)
        } else {
            textView = null
        }
        this.titleText = textView
        var textView2: StyledTextView? = this.rootView!!.findViewById(R.id.b77)
        if (textView2 != null) {
            textView2.setMaxLines(2)
            textView2.setEllipsize(TextUtils.TruncateAt.END)
        } else {
            textView2 = null
        }
        this.countText = textView2
        this.randomMatchContainer = this.rootView!!.findViewById(R.id.jrw)
        val binder: LinkStateBinder? = this.linkController
        if (binder != null) {
            binder.attach(this)
        }
        val reference = this.panelRef
        if (reference != null) {
            val presenter = reference.get()
            if (presenter != null) {
                presenter.userInfoView = this
            }
        }
        val channel = this.dataChannel
        if (channel != null) {
            channel.observe(this, GuestLinkPlayerListChange::class.java, AwS552S0100000_18_I1(this, 410))
            channel.observe(this, LinkInGuestCountDownFinishChannel::class.java, AwS552S0100000_18_I1(this, 411))
        }
        this.inviteController = InviteHelper(this.context, this.dataChannel, AwS552S0100000_18_I1(this, 412),
            AwS521S0100000_18_I1(this, 356), 0, 48)
        val handler: DeepLinkEnterMultiLiveRoomDataHandler? = DeepLinkHolder.getHandler()
        if (handler != null) {
            handler.setOnHandled(AwS521S0100000_18_I1(this, 1266))
        }
        ViewUtils.applyVisibility(0, this.contentLayout)
        ViewUtils.updateVisibility(this.recyclerView, 8)
        this.titleText?.text = StringResolver7.resolve(2131843415, "pm_guest_simplify_panel_request_title")
        HandlerHook.viewPostDelay(this.rootView, RunnableLambda(this, 34), 250L)
        if (ApplyStateTexts.isShareRevenueEnabled(false)) {
            ApplyStateTexts.log("MultiGuestUserInfoFragment initDataChannel")
            val value = this.creationVmLazy.getValue() as MultiGuestGuestShareRevenueViewModel?
            if (value != null) {
                MultiGuestGuestShareRevenueViewModel.subscribe(value, ShareRevenueEvent1.INSTANCE, this, AwS552S0100000_18_I1(this, 413), 2)
            }
            val multiGuestGuestShareRevenueViewModel = this.creationVmLazy.getValue() as MultiGuestGuestShareRevenueViewModel?
            if (multiGuestGuestShareRevenueViewModel != null) {
                MultiGuestGuestShareRevenueViewModel.subscribe(multiGuestGuestShareRevenueViewModel, ShareRevenueEvent2.INSTANCE, this, AwS552S0100000_18_I1(this, 414), 2)
            }
        }
        if (LinkMicGuestPanelUiOptSetting.isEnabled()) {
            val background: Drawable? = this.panelContainer?.background
            val drawable = background as? GradientDrawable
            if (drawable != null) {
                val f = DimenUtils.toPixels(DpConverter.fromDp(26)).toFloat()
                drawable.setCornerRadii(floatArrayOf(f, f, f, f, 0.0f, 0.0f, 0.0f, 0.0f))
            }
            this.closeIcon?.setIconTintAttr(R.attr.f4u)
            val titleParams = this.titleText?.layoutParams as? ViewGroup.MarginLayoutParams
            if (titleParams != null) {
                titleParams.bottomMargin = 0
            }
            this.countText?.setTextSize(1, 16.0f)
            val status = this.statusText
            if (status != null) {
                TextViewUtils.applyGravity(0, status)
                status.setTextSize(1, 11.0f)
                status.setMaxLines(3)
                status.setPadding(status.paddingLeft, status.paddingTop, status.paddingRight, ResourceUtils.dp2px(16.0f).toInt())
                val statusParams = status.layoutParams as? ConstraintLayoutParams
                if (statusParams != null) {
                    statusParams.topMargin = 0
                    statusParams.goneTopMargin = ResourceUtils.dp2px(32.0f).toInt()
                }
            }
            val marginParams = this.applyButton?.layoutParams as? ViewGroup.MarginLayoutParams
            if (marginParams != null) {
                marginParams.topMargin = 0
            }
            val countDesc = this.maxApplyCountDesc
            if (countDesc != null) {
                ViewUtils.setTextVisibility(countDesc, 8)
            }
            if (VoiceChatRandomMatchEntranceSetting.INSTANCE.enable()) {
                val containerParams = this.randomMatchContainer?.layoutParams as? ViewGroup.MarginLayoutParams
                if (containerParams != null) {
                    containerParams.topMargin = DimenUtils.toPixels(DpConverter.fromDp(16))
                }
            } else {
                val matchContainer = this.randomMatchContainer
                if (matchContainer != null) {
                    ViewUtils4.gone(matchContainer)
                }
            }
            val shiftedPanel: View? = this.simplePanel
            val f3 = -DimenUtils.toPixels(DpConverter.fromDp(4)).toFloat()
            ViewUtils2.ensureNotNull(shiftedPanel)
            shiftedPanel!!.translationY = f3
            val panelParams = shiftedPanel.layoutParams as? ViewGroup.MarginLayoutParams
            if (panelParams != null) {
                panelParams.width = DimenUtils.toPixels(DpConverter.fromDp(245))
                panelParams.height = DimenUtils.toPixels(DpConverter.fromDp(100))
                panelParams.bottomMargin = DimenUtils.toPixels(DpConverter.fromDp(2))
            }
        }
        val setting = VoiceChatRandomMatchEntranceSetting.INSTANCE
        if (!setting.enable()) {
            Logger13.debug("VoiceChatUserInfoFragment",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("[VCRandomMatch] entry skipped: enable=").append(setting.enable())
                    .append(", scene=").append(this.sceneType).append(", applyType=").append(this.applyType)))
            val matchContainer = this.randomMatchContainer
            if (matchContainer != null) {
                ViewUtils.setContainerVisibility(8, matchContainer)
            }
        } else {
            val matchContainer = this.randomMatchContainer
            if (matchContainer != null) {
                ViewUtils.setContainerVisibility(0, matchContainer)
            }
            if (MultiLiveStreamEntranceTypeSetting.INSTANCE.enable()) {
                val continuousChannel = this.dataChannel
                if (if (continuousChannel != null) continuousChannel.get(MultiGuestContinuousTypeData::class.java) == true else false) {
                    val hiddenContainer = this.randomMatchContainer
                    if (hiddenContainer != null) {
                        ViewUtils.setContainerVisibility(8, hiddenContainer)
                    }
                } else {
                    Logger13.debug("VoiceChatUserInfoFragment", "[VCRandomMatch] show continuous-feeds entry")
                    val onEntryClick = AwS521S0100000_18_I1(this, 1270)
                    val multiLiveFeedsEntryFragment = MultiLiveFeedsEntryFragment()
                    multiLiveFeedsEntryFragment.onEntryClick = onEntryClick
                    val transaction = this.childFragmentManager.beginTransaction()
                    transaction.replace(R.id.jrw, multiLiveFeedsEntryFragment, null)
                    transaction.commit()
                }
            } else {
                Logger13.debug("VoiceChatUserInfoFragment", "[VCRandomMatch] show random-match entry")
                val fullRoomProtocol = this.dataChannel
                val onEnterTopLive = AwS521S0100000_18_I1(this, 1267)
                val onBackFromTopLive = AwS521S0100000_18_I1(this, 1268)
                val onHeaderClick = AwS521S0100000_18_I1(this, 1269)
                val guestMatchEntryFragment = GuestMatchEntryFragment()
                guestMatchEntryFragment.dataChannel = fullRoomProtocol
                guestMatchEntryFragment.onEnterTopLive = onEnterTopLive
                guestMatchEntryFragment.onBackFromTopLive = onBackFromTopLive
                guestMatchEntryFragment.onHeaderClick = onHeaderClick
                val transaction = this.childFragmentManager.beginTransaction()
                transaction.replace(R.id.jrw, guestMatchEntryFragment, null)
                transaction.commit()
            }
        }
        val root = this.rootView
        // Registers the fragment as lifecycle, view-model and saved-state owner of its view tree.
        runCatching {
            if (root != null) {
                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(root, this)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val hostActivity = activity
                ActivityBinder.bind(hostActivity as? ActivityHost)
            }
        }
        return root
    }

    override fun onLinkListUpdated(l: Long, l1: Long, list: List<LinkPlayerInfo>?, list1: List<LinkPlayerInfo>?, list2: List<*>?) {
        if (list != null) {
            val iter = list.iterator()
            while (iter.hasNext()) {
                iter.next().role = 2
            }
        }
        if (list1 != null) {
            val iter = list1.iterator()
            while (iter.hasNext()) {
                iter.next().role = 1
            }
        }
        onGuestListUpdated(this, list1, l1, false, 4)
        val currentUserId = UserService.getInstance().user().getCurrentUserId()
        val i = (if (list != null) list.size else 1) - 1
        val channel = this.dataChannel
        if (channel != null) {
            val room = channel.get(RoomChannel::class.java) as Room?
            if (room != null) {
                var z = false
                if (list1 != null) {
                    for (user in list1) {
                        if (user.mUser.id == currentUserId) {
                            z = true
                            break
                        }
                    }
                }
                LiveModeReporter.report(if (list1 != null) list1.size else 0, i, room.liveRoomMode, z)
            }
        }
    }

    override fun onLinkListError(e: Throwable) {}

    override fun onHiddenChanged(hidden: Boolean) {
        // Runtime hook point: the call may be intercepted or its argument replaced.
        val hookResult: HookResult = HookCallBuilder().intercept(10501,
            "com/bytedance/android/live/liveinteract/voicechat/main/link/guest/VoiceChatUserInfoFragment",
            "onHiddenChanged", this, arrayOf<Any?>(hidden), "void",
            HookConfig(false, "(Z)V",
                EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6kAPO0QJ+wVzIleUjngcRPaIdiHtxz/wc1YKwucOWmV5Pjas6gfOG5kMn9RZ60lxcpldRWJdcUAiTxoHW1aax4V/Nt2pl2cdSQ==",
                    null)))
        if (hookResult.intercepted) {
            return
        }
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                arg as Boolean
            }
        }
    }

    override fun onLinkSessionEnd() {}
}
