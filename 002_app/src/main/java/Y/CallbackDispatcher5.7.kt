/*
 * Runs the follow-up step for values that other components emit, such as fetched settings, stream
 * events, click or timer ticks, network results and errors. Each static handler takes the
 * dispatcher and an untyped value, casts the shared target field to the type it expects and
 * updates UI, writes settings, starts requests or logs. Every handler opens a TraceLogger section
 * under a fixed name and must close it under the same name on every exit path, including early
 * returns. The target must already be set to the matching type before a handler runs; otherwise
 * the unchecked cast throws ClassCastException.
 */
package Y

import app.ui.ActionBinder
import app.ui.AppSettings2
import app.ui.BooleanUtils
import app.ui.BundleHelper
import app.ui.Consumer2
import app.ui.CurrentUser
import app.ui.DonationStickerMonitor
import app.ui.EmotePollEligibleChannel
import app.ui.ErrorReporter15
import app.ui.FragmentNavigator2
import app.ui.GameLiveConvertController
import app.ui.GoalsVisibilityEvent
import app.ui.GoalsWidthEvent
import app.ui.GsonHolder3
import app.ui.LiveReportUserPresenter
import app.ui.LiveTaskReportMapper
import app.ui.LiveTaskReportOnError
import app.ui.LiveTaskReportOnSuccess
import app.ui.Logger13
import app.ui.PaidEventManager
import app.ui.PromptException
import app.ui.RedDotType
import app.ui.ResourceUtils
import app.ui.ResultHolder4
import app.ui.RetryPolicyState
import app.ui.RoomStickerPresenter
import app.ui.ScoreFormatter
import app.ui.ServiceLocator7
import app.ui.ServiceLocator9
import app.ui.ServicePlusEvent
import app.ui.StickerEditEvent
import app.ui.StickerStatsReporter
import app.ui.StringBuilderUtils
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.TryModeTaskReportMapper
import app.ui.TryModeTaskReportOnError
import app.ui.TryModeTaskReportOnSuccess
import app.ui.ViewHider2
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.broadcast.model.GameLiveConvertInfo
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewInGameRankBannerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.notify.PreviewGameContentDialog
import com.bytedance.android.livesdk.broadcast.preview.widget.notify.PreviewGameContentSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.serviceplus.PreviewServicePlusWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewManualSpeedTestSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget
import com.bytedance.android.livesdk.broadcast.setting.PreviewGameContentDialogNewUISetting
import com.bytedance.android.livesdk.chatroom.ui.LiveStickerDonationDialog
import com.bytedance.android.livesdk.chatroom.view.StickerEditFragment
import com.bytedance.android.livesdk.chatroom.viewmodule.DecorationWrapperWidget
import com.bytedance.android.livesdk.chatroom.viewmodule.DonationStickerWrapperWidget
import com.bytedance.android.livesdk.chatroom.viewmodule.LiveGoalsWidget
import com.bytedance.android.livesdk.chatroom.widget.CumulativeWatchAudienceWidget
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.live.api.LIveTaskApi
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.android.widget.Widget
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.util.Calendar
import java.util.HashMap

import online.lihon.tiktok.R
import webcast.api.game.InGameRankSettingResponse
import webcast.api.sub.EmotePollEligibilityResponse

// Static handlers that take the dispatcher and an emitted value and run the matching
// UI update, logging or data-reporting step on the dispatcher's target.
class CallbackDispatcher5 : Consumer2 {
    /**
     * Object the handlers act on, cast without checks on each call. onDonateError casts it to both
     * DonationStickerWrapperWidget and DecorationWrapperWidget, so for that handler it must be an
     * instance of both.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onInGameRankSettingFetched(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("PreviewInGameRankBannerWidget@170d.fetchInGameRankSetting\$1\$1")
            val data = value as InGameRankSettingResponse.ResponseData?
            (dispatcher.target as PreviewInGameRankBannerWidget).let {
                // Stores the response on the widget before show(), then logs the stored value by
                // reading it back from the target. A null response is stored and logged as null.
                it.creationVmLazy = data
                it.show()
                Logger13.info(
                    "InGameRankBannerWidget",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("fetchInGameRank observe call inGameRankSetting = ")
                            .append((dispatcher.target as PreviewInGameRankBannerWidget).creationVmLazy)
                    )
                )
            }
            TraceLogger.endSection("PreviewInGameRankBannerWidget@170d.fetchInGameRankSetting\$1\$1")
        }

        @JvmStatic
        fun onGameLiveConvertInfo(dispatcher: CallbackDispatcher5, value: Any?) {
            // Decides whether to show the game content prompt for a convert suggestion. Each early
            // return ends the trace section itself, because the final endSection is never reached
            // on those paths.
            TraceLogger.beginSection("PreviewGameContentHelper@6577.consumer\$1")
            val convertInfo = value as GameLiveConvertInfo?
            if ((dispatcher.target as GameLiveConvertController).dataChannel.get(LiveModeChannel::class.java) != LiveMode.VIDEO) {
                Logger13.info("PreviewGameContentHelper", "current live mode is not video")
            } else {
                // From here on the value must be non-null, or the !! throws NullPointerException.
                val convertType = convertInfo!!.convertType
                // convertType 1 maps to LIVE_STUDIO and 2 to SCREEN_RECORD. Type 0 returns without
                // logging. Any other type gets a null mode, so later logNotShown calls receive an
                // empty streaming type through orEmpty().
                val mode: LiveMode? = when (convertType) {
                    1 -> {
                        LiveMode.LIVE_STUDIO
                    }
                    2 -> {
                        LiveMode.SCREEN_RECORD
                    }
                    0 -> {
                        TraceLogger.endSection("PreviewGameContentHelper@6577.consumer\$1")
                        return
                    }
                    else -> {
                        null
                    }
                }

                // Type 1 is shown only if live studio is allowed. With a negative permissionState
                // the tab-enabled value decides; otherwise the result comes from the detailed
                // permissions.
                if (convertType == 1) {
                    val controller = dispatcher.target as GameLiveConvertController
                    val liveStudioAllowed: Boolean
                    if (controller.permissionState < 0) {
                        liveStudioAllowed = controller.liveStudioTabEnabled.value as Boolean
                    } else {
                        var cached = controller.cachedLiveStudioAllowed
                        if (cached == null) {
                            // Either the direct permission, or the visible tab together with video permission
                            cached = BooleanUtils.isTrue(controller.detailLivePermission?.enableLiveStudio) ||
                                (BooleanUtils.isTrue(controller.detailLivePermission?.enableShowLiveStudio) &&
                                    BooleanUtils.isTrue(controller.detailLivePermission?.videoPermission))
                            // The computed result is cached on the controller. Later emissions
                            // reuse it and never recompute it here, even if the permissions
                            // change.
                            controller.cachedLiveStudioAllowed = cached
                        }
                        liveStudioAllowed = cached
                    }
                    if (!liveStudioAllowed) {
                        GameLiveConvertController.logNotShown(mode?.logStreamingType.orEmpty(), "no_ls_tab")
                        TraceLogger.endSection("PreviewGameContentHelper@6577.consumer\$1")
                        return
                    }
                }

                // Same gate for type 2. Screen share is allowed if the detail screen permission or
                // the apply screen permission is true, and the result is cached the same way.
                if (convertInfo.convertType == 2) {
                    val controller = dispatcher.target as GameLiveConvertController
                    val screenShareAllowed: Boolean
                    if (controller.permissionState < 0) {
                        screenShareAllowed = controller.screenShareTabEnabled.value as Boolean
                    } else {
                        var cached = controller.cachedScreenShareAllowed
                        if (cached == null) {
                            cached = BooleanUtils.isTrue(controller.detailLivePermission?.screenPermission) ||
                                BooleanUtils.isTrue(controller.applyLivePermission?.screenApplyPermission)
                            controller.cachedScreenShareAllowed = cached
                        }
                        screenShareAllowed = cached
                    }
                    if (!screenShareAllowed) {
                        GameLiveConvertController.logNotShown(mode?.logStreamingType.orEmpty(), "no_screen_share_tab")
                        TraceLogger.endSection("PreviewGameContentHelper@6577.consumer\$1")
                        return
                    }
                }

                val controller = dispatcher.target as GameLiveConvertController
                val now = Calendar.getInstance()
                // The show record is a pair of millisecond times (first, second). A missing record
                // reads as first = 0 and second = null, which counts as never shown.
                val firstShowTime = controller.loadShowRecord()?.first ?: 0L
                val secondShowTime = controller.loadShowRecord()?.second
                // Shown at most twice, and the second time only 14 days after the first
                if ((secondShowTime == null || secondShowTime == 0L) &&
                    (firstShowTime == 0L || now.timeInMillis - firstShowTime >= 1209600000L)
                ) {
                    // Reached only when no second show is recorded and either there was no first
                    // show or at least 1,209,600,000 ms (14 × 86,400,000) have passed. Example:
                    // first show recorded on day 0, checked on day 13 goes to the else branch;
                    // checked on day 14 comes here.
                    val today = Calendar.getInstance()
                    // Truncating to local midnight means the record stores day starts, not exact
                    // times. The 14-day comparison therefore measures from midnight of the first
                    // show day.
                    today.set(Calendar.HOUR_OF_DAY, 0)
                    today.set(Calendar.MINUTE, 0)
                    today.set(Calendar.SECOND, 0)
                    today.set(Calendar.MILLISECOND, 0)
                    val previousShowTime = (dispatcher.target as GameLiveConvertController).loadShowRecord()?.first ?: 0L
                    val target = dispatcher.target as GameLiveConvertController
                    // The first show stores (today, 0). The second stores (previous, today), and
                    // its non-zero second time blocks every later show.
                    val newRecord = if (previousShowTime == 0L) {
                        Pair(today.timeInMillis, 0L)
                    } else {
                        Pair(previousShowTime, today.timeInMillis)
                    }
                    // The record is updated in memory and saved as JSON before any UI check. The
                    // show is counted even when the fragment or activity state below prevents the
                    // prompt from appearing.
                    target.showRecord = newRecord
                    AppSettings2.GAME_CONTENT_SHOW_RECORD.setValue(GsonProtectorUtils.toJson(GsonHolder3.gson, newRecord))
                    val fragment = (dispatcher.target as GameLiveConvertController).fragment
                    // The prompt is attached only to a fragment that is added, whose activity
                    // exists and is neither finishing nor destroyed.
                    if (fragment != null && fragment.isAdded) {
                        val activity = fragment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            val childFragmentManager = fragment.childFragmentManager
                            // Both calls on the child fragment manager must return false before a
                            // fragment transaction is attempted.
                            if (!childFragmentManager.LJLJJI() && !childFragmentManager.LJL()) {
                                // The new-UI setting chooses a sheet over the legacy dialog. Both
                                // receive the convert info under "key_convert_info".
                                if (PreviewGameContentDialogNewUISetting.isEnable()) {
                                    PreviewGameContentSheet._pnsPageId
                                    val bundle = Bundle()
                                    BundleHelper.put(bundle, "key_convert_info", convertInfo)
                                    FragmentNavigator2.show(
                                        childFragmentManager, PreviewGameContentSheet::class.java,
                                        "PreviewGameContentSheet", null, bundle
                                    )
                                } else {
                                    val bundle = Bundle()
                                    BundleHelper.put(bundle, "key_convert_info", convertInfo)
                                    val dialog = PreviewGameContentDialog()
                                    dialog.arguments = bundle
                                    dialog.show(childFragmentManager, "PreviewGameContentDialog")
                                }
                            }
                        }
                    }
                } else {
                    // Covers both an already-used second show and a first show less than 14 days
                    // old.
                    GameLiveConvertController.logNotShown(mode?.logStreamingType.orEmpty(), "less_than_14days")
                }
            }
            TraceLogger.endSection("PreviewGameContentHelper@6577.consumer\$1")
        }

        @JvmStatic
        fun onServicePlusEvent(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("PreviewServicePlusWidget@d196.onWidgetCreated\$4")
            (dispatcher.target as PreviewServicePlusWidget).let {
                // Opens management or opt-in with false as the first argument and the info carried
                // by the event.
                it.openManagementOrOptIn(
                    false,
                    (value as ServicePlusEvent).info,
                )
            }
            TraceLogger.endSection("PreviewServicePlusWidget@d196.onWidgetCreated\$4")
        }

        @JvmStatic
        fun onSpeedTestTick(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("PreviewManualSpeedTestSheet@be9f.startManualTest\$1")
            val sheet = dispatcher.target as PreviewManualSpeedTestSheet
            // Each tick shows the time elapsed since testStartTime, formatted by the sheet. If the
            // timer view is null, the tick has no effect.
            sheet.timerTextView?.text =
                sheet.formatElapsed(System.currentTimeMillis() - (dispatcher.target as PreviewManualSpeedTestSheet).testStartTime)
            TraceLogger.endSection("PreviewManualSpeedTestSheet@be9f.startManualTest\$1")
        }

        @JvmStatic
        fun onStartLiveToast(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("PreviewStartLiveWidget@8b6d.onWidgetCreated\$disposable\$1")
            (value as String?).let {
                ToastUtils.show(
                    (dispatcher.target as PreviewStartLiveWidget).view,
                    it
                )
            }
            TraceLogger.endSection("PreviewStartLiveWidget@8b6d.onWidgetCreated\$disposable\$1")
        }

        @JvmStatic
        fun onStartLiveClicked(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("PreviewStartLiveWidget@8b6d.onWidgetCreated\$1")
            // When the game age restriction check returns true, the go-live dialog is shown
            // instead of starting the live directly.
            if ((dispatcher.target as PreviewStartLiveWidget).checkGameAgeRestriction()) {
                (dispatcher.target as PreviewStartLiveWidget).showGoLiveDialog()
            } else {
                (dispatcher.target as PreviewStartLiveWidget).onStartLiveClick()
            }
            TraceLogger.endSection("PreviewStartLiveWidget@8b6d.onWidgetCreated\$1")
        }

        @JvmStatic
        fun reportTryModeLiveTasks(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("TryModeBroadcastFragment@9777.onLiveCreate\$10\$disposable\$1")
            (dispatcher.target as ResultHolder4).taskIds?.let {
                it.forEach { taskId ->
                    ServiceLocator9.getInstance()
                    val observable = ServiceLocator9.create(LIveTaskApi::class.java)
                        .report(taskId, HashMap())
                        .flatMap(TryModeTaskReportMapper.INSTANCE, false)
                        .compose(
                            ActionBinder.bind(LIveTaskApi::class.java)
                        )
                    // Math.random() is in [0, 1), so the delay is in [4000, 5001) and truncates to
                    // 4000–5000 ms. For example, 0.5 gives 4500.5, which becomes 4500. A new delay
                    // is drawn for each task.
                    val retryDelay = (Math.random() * 1001 + 4000).toLong()
                    // The retry policy gets 3 and the delay. Success and failure go to the
                    // try-mode singleton handlers.
                    observable.retryWhen(
                        RetryPolicyState(
                            3,
                            retryDelay
                        )
                    ).subscribe(TryModeTaskReportOnSuccess.INSTANCE, TryModeTaskReportOnError.INSTANCE)
                }
            }
            TraceLogger.endSection("TryModeBroadcastFragment@9777.onLiveCreate\$10\$disposable\$1")
        }

        @JvmStatic
        fun reportLiveTasks(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("LiveBroadcastFragment@d956.onLiveCreate\$31\$disposable\$1")
            (dispatcher.target as ResultHolder4).taskIds?.let {
                // Same flow as the try-mode report, using the regular live mapper and result
                // handlers.
                it.forEach { taskId ->
                    ServiceLocator9.getInstance()
                    val observable = ServiceLocator9.create(LIveTaskApi::class.java)
                        .report(taskId, HashMap())
                        .flatMap(LiveTaskReportMapper.INSTANCE, false)
                        .compose(
                            ActionBinder.bind(LIveTaskApi::class.java)
                        )
                    // Same range as above: a random 4000–5000 ms delay drawn per task.
                    val retryDelay = (Math.random() * 1001 + 4000).toLong()
                    observable.retryWhen(
                        RetryPolicyState(
                            3,
                            retryDelay
                        )
                    ).subscribe(LiveTaskReportOnSuccess.INSTANCE, LiveTaskReportOnError.INSTANCE)
                }
            }
            TraceLogger.endSection("LiveBroadcastFragment@d956.onLiveCreate\$31\$disposable\$1")
        }

        @JvmStatic
        fun onEmotePollEligibility(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("SubscribeTool@e35a.updateEmotePollEligibility\$1")
            // The response data must be an EmotePollEligibilityResponse.Data, or the cast throws.
            // Its eligible flag is written both to the data channel and to the moderator red dot.
            val response = value as BaseResponse<*>
            (dispatcher.target as DataChannel)
                .put(EmotePollEligibleChannel::class.java, (response.data as EmotePollEligibilityResponse.Data).eligible)
            RedDotType.RED_DOT_LIVE_BROADCAST_EMOTE_POLL_MODERATOR.setValid(
                (response.data as EmotePollEligibilityResponse.Data).eligible
            )
            TraceLogger.endSection("SubscribeTool@e35a.updateEmotePollEligibility\$1")
        }

        @JvmStatic
        fun onDeleteRoomStickersError(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("RoomStickerPresenter@1cdb.deleteRoomStickers\$2")
            // Reports with the error's simple class name, which is null when the value is null.
            // Only Exception instances change the title. A PromptException shows its own prompt;
            // any other exception shows a fixed string resource. Errors and null values are
            // reported but leave the view unchanged.
            val t = value as Throwable?
            StickerStatsReporter.report(1, 0, t?.javaClass?.simpleName)
            if (t is Exception) {
                if (t is PromptException) {
                    (dispatcher.target as RoomStickerPresenter).mView?.applyTitle(t.prompt)
                } else {
                    (dispatcher.target as RoomStickerPresenter).mView?.applyTitle(RoomStickerPresenter.getString(2131853796))
                }
            }
            TraceLogger.endSection("RoomStickerPresenter@1cdb.deleteRoomStickers\$2")
        }

        @JvmStatic
        fun onDonationDialogFirstSignal(dispatcher: CallbackDispatcher5, value: Any?) {
            // Dismisses allowing state loss, so the call still works after the host's state has
            // been saved.
            TraceLogger.beginSection("LiveStickerDonationDialog@efe5.onViewCreated\$2")
            (dispatcher.target as LiveStickerDonationDialog).dismissAllowingStateLoss()
            TraceLogger.endSection("LiveStickerDonationDialog@efe5.onViewCreated\$2")
        }

        @JvmStatic
        fun onDonationDialogSecondSignal(dispatcher: CallbackDispatcher5, value: Any?) {
            // Same dismissal for the second signal; which signal arrives first does not change the
            // outcome.
            TraceLogger.beginSection("LiveStickerDonationDialog@efe5.onViewCreated\$3")
            (dispatcher.target as LiveStickerDonationDialog).dismissAllowingStateLoss()
            TraceLogger.endSection("LiveStickerDonationDialog@efe5.onViewCreated\$3")
        }

        @JvmStatic
        fun reportPaidEventPreviewInfo(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("PaidEventManager@f316.scheduleReportPreviewInfo\$1")
            // If no host user service is registered, the data report is skipped, but the runnable
            // below still runs.
            ServiceLocator7.getService(IHostUser::class.java)?.reportData("live_room_paid_event")
            ((dispatcher.target as PaidEventManager).reportRunnable.value as Runnable).run()
            TraceLogger.endSection("PaidEventManager@f316.scheduleReportPreviewInfo\$1")
        }

        @JvmStatic
        fun onStickerEditEvent(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("StickerEditFragment@674.onCreate\$2")
            // Only event type 0 reloads the stickers; other types are ignored.
            if ((value as StickerEditEvent).type == 0) {
                (dispatcher.target as StickerEditFragment).reloadStickers()
            }
            TraceLogger.endSection("StickerEditFragment@674.onCreate\$2")
        }

        @JvmStatic
        fun onGoalsVisibilityChanged(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("LiveGoalsWidget@b41.onLoad\$1")
            val event = value as GoalsVisibilityEvent
            val widget: Widget = dispatcher.target as LiveGoalsWidget
            if (event.visible) {
                widget.show()
            } else {
                widget.hide()
            }
            TraceLogger.endSection("LiveGoalsWidget@b41.onLoad\$1")
        }

        @JvmStatic
        fun onGoalsWidthChanged(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("LiveGoalsWidget@b41.onLoad\$3")
            val event = value as GoalsWidthEvent
            val widget = dispatcher.target as LiveGoalsWidget
            val view: View? = widget.goalsContainer
            // Animates from the container's current width, or 100 dp converted to pixels when the
            // container is null, to the event's width. The animation runs over the event's
            // duration.
            val width = view?.width ?: ResourceUtils.dip2Px(100.0f).toInt()
            val group: ViewGroup? = widget.goalsContainer
            // No animator is created without a container. The update listener receives the
            // container and 0.
            if (group != null) {
                ValueAnimator.ofInt(width, event.width).apply {
                    duration = event.duration
                    addUpdateListener(AnimatorUpdateDispatcher(group, 0))
                    start()
                }
            }
            TraceLogger.endSection("LiveGoalsWidget@b41.onLoad\$3")
        }

        @JvmStatic
        fun onDonateError(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("DonationStickerWrapperWidget@238d.donate\$2")
            // Shows the error with a fallback string resource and clears the static isDonating
            // flag on the widget class.
            val error = value as Throwable?
            ErrorReporter15.showError(
                (dispatcher.target as DonationStickerWrapperWidget).context, error,
                ResourceUtils.getString(2131855400)
            )
            DonationStickerWrapperWidget.isDonating = false
            (dispatcher.target as DecorationWrapperWidget).let {
                val isAnchor = it.isAnchor
                val room = it.currentRoom
                DonationStickerMonitor.reportError(
                    room?.id ?: 0L,
                    "session create error",
                    error,
                    isAnchor
                )
            }
            TraceLogger.endSection("DonationStickerWrapperWidget@238d.donate\$2")
        }

        @JvmStatic
        fun onCumulativeWatchCountLoaded(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("CumulativeWatchAudienceWidget@3f61.onLoad\$1")
            (dispatcher.target as CumulativeWatchAudienceWidget).let {
                // With no count view nothing changes. Otherwise it applies the style and color,
                // then sets the formatted watch count followed by " views".
                it.countTextView?.apply {
                    applyStyle(R.style.a9p)
                    ViewHider2.setTextColor(R.color.bc, this)
                    text = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append(ScoreFormatter.format(it.watchCount)).append(" views")
                    )
                }
            }
            TraceLogger.endSection("CumulativeWatchAudienceWidget@3f61.onLoad\$1")
        }

        @JvmStatic
        fun onReportUserQueried(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("LiveReportUserPresenter@d068.queryUser\$1")
            // The user may be null and is passed to showUser unchanged. A null view skips the
            // call.
            val user = value as CurrentUser?
            (dispatcher.target as LiveReportUserPresenter).mView?.showUser(user)
            TraceLogger.endSection("LiveReportUserPresenter@d068.queryUser\$1")
        }
    }

}
