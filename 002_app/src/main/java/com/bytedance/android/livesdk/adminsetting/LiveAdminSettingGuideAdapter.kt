package com.bytedance.android.livesdk.adminsetting

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import app.ui.AdminAiReplyAssistantLambda
import helpers.AdminLocationAction
import app.ui.AdminPageProvider
import app.ui.AdminPermissionUtils
import app.ui.AiSummarySettingHolder
import helpers.ArrayDeque2
import app.ui.BroadcastDialogPage
import helpers.CoroutineLauncher
import app.ui.CurrentDialog
import app.ui.DataChannelEvent
import app.ui.EnterFromHolder
import helpers.EventFactory2
import helpers.FeatureToggles2
import helpers.GuessingGameChecker
import app.ui.IoScheduler
import app.ui.LazyFactory2
import app.ui.LifecycleDispatcher
import helpers.LinkModeChecker
import app.ui.ListUtils3
import helpers.LiveRecordingHelper
import helpers.LocationIconState
import helpers.Logger7
import app.ui.PreviewSettingsListener
import helpers.ReminderWordCallback
import helpers.ResourceUtils
import app.ui.RoomFeatureChecks
import helpers.SchedulerProvider
import helpers.ServiceLocator3
import app.ui.SettingsBinder2
import app.ui.StringListTypeToken6
import helpers.StyledTextView
import app.ui.SwitchView2
import helpers.ViewAlphaUtils
import helpers.ViewUtils
import helpers.ViewUtils3
import listeners.ListenerLambda144
import listeners.SettingsCallback57
import listeners.TargetListener99
import com.bytedance.android.live.EchoModeChannel
import com.bytedance.android.live.adminsetting.IAdminSettingService
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.livesdk.chatroom.model.GetSettingPanelRequest
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.comp.api.gamecommon.IGamecommonService
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.LiveAutoShareBBSwitchEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AiLiveSummarySetting
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.highlight.LiveRecordingsSettingsEnableSetting
import com.bytedance.android.livesdk.livesetting.other.LiveMarkViewerOptimizationSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS208S0300000_17_I1
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import alrelin.api.anchor.ReminderWordQueryStatusRequest
import webcast.data.AnchorReminderWordStatus
import webcast.data.AutoShareLiveCardToBulletinBoard

class LiveAdminSettingGuideAdapter(
    val fragment: Fragment,
    val channel: DataChannel?,
    val eventListener: DataChannelEvent?,
    val lifecycleOwner: LifecycleOwner
) : PreviewSettingsListener, GenericLifecycleObserver {

    val childFragmentManager: FragmentManager = fragment.childFragmentManager
    val adminSettingEnabled = LazyFactory2.create(AwS520S0100000_17_I1(this, 102))
    var shareBbTextView: StyledTextView? = null
    var aiSummaryTextView: StyledTextView? = null
    var echoSubscription: AdminPageProvider? = null
    var isPageShowing = false
    val dialogQueue = ArrayDeque2<Pair<CurrentDialog, BroadcastDialogPage>>()

    fun isAdminSettingEnabled(): Boolean {
        return adminSettingEnabled.value as Boolean
    }

    override fun showBlockSettingsView(container: View?) {
        val hasPermission = if (!isAdminSettingEnabled()) {
            if (!AdminPermissionUtils.hasAdminPermission(3)) {
                false
            } else {
                logModeratorSettingClick("show", "block_accounts")
                true
            }
        } else {
            true
        }

        ViewUtils3.setVisible(container, hasPermission)
        container?.let {
            ViewUtils.bindClickListener(ListenerLambda144(this, 47), it)
        }
    }

    override fun bindPairedViews(container: View?, settingsItem: View?) {
        ViewUtils3.setVisible(container, isAdminSettingEnabled())
        if (container != null) {
            ViewUtils.bindClickListener(
                TargetListener99(settingsItem, this, 13),
                container
            )
        }
    }

    override fun setupOverlay(overlay: View?, toggle: SwitchView2?) {
        if (isAdminSettingEnabled()) {
            ServiceLocator3.get(IAdminSettingService::class.java)
                .setupOverlay(overlay, toggle, channel)
            return
        }
        overlay?.let { ViewUtils3.hide(it) }
    }

    override fun refreshPairedState(iconView: View?, settingsItem: View?, textView: StyledTextView?) {
        shareBbTextView = textView
        if (iconView == null) return
        ViewUtils3.hide(iconView)

        val isLinkMode = LinkModeChecker.isLinkMode(channel?.get(LiveModeChannel::class.java))
        if (!isLinkMode) return

        val shareBulletinBoard = AiSummarySettingHolder.shareBoard
        if (shareBulletinBoard != null) {
            bindShareToBulletinBoard(iconView, textView, settingsItem, shareBulletinBoard)
            return
        }

        ServiceLocator3.get(IBroadcastService::class.java)
            .getSettingPanelByType(GetSettingPanelRequest().apply { scene = 2 })
            ?.subscribeOn(IoScheduler.get())
            ?.observeOn(SchedulerProvider.main())
            ?.subscribe(
                SettingsCallback57(
                    this, iconView,
                    textView, settingsItem, 1
                )
            )
    }

    override fun bindOverlayHost(button: View?, overlay: SwitchView2?) {
        if (isAdminSettingEnabled()) {
            ServiceLocator3.get(IAdminSettingService::class.java)
                .bindOverlayHost(button, overlay, channel)
            return
        }
        button?.let { ViewUtils3.hide(it) }
    }

    override fun releaseView(button: View?) {
        if (isAdminSettingEnabled() && LiveRecordingsSettingsEnableSetting.enable()) {
            button?.let { ViewUtils3.show(it) }
            LiveRecordingHelper.bindClick(ListenerLambda144(this, 49), button)
            EventFactory2.create("livesdk_anchor_set_page_live_recording_show")
                .withChannel(channel)
                .send()
        }
    }

    override fun bindDualState(container: View?, textView: StyledTextView?, iconView: StyledTextView?) {
        if (AiLiveSummarySetting.enable() && isAdminSettingEnabled()) {
            ViewUtils3.show(container)
            if (textView != null) {
                val isEnabled = AiSummarySettingHolder.summaryStatus()?.enabled == true
                textView.text = ResourceUtils.getString(
                    if (isEnabled) R.string.ttlive_admin_ai_reminder_status_on
                    else R.string.ttlive_admin_ai_reminder_status_not_open
                )
            }
            aiSummaryTextView = textView

            val listTypeToken = channel?.get(StringListTypeToken6::class.java) as List<*>?
            val firstItem = if (channel != null && listTypeToken != null) {
                ListUtils3.first(listTypeToken) as String?
            } else {
                null
            }

            if (ViewUtils3.isNotEmpty(firstItem)) {
                ViewUtils3.show(iconView)
                iconView?.text = ResourceUtils.getFormattedString(R.string.ttlive_admin_ai_summery_settings_info, firstItem)
            }
            container?.let {
                ViewUtils.bindClickListener(ListenerLambda144(this, 46), it)
            }
        }
    }

    override fun init() {
    }

    override fun bindStateView(button: View?, textView: StyledTextView?) {
        if (HostAddLocationSetting.enable()) {
            fragment.context?.let { ctx ->
                CoroutineLauncher.launch(
                    lifecycleOwner.lifecycleScope,
                    null, null, AdminLocationAction(
                        this,
                        button, textView, ctx, null
                    ), 3
                )
            }
        }
    }

    fun bindGuessingGameItem(container: View?, iconView: View?) {
        ServiceLocator3.get(IGamecommonService::class.java).startGameCommon()
        if (ViewUtils3.isTrue(GuessingGameChecker.hasGuessingGame(channel))) {
            ViewUtils3.setVisible(container, true)
            iconView?.let {
                bindRedDot(
                    it,
                    lifecycleOwner,
                    null,
                    RedDotType.RED_DOT_AUDIENCE_MODERATOR_GUESSING_GAME,
                    null
                )
            }
            container?.let {
                ViewUtils.bindClickListener(ListenerLambda144(this, 53), it)
            }
            logModeratorSettingClick("show", "guessing_game")
        } else {
            ViewUtils3.setVisible(container, false)
        }
    }

    override fun updateView(iconView: View?) {
        if (isAdminSettingEnabled()) {
            iconView?.let {
                ViewUtils3.show(it)
                ViewUtils.bindClickListener(ListenerLambda144(this, 48), it)
            }
        } else {
            iconView?.let { ViewUtils3.hide(it) }
        }
    }

    override fun setupGestureOverlay(gestureContainer: View?, gestureToggle: SwitchView2?) {
        gestureContainer?.let { ViewUtils3.show(it) }

        gestureToggle?.setToggleEnabled(false)
        gestureToggle?.apply {
            setDebounceClickEnabled(true)
            setDelayInterval(500L)
            setEnabled(false)
            setDisabledAlpha(1.0f)
        }

        ViewAlphaUtils.setEnabledAlpha(gestureToggle, true)

        channel?.subscribe(
            EchoModeChannel::class.java,
            this,
            AwS551S0100000_17_I1(
                gestureToggle,
                153
            )
        )
        gestureToggle?.let {
            ViewUtils3.debounceClick(500L, it, AwS551S0100000_17_I1(this, 154))
        }
    }

    override fun bindSettingsItem(
        container: View?,
        settingsItem: View?,
        iconView: StyledTextView?
    ) {
        CoroutineLauncher.launch(
            lifecycleOwner.lifecycleScope,
            null, null, AdminAiReplyAssistantLambda(
                container, this, settingsItem, iconView, null
            ), 3
        )
    }

    override fun bindFullState(container: View?, textView1: StyledTextView?, textView2: StyledTextView?, toggle: SwitchView2?) {
        if (container != null && LinkModeChecker.isLinkMode(channel?.get(LiveModeChannel::class.java))) {
            val reminderWordStatus = AiSummarySettingHolder.reminderStatus
            if (reminderWordStatus != null) {
                bindReminderWordStatus(
                    container,
                    textView1,
                    textView2,
                    toggle,
                    reminderWordStatus
                )
                return
            }
            ServiceLocator3.get(IBroadcastService::class.java)
                .getReminderWordStatus(ReminderWordQueryStatusRequest().apply { scene = "agency_platform" })
                ?.subscribeOn(IoScheduler.get())
                ?.observeOn(SchedulerProvider.main())
                ?.subscribe(
                    ReminderWordCallback(
                        this, container, textView1,
                        textView2, toggle
                    )
                )
        }
    }

    override fun detachPreviewView(button: View?) {
        if (isAdminSettingEnabled() && LiveMarkViewerOptimizationSetting.getValue() == true) {
            button?.let { ViewUtils3.show(it) }
            logMarkViewerEvent("show")
            button?.let {
                ViewUtils.bindClickListener(ListenerLambda144(this, 50), it)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        Logger7.d("ShareBB", "onResume")
        AiSummarySettingHolder.shareBoard?.switchStatus?.let { switchStatus ->
            if (switchStatus > 0) {
                shareBbTextView?.text = if (switchStatus == 1)
                    ResourceUtils.getString(R.string.ttlive_admin_share_tulin_board_setting_info_2)
                else
                    ResourceUtils.getString(R.string.ttlive_admin_share_tulin_board_setting_info_1)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        channel?.unsubscribe(this)
        EventFactory2.create("livesdk_earphone_monitor_effective_switch")
            .withChannel(channel)
            .put(
                ServiceLocator3.get(IBroadcastService::class.java)
                .getEchoHelper().isEchoEnabled().compareTo(false), "earphone_status")
            .send()
    }

    override fun onViewCreated(fragmentView: View?) {
        EventFactory2.create("livesdk_anchor_set_page_show")
            .withStart()
            .putString(
                if (ViewUtils3.isTrue(ViewUtils3.isAnchor(channel))) "anchor" else "user",
                "user_type"
            )
            .send()
        if (LiveHostSettingsUIConfig.enable()) {
            echoSubscription = AdminPageProvider(
                channel,
                "LiveAdminSettingGuideAdapter",
                AFwS138S0000000_17_I1.`get$arr$`(261)
            )
            channel?.observe(
                fragment,
                BroadcastDialogPageChannel::class.java,
                AwS551S0100000_17_I1(
                    this,
                    155
                )
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        aiSummaryTextView?.text = ResourceUtils.getString(
            if (AiSummarySettingHolder.summaryStatus()?.enabled == true)
                R.string.ttlive_admin_ai_reminder_status_on
            else
                R.string.ttlive_admin_ai_reminder_status_not_open
        )
    }

    override fun showSettingsView(container: View?) {
        val hasPermission = if (!isAdminSettingEnabled()) {
            if (!AdminPermissionUtils.hasAdminPermission(2)) {
                false
            } else {
                logModeratorSettingClick("show", "mute_accounts")
                true
            }
        } else {
            true
        }

        ViewUtils3.setVisible(container, hasPermission)
        container?.let {
            ViewUtils.bindClickListener(ListenerLambda144(this, 51), it)
        }
    }

    override fun linkViews(container: View?, settingsItem: View?) {
        val room = channel?.get(RoomChannel::class.java) as? Room
        val starCommentConfig = room?.starCommentConfig
        val showRedDot = room != null && starCommentConfig != null && starCommentConfig.starCommentQualification &&
            FeatureToggles2.config.settings().get("1") != false

        if (settingsItem != null) {
            if (showRedDot) {
                ViewUtils3.show(settingsItem)
            }

            if (settingsItem.visibility == View.GONE) {
                bindRedDot(
                    settingsItem,
                    lifecycleOwner,
                    null,
                    RedDotType.LIVE_BROADCAST_PREVIEW_COMMENT_SETTING,
                    null
                )
            }

            if (isAdminSettingEnabled()) {
                bindRedDot(
                    settingsItem,
                    lifecycleOwner,
                    null,
                    RedDotType.COMMUNITY_FLAG_COMMENT_SETTING,
                    null
                )
            } else {
                bindRedDot(
                    settingsItem,
                    lifecycleOwner,
                    null,
                    RedDotType.COMMUNITY_FLAG_COMMENT_ADMIN_SETTING,
                    null
                )
            }
        }

        val shouldShow = if (isAdminSettingEnabled()) {
            true
        } else {
            val admin = AdminPermissionUtils.hasAdminPermission(1)
            if (admin) {
                logModeratorSettingClick("show", "comment_settings")
                true
            } else {
                false
            }
        }

        ViewUtils3.setVisible(container, shouldShow)
        container?.let {
            ViewUtils.bindClickListener(
                TargetListener99(settingsItem, this, 12),
                it
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        LifecycleDispatcher.onStart(this, owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        LifecycleDispatcher.onCreate(this, owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        LifecycleDispatcher.onPause(this, owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        LifecycleDispatcher.onStop(this, owner)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {}

    override fun bindFullSettings(container: View?, settingsItem1: StyledTextView?, settingsItem2: CompoundButton?, settingsItem3: View?, fragment: FragmentManager?, eventListener: DataChannelEvent?, channel: DataChannel?) {
        if (!HostAddLocationSetting.enable()) {
            SettingsBinder2.bind(true, container, settingsItem1, settingsItem2, settingsItem3, fragment, eventListener, channel)
        }
    }

    override fun onPreviewReady(previewReadyView: View?) {
        val room = channel?.get(RoomChannel::class.java) as? Room
        if (previewReadyView != null) {
            // Hidden when every ranking switch of the room is off
            val starVisible = isAdminSettingEnabled() && room != null && room.roomAuthStatus != null &&
                (room.roomAuthStatus?.giftRankSwitchStatus != 0 ||
                 room.roomAuthStatus?.ecRankSwitchStatus != 0 ||
                 room.roomAuthStatus?.gamerankingswitch != 0 ||
                 room.roomAuthStatus?.friendrankswitch != 0)

            ViewUtils.setVisibility(if (starVisible) 0 else 8, previewReadyView)
            ViewUtils.bindClickListener(ListenerLambda144(this, 52), previewReadyView)
        }
    }

    suspend fun bindLocationIcon(view: View?, textView: StyledTextView?, context: Context?) {
        val settings = ServiceLocator3.get(IRoomFunctionService::class.java)
            .fetchLocationIconDisplaySettings(channel)
        if (settings != null) {
            LocationIconState.iconVisible = !settings.hideIcon
            if (!settings.hideIcon) {
                LocationIconState.iconVisible = true
                LocationIconState.location = settings.location
                ViewUtils3.show(view)
                view?.let {
                    ViewUtils.bindClickListener(ListenerLambda144(this, 54), it)
                }
                val locationGranted = if (context != null) {
                    ServiceLocator3.get(IHostAppContext::class.java)?.isLocationPermissionGranted(context) ?: false
                } else {
                    false
                }
                val locationStatus = LocationIconState.locationStatus
                if (locationGranted && locationStatus != 1 && settings.location.length > 0) {
                    ViewUtils3.show(textView)
                    textView?.text = settings.location
                } else {
                    ViewUtils3.hide(textView)
                }
            }
        }
    }

    fun logTakeDetailEvent(eventName: String?, hasRedDot: Boolean) {
        EventFactory2.create(eventName)
            .withStart()
            .withPage("live_take_detail")
            .putString(EnterFromHolder.enterFrom, "enter_from")
            .put(if (ViewUtils3.isTrue(hasRedDot)) 1 else 0, "has_red_dot")
            .send()
    }

    fun logMarkViewerEvent(action: String?) {
        val streamType = (channel?.get(RoomChannel::class.java) as? Room)?.streamType?.logStreamingType
        EventFactory2.create("livesdk_anchor_mark_viewer_icon")
            .withChannel(channel)
            .withAction(action)
            .withStreamType(streamType)
            .send()
    }

    fun bindMultiGuestFunKit(container: View?, isLinkBroadcast: Boolean, hasPermission: Boolean) {
        val isVisible = if (isLinkBroadcast && !isAdminSettingEnabled() && hasPermission) {
            if (!ViewUtils3.isVisible(container)) {
                logModeratorSettingClick("show", "multi_guest_fun_kit")
            }
            true
        } else {
            false
        }
        ViewUtils3.setVisible(container, isVisible)
    }

    override fun onPreviewHidden(container: View?) {
        val gameAnchorService = ServiceLocator3.get(IGameAnchorService::class.java)
        val showInGameRank = gameAnchorService?.getCreateInfoData()?.inGameInfo?.showInGameRank
        val hasGameRank = ViewUtils3.isTrue(showInGameRank)

        if (hasGameRank && container != null && ViewUtils3.isTrue(RoomFeatureChecks.hasScreenRecording())) {
            ViewUtils3.show(container)
            container.let {
                ViewUtils.bindClickListener(ListenerLambda144(this, 45), it)
            }
        }
    }

    fun bindShareToBulletinBoard(container: View?, iconView: StyledTextView?, settingsItem: View?, reminderWordStatus: AutoShareLiveCardToBulletinBoard) {
        if (container == null) return
        ViewUtils3.show(container)

        channel?.observe(
            lifecycleOwner,
            LiveAutoShareBBSwitchEvent::class.java,
            AwS551S0100000_17_I1(iconView, 151)
        )

        bindRedDot(
            settingsItem,
            lifecycleOwner,
            null,
            RedDotType.SHARE_TO_BB_SETTING_REDDOT,
            AwS551S0100000_17_I1(this, 152)
        )

        iconView?.text = if (reminderWordStatus.switchStatus == 1)
            ResourceUtils.getString(R.string.ttlive_admin_share_tulin_board_setting_info_2)
        else
            ResourceUtils.getString(R.string.ttlive_admin_share_tulin_board_setting_info_1)

        ViewUtils3.debounceClick(
            500L,
            container,
            AwS382S0200000_17_I1(settingsItem, this, 20)
        )
    }

    fun logModeratorSettingClick(action: String?, clickTarget: String?) {
        if (clickTarget == "multi_guest_fun_kit") {
            ServiceLocator3.get(IInteractService::class.java).setLinkHint(action)
        }
        EventFactory2.create("livesdk_moderator_settings_page_icon")
            .withChannel(channel)
            .withAction(action)
            .putString(clickTarget, "settings_name")
            .send()
    }

    fun bindReminderWordStatus(container: View?, textView1: StyledTextView?, textView2: StyledTextView?, toggle: SwitchView2?, reminderWordStatus: AnchorReminderWordStatus) {
        container?.let { ViewUtils3.show(it) }
        textView1?.text = reminderWordStatus.title
        textView2?.text = reminderWordStatus.desc

        if (toggle != null) {
            toggle.setToggleEnabled(false)
            toggle.setDebounceClickEnabled(true)
            toggle.setDelayInterval(500L)
            toggle.setChecked(reminderWordStatus.status == 1)
            toggle.setEnabled(false)
            toggle.setDisabledAlpha(1.0f)
            ViewAlphaUtils.setEnabledAlpha(toggle, true)
            ViewUtils3.debounceClick(
                500L,
                toggle,
                AwS208S0300000_17_I1(
                    toggle,
                    this,
                    reminderWordStatus,
                    2
                )
            )
        }

        EventFactory2.create("livesdk_anchor_manager_cues_switch_show")
            .withChannel(channel)
            .putString("live_detail_setting", "event_page")
            .put(reminderWordStatus.status, "status")
            .send()
    }
}
