package com.bytedance.android.livesdk.broadcast.preview.widget.setting

import listener.AudioToggleListener
import listener.GiftFeatureClickListener
import listener.GiftMusicToggleListener
import listener.HighlightRunnable
import listener.PrivateScopeListener
import listener.ScrollRunnable
import listener.ScrollToItemRunnable
import listener.SheetClickListener
import ui.AboutMeChecker
import ui.AboutMeTypes
import ui.AdminTypeHelper
import ui.AiSettingLoader
import ui.AlertDialogBuilder
import ui.AnchorIdConfig
import ui.AnchorTypeMapper
import ui.AnimatedIndicator
import ui.AttrResolver
import ui.AutoPostGuideListener
import app.ui.BanCapability
import app.ui.BoardFilter
import app.ui.BoardPerfTracker
import ui.BoardsConfig
import ui.BooleanRef
import ui.BroadcastPrefs
import ui.CacheDuration
import app.ui.CaptionIconToggleListener
import ui.CommercialStateReader
import app.ui.CommercialToggleClickListener
import ui.CoroutineErrorHandler
import ui.CoroutineLauncher
import app.ui.DataChannelEvent
import ui.DismissClickListener
import ui.Disposable
import ui.DistributionTypeMapper
import ui.EnterFromChannel
import app.ui.EventFactory
import app.ui.FontUtils
import app.ui.FragmentManagerKey
import ui.GameTopicResolver
import ui.GiftToggleListener
import ui.GoalStatus
import app.ui.GuardianInitTask
import ui.HashMapUtils
import ui.HashtagChecker
import ui.HighlightDetachListener
import ui.HostActivity
import ui.HostPrefs
import ui.InteractHighlight
import ui.JoinUtils
import ui.JsonReader
import ui.LazyFactory
import ui.LazyValue
import ui.LinkClickListener
import ui.LinkMicServices
import app.ui.ListUtils
import ui.LiveEvent
import ui.LiveEventBus
import ui.LiveEventListener
import ui.LiveLogger
import app.ui.LiveModeUtils
import ui.LivePrefs
import ui.LiveRoomInfo
import ui.LiveRoomInfoChannel
import ui.LiveSetupEntryTask
import ui.LowAgeDialogClickListener
import ui.MapUtils
import ui.NewStableModeBinder
import ui.NoiseSuppressionBinder
import ui.OneStopShopClickHandler
import ui.OneStopShopFailCallback
import ui.OneStopShopKey
import ui.OneStopShopSetupStatus
import ui.OneStopShopSuccessCallback
import ui.PrefetchClient
import app.ui.PreloadOptions
import ui.PreviewPermissionChecker
import ui.PreviewSettingBinder
import ui.PreviewSettingCache
import ui.PreviewSettingHelper
import ui.RedDotRegistry
import ui.RedDotType
import ui.ResourceUtils
import ui.ScrollChangeHandler
import ui.ScrollChangeListener
import app.ui.ScrollContainer
import ui.ServiceLocator
import app.ui.SetGuardianSettingCoroutine
import ui.SettingCheckedChangeListener
import ui.SettingPanelLoader
import app.ui.SettingsItemVhViews
import ui.ShowEventTracker
import ui.StreamResolutionHolder
import ui.StreamTranslationChannel
import ui.StringBuilderUtils
import ui.StyledTextView
import ui.SubOnlyLiveChecker
import ui.SwitchAccessibilityDelegate
import ui.SwitchStyleHelper
import ui.SwitchView
import ui.ThemeAttrs
import app.ui.TranslationSwitchListener
import ui.UiThread
import app.ui.UpdateLocationDescCoroutine
import app.ui.ViewAccessibility
import ui.ViewExt
import ui.ViewUtils
import ui.VisibleScopeSelection

import click.RowClickListener
import click.RowDotClickListener

import compat.ViewCompatHelper

import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AFwS232S0000000_17_I1
import kotlin.jvm.internal.AwS208S0300000_17_I1
import kotlin.jvm.internal.AwS21S0310000_17_I1
import kotlin.jvm.internal.AwS377S0200000_12_I1
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS444S0200000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS54S0500000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS97S0400000_17_I1

import kotlinx.coroutines.CoroutineExceptionHandler

import online.lihon.tiktok.R

import android.os.Looper
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.broadcast.BroadcastSettingResponse
import com.bytedance.android.live.broadcast.api.BroadcastSettingResponseChannel
import com.bytedance.android.live.broadcast.api.LiveGroupChatManageSettingHighLightEvent
import com.bytedance.android.live.broadcast.api.LivePreviewHasMultiGuestPermissionChannel
import com.bytedance.android.live.broadcast.api.MultiGuestPreviewLiveSettingHighLightEvent
import com.bytedance.android.live.broadcast.api.PanelLayoutTypeChangeEvent
import com.bytedance.android.live.broadcast.api.PreviewLiveMultiGuestSettingRedDot
import com.bytedance.android.live.broadcast.api.PreviewSettingPanelDataChannel
import com.bytedance.android.live.broadcast.api.SMBLegacyBoardsPermission
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.game.IGameTopicService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt
import com.bytedance.android.livesdk.broadcast.GiftFeatureChannel
import com.bytedance.android.livesdk.broadcast.OpenProbeForKeyUserChannel
import com.bytedance.android.livesdk.broadcast.OptOutGiftGalleryChannel
import com.bytedance.android.livesdk.broadcast.PreScheduleResultChannel
import com.bytedance.android.livesdk.broadcast.PreScheduleStreamChannel
import com.bytedance.android.livesdk.broadcast.SelectedStreamResolutionChannel
import com.bytedance.android.livesdk.broadcast.ViolationStatusChannel
import com.bytedance.android.livesdk.broadcast.setting.BroadcastNoiseSuppressionSetting
import com.bytedance.android.livesdk.chatroom.model.GetSettingPanelData
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.event.AISummaryStatusEvent
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbGoLivePageUnifyEnable
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.LivePcsOneStopShopCacheDurationSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.OneStopShopEntranceSetting
import com.bytedance.android.livesdk.dataChannel.HashtagChangedChannel
import com.bytedance.android.livesdk.dataChannel.LiveAutoShareBBSwitchEvent
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityGlobalChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.LocationSwitchType
import com.bytedance.android.livesdk.dataChannel.PreviewPageSelectLiveMode
import com.bytedance.android.livesdk.dataChannel.PreviewPagerSelectedGameItem
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.VisibleScopeSelectedChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewNoPermissionOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAiAssistantEnabledSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEnableQualitySelectProbeDecoupleSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.broadcast.LiveMusicGiftAudioToggleSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveMusicGiftToggleSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewManualSpeedTestSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewNetworkSpeedSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewVideoQualitySelectSetting
import com.bytedance.android.livesdk.livesetting.highlight.LiveRecordingsSettingsEnableSetting
import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayHighlightRecoverSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.android.livesdk.livesetting.other.LiveMarkViewerOptimizationSetting
import com.bytedance.android.livesdk.livesetting.performance.BroadcastNewStableModeSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveReplayShareSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LowAgeAnchorLimitSetting
import com.bytedance.android.livesdk.rank.api.BoardsPermissionChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import alrelin.api.perception.ViolationStatusResponse

import webcast.api.creator.PreScheduleStream
import webcast.api.creator.StreamResolution
import webcast.data.RechargeCustomError

/**
 * 直播预览页设置面板的初始化类。
 * 负责绑定各设置项的视图、状态以及埋点。
 */
public class BasePreviewSettingMainFragmentSheetInitializer(
    @JvmField val fragment: Fragment,
    @JvmField val dataChannel: DataChannel?,
    @JvmField val pageState: DataChannelEvent,
    @JvmField val lifecycleOwner: LifecycleOwner
) : PreviewSettingBinder, LiveEventListener, GenericLifecycleObserver {

    /**
     * 缓存的 anchor id。
     */
    @JvmField
    var cachedAnchorId: String? = null

    /**
     * 一站式店铺入口是否显示红点。
     */
    @JvmField
    var hasRedDotFlag = false

    /**
     * 页面滚动容器。
     */
    @JvmField
    var scrollContainer: ScrollContainer? = null

    /**
     * 直播目标是否进行中。
     */
    @JvmField
    var goalOngoing = false

    @JvmField
    var panelDirty = false

    /**
     * 是否滚动到录制评论礼物的位置。
     */
    @JvmField
    var scrollToRecordCommentsGifts = false

    /**
     * 录制评论礼物是否显示红点。
     */
    @JvmField
    var recordCommentsGiftsRedDot = false

    /**
     * 是否显示定位高亮。
     */
    @JvmField
    var showLocationHighlight = false

    /**
     * 自动滚动到指定项的标记。
     */
    @JvmField
    var autoScrollItem: String? = null

    /**
     * 自动分享到公告板入口的描述文本。
     */
    @JvmField
    var bbShareText: StyledTextView? = null

    @JvmField
    var previewIndicator: AnimatedIndicator? = null

    /**
     * 互动高亮处理器。
     */
    @JvmField
    var interactHighlight: InteractHighlight? = null

    /**
     * 自动分享到公告板入口视图。
     */
    @JvmField
    var bbShareView: View? = null

    /**
     * 是否滚动到直播礼物项。
     */
    @JvmField
    var scrollToLiveGifts = false

    /**
     * 连麦设置入口的指示器。
     */
    @JvmField
    var multiGuestSwitcher: AnimatedIndicator? = null

    /**
     * 礼物功能开关状态。
     */
    @JvmField
    var giftSwitchOn = false

    /**
     * 礼物功能标识。
     */
    @JvmField
    var giftFeature = 0

    /**
     * 是否显示礼物设置项。
     */
    @JvmField
    var showGiftEntry = false

    /**
     * 是否用当前开关状态同步礼物功能状态。
     */
    @JvmField
    var giftFeatureFlag = false

    @JvmField
    var spareFlag = false

    /**
     * 充值自定义错误信息。
     */
    @JvmField
    var rechargeError: RechargeCustomError? = null

    @JvmField
    var disposable: Disposable? = null

    /**
     * 定位入口视图。
     */
    @JvmField
    var locationView: View? = null

    /**
     * 可见范围入口视图。
     */
    @JvmField
    var visibleScopeView: View? = null

    /**
     * 礼物行不存在时用于高亮的视图。
     */
    @JvmField
    var fallbackView: View? = null

    /**
     * 回放设置入口。
     */
    @JvmField
    var replayView: View? = null

    @JvmField
    var spareView: View? = null

    @JvmField
    var spareState = false

    /**
     * 榜单权限入口。
     */
    @JvmField
    var boardsPermissionView: View? = null

    /**
     * 礼物开关控件。
     */
    @JvmField
    var giftToggle: SwitchView? = null

    /**
     * 礼物图标视图。
     */
    @JvmField
    var giftIcon: LiveIconView? = null

    /**
     * 礼物标题文本视图。
     */
    @JvmField
    var titleText: StyledTextView? = null

    /**
     * 礼物副标题文本视图。
     */
    @JvmField
    var subTextView: StyledTextView? = null

    /**
     * 礼物入口行视图。
     */
    @JvmField
    var giftRowView: View? = null

    /**
     * 礼物画廊行视图。
     */
    @JvmField
    var galleryRowView: View? = null

    /**
     * 礼物画廊标题文本。
     */
    @JvmField
    var galleryText: StyledTextView? = null

    /**
     * 礼物画廊开关控件。
     */
    @JvmField
    var galleryToggle: SwitchView? = null

    /**
     * 小于 0 时 anchor id 取自延迟初始化的值。
     */
    @JvmField
    val featureFlag: Int = AnchorIdConfig.mode

    @JvmField
    var firstLoad = true

    /**
     * 需要高亮的项 Tag，-1 表示不高亮。
     */
    @JvmField
    var highlightItemTag = -1

    /**
     * 主线程 Handler。
     */
    @JvmField
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * 延迟初始化的 anchor id。
     */
    @JvmField
    val lazyAnchorId: LazyValue? = if (featureFlag < 0) {
        LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(100))
    } else null

    /**
     * 销毁时是否需要执行清理。
     */
    @JvmField
    var needsCleanup = true

    @JvmField
    val settingEnabled: Boolean? = BroadcastPrefs.previewSettingFlag.get()

    @JvmField
    val resolutionItems: MutableList<BoardFilter> = ArrayList()

    /**
     * 开播页的页面 ID。
     */
    @JvmField
    val takePageId = "live_take_page"

    /**
     * 为开关所在行设置无障碍代理。
     */
    public fun applyAccessibleClick(view: View?, gl: SwitchView?, text: CharSequence?) {
        view ?: return
        gl ?: return
        val context = fragment.getString(2131845838)
        val on = fragment.getString(2131842191)
        val off = fragment.getString(2131842190)
        gl.setImportantForAccessibility(2)
        ViewCompatHelper.setAccessibilityDelegate(view, SwitchAccessibilityDelegate(view, gl, text, context, on, off))
    }

    /**
     * 构建事件参数。
     */
    public fun buildEventParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["anchor_id"] = UserService.getInstance().user().getCurrentUserId().toString()
        params["event_page"] = "live_take_page"
        return params
    }

    /**
     * 构建末尾可点击的文本。
     */
    public fun buildClickableText(whole: String?, highlight: String?, clickable: ClickableSpan): SpannableString {
        val start = (whole?.length ?: 0) - (highlight?.length ?: 0)
        val spannable = SpannableString(whole)
        FontUtils.applyFontWeight(fragment.getContext(), spannable, 0, start, 17, 8, 400)
        FontUtils.applyFontWeight(fragment.getContext(), spannable, start, spannable.length, 17, 8, 500)
        val baseSpan = ForegroundColorSpan(ThemeAttrs.resolveColor(R.attr.g39, fragment.getContext()))
        // 区间非法时忽略对应的样式
        try {
            spannable.setSpan(baseSpan, 0, start, 17)
        } catch (e: Throwable) {
        }
        val highlightSpan = ForegroundColorSpan(ThemeAttrs.resolveColor(R.attr.f1p, fragment.getContext()))
        try {
            spannable.setSpan(highlightSpan, start, spannable.length, 17)
        } catch (e: Throwable) {
        }
        try {
            spannable.setSpan(clickable, start, spannable.length, 17)
        } catch (e: Throwable) {
        }
        return spannable
    }

    /**
     * 获取 anchor id。
     */
    public fun getAnchorIdString(): String? {
        if (featureFlag < 0) {
            return lazyAnchorId!!.value as String?
        }
        var anchorId = cachedAnchorId
        if (anchorId == null) {
            anchorId = UserService.getInstance().user().getCurrentUserId().toString()
            cachedAnchorId = anchorId
        }
        return anchorId
    }

    public fun getStringRes(id: Int): String {
        return fragment.getString(id)
    }

    /**
     * 初始化 AI 回复入口。
     */
    public fun launchAiReplyInit(row: View?, dot: View?, hint: StyledTextView?) {
        val handler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)
        CoroutineLauncher.launch(lifecycleOwner.lifecycleScope, handler, null,
            AiReplyInitCoroutine(row, this, dot, hint, null), 2)
    }

    /**
     * 初始化 AI 摘要入口。
     */
    public fun initAiSummaryEntry(row: View?, dot: View?, hint: StyledTextView?) {
        if (row != null) {
            ViewExt.show(row)
        }
        RedDotExtensionKt.bindRedDot(dot, fragment, null, RedDotType.LIVE_AI_SUMMARY_PREVIEW_SETTING_GUIDE, null)
        if (hint != null) {
            val settings = PreviewSettingCache.getAiSummarySetting()
            hint.setText(if (settings != null && settings.enabled) ResourceUtils.getString(2131852743) else ResourceUtils.getString(2131852742))
        }
        if (row != null) {
            ViewUtils.setOnClick(SheetClickListener(this, 148), row)
            ViewAccessibility.bind(row, AFwS232S0000000_17_I1.`get$arr$`(7))
        }
        dataChannel?.observe(fragment, AISummaryStatusEvent::class.java,
            AwS551S0100000_17_I1(hint, 458))
    }

    /**
     * 异步绑定开播设置入口。
     */
    public fun bindLiveSetupEntry(view: View?, title: StyledTextView?, sub: StyledTextView?, entryRow: View?, gl: SwitchView?, icon: LiveIconView?) {
        CoroutineLauncher.launch(fragment.lifecycleScope, null, null,
            LiveSetupEntryTask(this, view, title, sub, entryRow, gl, icon, null), 3)
    }

    /**
     * 绑定带说明链接的开关。
     */
    public fun bindLinkToggle(row: View?, switch: SwitchView?, hint: StyledTextView?) {
        if (row != null) {
            ViewUtils.setVisibility(0, row)
        }
        if (switch == null) {
            return
        }
        switch.setChecked(HostPrefs.featureSwitchEnabled.getRaw() == true)
        ViewUtils.setOnCheckedChange(switch, GiftToggleListener(switch, this))
        val summaryRes = if (LiveHostSettingsUIConfig.enable()) 2131855238 else 2131852210
        if (hint != null) {
            val link = ResourceUtils.getString(2131852211)
            val text = StringBuilderUtils.release(
                StringBuilderUtils.acquire().append(ResourceUtils.getString(summaryRes)).append(' ').append(link))
            hint.setText(buildClickableText(text, link, LinkClickListener(switch, this)))
            hint.setLinksClickable(true)
            hint.setMovementMethod(LinkMovementMethod.getInstance())
            hint.setHighlightColor(0)
        }
    }

    /**
     * 初始化榜单权限入口。
     */
    public fun initBoardsPermission(row: View?, dot: View?, icon: LiveIconView?, title: StyledTextView?) {
        val ctx = fragment.getContext()
        boardsPermissionView = row
        if (row != null) {
            ViewUtils.setVisibility(8, row)
        }
        needsCleanup = false
        if (isLayoutPanelEnabled()) {
            title?.setTextColor(ResourceUtils.getThemeColor(R.attr.f4x, ctx))
            icon?.setIconTint(ResourceUtils.getThemeColor(R.attr.f4x, ctx))
        }
        if (PreviewSettingHelper.isBoardsEnabled() && BoardsConfig.enabled) {
            val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
            val isVideo = mode?.let { LiveModeUtils.isVideoMode(it) }
            if (ViewExt.isTrue(isVideo)) {
                dataChannel?.observeWithCurrent(lifecycleOwner, BoardsPermissionChannel::class.java,
                    AwS551S0100000_17_I1(this, 766))
                val onChanged = AwS444S0200000_17_I1(this, dot, 14)
                if (SmbGoLivePageUnifyEnable.value) {
                    dataChannel?.observeWithCurrent(lifecycleOwner, SMBLegacyBoardsPermission::class.java,
                        AwS551S0100000_17_I1(onChanged, 768))
                } else {
                    dataChannel?.observe(lifecycleOwner, SMBLegacyBoardsPermission::class.java,
                        AwS551S0100000_17_I1(onChanged, 772))
                }
                boardsPermissionView?.let {
                    ViewUtils.setOnClick(SheetClickListener(this, 242), it)
                }
                boardsPermissionView?.let {
                    ViewAccessibility.bind(it, AFwS232S0000000_17_I1.`get$arr$`(24))
                }
            }
        }
    }

    /**
     * 绑定字幕开关。
     */
    public fun bindCaptionSwitch(row: View?, gl: SwitchView?, icon: LiveIconView?) {
        val ch = dataChannel
        if (ch != null) {
            val info = ch.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
            if (info != null && info.anchorCanOpenCaption) {
                val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
                if (mode != null && LiveModeUtils.isVideoMode(mode)) {
                    if (row != null) {
                        ViewUtils.setVisibility(0, row)
                    }
                    gl?.let {
                        it.setChecked(LivePrefs.captionEnabled.get())
                        ViewUtils.setOnCheckedChange(it, CaptionIconToggleListener(it, this))
                    }
                    icon?.let {
                        ViewUtils.setOnIconClick(it, SheetClickListener(this, 151))
                    }
                    val event = EventFactory.create("livesdk_anchor_caption_icon_show")
                    event.appendCommonParams()
                    val params = buildEventParams()
                    (params as HashMap<String, String>)["current_status"] =
                        if (LivePrefs.captionEnabled.get()) "on" else "off"
                    event.addParams(params)
                    event.setAction("show")
                    event.send()
                    return
                }
            }
        }
        if (row != null) {
            ViewUtils.setVisibility(8, row)
        }
    }

    /**
     * 绑定评论设置入口。
     */
    public fun bindCommentSettingsEntry(row: View?, dot: View?) {
        val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
        val event = EventFactory.create("livesdk_anchor_comment_settings_show")
        event.withDataChannel(dataChannel)
        event.setEventPage(takePageId)
        val type = when (mode) {
            LiveMode.VIDEO -> "video_live"
            LiveMode.SCREEN_RECORD -> "screen_share"
            else -> "third_party"
        }
        event.addParam(type, "live_type")
        event.addParam(AdminTypeHelper.getAdminType(dataChannel), "admin_type")
        event.send()
        if (row != null) {
            ViewExt.show(row)
            ViewUtils.setOnClick(RowDotClickListener(dot, this, 1), row)
            ViewAccessibility.bind(row, AFwS232S0000000_17_I1.`get$arr$`(14))
        }
        val info = dataChannel?.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
        if (info != null && info.anchorStarCommentPermission
            && LivePrefs.commentPermissionMap.get()["1"] != false) {
            dot ?: return
            ViewExt.show(dot)
        } else if (dot == null) {
            return
        }
        if (dot.visibility == 8) {
            RedDotExtensionKt.bindRedDot(dot, fragment, null, RedDotType.LIVE_BROADCAST_PREVIEW_COMMENT_SETTING, null)
        }
    }

    /**
     * 绑定商业设置入口。
     */
    public fun bindCommercialEntry(row: View?) {
        val canOpen = CommercialStateReader.hasCommercialPermission(dataChannel)
        val canJoin = CommercialStateReader.hasCommercialContent(dataChannel)
        if (row != null) {
            ViewExt.show(row)
            ViewUtils.setOnClick(CommercialToggleClickListener(this, canOpen, canJoin), row)
            ViewAccessibility.bind(row, AFwS232S0000000_17_I1.`get$arr$`(15))
        }
        val event = EventFactory.create("livesdk_live_anchor_commercial_icon_show")
        event.addParam(getAnchorIdString(), "anchor_id")
        event.setEventPage(takePageId)
        event.addParam(AnchorTypeMapper.map(canOpen, canJoin), "anchor_type")
        event.send()
    }

    /**
     * 绑定礼物相关设置项。
     */
    public fun bindViews(view: View?) {
        giftToggle = view?.findViewById(R.id.jd_)
        giftIcon = view?.findViewById(R.id.jd8)
        titleText = view?.findViewById(R.id.jda)
        subTextView = view?.findViewById(R.id.jd7)
        giftRowView = view?.findViewById(R.id.jd9)
        galleryRowView = view?.findViewById(R.id.jdk)
        galleryText = view?.findViewById(R.id.jdg)
        galleryToggle = view?.findViewById(R.id.jdt)
        var musicRow: View? = null
        var musicToggle: SwitchView? = null
        var musicFreeRow: View? = null
        var musicFreeToggle: SwitchView? = null
        if (view != null) {
            musicRow = view.findViewById(R.id.plz)
            musicToggle = view.findViewById(R.id.pm0)
            musicFreeRow = view.findViewById(R.id.plj)
            musicFreeToggle = view.findViewById(R.id.plk)
        }
        if (!showGiftEntry) {
            return
        }
        val feature = giftFeature
        if (feature == 5 || feature == 6 || feature == 8 || feature == 9) {
            ResourceUtils.getContext()?.let {
                val color = AttrResolver.resolveColor(R.attr.f1q, it)
                if (color != null) {
                    titleText?.setTextColor(color)
                }
            }
            ResourceUtils.getContext()?.let {
                val color = AttrResolver.resolveColor(R.attr.f1q, it)
                if (color != null) {
                    subTextView?.setTextColor(color)
                }
            }
        }
        if (ServiceLocator.getService(IHostAction::class.java).isPrivateAccount()) {
            subTextView?.setText(2131854434)
        }
        val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
        giftRowView?.let { ViewUtils.setVisibility(0, it) }
        giftRowView?.setImportantForAccessibility(1)
        val giftEnabled = if (dataChannel != null && dataChannel.get(GiftFeatureChannel::class.java) != null) {
            val on = dataChannel.get(GiftFeatureChannel::class.java) as Int?
            on != null && on == 1
        } else {
            giftSwitchOn
        }
        if (giftFeatureFlag) {
            giftSwitchOn = giftEnabled
        }
        giftToggle?.isChecked = giftEnabled
        if (!LiveMusicGiftToggleSetting.enable()) {
            if (musicRow != null) {
                ViewUtils.setVisibility(8, musicRow)
            }
        } else {
            if (musicRow != null) {
                ViewUtils.setVisibility(0, musicRow)
            }
            musicToggle?.let {
                it.setChecked(getDefaultOnSwitch())
                ViewUtils.setOnSwitchClick(it, GiftMusicToggleListener(it, this, 9))
            }
            dataChannel?.observeWithCurrent(lifecycleOwner, GiftFeatureChannel::class.java,
                AwS377S0200000_12_I1(musicToggle, this, 30))
        }
        if (!LiveMusicGiftAudioToggleSetting.enable()) {
            if (musicFreeRow != null) {
                ViewUtils.setVisibility(8, musicFreeRow)
            }
        } else {
            if (musicFreeRow != null) {
                ViewUtils.setVisibility(0, musicFreeRow)
            }
            musicFreeToggle?.let {
                val enabled = LivePrefs.musicGiftAudioEnabled.getRaw() as Boolean?
                it.setChecked(enabled ?: true)
                ViewUtils.setOnSwitchClick(it, GiftFeatureClickListener(it, 22))
            }
            dataChannel?.observeWithCurrent(lifecycleOwner, GiftFeatureChannel::class.java,
                AwS377S0200000_12_I1(musicFreeToggle, this, 29))
        }
        val response = dataChannel?.get(BroadcastSettingResponseChannel::class.java) as BroadcastSettingResponse?
        if (response != null && response.showGiftGallerySettingSwitch == 1) {
            galleryRowView?.let { ViewUtils.setVisibility(0, it) }
            if (LiveHostSettingsUIConfig.enable()) {
                galleryText?.setText(ResourceUtils.getString(2131855074))
            }
            galleryToggle?.let {
                ViewUtils.setOnCheckedChange(it, SettingCheckedChangeListener(this, 24))
            }
            updateGiftGalleryState(true, giftEnabled)
        }
        val violationStatus = dataChannel?.get(ViolationStatusChannel::class.java) as ViolationStatusResponse.ResponseData?
        val violate = violationStatus != null && violationStatus.status == 1
        bindViolationState(violate)
        dataChannel?.observe(lifecycleOwner, ViolationStatusChannel::class.java,
            AwS551S0100000_17_I1(this, 465))
        if (giftFeature == 10) {
            giftToggle?.setChecked(false)
        }
        val restricted = giftFeature == 9
        if (!giftEnabled && restricted) {
            giftToggle?.setEnabled(false)
            giftRowView?.let {
                ViewUtils.setOnClick(SheetClickListener(this, 152), it)
            }
        }
        val event = EventFactory.create("livesdk_anchor_settings_gift_icon_show")
        event.withDataChannel(dataChannel)
        event.setEventPage(takePageId)
        event.addParam(StringBuilderUtils.release(
            StringBuilderUtils.acquire().append(if (violate) "ban_" else "").append(if (giftEnabled) "open" else "close")
        ), "send_gift_type")
        val type = when (mode) {
            LiveMode.VIDEO -> "video_live"
            LiveMode.SCREEN_RECORD -> "screen_share"
            else -> "third_party"
        }
        event.addParam(type, "live_type")
        event.send()
        giftToggle?.let {
            ViewUtils.setOnCheckedChange(it, SettingCheckedChangeListener(this, 12))
        }
        val row = giftRowView
        val toggle = giftToggle
        val texts = arrayOfNulls<CharSequence>(2)
        texts[0] = titleText?.text
        texts[1] = subTextView?.text
        applyAccessibleClick(row, toggle,
            JoinUtils.joinToString(ListUtils.toList(texts), null, null, null, 0, null, null, 63))
    }

    /**
     * 绑定群聊管理入口。
     */
    public fun bindGroupChatEntry(row: View?) {
        if (row != null) {
            ViewUtils.setVisibility(0, row)
        }
        val shouldHighlight = ViewExt.isTrue(
            dataChannel?.get(LiveGroupChatManageSettingHighLightEvent::class.java) as Boolean?
        )
        if (shouldHighlight) {
            showHighlightMarker(row as? ViewGroup)
            dataChannel?.put(LiveGroupChatManageSettingHighLightEvent::class.java, false)
        }
        if (row != null) {
            ViewUtils.setOnClick(SheetClickListener(this, 153), row)
            ViewAccessibility.bind(row, AFwS232S0000000_17_I1.`get$arr$`(17))
        }
    }

    /**
     * 绑定礼物默认开关。
     */
    public fun bindGiftGalleryDefault(row: View?, gl: SwitchView?) {
        if (row != null) {
            ViewUtils.setVisibility(0, row)
        }
        val enabled = LivePrefs.giftSettingEnabled.getRaw() as Boolean? ?: true
        gl?.setChecked(enabled)
        CoroutineLauncher.launch(fragment.lifecycleScope, null, null,
            GuardianInitTask(this, enabled, gl, null), 3)
        gl?.let {
            ViewUtils.setOnSwitchClick(it, AudioToggleListener(this, it, 30))
        }
        dataChannel?.observe(lifecycleOwner, GiftFeatureChannel::class.java,
            AwS377S0200000_12_I1(gl, this, 19))
    }

    /**
     * 绑定游戏内排行榜入口。
     */
    public fun bindInGameRankEntry(row: View?, dot: View?) {
        RedDotExtensionKt.bindRedDot(dot, lifecycleOwner, null, RedDotType.LIVE_BROADCAST_PREVIEW_SETTING_IN_GAME_RANK, null)
        if (row != null) {
            ViewUtils.setVisibility(0, row)
            ViewUtils.setOnClick(RowClickListener(this, 19), row)
            ViewAccessibility.bind(row, AFwS232S0000000_17_I1.`get$arr$`(5))
        }
    }

    /**
     * 绑定 AI 助手入口，先隐藏，再异步加载状态。
     */
    public fun bindAiSettingEntry(row: View?, dot: View?, hint: StyledTextView?) {
        if (row != null) {
            ViewUtils.setVisibility(8, row)
        }
        if (dot != null) {
            ViewExt.hide(dot)
        }
        if (hint != null) {
            ViewExt.hide(hint)
        }
        AiSettingLoader.load(dataChannel, AFwS180S0000000_17_I1.`get$arr$`(34),
            AwS97S0400000_17_I1(row, dot, hint, this, 3))
    }

    /**
     * 绑定回放设置入口。
     */
    public fun bindReplayEntry(row: View?, dot: View?) {
        replayView = row
        RedDotExtensionKt.bindRedDot(dot, lifecycleOwner, null, RedDotType.LIVE_REPLAY_SETTINGS_GUIDE, null)
        if (autoScrollItem == "auto_scroll_item_live_recordings_settings_popup") {
            RedDotExtensionKt.bindRedDot(dot, fragment, null,
                RedDotType.LIVE_AUTO_POST_LIVING_PREVIEW_SETTING_GUIDE_WITH_POPUP, null)
        } else if (autoScrollItem == "auto_scroll_item_live_recordings_settings_red_dot") {
            RedDotExtensionKt.bindRedDot(dot, fragment, null,
                RedDotType.LIVE_AUTO_POST_LIVING_PREVIEW_SETTING_GUIDE_DIRECT, null)
        }
        if (row != null) {
            ViewExt.show(row)
            ViewUtils.setOnClick(RowClickListener(this, 13), row)
        }
    }

    /**
     * 绑定标记观众入口。
     */
    public fun bindMarkViewerEntry(row: View?) {
        if (LiveMarkViewerOptimizationSetting.value && row != null) {
            ViewExt.show(row)
            reportMarkViewerIconClick(this, "show")
            ViewUtils.setOnClick(RowClickListener(this, 14), row)
        }
    }

    /**
     * 绑定管理员设置入口。
     */
    public fun bindShareEntry(row: View?, dot: View?) {
        trackModeratorIconShow("show")
        ViewExt.show(row)
        if (LiveReplayShareSetting.enable()) {
            RedDotExtensionKt.bindRedDot(dot, lifecycleOwner, null,
                RedDotType.RED_DOT_MODERATOR_REPLAY_SHARE_SETTING,
                AwS551S0100000_17_I1(dot, 459))
        }
        if (row != null) {
            ViewUtils.setOnClick(RowDotClickListener(dot, this, 0), row)
        }
        ViewAccessibility.bind(row, AFwS232S0000000_17_I1.`get$arr$`(9))
    }

    /**
     * 绑定连麦设置入口。
     */
    public fun bindMultiGuestEntry(row: View?, dot: View?, icon: LiveIconView?, title: StyledTextView?) {
        val enabled = BooleanRef()
        enabled.element = true
        if (dataChannel?.get(PreviewPageSelectLiveMode::class.java) == LiveMode.VIDEO) {
            val effectService = ServiceLocator.getService(IEffectService::class.java)
            if (effectService != null) {
                val board = effectService.getEffectBoardService("anchor", "")
                if (board != null && board.isEditable()) {
                    enabled.element = false
                    val tint = ResourceUtils.getThemeColor(R.attr.f4x, fragment.getContext())
                    title?.setTextColor(tint)
                    icon?.setIconTint(tint)
                }
            }
            val indicator = AnimatedIndicator(scrollContainer, row, AFwS138S0000000_17_I1.`get$arr$`(214))
            indicator.prepare()
            multiGuestSwitcher = indicator
            if (dataChannel?.get(LivePreviewHasMultiGuestPermissionChannel::class.java) == true) {
                if (row != null) {
                    ViewUtils.setVisibility(0, row)
                }
            } else if (row != null) {
                ViewUtils.setVisibility(8, row)
            }
            ShowEventTracker.track("show")
            if (dataChannel?.get(PreviewLiveMultiGuestSettingRedDot::class.java) == true) {
                RedDotExtensionKt.bindRedDot(dot, lifecycleOwner, null, RedDotType.MG_PREVIEW_LIVE_LAYOUT_SETTING_GUIDE, null)
            }
            dataChannel?.observe(lifecycleOwner, PreviewLiveMultiGuestSettingRedDot::class.java,
                AwS382S0200000_17_I1(this, dot, 59))
            val highlight = dataChannel?.get(MultiGuestPreviewLiveSettingHighLightEvent::class.java) as Boolean?
            if (ViewExt.isTrue(highlight)) {
                showHighlightMarker(row as? LinearLayout)
                dataChannel?.put(MultiGuestPreviewLiveSettingHighLightEvent::class.java, false)
            }
            if (row != null) {
                ViewUtils.setOnClick(AudioToggleListener(this, enabled, 50), row)
            }
            multiGuestSwitcher?.play()
        } else if (row != null) {
            ViewUtils.setVisibility(8, row)
        }
        dataChannel?.observe(fragment, LivePreviewHasMultiGuestPermissionChannel::class.java,
            AwS551S0100000_17_I1(row, 756))
    }

    /**
     * 绑定降噪入口。
     */
    public fun bindNoiseSuppression(v1: SettingsItemVhViews) {
        if (BroadcastNoiseSuppressionSetting.enable()) {
            val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
            val isVideo = mode?.let { LiveModeUtils.isVideoMode(it) }
            if (ViewExt.isTrue(isVideo)) {
                NoiseSuppressionBinder(v1, lifecycleOwner)
            }
        }
    }

    /**
     * 绑定 Playbook 入口。
     */
    public fun bindPlaybookEntry(row: View?, dot: View?) {
        val shouldShow = MultiGuestPlaybookEnableSetting.enable()
                && dataChannel?.get(PreviewPageSelectLiveMode::class.java) == LiveMode.VIDEO
        if (shouldShow) {
            if (row != null) {
                ViewUtils.setVisibility(0, row)
            }
            ShowEventTracker.track("show")
            RedDotExtensionKt.bindRedDot(dot, fragment, null,
                RedDotType.MG_PLAYBOOK_PREVIEW_SETTING_GUIDE, null)
            if (row != null) {
                ViewUtils.setOnClick(SheetClickListener(this, 150), row)
                ViewAccessibility.bind(row, AFwS232S0000000_17_I1.`get$arr$`(11))
            }
        } else if (row != null) {
            ViewUtils.setVisibility(8, row)
        }
    }

    /**
     * 绑定布局类型监听。
     */
    public fun bindLayoutTypeChange(row: View?, title: StyledTextView?, sub: StyledTextView?, icon: LiveIconView?) {
        val callback = AwS54S0500000_17_I1(row, this, title, sub, icon, 1)
        callback.invoke()
        dataChannel?.observe(lifecycleOwner, PanelLayoutTypeChangeEvent::class.java,
            AwS551S0100000_17_I1(callback, 460))
    }

    /**
     * 绑定排行榜入口。
     */
    public fun bindRankEntry(row: View?) {
        val rsb = dataChannel?.get(BroadcastSettingResponseChannel::class.java) as BroadcastSettingResponse?
        if (rsb == null) {
            return
        }
        val hasRank = rsb.giftRankSwitchStatus != 0 || rsb.friendRankSwitch != 0
                || rsb.ecRankSwitchStatus != 0 || rsb.gameRankSwitchStatus != 0
        if (!hasRank) {
            if (row != null) {
                ViewUtils.setVisibility(8, row)
            }
        } else {
            if (row != null) {
                ViewUtils.setVisibility(0, row)
            }
            val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
            val event = EventFactory.create("livesdk_live_rankings_settings_show")
            event.withDataChannel(dataChannel)
            event.setEventPage(takePageId)
            val type = when (mode) {
                LiveMode.VIDEO -> "video_live"
                LiveMode.SCREEN_RECORD -> "screen_share"
                else -> "third_party"
            }
            event.addParam(type, "live_type")
            event.send()
            if (row != null) {
                ViewUtils.setOnClick(RowClickListener(this, 16), row)
                ViewAccessibility.bind(row, AFwS232S0000000_17_I1.`get$arr$`(13))
            }
        }
    }

    /**
     * 绑定自动分享到公告板入口。
     */
    public fun bindBbAutoShareEntry(row: View?, desc: StyledTextView?) {
        val board = PreviewSettingCache.autoShareBulletinBoard
        if (board != null && board.switchStatus != 0) {
            trackBbAutoShareShow("livesdk_live_bbautoshare_entrance_show", false)
            bbShareView = row
            bbShareText = desc
            desc?.let { ViewExt.show(it) }
            bbShareView?.let { ViewUtils.setVisibility(0, it) }
            bbShareText?.setText(
                if (board.switchStatus == 1) ResourceUtils.getString(2131853267)
                else ResourceUtils.getString(2131853266)
            )
            dataChannel?.observe(fragment, LiveAutoShareBBSwitchEvent::class.java,
                AwS551S0100000_17_I1(this, 463))
            bbShareView?.let {
                ViewExt.setThrottledClick(500L, it, AwS551S0100000_17_I1(this, 464))
            }
            return
        }
        if (row != null) {
            ViewExt.hide(row)
        }
    }

    /**
     * 绑定一站式店铺入口。
     */
    public fun bindOneStopShopEntry(row: View?, dot: View?) {
        val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
        val check = mode?.let { LiveModeUtils.isVideoMode(it) }
        if (ViewExt.isFalse(check)) {
            return
        }
        if (!OneStopShopEntranceSetting.isEnabled) {
            return
        }
        val cacheDuration = LivePcsOneStopShopCacheDurationSetting
        if (cacheDuration.isPrefetchEnabled) {
            ServiceLocator.getService(IPcsService::class.java).oneStopShop().prefetchInfo()
            PrefetchClient.instance.prefetch(
                PreloadOptions(CacheDuration(cacheDuration.value)),
                "/webcast/sub/upsell/one_stop_shop_setup/info/",
                MapUtils.mapOf(Pair("need_setup_data", true)),
                OneStopShopSuccessCallback(),
                OneStopShopFailCallback()
            )
        }
        ViewExt.show(row)
        val showTime = BroadcastPrefs.oneStopShopShowTime.get()
        if (showTime == null || showTime != 0L) {
            val clickTime = BroadcastPrefs.oneStopShopClickTime.get()
            val now = System.currentTimeMillis()
            // 红点在 30 天内有效
            if (now <= showTime + 2592000000L && (now <= clickTime + 2592000000L || clickTime == 0L)) {
                val fresh = clickTime == 0L
                val redDotType = RedDotType.LIVE_GENERAL_SETTINGS_ONE_STOP_SHOP
                if (!RedDotExtensionKt.isRedDotShown(redDotType) && fresh) {
                    RedDotRegistry.dismissedTypes.clear()
                }
                RedDotExtensionKt.bindRedDot(dot, fragment, null, redDotType,
                    OneStopShopClickHandler(this, fresh, now))
            }
        }
        trackOneStopShopEvent("show")
        if (row != null) {
            ViewUtils.setOnClick(RowClickListener(this, 17), row)
        }
    }

    /**
     * 绑定稳定模式入口。
     */
    public fun bindNewStableMode(v1: SettingsItemVhViews) {
        if (BroadcastNewStableModeSetting.enable()) {
            val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
            val check = mode?.let { LiveModeUtils.isVideoMode(it) }
            if (ViewExt.isTrue(check)) {
                val ch = dataChannel
                if (ch != null) {
                    val roomInfo = ch.get(LiveRoomInfoChannel::class.java) as LiveRoomInfo?
                    val roomId = roomInfo?.roomId ?: 0L
                    NewStableModeBinder(v1, roomId.toString(),
                        UserService.getInstance().user().getCurrentUserId().toString(), fragment)
                }
            }
        }
    }

    /**
     * 绑定分辨率入口。
     */
    public fun bindResolutionEntry(row: View?, desc: StyledTextView?) {
        val mode = dataChannel?.get(LiveModeChannel::class.java) ?: LiveMode.VIDEO
        if (mode != LiveMode.VIDEO) {
            if (row == null) {
                return
            }
            ViewExt.setVisible(row, false)
        } else {
            if (LiveEnableQualitySelectProbeDecoupleSetting.enable()) {
                val list: List<StreamResolution>? = StreamResolutionHolder.getResolutionList()
                if (row != null) {
                    ViewExt.setVisible(row, list != null && list.size > 1)
                }
                bindStreamResolution(list, row, desc)
            } else {
                var items: List<StreamResolution>? = StreamResolutionHolder.getResolutionList()
                if (items == null) {
                    val stream = dataChannel?.get(PreScheduleStreamChannel::class.java) as PreScheduleStream?
                    items = stream?.streamResolutionList
                }
                if (row != null) {
                    var visible = false
                    if (LivePreviewNetworkSpeedSetting.enable()
                        || ViewExt.isTrue(dataChannel?.get(OpenProbeForKeyUserChannel::class.java) as Boolean?)
                        || LivePreviewVideoQualitySelectSetting.enable()) {
                        if (ViewExt.isTrue(items?.let { !it.isEmpty() })) {
                            visible = true
                        }
                    }
                    ViewExt.setVisible(row, visible)
                }
                bindStreamResolution(items, row, desc)
            }
            if (row == null) {
                return
            }
        }
        ViewUtils.setOnClick(RowClickListener(this, 18), row)
        ViewAccessibility.bind(row, AFwS232S0000000_17_I1.`get$arr$`(16))
    }

    /**
     * 绑定可见范围入口。
     */
    public fun bindVisibleScopeEntry(row: View?, title: StyledTextView?, icon: LiveIconView?) {
        row ?: return
        ViewExt.show(row)
        visibleScopeView = row
        val isPrivate = ServiceLocator.getService(IHostAction::class.java).isPrivateAccount()
        trackDistributionScope(isPrivate, SubOnlyLiveChecker.isSubOnlyLive())
        dataChannel?.observeWithCurrent(lifecycleOwner, VisibleScopeSelectedChannel::class.java,
            AwS21S0310000_17_I1(row, title, icon, isPrivate, 1))
        bindVisibleScopeLabel(row, title, icon, isPrivate,
            dataChannel?.get(VisibleScopeSelectedChannel::class.java) as VisibleScopeSelection?)
        ViewUtils.setOnClick(PrivateScopeListener(this, isPrivate, 3), row)
        if (!LiveAiAssistantEnabledSetting.enable() && !showLocationHighlight && !scrollToLiveGifts) {
            val guide = LivePrefs.highlightGuidePending
            if (guide.get()) {
                guide.set(false)
                val highlight = ServiceLocator.getService(IInteractService::class.java).createHighlight(row)
                row.addOnAttachStateChangeListener(HighlightDetachListener(highlight))
                highlight?.show()
            }
        }
    }

    /**
     * 绑定直播翻译开关。
     */
    public fun bindTranslationSwitch(row: View?, gl: SwitchView?) {
        val ch = dataChannel
        if (ch != null) {
            val info = ch.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
            if (info != null && info.streamTranslationState == 1) {
                val live = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
                if (live != null && LiveModeUtils.isVideoMode(live)) {
                    if (row != null) {
                        ViewUtils.setVisibility(0, row)
                    }
                    gl ?: return
                    gl.setChecked(!(dataChannel?.let { it.get(StreamTranslationChannel::class.java) == false } ?: false))
                    ViewUtils.setOnCheckedChange(gl, TranslationSwitchListener(gl, this))
                    return
                }
            }
        }
        if (row != null) {
            ViewUtils.setVisibility(8, row)
        }
    }

    /**
     * 上报礼物入口点击。
     */
    public fun trackGiftIconClick(open: Boolean, ban: Boolean) {
        val sendGiftType = if (open) "open" else "close"
        val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
        val liveType = LiveModeUtils.getLiveTypeName(mode)
        val anchorId = getAnchorIdString()
        val gpppa = if (ban) "1" else "0"
        val user = UserService.getInstance().user()
        val userId = (user?.getCurrentUserId()).toString()
        val payload = HashMapUtils.hashMapOf(
            Pair("send_gift_type", sendGiftType),
            Pair("live_type", liveType),
            Pair("anchor_id", anchorId),
            Pair("is_gpppa_account", gpppa),
            Pair("user_id", userId)
        )
        val event = EventFactory.create("anchor_click_gift_icon")
        event.appendCommonParams()
        event.setEventPage(takePageId)
        event.setEventModule("start_broadcast")
        event.setEventBelong("live")
        event.setEventType("click")
        event.addParams(payload)
        event.send()
    }

    /**
     * 上报 gpppa 弹窗点击事件。
     */
    public fun trackGpppaPopupClick(type: String?) {
        val params = HashMapUtils.hashMapOf(
            Pair("action_type", "click"),
            Pair("click_type", type)
        )
        val event = EventFactory.create("gpppa_popup")
        event.appendCommonParams()
        event.setEventPage("start_broadcast")
        event.setEventModule("start_broadcast")
        event.setEventBelong("live")
        event.setEventType("click")
        event.addParams(params)
        event.send()
    }

    /**
     * 上报管理员图标的展示或点击。
     */
    public fun trackModeratorIconShow(action: String?) {
        val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
        val event = EventFactory.create("livesdk_anchor_moderator_icon")
        event.withDataChannel(dataChannel)
        event.setEventPage(takePageId)
        val type = when (mode) {
            LiveMode.VIDEO -> "video_live"
            LiveMode.SCREEN_RECORD -> "screen_share"
            else -> "third_party"
        }
        event.addParam(type, "live_type")
        event.addParam(action, "action_type")
        event.send()
    }

    /**
     * 上报一站式店铺入口相关事件。
     */
    public fun trackOneStopShopEvent(action: String?) {
        val redDotTag = if (ViewExt.isTrue(hasRedDotFlag)) 1 else 0
        val setup = DataChannelGlobal.instance.get(OneStopShopKey::class.java) as OneStopShopSetupStatus?
        val setupFlag = setup?.hasSetup
        val event = EventFactory.create("livesdk_service_one_stop_shop_stable_entrance")
        event.addParam(getAnchorIdString(), "anchor_id")
        event.addParam(action, "action_type")
        event.addParam(if (setupFlag == true) 1 else 0, "has_setup")
        event.addParam(redDotTag, "has_reddot")
        event.send()
    }

    /**
     * 上报自动分享到公告板入口的曝光。
     */
    public fun trackBbAutoShareShow(event: String?, visible: Boolean) {
        val evt = EventFactory.create("livesdk_live_bbautoshare_entrance_show")
        evt.appendCommonParams()
        evt.setEventPage(takePageId)
        val fromDc = dataChannel?.get(EnterFromChannel::class.java) ?: ""
        evt.addParam(fromDc, "enter_from")
        evt.addParam(if (ViewExt.isTrue(false)) 1 else 0, "has_red_dot")
        evt.send()
    }

    /**
     * 点击标题和封面选项时的埋点。
     */
    public fun trackTitleCoverClick(action: String?) {
        val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
        val event = EventFactory.create("livesdk_anchor_title_cover_icon")
        event.withDataChannel(dataChannel)
        event.setEventPage(takePageId)
        val type = when (mode) {
            LiveMode.VIDEO -> "video_live"
            LiveMode.SCREEN_RECORD -> "screen_share"
            else -> "third_party"
        }
        event.addParam(type, "live_type")
        event.addParam(action, "action_type")
        event.send()
    }

    /**
     * 上报可见范围入口曝光。
     */
    public fun trackDistributionScope(isPrivate: Boolean, isSubOnly: Boolean) {
        val event = EventFactory.create("livesdk_multi_anchor_distribution_scope_icon")
        event.addParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
        event.addParam("show", "event_action_type")
        event.addParam(if (isPrivate) "1" else "0", "is_private_account")
        event.addParam(if (!isSubOnly) "0" else "1", "is_sub_only_live")
        val selection = dataChannel?.get(VisibleScopeSelectedChannel::class.java) as VisibleScopeSelection?
        if (selection != null) {
            val scope = selection.scopeType
            if (!isPrivate || scope != 0) {
                event.addParam(DistributionTypeMapper.map(scope), "distribution_type")
            }
        } else if (!isPrivate && !isSubOnly) {
            val fallback = (dataChannel?.get(VisibleScopeSelectedChannel::class.java) as VisibleScopeSelection?)?.scopeType
            event.addParam(DistributionTypeMapper.map(fallback), "distribution_type")
        }
        event.send()
    }

    /**
     * 平滑滚动使指定 view 居中。
     */
    public fun scrollToView(target: View) {
        val sc = scrollContainer ?: return
        val targetLoc = IntArray(2)
        target.getLocationInWindow(targetLoc)
        val scrollLoc = IntArray(2)
        sc.getLocationInWindow(scrollLoc)
        sc.smoothScrollTo(0, targetLoc[1] - scrollLoc[1] + sc.scrollY + target.height / 2 - sc.height / 2)
        UiThread.postDelayed(ScrollRunnable(this, 107), 500L)
    }

    /**
     * 按打开参数安排滚动与高亮任务。
     */
    public fun scheduleHighlightScroll() {
        if (scrollToLiveGifts) {
            val targetView = giftRowView ?: fallbackView
            ViewUtils.post(mainHandler, HighlightRunnable(this, targetView, 36))
        } else if (showLocationHighlight) {
            if (ViewExt.isVisible(locationView)) {
                ViewUtils.post(mainHandler, ScrollRunnable(this, 195))
                return
            }
        } else if (LiveRecordingsSettingsEnableSetting.enable()
            && (autoScrollItem == "auto_scroll_item_live_recordings_settings_popup"
            || autoScrollItem == "auto_scroll_item_live_recordings_settings_red_dot")) {
            if (autoScrollItem == "auto_scroll_item_live_recordings_settings_popup"
                || autoScrollItem == "auto_scroll_item_live_recordings_settings_red_dot") {
                ViewUtils.post(mainHandler, ScrollRunnable(this, 194))
                return
            }
        } else {
            if (LiveReplayHighlightRecoverSetting.enable()) {
                if (scrollToRecordCommentsGifts) {
                    ViewUtils.postDelayed(300L, mainHandler, ScrollRunnable(this, 192))
                    return
                }
                if (recordCommentsGiftsRedDot) {
                    if (recordCommentsGiftsRedDot) {
                        val listener = ScrollChangeHandler(this)
                        scrollContainer?.setOnScrollChangeListener(listener)
                    }
                    return
                }
            }
            val tag = highlightItemTag
            if (tag != -1) {
                LiveLogger.info("BasePreviewSettingMainFragmentSheetInitializer",
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("scrollToAndHighlightItemById: itemId=").append(tag)
                    ))
                ViewUtils.post(mainHandler, ScrollToItemRunnable(tag, this, 7))
                return
            }
            if (LiveAiAssistantEnabledSetting.enable()) {
                val guide = LivePrefs.highlightGuidePending
                if (guide.get() && guide.get()) {
                    ViewUtils.post(mainHandler, ScrollRunnable(this, 196))
                    return
                }
            }
        }
    }

    /**
     * 更新礼物画廊开关状态，并同步到数据通道。
     */
    public fun updateGiftGalleryState(restoreSaved: Boolean, giftEnabled: Boolean) {
        val response = dataChannel?.get(BroadcastSettingResponseChannel::class.java) as BroadcastSettingResponse?
        if (response == null || response.showGiftGallerySettingSwitch != 1) return
        if (giftEnabled) {
            if (restoreSaved) {
                val optedOut = dataChannel?.get(OptOutGiftGalleryChannel::class.java) as Boolean?
                if (optedOut != null) {
                    galleryToggle?.isChecked = !optedOut
                }
            }
            galleryToggle?.isEnabled = true
        } else {
            galleryToggle?.isChecked = false
            galleryToggle?.isEnabled = false
        }
        val state = galleryToggle?.isChecked ?: false
        dataChannel?.put(OptOutGiftGalleryChannel::class.java, !state)
    }

    /**
     * 违规时禁用礼物开关并置灰。
     */
    public fun bindViolationState(violate: Boolean) {
        if (!violate) return
        giftToggle?.isEnabled = false
        giftIcon?.let { ViewUtils.setIconState(it, 0) }
        ResourceUtils.getContext()?.let { ctx ->
            val color = AttrResolver.resolveColor(R.attr.f1q, ctx)
            if (color != null) {
                titleText?.setTextColor(color)
            }
        }
        subTextView?.let {
            ResourceUtils.getContext()?.let { ctx ->
                val color = AttrResolver.resolveColor(R.attr.f1q, ctx)
                if (color != null) {
                    it.setTextColor(color)
                }
            }
            it.setText(ResourceUtils.getString(2131852894))
        }
    }

    /**
     * 异步保存设置。
     */
    public fun runSetupScope(enable: Boolean) {
        CoroutineLauncher.launch(fragment.lifecycleScope, null, null,
            SetGuardianSettingCoroutine(enable, this, null), 3)
    }

    /**
     * 显示直播自动发布引导面板。
     */
    public fun showAutoPostGuide(activity: HostActivity?) {
        val host = ServiceLocator.getService(IHostAction::class.java)
        val ctx = fragment.getContext()
        val manager = dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?
        if (manager != null) {
            host.showAutoPostLivingGuideSheet("live_take_page", ctx, manager,
                AutoPostGuideListener(this, activity))
        }
    }

    /**
     * 显示高亮标识。
     */
    public fun showHighlightMarker(group: ViewGroup?) {
        LiveLogger.info("BasePreviewSettingMainFragmentSheetInitializer",
            StringBuilderUtils.release(StringBuilderUtils.acquire().append("showHighlight: viewGroup=").append(group)))
        val highlight = ServiceLocator.getService(IInteractService::class.java).createHighlight(group)
        interactHighlight = highlight
        highlight?.show()
    }

    /**
     * 绑定开播按钮上方的定位入口。
     */
    public fun bindAboveGoLiveButton(row: View?, text: StyledTextView?, ch: DataChannel?) {
        val mode = ch?.get(LiveModeChannel::class.java) as LiveMode?
        val isVideo = mode?.let { LiveModeUtils.isVideoMode(it) }
        if ((ViewExt.isFalse(isVideo) || PreviewPermissionChecker.hasNoPermission(ch)
                    && (!PreviewPermissionChecker.isPermissionRecoverable(ch) || !AnchorPreviewNoPermissionOptABSetting.enable()))
            && ch != null) {
            val dc = ch.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo? ?: return
            val btnContainer = dc.liveGoLivePageContainer ?: return
            val containers = btnContainer.aboveGoLiveButtonContainer ?: return
            val locationBtn = containers.firstOrNull { it.type == 25 }
            if (locationBtn != null) {
                locationView = row
                if (row != null) {
                    ViewExt.show(row)
                    ViewExt.setThrottledClick(500L, row, AwS208S0300000_17_I1(this, ch, locationBtn, 3))
                }
                bindLocationEntry(text)
                ch.observe(lifecycleOwner, LocationSwitchType::class.java,
                    AwS382S0200000_17_I1(text, this, 36))
                val trackExtra = locationBtn.trackExtra
                trackExtra.put("displayed_location",
                    if (ViewExt.isVisible(text)) (text?.getText()).toString() else "")
                PreviewSettingHelper.reportLocationShow(ch, trackExtra)
            }
        }
    }

    /**
     * 显示低龄主播限制弹窗。
     */
    public fun showLowAgeDialog(msgId: Int) {
        var title = getStringRes(2131842217)
        var desc = ""
        if (msgId != 5) {
            if (msgId == 8) {
                title = getStringRes(2131842217)
                desc = getStringRes(2131842218)
            }
        } else {
            title = getStringRes(2131842212).replace("{0}", LowAgeAnchorLimitSetting.value, false)
        }
        val builder = AlertDialogBuilder(fragment.getContext())
        builder.dismissOnClick = true
        builder.title = title
        builder.message = desc
        builder.setPositiveButton(2131842210, LowAgeDialogClickListener(this, 3), false)
        builder.setNegativeButton(2131842211, DismissClickListener.instance, false)
        ViewUtils.showDialog(builder.create())
    }

    /**
     * 显示当前选中的分辨率。
     */
    public fun bindStreamResolution(items: List<StreamResolution>?, row: View?, text: StyledTextView?) {
        if (LiveHostSettingsUIConfig.enable() && ViewExt.isVisible(row)) {
            var target: Int? = StreamResolutionHolder.lastSelected?.first
            val selected = dataChannel?.get(SelectedStreamResolutionChannel::class.java) as Int?
            if (selected != null) {
                target = selected
            }
            if (target == null) {
                target = StreamResolutionHolder.getDefaultResolution(LivePreviewManualSpeedTestSetting.enabled()).first as Int?
            }
            val wanted = target
            if (items != null) {
                val match = items.firstOrNull { wanted != null && wanted == it.streamResolution }
                val name = match?.resolutionText
                if (name != null) {
                    ViewExt.show(text)
                    text?.setText(name)
                }
            }
            if (LivePreviewNetworkSpeedSetting.enable()
                || ViewExt.isTrue(dataChannel?.get(OpenProbeForKeyUserChannel::class.java) as Boolean?)) {
                dataChannel?.observe(fragment, PreScheduleResultChannel::class.java,
                    AwS382S0200000_17_I1(text, this, 37))
            }
            dataChannel?.observe(lifecycleOwner, SelectedStreamResolutionChannel::class.java,
                AwS382S0200000_17_I1(text, this, 38))
        }
    }

    /**
     * 绑定话题与游戏信息。
     */
    public fun bindHashtagAndGame(mode: LiveMode, text: StyledTextView?) {
        val info = GameTopicResolver.resolve(mode)
        if (info != null) {
            val topic = info.hashtag
            val game = info.gameTag
            val display = StringBuffer()
            display.append(if (topic != null && HashtagChecker.isValid(topic)) topic.title else ResourceUtils.getString(2131844152))
            if (game != null) {
                display.append(StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append(" | ").append(game.showName)))
            }
            text?.setText(display)
            info.hashtag?.let {
                dataChannel?.put(HashtagChangedChannel::class.java, it)
            }
            val tag = ServiceLocator.getService(IGameTopicService::class.java).getSelectedGameTag(mode)
            if (tag != null) {
                dataChannel?.put(PreviewPagerSelectedGameItem::class.java, tag)
            }
        }
    }

    /**
     * 绑定定位入口文案。
     */
    public fun bindLocationEntry(text: StyledTextView?) {
        val switchType = ServiceLocator.getService(IRoomFunctionService::class.java).getLocationSwitchType()
        val context = fragment.getContext()
        var permission = false
        if (context != null) {
            val appContext = ServiceLocator.getService(IHostAppContext::class.java)
            val granted = appContext?.isLocationPermissionGranted(context)
            if (granted != null) {
                permission = granted
            }
        }
        if (switchType != 1 && permission) {
            val location = ServiceLocator.getService(IRoomFunctionService::class.java).getLocationName()
            if (location.length > 0) {
                ViewExt.show(text)
                text?.setText(location)
                return
            }
            ViewExt.hide(text)
            CoroutineLauncher.launch(lifecycleOwner.lifecycleScope, null, null,
                UpdateLocationDescCoroutine(this, text, null), 3)
            return
        }
        ViewExt.hide(text)
    }

    /**
     * 处理直播目标更新事件。
     */
    override fun onEvent(event: LiveEvent) {
        if ("live_goal_update_event" == event.name) {
            val data = event.data
            val status = if (data != null) JsonReader.optInt(data, "goalStatus", 0) else null
            if (status != null && status == GoalStatus.ONGOING.getCode()) {
                goalOngoing = true
            } else if (status != null && status == GoalStatus.DELETED.getCode()) {
                goalOngoing = false
                return
            }
        }
    }

    override fun init() {
    }

    /**
     * 生命周期回调：读取打开参数。
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        LiveLogger.info("BasePreviewSettingMainFragmentSheetInitializer", "onCreate")
        val bundle = fragment.getArguments()
        runCatching {
            bundle?.getString("enter_from")
            scrollToRecordCommentsGifts = bundle != null && bundle.getBoolean("scroll_to_record_comments_gifts")
            recordCommentsGiftsRedDot = bundle != null && bundle.getBoolean("is_record_comments_gifts_red_dot_show")
            showLocationHighlight = bundle != null && bundle.getBoolean("show_location_high_light")
            highlightItemTag = bundle?.getInt("highlight_item_tag", -1) ?: -1
            if (autoScrollItem == null) {
                autoScrollItem = bundle?.getString("auto_scroll_item", "") ?: ""
            }
            scrollToLiveGifts = bundle != null && bundle.getBoolean("scroll_to_live_gifts")
        }
    }

    /**
     * 生命周期回调：释放资源。
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disposable?.dispose()
        mainHandler.removeCallbacksAndMessages(null)
        ServiceLocator.getService(IPcsService::class.java).cacheManager().release()
        BoardPerfTracker.reset()
        if (needsCleanup) {
            AwS520S0100000_17_I1(this, 472).invoke()
        }
        DataChannelGlobal.instance.removeObserver(this)
        LiveEventBus.unregister("live_goal_update_event", this)
        scrollContainer?.setOnScrollChangeListener(null as ScrollChangeListener?)
    }

    /**
     * 重新可见时重播指示器动画并补报曝光。
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) return
        previewIndicator?.let { indicator ->
            indicator.cancel()
            indicator.played = false
            previewIndicator?.prepare()
            previewIndicator?.play()
        }
        multiGuestSwitcher?.let { indicator ->
            indicator.cancel()
            indicator.played = false
            multiGuestSwitcher?.prepare()
            multiGuestSwitcher?.play()
        }
        if (!pageState.dismissed) {
            trackDistributionScope(ServiceLocator.getService(IHostAction::class.java).isPrivateAccount(),
                SubOnlyLiveChecker.isSubOnlyLive())
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * 生命周期回调：刷新自动分享到公告板的文案。
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        LiveLogger.info("ShareBB", "onResume")
        val board = PreviewSettingCache.autoShareBulletinBoard
        if (board != null) {
            val switchStatus = board.switchStatus
            if (switchStatus > 0) {
                bbShareText?.setText(
                    if (switchStatus == 1) ResourceUtils.getString(2131853267) else ResourceUtils.getString(2131853266)
                )
            }
        }
    }

    /**
     * 生命周期回调：加载设置面板数据。
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        SettingPanelLoader.load(fragment.getContext(), dataChannel,
            AwS520S0100000_17_I1(this, 456))
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * 读取开播设置中的礼物配置。
     */
    override fun onViewCreated(view: View?) {
        LiveLogger.info("BasePreviewSettingMainFragmentSheetInitializer", "onViewCreated")
        val rsb = dataChannel?.get(BroadcastSettingResponseChannel::class.java) as BroadcastSettingResponse?
        if (rsb != null) {
            giftSwitchOn = rsb.isGiftOpen()
            showGiftEntry = rsb.isGiftEntryVisible()
            giftFeature = rsb.giftFeature
            giftFeatureFlag = giftFeatureFlag || giftFeature == 11
            rechargeError = rsb.rechargeCustomError
        }
    }

    /**
     * 面板展示完毕回调。
     */
    override fun onPanelShown() {
        scheduleHighlightScroll()
    }

    /**
     * 绑定机构提示语开关。
     */
    public fun bindAnchorReminderCue(row: View?, title: StyledTextView?, hint: StyledTextView?, toggle: SwitchView?) {
        if (dataChannel?.get(LiveModeChannel::class.java) != LiveMode.VIDEO) return
        val status = PreviewSettingCache.reminderWordStatus ?: run {
            val roomInfo = dataChannel?.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo? ?: return
            val list = roomInfo.reminderWordStatus ?: return
            list.firstOrNull { it.scene == "agency_platform" } ?: return
        }
        val event = EventFactory.create("livesdk_anchor_manager_cues_switch_show")
        event.withDataChannel(dataChannel)
        event.addParam("live_take_setting", "event_page")
        event.addParam(status.status, "status")
        event.send()
        title?.setText(status.title)
        hint?.setText(status.desc)
        if (row != null) {
            ViewUtils.setVisibility(0, row)
        }
        toggle?.let {
            it.setToggleEnabled(false)
            it.setDebounceClickEnabled(true)
            it.setDelayInterval(500L)
            it.setEnabled(false)
            it.setDisabledAlpha(1.0f)
            SwitchStyleHelper.apply(it, true)
            when (status.status) {
                0 -> it.setChecked(false)
                1 -> it.setChecked(true)
            }
            ViewExt.setThrottledClick(500L, it, AwS208S0300000_17_I1(it, this, status, 4))
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * 判断是否在预览页展示连麦布局入口。
         */
        @JvmStatic
        public fun isLayoutPanelEnabled(): Boolean {
            val config = LinkMicServices.get().getPanelLayoutInfo()
            return (config == null || config.panelLayoutType != 1)
                    && LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()
        }

        /**
         * 更新“关于我”入口的可用状态与描述。
         */
        @JvmStatic
        public fun updateAboutMeEntry(
            view: View?,
            dot: View?,
            description: StyledTextView?,
            target: BasePreviewSettingMainFragmentSheetInitializer
        ) {
            val banCapability = DataChannelGlobal.instance.get(LiveBanCapabilityGlobalChannel::class.java) as BanCapability?
            if (banCapability != null && banCapability.banned) {
                view?.let { ViewUtils.setAlpha(it, 0.34f) }
                dot?.let { ViewExt.hide(it) }
                description?.let { ViewExt.hide(it) }
                return
            }
            view?.let { ViewUtils.setAlpha(it, 1.0f) }
            val aboutMeTypes = AboutMeTypes.types
            if (!AboutMeChecker.isEnabled()) {
                dot?.let { ViewExt.hide(it) }
                description?.let { ViewExt.hide(it) }
                return
            }
            val panelData = target.dataChannel?.get(PreviewSettingPanelDataChannel::class.java) as GetSettingPanelData?
            val aboutMeInfo = panelData?.aboutMeInfo
            val textRes = AboutMeChecker.getDescriptionRes(aboutMeInfo)
            if (textRes != null) {
                if (description != null) {
                    description.setText(textRes)
                    ViewExt.show(description)
                }
            } else if (description != null) {
                ViewExt.hide(description)
            }
        }

        /**
         * 上报标记观众图标事件。
         */
        @JvmStatic
        public fun reportMarkViewerIconClick(
            initializer: BasePreviewSettingMainFragmentSheetInitializer,
            action: String?
        ) {
            val event = EventFactory.create("livesdk_anchor_mark_viewer_icon")
            event.withDataChannel(initializer.dataChannel)
            event.setAction(action)
            val mode = initializer.dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
            event.setStreamingType(mode?.logStreamingType)
            event.send()
        }

        /**
         * 获取默认开关状态，未设置时为开。
         */
        @JvmStatic
        public fun getDefaultOnSwitch(): Boolean {
            val settings = LivePrefs.musicGiftEnabled.getRaw() as Boolean?
            return settings ?: true
        }

        /**
         * 绑定可见范围标签与图标。
         */
        @JvmStatic
        public fun bindVisibleScopeLabel(
            view: View?,
            label: StyledTextView?,
            icon: LiveIconView?,
            isPrivate: Boolean,
            selection: VisibleScopeSelection?
        ) {
            val scope: Int? = when {
                selection != null -> selection.scopeType
                !isPrivate && !SubOnlyLiveChecker.isSubOnlyLive() -> 0
                else -> null
            }
            ViewExt.show(label)
            if (scope != null && scope == 0) {
                label?.setText(2131858251)
                if (LiveHostSettingsUIConfig.enable() && icon != null) {
                    icon.setIcon(ThemeAttrs.resolveResourceId(R.attr.dpy, view!!.context))
                }
                return
            }
            if (scope != null) {
                if (scope == 3) {
                    label?.setText(2131855322)
                    if (LiveHostSettingsUIConfig.enable() && icon != null) {
                        icon.setIcon(ThemeAttrs.resolveResourceId(R.attr.dpy, view!!.context))
                    }
                    return
                }
                if (scope == 1) {
                    label?.setText(2131858253)
                    if (LiveHostSettingsUIConfig.enable() && icon != null) {
                        icon.setIcon(ThemeAttrs.resolveResourceId(R.attr.eaf, view!!.context))
                    }
                    return
                }
                if (scope == 2) {
                    val count = selection?.selectedUserIds?.size ?: 0
                    val text = ResourceUtils.getQuantityString(2131756035, count, count)
                    label?.setText(text)
                    if (LiveHostSettingsUIConfig.enable() && icon != null) {
                        icon.setIcon(ThemeAttrs.resolveResourceId(R.attr.ebi, view!!.context))
                    }
                    return
                }
            }
            if (ServiceLocator.getService(IHostAction::class.java).isPrivateAccount()) {
                label?.setText(2131855322)
            } else {
                ViewExt.hide(label)
            }
            if (LiveHostSettingsUIConfig.enable() && icon != null) {
                icon.setIcon(ThemeAttrs.resolveResourceId(R.attr.dpy, view!!.context))
            }
        }
    }
}
