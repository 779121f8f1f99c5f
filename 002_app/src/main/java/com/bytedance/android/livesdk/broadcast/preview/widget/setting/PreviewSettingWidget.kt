/*
 * Supplies the settings entry of the live preview toolbar. It shows a fixed title and icon,
 * reports show and click analytics, and opens a settings bottom sheet in three cases: the user
 * taps it, a "ttlive_show_setting_dialog" JS event arrives, or the preview source params ask for
 * it. initViews registers observers on the local dataChannel and on DataChannelGlobal, and binds
 * red dots onto the view with id od1 according to feature settings and live mode. onShow posts
 * guide-bubble runnables, and showTipBubble builds those bubbles for TooltipManager. Several flag
 * fields are read by showBroadcastSettingDialog and showSettingsSheet and cleared once used, so
 * each flag shapes only the next sheet opening.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting

import android.os.Bundle
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AiAboutMeCoroutine
import app.ui.AssetDownloader
import app.ui.BannerSettings2
import app.ui.BattleStateListener
import app.ui.CommonUtils
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventBus5
import app.ui.EventFactory
import app.ui.FragmentManagerKey
import app.ui.FragmentNavigator2
import app.ui.GuideType
import app.ui.InteractSession2
import app.ui.JsEvent
import app.ui.LiveHostWsManager
import app.ui.LiveModeUtils
import app.ui.LiveSettings5
import app.ui.Logger13
import app.ui.MainHandler2
import app.ui.NoPermissionChannel
import app.ui.Popup
import app.ui.PopupBuilder
import app.ui.PopupDismissCallback
import app.ui.PreviewPermissionChecker
import app.ui.PreviewPermissionLambda
import app.ui.RedDotManager
import app.ui.RedDotType
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.SettingsEntrySource
import app.ui.SheetTracker
import app.ui.TextLayoutBuilder
import app.ui.TextLayoutView
import app.ui.ThemeUtils
import app.ui.TooltipManager
import app.ui.UserStateUtils
import app.ui.ViewUtils4
import app.ui.WidgetState
import app.ui.WsEventSource
import app.ui.WsListener
import com.bytedance.android.live.DismissPreviewSettingDialogEvent
import com.bytedance.android.live.broadcast.BroadcastLiveSMBOneStopEvent
import com.bytedance.android.live.broadcast.api.BroadcastSettingResponseChannel
import com.bytedance.android.live.broadcast.api.MultiGuestPreviewLiveSettingBubbleEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.event.ShowPlaybookPlayToolPage
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.livesdk.broadcast.PreviewSourceParamsDataChannel
import com.bytedance.android.livesdk.broadcast.interaction.event.MultiGuestShowPlaybookEvent
import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolBaseWidget
import com.bytedance.android.livesdk.broadcast.schema.BroadcastEnterTryModeEvent
import com.bytedance.android.livesdk.broadcast.schema.PreviewSchemaOpenPanelEvent
import com.bytedance.android.livesdk.broadcast.settingpage.LiveHostSettingFragmentSheet
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.comp.api.pcs.data.event.SmbTargetCreatorCheckCompleted
import com.bytedance.android.livesdk.dataChannel.GameRoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.PreviewLiveSettingEvent
import com.bytedance.android.livesdk.dataChannel.PreviewPageSelectLiveMode
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AiLiveSummarySetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewBottomFirstLoadOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewNoPermissionOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorAIAboutMeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.broadcast.LiveNoPermissionDisplaySwitch
import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayHighlightRecoverSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveGroupChatCreateEntrySetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveReplayShareSetting
import com.bytedance.android.livesdk.moderator.ModeratorListFragmentSheet
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import adapters.IndexedClickListener
import adapters.IndexedRunnable
import adapters.IndexedTextRunnable
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import online.lihon.tiktok.R

/**
 * Preview toolbar widget. Because canReleaseOnHide returns false, hiding it does not release it,
 * so its observers and its wsListener registration stay in place until onDestroy.
 */
class PreviewSettingWidget : PreviewToolBaseWidget(), BattleStateListener {
    /**
     * When true, onHide dismisses the GUIDE_PRACTICE_MODE tooltip. Nothing here sets it, so it
     * stays false unless some other caller writes it.
     */
    @JvmField
    var pendingGuidePractice = false

    /**
     * Assigned once in init and returned from getTextResId. Being a val, it must be set in init
     * before any read.
     */
    @JvmField
    val titleResId: Int
    @JvmField
    val iconResId: Int

    /**
     * Created in initViews only when it is still null, so repeated initViews calls reuse one link
     * widget. onDestroy sets it back to null.
     */
    @JvmField
    var interactSessionHandle: InteractSession2? = null

    @JvmField
    val widgetState = WidgetState()
    /**
     * When true, the next tap clears the RECORD_COMMENTS_GIFTS_IN_SETTING red dot. The value is
     * also passed to the sheet as "is_record_comments_gifts_red_dot_show".
     */
    @JvmField
    var isRecordCommentsGiftsRedDotShown = false

    // 记录是否有AI Widget气泡
    @JvmField
    var hasAiBubble = false
    /**
     * Tri-state. Only an exact true takes effect, and null behaves like false. showSettingsSheet
     * checks this flag before autoScrollRedDotFlag and resets whichever one it uses to false.
     */
    @JvmField
    var autoScrollPopupFlag: Boolean? = null
    @JvmField
    var autoScrollRedDotFlag: Boolean? = null
    // 是否有高光推荐运营气泡
    @JvmField
    var hasHighlightBubble = false
    /**
     * Copied into the sheet bundle as "show_location_high_light" on the next
     * showBroadcastSettingDialog, then reset to false.
     */
    @JvmField
    var highlightBubbleRequested = false
    /**
     * When true, the next dialog opening highlights item R.id.noj, and the flag drops back to
     * false.
     */
    @JvmField
    var highlightItemPending = false

    /**
     * Returning false keeps this widget's registrations alive while it is hidden. onShow and
     * onHide depend on that.
     */
    override fun canReleaseOnHide() = false
    @JvmField
    val wsEventSource = WsEventSource()
    /**
     * A single instance is kept so that onDestroy can find and remove exactly the listener that
     * initViews registered.
     */
    @JvmField
    val wsListener: WsListener = WsListener(AwS520S0100000_17_I1(this, 243))


    /**
     * Returns the drawable assigned in init. It is never null, even though the signature allows
     * null.
     */
    override fun getIconResId(): Int? {
        return iconResId
    }

    override fun getTextResId(): Int {
        return titleResId
    }

    /**
     * Both ids are fixed here, so every instance shows the same title and icon.
     */
    init {
        titleResId = 2131855329
        iconResId = R.drawable.ewu
    }

    @JvmField
    var pendingPreviewFlag: Boolean = false



    // 主设置页面的 fragment id，用于避免重复打开
    @JvmField
    var settingFragmentId: Long = -1L

    @JvmField
    var pendingFragmentId: Long = -1L

    /**
     * The show event is reported only when the view is already visible at load time. When the
     * first-load AB setting is on, a runnable is also scheduled to run about one second later on
     * the main handler.
     */
    override fun onLoad() {
        super.onLoad()
        if (ViewUtils4.isVisible(view)) {
            reportSettingsShow()
            if (AnchorPreviewBottomFirstLoadOptABSetting.INSTANCE.enable()) {
                MainHandler2.postDelayed(IndexedRunnable(this, 109), 1000L)
            }
        }
    }

    /**
     * Sets up everything the widget listens to. Every observer passes this widget as the lifecycle
     * owner, and onDestroy removes the EventBus subscription and the websocket listener
     * explicitly.
     */
    override fun initViews() {
        super.initViews()
        // createLinkWidget can return null. In that case the ShowPlaybookPlayToolPage observer is
        // skipped, and the next initViews call tries again.
        if (interactSessionHandle == null) {
            interactSessionHandle = ServiceLocator7.getService(IInteractService::class.java).createLinkWidget(
                dataChannel,
                widgetCallback?.fragment,
                this,
                true,
            )
            if (interactSessionHandle != null) {
                dataChannel?.observeEvent(
                    this,
                    ShowPlaybookPlayToolPage::class.java,
                    AwS552S0100000_18_I1(this, 659),
                )
            }
        }
        // The RoomCreateInfoChannel observer is added on every call, whatever the permission
        // state.
        dataChannel?.observe(this, RoomCreateInfoChannel::class.java, AwS551S0100000_17_I1(this, 777))
        // The block is skipped only when the no-permission display switch is on and the global
        // NoPermissionChannel holds exactly true. If the switch is off, or the channel is false or
        // null, the block runs.
        if (!LiveNoPermissionDisplaySwitch.INSTANCE.enable() || DataChannelGlobal.INSTANCE.get(NoPermissionChannel::class.java) != true) {
            val roomCreateInfo = dataChannel.get(RoomCreateInfoChannel::class.java)
            // A missing "0" key counts as not false, so the unfold event fires.
            // showBroadcastSettingDialog writes "0" = false, so it stops firing after the first
            // time the user opens settings.
            if (roomCreateInfo != null && roomCreateInfo.anchorStarCommentPermission &&
                LiveSettings5.moderatorPanelState.get()["0"] != false
            ) {
                dispatchUnfoldEvent()
            }
            dataChannel?.observe(
                this,
                GameRoomCreateInfoChannel::class.java,
                AwS551S0100000_17_I1(this, 758)
            )
            dataChannel?.observe(
                this,
                BroadcastSettingResponseChannel::class.java,
                AwS551S0100000_17_I1(this, 764)
            )
            // The red-dot type is made valid before binding, so the binding can display it. All
            // the red dots here attach to the same view, od1.
            if (LiveReplayHighlightRecoverSetting.INSTANCE.enable()) {
                RedDotType.RECORD_COMMENTS_GIFTS_IN_SETTING.setValid(true)

                bindRedDot(
                    view?.findViewById<View>(R.id.od1),
                    this,
                    this,
                    RedDotType.RECORD_COMMENTS_GIFTS_IN_SETTING,
                    AwS551S0100000_17_I1(this, 765)
                )
            }

            // Compared by identity against the LiveMode.VIDEO constant. The noticeboard guide dot
            // is bound only when the preview page's selected mode is VIDEO.
            if (dataChannel?.get(PreviewPageSelectLiveMode::class.java) === LiveMode.VIDEO) {
                // 视频模式下多人连麦公告板引导红点
                bindRedDot(
                    view?.findViewById<View>(R.id.od1),
                    this,
                    this,
                    RedDotType.MG_NOTICEBOARD_PREVIEW_SETTING_GUIDE_DIRECT,
                    null
                )
            }
            // Requires both the playbook setting and VIDEO mode. Otherwise
            // MG_PLAYBOOK_PREVIEW_SETTING_GUIDE keeps whatever validity it had before.
            if (MultiGuestPlaybookEnableSetting.INSTANCE.enable()) {
                if (dataChannel?.get(PreviewPageSelectLiveMode::class.java) === LiveMode.VIDEO) {
                    RedDotType.MG_PLAYBOOK_PREVIEW_SETTING_GUIDE.setValid(true)
                    bindRedDot(
                        view?.findViewById<View>(R.id.od1),
                        this,
                        this,
                        RedDotType.MG_PLAYBOOK_PREVIEW_SETTING_GUIDE_DIRECT,
                        null
                    )
                }
            }
            // 游戏模式下且需要展示局内排行时才显示对应红点
            RedDotType.LIVE_BROADCAST_PREVIEW_SETTING_IN_GAME_RANK.setValid(
                ViewUtils4.isTrue(
                    dataChannel?.get(LiveModeChannel::class.java)?.let { LiveModeUtils.isGameMode(it) }
                ) &&
                        ViewUtils4.isTrue(
                            ServiceLocator7.getService(IGameAnchorService::class.java)
                                ?.getCreateInfoData()?.inGameInfo?.showInGameRank
                        )
            )

            // Marks the AI summary guide as valid, then binds its _DIRECT variant to od1 without a
            // callback.
            if (AiLiveSummarySetting.INSTANCE.enable()) {
                RedDotType.LIVE_AI_SUMMARY_PREVIEW_SETTING_GUIDE.setValid(true)
                bindRedDot(
                    view?.findViewById<View>(R.id.od1),
                    this,
                    this,
                    RedDotType.LIVE_AI_SUMMARY_PREVIEW_SETTING_GUIDE_DIRECT,
                    null
                )
            }
            // Validity is set on RED_DOT_MODERATOR_REPLAY_SHARE_SETTING, but the binding is on
            // LIVE_BROADCAST_PREVIEW_SETTING, with a callback attached.
            if (LiveReplayShareSetting.INSTANCE.enable()) {
                RedDotType.RED_DOT_MODERATOR_REPLAY_SHARE_SETTING.setValid(true)
                bindRedDot(
                    view?.findViewById<View>(R.id.od1),
                    this,
                    this,
                    RedDotType.LIVE_BROADCAST_PREVIEW_SETTING,
                    AwS551S0100000_17_I1(this, 767)
                )
            }
        }
        // Routes the JS event to onEvent. onDestroy unsubscribes under the same key.
        EventBus5.subscribe("ttlive_show_setting_dialog", this)
        // These global observers are not scoped to this preview's dataChannel, so events posted
        // from elsewhere in the app also reach this widget.
        DataChannelGlobal.INSTANCE.observeEvent(
            this,
            this,
            PreviewLiveSettingEvent::class.java,
            AwS551S0100000_17_I1(
                this,
                481
            )
        )
        DataChannelGlobal.INSTANCE.observeEvent(
            this,
            this,
            PreviewSchemaOpenPanelEvent::class.java,
            AwS551S0100000_17_I1(
                this,
                482
            )
        )
        DataChannelGlobal.INSTANCE.observeEvent(
            this,
            this,
            BroadcastEnterTryModeEvent::class.java,
            AwS551S0100000_17_I1(
                this,
                483
            )
        )
        DataChannelGlobal.INSTANCE.observe(
            this,
            this,
            BroadcastLiveSMBOneStopEvent::class.java,
            AwS551S0100000_17_I1(
                this,
                484
            )
        )
        // The playbook and dismiss events come through the local dataChannel, so only this preview
        // can trigger them.
        dataChannel?.observeEvent(
            this,
            MultiGuestShowPlaybookEvent::class.java,
            AwS551S0100000_17_I1(
                this,
                485
            )
        )
        dataChannel?.observeEvent(
            this,
            DismissPreviewSettingDialogEvent::class.java,
            AwS551S0100000_17_I1(
                this,
                486
            )
        )
        DataChannelGlobal.INSTANCE.observe(
            this,
            this,
            SmbTargetCreatorCheckCompleted::class.java,
            AwS551S0100000_17_I1(this, 487)
        )
        // The host websocket must be connected before the listener is registered. The listener
        // goes under WsEventSource.DEFAULT, not under the widget's own wsEventSource field.
        if (LiveAnchorAIAboutMeSetting.INSTANCE.value) {
            (ServiceLocator7.getService(IHostNetwork::class.java).liveHostWsManager as LiveHostWsManager).ensureConnected()
            ServiceLocator7.getService(IHostNetwork::class.java).liveHostWsManager
            LiveHostWsManager.register(WsEventSource.DEFAULT, wsListener)
        }

        // 从 DataChannel 获取跳转参数
        //    - record_comments_gifts=1 → 打开设置页并滚动到评论礼物录制项
        //    - open_mod_setting=1 → 打开设置页
        //    - open_settings_page=1 → 同时打开房管列表
        val params = dataChannel.get(PreviewSourceParamsDataChannel::class.java)
        // The params are checked in priority order. record_comments_gifts=1 opens the sheet
        // scrolled to the recording item, and only if it is absent does open_mod_setting=1 open
        // the plain sheet.
        if (params != null) {
            if (params.optInt("record_comments_gifts") == 1) {
                launchAiAboutMeRequest()
                showSettingsSheet(-1, params.optString("request_from"), true, false)
            } else if (params.optInt("open_mod_setting") == 1) {
                launchAiAboutMeRequest()
                showSettingsSheet(-1, null, false, false)
                // The moderator list opens on top of the settings sheet, and only when a current
                // host is available. The return is the method's last step either way.
                if (params.optInt("open_settings_page") == 1 && AssetDownloader.instance().currentHost() != null) {
                    FragmentNavigator2.showSheet(
                        dataChannel.get(FragmentManagerKey::class.java) as FragmentManager,
                        ModeratorListFragmentSheet::class.java,
                        "moderator_list",
                        null,
                        null
                    )
                    return
                }
            }
        }
    }

    /**
     * Any other JS event name is ignored.
     */
    override fun onEvent(event: JsEvent) {
        if (event.name == "ttlive_show_setting_dialog") {
            showBroadcastSettingDialog()
        }
    }

    /**
     * Builds a sampled analytics event. live_type falls back to VIDEO when LiveModeChannel is
     * empty, and have_red_dot is 1 only when hasRedDot() is true.
     */
    fun reportSettingsShow() {
        val event = EventFactory.newSampledEvent("livesdk_live_takepage_settings_show", LiveLogSampleConfigSetting.getSAMPLE_0())
        event.withDataChannel(dataChannel)
        val liveMode = dataChannel?.get(LiveModeChannel::class.java) ?: LiveMode.VIDEO
        event.put(LiveModeUtils.getLiveTypeName(liveMode), "live_type")
        event.put(if (ViewUtils4.isTrue(hasRedDot())) 1 else 0, "have_red_dot")
        event.report()
    }

    /**
     * Opens the main settings sheet. A highlightItemTag of -1 means no item is highlighted, and
     * enterFrom is written to the bundle only when it is non-null.
     */
    fun showSettingsSheet(
        highlightItemTag: Int,
        enterFrom: String?,
        scrollToRecordCommentsGifts: Boolean,
        highlightBubbleEnabled: Boolean,
    ) {
        // Returns early while the sheet from the previous call is still showing, so the
        // auto-scroll flags are not used up by a call that changes nothing.
        if (SheetTracker.INSTANCE.isShowing(settingFragmentId)) {
            return
        }
        // Example: with the popup flag true and the red-dot flag true, the popup item is chosen
        // and only the popup flag is cleared, so the red-dot item applies on the next opening.
        // With neither flag set, the value is an empty string.
        val autoScrollItem = if (autoScrollPopupFlag == true) {
            autoScrollPopupFlag = false
            "auto_scroll_item_live_recordings_settings_popup"
        } else if (autoScrollRedDotFlag == true) {
            autoScrollRedDotFlag = false
            "auto_scroll_item_live_recordings_settings_red_dot"
        } else {
            ""
        }
        // The same bundle goes to both sheet implementations, so the keys below make up the
        // contract with both.
        val bundle = Bundle()
        bundle.putBoolean("scroll_to_record_comments_gifts", scrollToRecordCommentsGifts)
        if (enterFrom != null) {
            CommonUtils.putString("enter_from", enterFrom, bundle)
        }
        bundle.putBoolean("is_record_comments_gifts_red_dot_show", isRecordCommentsGiftsRedDotShown)
        CommonUtils.putString("auto_scroll_item", autoScrollItem, bundle)
        bundle.putBoolean("show_location_high_light", highlightBubbleEnabled)
        // With -1, the highlight_item_tag key is left out of the bundle entirely.
        if (highlightItemTag != -1) {
            bundle.putInt("highlight_item_tag", highlightItemTag)
        }
        // When the new settings UI is enabled, a LiveHostSettingFragmentSheet instance is shown.
        // Otherwise BasePreviewSettingMainFragmentSheet is shown by class. Both use the same tag
        // and store the returned id for the duplicate check.
        if (LiveHostSettingsUIConfig.enable()) {
            val fragmentManager = dataChannel.get(FragmentManagerKey::class.java) as FragmentManager
            val sheet = LiveHostSettingFragmentSheet(SettingsEntrySource.LIVE_PREVIEW, dataChannel, null)
            sheet.arguments = bundle
            settingFragmentId = FragmentNavigator2.showSheetInstance(
                fragmentManager,
                sheet,
                null,
                "base_preview_setting_main",
                null,
                0,
                bundle
            )
            return
        }
        settingFragmentId = FragmentNavigator2.showSheet(
            dataChannel.get(FragmentManagerKey::class.java) as FragmentManager,
            BasePreviewSettingMainFragmentSheet::class.java,
            "base_preview_setting_main",
            null,
            bundle
        )
    }

    /**
     * Does nothing unless the AI about-me setting is on. Otherwise it starts the request on the IO
     * dispatcher within lifecycleScope, so it is cancelled along with the widget's lifecycle.
     */
    fun launchAiAboutMeRequest() {
        if (!LiveAnchorAIAboutMeSetting.INSTANCE.value) {
            return
        }
        CoroutineLauncher.launch(this.lifecycleScope, CoroutineDispatchers.IO, null, AiAboutMeCoroutine(this, null), 2)
    }

    /**
     * Every click on the tool view opens the dialog, whichever child view was tapped.
     */
    override fun onClick(v: View) {
        showBroadcastSettingDialog()
    }

    /**
     * 显示直播设置弹窗（统一入口）
     */
    fun showBroadcastSettingDialog() {
        // isGameMode is null when there is no live mode, and ViewUtils4.isTrue treats that as not
        // game mode.
        val isGameMode = dataChannel?.get(LiveModeChannel::class.java)?.let { LiveModeUtils.isGameMode(it) }
        if (ViewUtils4.isTrue(isGameMode)) {
            clearRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_SETTING)
        }
        // Cleared only when the record red dot was flagged as shown.
        if (isRecordCommentsGiftsRedDotShown) clearRedDot(RedDotType.RECORD_COMMENTS_GIFTS_IN_SETTING)
        // This event is not sampled, unlike the show event. The analytics are reported before the
        // red-dot and bubble state is reset below, so have_red_dot and has_highlight_bubble record
        // the state at the moment of the tap.
        val event = EventFactory.newEvent("livesdk_live_takepage_settings_click")
        event.withDataChannel(dataChannel)
        val liveMode = dataChannel?.get(LiveModeChannel::class.java) ?: LiveMode.VIDEO
        event.put(LiveModeUtils.getLiveTypeName(liveMode), "live_type")
        event.put(if (ViewUtils4.isTrue(hasRedDot())) 1 else 0, "have_red_dot")
        event.put(PreviewToolBaseWidget.getToolIndex(view), "index")
        event.put(if (hasAiBubble) "1" else "0", "has_ai_bubble")
        event.put(if (!hasHighlightBubble) "0" else "1", "has_highlight_bubble")
        event.report()

        // Opening settings consumes the pending highlight bubble and the banner red-dot and bubble
        // flags.
        hasHighlightBubble = false
        BannerSettings2.settingRedDotPending.set(false)
        BannerSettings2.settingBubblePending.set(false)

        // The map is read, edited and written back, which persists "0" = false. initViews checks
        // the same key, so the unfold event does not repeat.
        val moderatorPanelState = LiveSettings5.moderatorPanelState
        val moderatorRedDotState = moderatorPanelState.get()
        moderatorRedDotState["0"] = false
        moderatorPanelState.set(moderatorRedDotState)

        // Removes any tip bubble still on screen before the sheet opens.
        hideTipView()

        // Drops both auto-post guide entries so that those guides are not offered again after the
        // user has opened settings.
        val guideTypes = RedDotManager.guideTypes
        guideTypes.remove(RedDotType.LIVE_AUTO_POST_LIVING_PREVIEW_SETTING_GUIDE_DIRECT)
        guideTypes.remove(RedDotType.LIVE_AUTO_POST_LIVING_PREVIEW_SETTING_GUIDE_WITH_POPUP)

        // Example: with highlightItemPending true, the tag becomes R.id.noj and the flag becomes
        // false, so a second tap right afterwards passes -1.
        val highlightItemTagInt = if (highlightItemPending) {
            highlightItemPending = false
            R.id.noj
        } else -1
        Logger13.info("PreviewSettingWidget", "showBroadcastSettingDialog: highlightItemTag=$highlightItemTagInt")

        // The request starts before the sheet opens, so the sheet can use the result once it
        // arrives.
        launchAiAboutMeRequest()

        // If a sheet is already showing, showSettingsSheet returns early and this call has no
        // effect. highlightBubbleRequested is cleared anyway.
        showSettingsSheet(
            highlightItemTagInt,
            null,
            false,
            highlightBubbleRequested
        )
        // Consumed once: clear after use so it doesn't bleed into subsequent opens
        highlightBubbleRequested = false
    }

    /**
     * The listener is removed only when the setting is on, which matches the condition under which
     * initViews registered it.
     */
    override fun onDestroy() {
        if (LiveAnchorAIAboutMeSetting.INSTANCE.value) {
            ServiceLocator7.getService(IHostNetwork::class.java).liveHostWsManager
            val listeners = LiveHostWsManager.listeners
            if (listeners.contains(wsListener)) {
                listeners.remove(wsListener)
            }
        }

        super.onDestroy()
        interactSessionHandle = null
        EventBus5.unsubscribe("ttlive_show_setting_dialog", this)
    }

    /**
     * Only the practice-mode tooltip is dismissed, and only when its flag is set. Other bubbles
     * stay managed by TooltipManager.
     */
    override fun onHide() {
        if (pendingGuidePractice) {
            TooltipManager.dismissTooltip(GuideType.GUIDE_PRACTICE_MODE)
        }
    }

    /**
     * Runs every time the widget is shown. It reports a show event, then posts any due guide
     * bubbles to the content view so they run after layout. Observers added here are registered
     * again on each show.
     */
    override fun onShow() {
        reportSettingsShow()
        if (LiveAnchorAIAboutMeSetting.INSTANCE.value) {
            view?.let { HandlerHook.viewPost(it, IndexedRunnable(this, 110)) }
        }

        // The setting guide is posted only until settingGuideShown becomes true.
        if (!LiveSettings5.settingGuideShown.get()) {
            contentView?.let { HandlerHook.viewPost(it, IndexedRunnable(this, 111)) }
        }

        // The RoomCreateInfoChannel observer is added only when the permission guide is pending,
        // the mode is SAM, and the permission checker says a check is needed.
        if (ViewUtils4.isTrue(BannerSettings2.showPermissionGuide.get())) {
            val isSamMode = dataChannel?.get(LiveModeChannel::class.java)?.let { liveMode -> LiveModeUtils.isSamMode(liveMode) }
            if (ViewUtils4.isTrue(isSamMode)) {
                if (ViewUtils4.isTrueValue(dataChannel?.let { PreviewPermissionChecker.needsPermissionCheck(it) })) {
                    dataChannel?.observe(this, RoomCreateInfoChannel::class.java, AwS551S0100000_17_I1(this, 480))
                }
            }
        }

        // Each pending-guide map is keyed by the current user id as a string. A missing entry
        // counts as false.
        if (UserStateUtils.isLoggedIn()) {
            val userId = UserService.getInstance().user().getCurrentUserId().toString()
            val isShown = BannerSettings2.firstAnchorGuidePending.get()[userId] ?: false

            if (ViewUtils4.isTrueValue(isShown)) {
                contentView?.let { HandlerHook.viewPost(it, IndexedTextRunnable(this, userId, 3)) }
            }
        }

        // Same lookup as above, but against the auto-post guide map, with a different runnable
        // index.
        if (UserStateUtils.isLoggedIn()) {
            val userId = UserService.getInstance().user().getCurrentUserId().toString()
            val isShown = BannerSettings2.goLiveAutoPostGuidePending.get()[userId] ?: false

            if (ViewUtils4.isTrueValue(isShown)) {
                contentView?.let { HandlerHook.viewPost(it, IndexedTextRunnable(this, userId, 4)) }
            }
        }
        // The permission coroutine starts on every show, tied to lifecycleScope.
        CoroutineLauncher.launch(this.lifecycleScope, null, null, PreviewPermissionLambda(this, null), 3)
        // Example: if autoPostState maps the current user's id to true and the mode is SAM or
        // multi-guest, the auto-post runnable is posted.
        val userId = UserService.getInstance().user().getCurrentUserId().toString()
        val isAutoPostEnabled = LiveSettings5.autoPostState.get()[userId] ?: false
        val liveMode = dataChannel?.get(LiveModeChannel::class.java)
        val isSAMLiveMode = ViewUtils4.isTrue(liveMode?.let { LiveModeUtils.isSamMode(it) })
                || ViewUtils4.isTrue(liveMode?.let { LiveModeUtils.isMultiGuestMode(it) })
        if (isSAMLiveMode && ViewUtils4.isTrueValue(isAutoPostEnabled)) {
            contentView?.let { HandlerHook.viewPost(it, IndexedTextRunnable(this, userId, 5)) }
        }
        // The group-chat entry runnable requires both the setting and either SAM or multi-guest
        // mode.
        if (LiveGroupChatCreateEntrySetting.INSTANCE.enable() && (ViewUtils4.isTrue(liveMode?.let { LiveModeUtils.isSamMode(it) })
                    || ViewUtils4.isTrue(liveMode?.let { LiveModeUtils.isMultiGuestMode(it) }))) {
            contentView?.let { HandlerHook.viewPost(it, IndexedRunnable(this, 112)) }
        }
        // Any of the links in this chain can be null. In that case addLocationComponent is null
        // and the location bubble is skipped.
        val roomCreateInfo = dataChannel?.get(RoomCreateInfoChannel::class.java)
        // type 25：开播按钮上方的添加位置组件
        val addLocationComponent = roomCreateInfo?.liveGoLivePageContainer?.aboveGoLiveButtonContainer
            ?.firstOrNull { it.type == 25 }

        if (HostAddLocationSetting.INSTANCE.enable() && addLocationComponent != null) {
            val currentMode = dataChannel.get(LiveModeChannel::class.java)
            // The location bubble applies in SAM mode, or in the live-prepare experiment mode when
            // the user has permission or the no-permission AB setting is off.
            val isLiveModeForLocation = ViewUtils4.isTrueValue(currentMode?.let { LiveModeUtils.isSamMode(it) }) ||
                    (PreviewPermissionChecker.isLivePrepareExpeModeAsBroadcast(dataChannel) &&
                            (!PreviewPermissionChecker.isNoPermission(dataChannel) || !AnchorPreviewNoPermissionOptABSetting.INSTANCE.enable()))
            // addLocationBubbleShown stops the bubble after it has been shown once.
            if (isLiveModeForLocation && !BannerSettings2.addLocationBubbleShown.get()) {
                // Only the exact string "1" counts as migrated. A missing extra value is not equal
                // to it.
                val isLocationMigrated = addLocationComponent.extra["is_migrated"] == "1"
                val hostAppContext = ServiceLocator7.getService(IHostAppContext::class.java)
                val hasLocationPermission = hostAppContext?.isLocationPermissionGranted(context) ?: false
                // One string is used when the location is migrated and permission is granted. Any
                // other combination uses the other string.
                val showText = if (isLocationMigrated && hasLocationPermission)
                    ResourceUtils.getString(2131857060)
                else
                    ResourceUtils.getString(2131857059)
                // The text is passed to the runnable, which shows the bubble after layout.
                contentView?.let { HandlerHook.viewPost(it, IndexedTextRunnable(this, showText, 6)) }
            }
        }
        // Adds the multi-guest bubble observer on each show.
        dataChannel?.observe(this, MultiGuestPreviewLiveSettingBubbleEvent::class.java, AwS551S0100000_17_I1(this, 477))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    /**
     * Builds the tip bubble view and shows it through TooltipManager under guideType. If there is
     * no content view, it returns without doing anything.
     */
    fun showTipBubble(text: String, guideType: GuideType, extra: Map<String, String>) {
        val contentView = contentView ?: return
        val bubbleView = CommonUtils.inflate(
            CommonUtils.layoutInflaterFrom(contentView.context),
            R.layout.hrd,
            FrameLayout(contentView.context),
            false
        )
        val iconView = bubbleView.findViewById<View>(R.id.aqb)
        val textView = bubbleView.findViewById<TextLayoutView>(R.id.f72)
        val closeView = bubbleView.findViewById<View>(R.id.dzr)
        val minWidth = DimenUtils.round(DpConverter.dpToPx(12))
        val maxWidth = DimenUtils.round(DpConverter.dpToPx(196))
        val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        // 气泡最大宽度减去图标、关闭按钮、边距后的文本可用宽度
        val availableWidth = maxWidth - (bubbleView.paddingLeft + bubbleView.paddingRight + iconView.layoutParams.width +
                layoutParams.marginStart + layoutParams.marginEnd + closeView.layoutParams.width)
        // Example: with maxWidth 588 px and deductions of 168 px (padding 24+24, icon 48, margins
        // 12+12, close 48), the text width is 420 px. If the deductions exceed the width, the text
        // width is clamped to minWidth.
        val textWidth = if (availableWidth < minWidth) minWidth else availableWidth
        val textColor = ThemeUtils.getColor(R.attr.ey4, textView.context)
        val builder = TextLayoutBuilder()
        val params = builder.params
        params.minWidth = minWidth
        params.maxWidth = maxWidth
        builder.setWidth(textWidth)
        builder.setText(text)
        builder.params.alignment = Layout.Alignment.ALIGN_NORMAL
        builder.setTextSize(52)
        builder.setTextColor(textColor)
        // The layout is measured here, before the popup exists, so the bubble's size is fixed by
        // textWidth and the min and max limits.
        textView.setTextLayout(TextLayoutBuilder.build(builder, 0.5F, true, null, 28))
        val popupBuilder = PopupBuilder(contentView)
        popupBuilder.contentView = bubbleView
        popupBuilder.text = text
        // The extra map travels with the click listener.
        popupBuilder.clickListener = IndexedClickListener(extra, this, 31)
        popupBuilder.dismissCallback = PopupDismissCallback(this, 15)
        val popup = Popup(popupBuilder)
        // TooltipManager receives the dataChannel together with the guide type.
        TooltipManager.INSTANCE.show(popup, guideType, dataChannel)
    }
}
