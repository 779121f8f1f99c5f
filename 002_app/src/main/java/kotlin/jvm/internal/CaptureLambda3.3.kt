/*
 * Holds a one-argument function object with two untyped captured slots, plus static bodies that
 * each take such an object and the call argument and cast the slots to the types that body needs.
 * The bodies cover constraint placement for an overlay view, a toolbar flag on a data channel,
 * lifecycle observer registration, assembler and component setup, chaining two callbacks, handling
 * a parsed SEI frame for a feed link layout, a passwordless credential prompt, a report sheet and
 * an indexed list lookup. The only per-instance state is captured0 and captured1. A body works
 * only if both slots were filled with the types it casts to; a mismatch fails with a
 * ClassCastException at the first cast.
 */
package kotlin.jvm.internal

import X._02qW
import X._02y2
import app.ui.ActivityResolver
import app.ui.ActivityUnwrapper
import app.ui.ApplyStateResolver
import app.ui.BattleData
import app.ui.ChannelFlagUtils
import app.ui.ComponentBuilder
import app.ui.ConstraintLayoutParams
import app.ui.DataChannelKey4
import app.ui.DisposeDispatcherWithObserver
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.FeatureConfig3
import app.ui.FeatureFlags7
import app.ui.FeatureGate23
import app.ui.FeedLayoutBase
import app.ui.FeedLayoutCallback
import app.ui.FeedLayoutLifecycleObserver
import app.ui.FeedLinkLayoutCache
import app.ui.FeedLinkSession
import app.ui.FeedLinkState
import app.ui.FeedLogInfo
import app.ui.FeedMetricsUtils
import app.ui.FeedSeiParser
import app.ui.FeedSeiReporter
import app.ui.FeedSharedBgGuestViewModel
import app.ui.FeedThemeGate
import app.ui.GsonHolder2
import app.ui.HostActivity
import app.ui.JsonUtils5
import app.ui.LambdaBase
import app.ui.LayoutBizView
import app.ui.LayoutRefresher
import app.ui.LinkMicController
import app.ui.LinkMicManager2
import app.ui.Logger7
import app.ui.ModeratorGuideGate
import app.ui.PasswordlessEventReporter
import app.ui.ResourceUtils
import app.ui.RoomIdProvider
import app.ui.ScopedLinkInjector
import app.ui.ScreenUtils2
import app.ui.SeiAppDataDispatcher
import app.ui.SheetBuilder
import app.ui.ShowLogSetting
import app.ui.StringBuilderUtils
import app.ui.ToolbarVisibilityController
import app.ui.ViewUtils

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.NoticeboardGuestController
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel
import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget
import com.bytedance.android.live.liveinteract.voicechat.main.common.assem.AnchorVoiceChatMaskAssem
import com.bytedance.android.live.liveinteract.voicechat.main.common.assem.VoiceChatMaskAssem
import com.bytedance.android.live.room.MultiLiveUIChangeEvent
import com.bytedance.android.livesdk.chatroom.event.ToolbarStateChannel
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.android.livesdk.sei.SeiGuestShowdownExtra
import com.bytedance.android.livesdk.sei.SeiTextHeaderExtra
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.assem.report.compose.ReportListFragmentCompose
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Both slots are plain Any?, so whoever fills them decides which companion body they are valid
 * for, and no check ties the two together.
 */
public open class CaptureLambda3 : LambdaBase(1), kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * First captured value. Depending on the body it is a holder whose element is read, a toolbar
     * controller, a lifecycle owner, a fragment, a feed layout, an optional callback, battle data,
     * a passwordless view model, a context or a two-argument function.
     */
    @JvmField
    public var captured0: Any? = null

    /**
     * Second captured value. Depending on the body it is the layout view, a data channel, an
     * observer, a widget, a parent view group, the required callback, the layout callback, an
     * activity, the music view model or the list to index.
     */
    @JvmField
    public var captured1: Any? = null

    public companion object {
        @JvmStatic
        fun invoke15(lambda: CaptureLambda3, arg: Any?): Any {
            // Sets startToStart to 0. Vertically it sets topToTop to 0 when the holder's element
            // is null, and otherwise sets topToBottom to the element's integer value; for example,
            // an element of 42 gives topToBottom = 42.
            val params = arg as ConstraintLayoutParams
            params.startToStart = 0
            val element = (lambda.captured0 as _02y2<*>).element
            if (element == null) params.topToTop = 0
            else params.topToBottom = (element as Number).toInt()

            // Bottom and end are set to -1 on every call, before the gate picks one of the
            // branches below.
            params.bottomToBottom = -1

            params.endToEnd = -1
            // With the gate on, placement follows the anchor from the guest manager and no margins
            // are set. Any null along the chain (manager, subject, current info, anchor) leaves
            // params as set above. With the gate off, fixed 4dp top and start margins are used
            // instead.
            if (ModeratorGuideGate.isEnabled(FeatureFlags7.current())) {
                // Align to the anchor reported by the guest manager, if one is known
                val guestManager = (lambda.captured1 as LayoutBizView).guestManagerRef.get()
                // get() may return null, and then no anchor is applied.
                if (guestManager != null) {
                    val subject = guestManager.getLayoutSubject()
                    if (subject != null) {
                        val anchorInfo = subject.current()
                        if (anchorInfo != null) {
                            val anchor = anchorInfo.anchor
                            if (anchor != null) {
                                LayoutBizView.applyAnchor(params, anchor)
                            }
                        }
                    }
                }
            } else {
                // Both margins come from the same 4dp conversion, truncated to whole pixels by
                // toInt.
                params.topMargin = ResourceUtils.dpToPx(4.0f).toInt()
                params.setMarginStart(ResourceUtils.dpToPx(4.0f).toInt())
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun invoke150(lambda: CaptureLambda3, arg: Any?): Any {
            // The argument is cast to Boolean, so a non-Boolean argument throws before any flag is
            // written.
            val enabled = arg as Boolean
            // The value 8 on the toolbar state channel is set to true or false to match isActive.
            // The controller is then told to enable or disable against the same channel. In both
            // branches the flag is written before the controller is called.
            if (ToolbarVisibilityController.isActive(enabled)) {
                ChannelFlagUtils.setFlag(lambda.captured1 as DataChannel, ToolbarStateChannel::class.java, 8, true)
                (lambda.captured0 as ToolbarVisibilityController).onEnabled(lambda.captured1 as DataChannel)
            }
            else {
                ChannelFlagUtils.setFlag(lambda.captured1 as DataChannel, ToolbarStateChannel::class.java, 8, false)
                (lambda.captured0 as ToolbarVisibilityController).onDisabled(lambda.captured1 as DataChannel)
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun invoke151(lambda: CaptureLambda3, arg: Any?): Any {
            // The argument is ignored here. The controller's own config state decides, and only
            // the enable path exists. When isActive returns false, nothing changes and no channel
            // flag is written.
            if (ToolbarVisibilityController.isActive(FeatureConfig3.getBoolean((lambda.captured0 as ToolbarVisibilityController).configState))) {
                (lambda.captured0 as ToolbarVisibilityController).onEnabled(lambda.captured1 as DataChannel)
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun invoke152(lambda: CaptureLambda3, arg: Any?): Any {
            (lambda.captured0 as LifecycleOwner).lifecycle.addObserver(lambda.captured1 as LifecycleEventObserver)
            // The observer is added to the owner's lifecycle before the handle is built. The
            // returned DisposeDispatcherWithObserver is given that same owner and observer, with 9
            // passed through as its third argument. Unlike most bodies here, this one returns that
            // object rather than Unit.
            val owner: LifecycleOwner = (lambda.captured0 as LifecycleOwner)
            val observer: LifecycleEventObserver = (lambda.captured1 as LifecycleEventObserver)
            return DisposeDispatcherWithObserver(owner, observer, 9)
        }

        @JvmStatic
        fun invoke153(lambda: CaptureLambda3, arg: Any?): Any {
            val assembler = arg as Assembler
            // All three bindings use the same captured fragment. The first wraps the widget in a
            // CallbackDispatcher2 with code 942, and the other two take entries 512 and 350 from
            // get_arr.
            assembler.bindFragment(lambda.captured0 as Fragment, CallbackDispatcher2(lambda.captured1 as MultiMatchAnchorWidget, 942))
            assembler.bindFragmentLayout(lambda.captured0 as Fragment, AssemActionLambda.get_arr(512))

            assembler.bindFragmentScope(lambda.captured0 as Fragment, ActionDispatcher.get_arr(350))

            return kotlin.Unit
        }

        @JvmStatic
        fun invoke154(lambda: CaptureLambda3, arg: Any?): Any {
            val m = arg as ComponentBuilder
            // The mask assem class depends on whether the feed layout is the anchor's. The
            // component's parent id is the captured view group's id.
            m.assemClass = _02qW.LIZ(if ((lambda.captured0 as FeedLayoutBase).isAnchor) AnchorVoiceChatMaskAssem::class.java else VoiceChatMaskAssem::class.java)
            m.parentId = (lambda.captured1 as ViewGroup).id
            // Create and configure the container
            val container = FrameLayout((lambda.captured1 as ViewGroup).context)
            container.id = online.lihon.tiktok.R.id.b7b
            // In Android, -1 for both dimensions is ViewGroup.LayoutParams.MATCH_PARENT, so the
            // container fills its parent; a visibility of 0 is View.VISIBLE.
            ViewUtils.setLayoutParams(container, ViewGroup.LayoutParams(-1, -1))
            ViewUtils.setVisibility(0, container)
            m.container = container
            return kotlin.Unit
        }

        /**
         * Calls the optional first callback and then the required second one, both with the same
         * argument. If captured1 is null or not a function, the cast fails only after the first
         * callback has already run.
         */
        @JvmStatic
        fun invoke155(lambda: CaptureLambda3, arg: Any?): Any {
            (lambda.captured0 as kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?>?)?.`invoke`(arg)
            (lambda.captured1 as kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?>).`invoke`(arg)
            return kotlin.Unit
        }

        @JvmStatic
        fun invoke156(lambda: CaptureLambda3, arg: Any?): Any {
            val parser: FeedSeiParser = arg as FeedSeiParser
            val builder = StringBuilderUtils.obtain().append("onHandleSei.onSeiParsed layoutKey=")
            // The layout key falls back to an empty string when any step of the battle data chain
            // is null, so this first log line is written even without battle data.
            val layoutKey = (lambda.captured0 as BattleData?)?.seiStruct?.appData?.linkMicContainer?.layoutKey ?: ""
            FeedSeiReporter.info("feed_new_layout", StringBuilderUtils.release(builder.append(layoutKey)))
            // With no battle data the method returns here, before anything on the callback or view
            // model is touched. Otherwise the parser's SEI is stored on the callback and the
            // callback's pending task is reset before the view model is fetched.
            val battleData: BattleData = (lambda.captured0 as BattleData?) ?: return kotlin.Unit
            (lambda.captured1 as FeedLayoutCallback).latestSeiAppData = parser.getSeiAppData()
            (lambda.captured1 as FeedLayoutCallback).pendingTask?.reset()
            val layoutModel: FeedSharedBgGuestViewModel = (lambda.captured1 as FeedLayoutCallback).getLayoutModel()
            // interceptReport is always logged as the constant false.
            FeedSeiReporter.info("feed_new_layout", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("onSei interceptReport=").append(false)
                .append(" hasExternal=").append(layoutModel.externalLayout != null)
                .append(" pendingLayoutRefresh=").append(layoutModel.pendingLayoutRefresh)))
            // SEI in the battle data takes priority over the parser's. For example, if both exist,
            // the battle data's value is used for the rest of the method and the parser's is not.
            val seiAppData: SeiAppData? = (battleData.seiStruct?.appData ?: parser.getSeiAppData())
            if (seiAppData != null) {
                layoutModel.pendingTask?.reset()
                // The entry under "ae" is forwarded only when the room info, the extra-info map
                // and that entry are all present.
                layoutModel.roomInfo?.let { roomInfo ->
                    val roomId = roomInfo.roomId
                    seiAppData.businessExtraInfo?.get("ae")?.let { activityEntrance ->
                        FeedMetricsUtils.handleActivityEntrance(roomId, activityEntrance)
                    }
                }
            }
            // The chosen SEI is stored even when null; the update step further down then logs and
            // skips.
            layoutModel.seiAppData = seiAppData
            val container = layoutModel.container
            if (container != null) {
                // The first-SEI timestamp is written only when the log info exists and its
                // firstSeiTs is still zero or negative. Later frames therefore keep the earliest
                // value.
                if (ShowLogSetting.get().addShowLog) {
                    val channel = layoutModel.getDataChannel()
                    if (channel != null) {
                        val logInfo = channel.getData(DataChannelKey4::class.java) as FeedLogInfo?
                        if (logInfo == null) {
                            val logBuilder = StringBuilderUtils.obtain()
                                .append("updateFirstSeiTs return as logInfo is null roomId:")
                            FeedSeiReporter.warn("feed_new_layout", StringBuilderUtils.release(logBuilder.append(layoutModel.roomInfo?.roomId)))
                        } else if (logInfo.firstSeiTs <= 0L) {
                            logInfo.firstSeiTs = System.currentTimeMillis()
                        }
                    }
                }
                // The container is attached whether or not the show-log setting is on.
                layoutModel.attachContainer(container)
            }
            layoutModel.updateLayoutState()
            val injector = ScopedLinkInjector.instance
            // The data holder is injected under this key only if nothing is registered yet, so
            // repeated frames do not replace it.
            if (injector.get("MULTI_GUEST_DATA_HOLDER") == null) {
                FeedSeiReporter.info("feed_new_layout", "injector MULTI_GUEST_DATA_HOLDER")
                injector.inject(layoutModel.getDataHolder(), "MULTI_GUEST_DATA_HOLDER")
            }
            // The link-mic SEI handler receives the same battle data and parser, with false as its
            // third argument.
            layoutModel.linkMicController?.getSeiHandler()?.onSei(battleData, parser, false)
            layoutModel.roomInfo?.let { roomInfo ->
                val roomId = roomInfo.roomId
                val controller: LinkMicController? = layoutModel.linkMicController
                controller?.trace("onSei", RoomIdProvider.format(roomId))
            }
            parser.getBusinessExtraInfo()?.let { extraInfo ->
                FeedThemeGate.updateBusinessExtraInfo(parser.getAnchorLinkMicId(), extraInfo)
            }
            (layoutModel.layoutRefresher.value as LayoutRefresher?)?.refresh(battleData, CallbackDispatcher2(layoutModel, 6))
            // sei is read back from the view model, so it is the value chosen by the priority step
            // above.
            val sei = layoutModel.seiAppData
            FeedSeiReporter.info("feed_new_layout", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("updateDataSourceBySeiAppData seiAppData").append(sei)))
            if (sei == null) {
                FeedSeiReporter.info("feed_new_layout", "updateDataSourceBySeiAppData return as seiAppData is null")
            } else {
                LinkMicManager2.onSeiAppData(sei)
                // For each grid slot, the guest with that uid is looked up and, if found, receives
                // the slot's avatar state. Slots without a matching guest are skipped, and a null
                // grid list skips the loop.
                sei.grids?.forEach { slot ->
                    FeedSeiReporter.info("feed_new_layout", StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("checkIfAvatarStateChange ").append(slot)))
                    layoutModel.getGuestManager()?.findGuest(slot.uidStr, true, false)?.avatarStateSubject?.onNext(slot.getAvatarState())
                }
                // A linkConditionV2 of -1 means it is not set
                val linkCondition = sei.linkCondition
                // A null V2 value also becomes -1, so null and -1 take the same path below.
                val linkConditionV2 = sei.linkConditionV2?.takeIf { it != -1 } ?: -1
                val linkConditionOld = layoutModel.linkCondition
                val linkConditionV2Old = layoutModel.linkConditionV2
                // The new values are stored before the change check, which is why the old values
                // are read into locals first.
                layoutModel.linkCondition = linkCondition
                layoutModel.linkConditionV2 = linkConditionV2
                if (linkConditionOld != linkCondition || linkConditionV2Old != linkConditionV2) {
                    FeedSeiReporter.info("feed_new_layout", StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("checkIfLinkConditionChange old=").append(linkConditionOld)
                        .append(" new=").append(linkCondition)
                        .append(" oldV2=").append(linkConditionV2Old)
                        .append(" newV2=").append(linkConditionV2)))
                }
                // When V2 is set, it drives the check; otherwise the older condition does. Apply
                // is skipped only when the value is unchanged and the data channel already holds a
                // MultiLiveUIChangeEvent. For example, old V2 3, new V2 3 with the event present
                // skips; the same values with no event apply anyway.
                if (linkConditionV2 != -1) {
                    if (linkConditionV2Old == linkConditionV2 && layoutModel.getDataChannel()?.getData(MultiLiveUIChangeEvent::class.java) != null) {
                        FeedSeiReporter.info("feed_new_layout", StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("onLinkConditionChangeV2 skip as unchanged old=").append(linkConditionV2Old)
                            .append(" new=").append(linkConditionV2)))
                    } else {
                        FeedSeiReporter.info("feed_new_layout", StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("onLinkConditionChangeV2 old=").append(linkConditionV2Old)
                            .append(" new=").append(linkConditionV2)))
                        // The resolver receives the stored condition, the room's link scene (0
                        // when there is no room info) and the stored V2 value.
                        layoutModel.applyLinkState(ApplyStateResolver.resolve(
                                layoutModel.linkCondition,
                                layoutModel.roomInfo?.linkScene ?: 0,
                                layoutModel.linkConditionV2
                            ))
                    }
                } else {
                    if (linkConditionOld == linkCondition && layoutModel.getDataChannel()?.getData(MultiLiveUIChangeEvent::class.java) != null) {
                        FeedSeiReporter.info("feed_new_layout", StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("onLinkConditionChange skip as unchanged old=").append(linkConditionOld)
                            .append(" new=").append(linkCondition)))
                    } else {
                        FeedSeiReporter.info("feed_new_layout", StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("onLinkConditionChange old=").append(linkConditionOld)
                            .append(" new=").append(linkCondition)))
                        // This is the same resolver call as the V2 branch, here with V2 stored as
                        // -1.
                        layoutModel.applyLinkState(ApplyStateResolver.resolve(
                                layoutModel.linkCondition,
                                layoutModel.roomInfo?.linkScene ?: 0,
                                layoutModel.linkConditionV2
                            ))
                    }
                }
                // Play SEI handling runs for every non-null frame, whatever the link condition
                // checks decided.
                FeedLinkLayoutCache.handlePlaySei(sei, layoutModel.playDataCache, PlaybookToolCallback(layoutModel, sei, 0))
                val enable: Boolean = MultiGuestGuestShowdownConfigSetting.INSTANCE.isTechSwitchOn()
                if (enable) {
                    val businessExtraInfo = sei.businessExtraInfo
                    if (businessExtraInfo != null && businessExtraInfo["guest_showdown"] != null) {
                        // Any Throwable while converting this entry is caught and logged, so the
                        // frame goes on to the text header step.
                        try {
                            val businessExtraInfo1 = sei.businessExtraInfo
                            if (businessExtraInfo1 != null) {
                                val raw = businessExtraInfo1["guest_showdown"]
                                if (raw != null) {
                                    GsonHolder2.instance.fromJson(JsonUtils5.toJson(raw), SeiGuestShowdownExtra::class.java) as SeiGuestShowdownExtra?
                                }
                            }
                        } catch (th: Throwable) {
                            Logger7.error("feed_new_layout", StringBuilderUtils.release(StringBuilderUtils.obtain()
                                .append("checkIfInPlayMode, parse sei error, th: ").append(th)))
                        }
                    }
                }
                // With the gate on, the header is rebuilt from the "header" entry by converting it
                // to JSON and back. A missing map or entry clears the header by passing null. A
                // conversion error is logged before updateTextHeader is reached, so the previous
                // header stays.
                if (FeatureGate23.isEnabled()) {
                    val businessExtraInfo = sei.businessExtraInfo
                    if (businessExtraInfo != null && businessExtraInfo["header"] != null) {
                        try {
                            val businessExtraInfo1 = sei.businessExtraInfo
                            if (businessExtraInfo1 != null) {
                                val raw = businessExtraInfo1["header"]
                                layoutModel.updateTextHeader(if (raw != null)
                                    GsonHolder2.instance.fromJson(JsonUtils5.toJson(raw), SeiTextHeaderExtra::class.java) as SeiTextHeaderExtra?
                                else null)
                            }
                        } catch (th: Throwable) {
                            Logger7.error("feed_new_layout", StringBuilderUtils.release(StringBuilderUtils.obtain()
                                .append("checkIfInPlayMode, parse sei error, th: ").append(th)))
                        }
                    } else {
                        FeedSeiReporter.info("feed_new_layout", "return as TEXT_HEADER_SEI_NAME is null")
                        layoutModel.updateTextHeader(null)
                    }
                }
                // The noticeboard controller and the shared-background view model each get the
                // frame only when present.
                val noticeboardController: NoticeboardGuestController? = layoutModel.getNoticeboardController()
                noticeboardController?.onSeiAppData(sei)
                val sharedBgViewModel: MultiGuestSharedBgGuestViewModel? = layoutModel.sharedBgViewModel
                sharedBgViewModel?.onSeiAppData(sei, layoutModel.getDataChannel())
                val businessExtraInfo = sei.businessExtraInfo
                // Theme business info is updated again from the chosen SEI, after the earlier
                // update from the parser's own extra info.
                FeedThemeGate.updateBusinessExtraInfo(sei.anchorLinkMicId, businessExtraInfo)
                SeiAppDataDispatcher.dispatch(sei)
            }
            val externalLayout = layoutModel.externalLayout
            // The layout config is applied now only if the external layout exists, is ready and is
            // not destroyed. Otherwise pendingLayoutRefresh is set to true, and that flag is
            // logged on the next frame.
            if (externalLayout != null && externalLayout.isReady() && !externalLayout.isDestroyed()) {
                externalLayout.applyLayout(layoutModel.getLayoutConfig())
            } else {
                layoutModel.pendingLayoutRefresh = true
            }
            // The theme is refreshed only when the resolved flag or the panel layout type differs
            // from what the theme view model holds. Both values are stored before refreshTheme
            // runs.
            val themeViewModel: MultiGuestThemeViewModel? = layoutModel.themeViewModel.value
            if (themeViewModel != null) {
                val panelLayoutType: Int = layoutModel.getRoomContext().layoutConfig.getPanelLayoutType()
                val themeFlag: Boolean = themeViewModel.resolveThemeFlag()
                if (themeViewModel.themeFlag != themeFlag || themeViewModel.panelLayoutType != panelLayoutType) {
                    themeViewModel.themeFlag = themeFlag
                    themeViewModel.panelLayoutType = panelLayoutType
                    themeViewModel.refreshTheme()
                }
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun invoke157(lambda: CaptureLambda3, arg: Any?): Any {
            // Only sessions whose page type is BASE_PAGE are handled; any other page type returns
            // without reporting.
            if ((arg as FeedLinkSession).pageType == FeedLinkState.BASE_PAGE) {
                PasswordlessEventReporter.report("remove")
                (lambda.captured0 as GoPasswordlessViewModel).setState(ActionDispatcher.get_arr(363))
                // If no credential service is found, the removal has still been reported and the
                // state set, but no credential flow starts.
                val service = pluggableSpi(ICredentialManagerService::class.java) as ICredentialManagerService?
                if (service != null) {
                    val activity = lambda.captured1 as Activity
                    // The lifecycle observer is built from the same view model and activity that
                    // start the flow.
                    service.startCredentialFlow(activity, FeedLayoutLifecycleObserver(lambda.captured0 as GoPasswordlessViewModel, activity))
                }
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun invoke158(lambda: CaptureLambda3, arg: Any?): Any {
            // The click event is logged before the sheet is built, so it is recorded whether or
            // not the sheet can be shown.
            val eventParams = EventParams3()
            eventParams.put("button_name", "report_entrance")
            EventLogger2.onEvent("artist_report_click", eventParams.map)
            val activity: HostActivity? = ActivityResolver.resolve(lambda.captured0 as Context?)
            val sheetBuilder = SheetBuilder(false)
            val sheet: TuxSheet = sheetBuilder.sheet
            sheet.showHandle = true
            sheet.showTopRoundCorner = false
            sheet.showDragHandle = false
            val compose = ReportListFragmentCompose()
            sheetBuilder.sheet.content = compose
            sheetBuilder.setExpandMode(1)
            // The maximum height is 90% of the screen height, truncated; for example, a 2400px
            // screen gives 2160.
            val maxHeight = (ScreenUtils2.getScreenHeight(activity) * 0.9).toInt()
            val sheet1: TuxSheet = sheetBuilder.sheet
            sheet1.maxHeight = maxHeight
            (lambda.captured1 as MusicPlayViewModel).setPanelShowing(true)
            if (activity != null) {
                val host: HostActivity? = ActivityUnwrapper.unwrap(activity)
                if (host != null) {
                    val fragmentManager: FragmentManager? = host.supportFragmentManager
                    if (fragmentManager != null) {
                        sheet1.show(fragmentManager, "ellipsis")
                    }
                }
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun invoke159(lambda: CaptureLambda3, arg: Any?): Any? {
            // The numeric argument is truncated to Int; for example, 2.0 becomes index 2. The
            // element at that index is read through ListProtector, and both are passed to the
            // captured function, whose result, possibly null, is returned.
            val index = (arg as Number).toInt()
            return (lambda.captured0 as kotlin.jvm.functions.Function2<kotlin.Int, kotlin.Any?, kotlin.Any?>).`invoke`(index,
                ListProtector.get((lambda.captured1 as List<kotlin.Any?>), index))
        }
    }
}
