package Y

import X.ApiResponse
import X.BannerEvent2
import X.CancelInviteTask
import X.Consumer2
import X.DebugLogger2
import X.DeferredResult
import X.EmptyItems
import X.FetchCallback
import X.GsonHolder3
import X.GuestShowdownAnchorModel
import X.GuestShowdownPlayHolder
import X.HostFragment
import X.LogConfig
import X.Logger11
import X.Logger13
import X.MatchReporter
import X.MultiGuestAnchorPresenter
import X.MultiMatchPresenter
import X.PlaybookEditorModel
import X.PlaybookEditorUtils
import X.ResponseChecker
import X.StringBuilderUtils
import X.TimeProvider
import X.TimedCompetitionScoreBarManager
import X.ToastBuilder
import X.TraceLogger
import X.TtsFetchCallback
import X.UiActions
import android.util.Log
import android.view.View
import com.bytedance.android.live.liveinteract.api.event.ShowMatchPanelForQuickMatchEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AnchorActivityBannerChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.RefreshPlaybookListEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.toLogString
import com.bytedance.android.live.liveinteract.multilive.model.ActivityBannerResponse
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsResponse
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownCloseResponse
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownStartResponse
import com.bytedance.android.live.liveinteract.multilive.model.MultiGuestReportDataReq
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookPublishResponse
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookRepublishResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLynxBannerContainerSetting
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.liveshare.LiveShareStickerViewModel
import com.ss.android.ugc.awemepushlib.interaction.ClientSignalReportService
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS132S0000000_12_I1
import webcast.data.multi_guest_play.GuestShowdownConfig
import webcast.data.multi_guest_play.Playbook

// Static handlers run on each accepted value; [target] holds the object each handler acts on.
class ActionConsumer3 : Consumer2<Any> {

    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun showRemoveUnableVideosToast(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("CollectionContentFragment@3f31.onClickItemViewHolderToRemoveUnableVideos$1$1$1\$invoke$2")
            val toastBuilder = ToastBuilder(baseDelegate.target as HostFragment)
            toastBuilder.setText(2131835018)
            toastBuilder.show()
            TraceLogger.endSection("CollectionContentFragment@3f31.onClickItemViewHolderToRemoveUnableVideos$1$1$1\$invoke$2")
        }

        @JvmStatic
        fun onPreloadRoomError(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("LiveShareStickerViewModel@53d1.getRoomInfoByRoomId$4")
            val error = value as Throwable
            Logger13.e(
                "LiveShareSticker",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("preloadRoom error: ").append(error.localizedMessage)),
            )
            (baseDelegate.target as LiveShareStickerViewModel).preloadedRoom.setValue(null)
            TraceLogger.endSection("LiveShareStickerViewModel@53d1.getRoomInfoByRoomId$4")
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onRequestShowAnyway(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("PoiUgcSlashFoldInteractor@5d56.requestShowAnyway$2")
            (baseDelegate.target as Function1<Any?, Any?>).invoke(value)
            TraceLogger.endSection("PoiUgcSlashFoldInteractor@5d56.requestShowAnyway$2")
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onMusicPermissionCheck(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("VideoPublishEditModelExtAPIKt@36de.musicPermissionCheck$1")
            (baseDelegate.target as Function1<Any?, Any?>).invoke(value)
            TraceLogger.endSection("VideoPublishEditModelExtAPIKt@36de.musicPermissionCheck$1")
        }

        @JvmStatic
        fun onDelayTimerError(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("ClientSignalReportService@f4fe.reportClientSignal$3")
            val exception = value as Throwable
            val logLevel = LogConfig.level
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("delay timer error: ").append(exception.message).append('\n')
                    .append(Log.getStackTraceString(exception)),
            )
            (baseDelegate.target as ClientSignalReportService).delayTimerStarted.set(false)
            TraceLogger.endSection("ClientSignalReportService@f4fe.reportClientSignal$3")
        }

        @JvmStatic
        fun onFetchMultiAudioFileFailed(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("TTSRequestLogicComponent@4d24.fetchMultiAudioFile$3$3")
            val error = value as Throwable
            Logger11.d("TTSPanelUIComponent", "fetchMultiAudioFile failed")
            val callback = baseDelegate.target as TtsFetchCallback
            callback.invoke(EmptyItems.INSTANCE, -1, error.message ?: "unknow error")
            TraceLogger.endSection("TTSRequestLogicComponent@4d24.fetchMultiAudioFile$3$3")
        }

        @JvmStatic
        fun showTextLengthToast(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("SetUpNicknameAssem@d47.initTextLengthSubject$1")
            val toastBuilder = ToastBuilder(baseDelegate.target as View)
            toastBuilder.setText(2131827693)
            toastBuilder.show()
            TraceLogger.endSection("SetUpNicknameAssem@d47.initTextLengthSubject$1")
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onPunishFinishResponse(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("MatchMatchingCoordinator@f28c.requestPunishFinishApi$1$1")
            val r = value as ApiResponse<*>
            MatchReporter.instance.reportPunishFinish(r)
            val callback = baseDelegate.target as Function1<ApiResponse<*>, Any?>?
            callback?.invoke(r)
            TraceLogger.endSection("MatchMatchingCoordinator@f28c.requestPunishFinishApi$1$1")
        }

        @JvmStatic
        fun onRequestClosePlay(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("GuestShowdownAnchorModel@a0c3.requestClosePlay$1")
            val apiResponse = value as ApiResponse<*>
            if (ResponseChecker.isSuccess(apiResponse)) {
                (baseDelegate.target as GuestShowdownAnchorModel).stopAuxStreamAndClearRecord()
                val playContent = (apiResponse.data as GuestShowdownCloseResponse.ResponseData).playContent
                if (playContent != null) {
                    (baseDelegate.target as GuestShowdownAnchorModel).updatePlayContent(playContent, "requestClosePlay")
                }
            }
            TraceLogger.endSection("GuestShowdownAnchorModel@a0c3.requestClosePlay$1")
        }

        @JvmStatic
        fun onReportWithNewApi(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("RealDisplayObserver@4de1.reportWithNewApi$1")
            Logger13.i(
                "DisplayObserver",
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("report success ").append(baseDelegate.target as MultiGuestReportDataReq),
                ),
            )
            TraceLogger.endSection("RealDisplayObserver@4de1.reportWithNewApi$1")
        }

        @JvmStatic
        fun onGetUserPlaySetting(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("GuestShowdownAnchorModel@a0c3.requestGetUserPlaySetting$2")
            val apiResponse = value as ApiResponse<*>
            if (ResponseChecker.isSuccess(apiResponse)) {
                val model = baseDelegate.target as GuestShowdownAnchorModel
                Logger13.i("GuestShowdownAnchorModel", "requestGetUserPlaySetting success.")
                val config = GuestShowdownConfig()
                val data = apiResponse.data as GetUserPlaySettingsResponse.ResponseData
                val duration = data.settingsMap["guest_showdown_duration"]
                config.duration = duration
                    ?: MultiGuestGuestShowdownConfigSetting.INSTANCE.getSettingValue().defaultDuration
                val loserNum = data.settingsMap["guest_showdown_loser_num"]
                config.loserNum = loserNum?.toInt()
                    ?: MultiGuestGuestShowdownConfigSetting.INSTANCE.getSettingValue().defaultLoserNum
                val winnerNum = data.settingsMap["guest_showdown_winner_num"]
                config.winnerNum = winnerNum?.toInt()
                    ?: MultiGuestGuestShowdownConfigSetting.INSTANCE.getSettingValue().defaultWinnerNum
                val maxPositionSetting = data.settingsMap["guest_showdown_max_position"]
                val maxPosition: Int = maxPositionSetting?.toInt()
                    ?: MultiGuestGuestShowdownConfigSetting.INSTANCE.getSettingValue().defaultMaxPosition
                val playHolder = GuestShowdownPlayHolder(config, maxPosition)
                for (listener in model.listeners) {
                    listener.onPlayChanged(playHolder)
                }
                model.playHolder = playHolder
            }
            TraceLogger.endSection("GuestShowdownAnchorModel@a0c3.requestGetUserPlaySetting$2")
        }

        @JvmStatic
        fun onRequestStartPlay(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("GuestShowdownAnchorModel@a0c3.requestStartPlay$1")
            val apiResponse = value as ApiResponse<*>
            if (ResponseChecker.isSuccess(apiResponse)) {
                val playContent = (apiResponse.data as GuestShowdownStartResponse.ResponseData).playContent
                if (playContent != null) {
                    val model = baseDelegate.target as GuestShowdownAnchorModel
                    model.updatePlayContent(playContent, "requestStartGuestShowdown")
                    val playConfig = playContent.playConfig
                    model.lastStatusTime = playConfig?.duration ?: 0L
                    model.playStartTime = TimeProvider.now()
                }
            }
            TraceLogger.endSection("GuestShowdownAnchorModel@a0c3.requestStartPlay$1")
        }

        @JvmStatic
        fun onGetCreateInfoFailed(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("BasePlaybookEditorViewModel@d1fd.getCreateInfo$2")
            val throwable = value as Throwable
            (baseDelegate.target as FetchCallback<*>?)?.onFailed(throwable)
            TraceLogger.endSection("BasePlaybookEditorViewModel@d1fd.getCreateInfo$2")
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onPublishPlaybookSuccess(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("BasePlaybookEditorViewModel@d1fd.publishPlaybook\$publishPlaybook$1$2")
            val r = value as BaseResponse<*>
            val playbook = (r.data as PlaybookPublishResponse.ResponseData).playbook
            PlaybookEditorUtils.report(0, "publishPlaybook", "success", playbook?.playbookId.toString(), null)
            (baseDelegate.target as FetchCallback<Playbook?>).onSuccess((r.data as PlaybookPublishResponse.ResponseData).playbook)
            TraceLogger.endSection("BasePlaybookEditorViewModel@d1fd.publishPlaybook\$publishPlaybook$1$2")
        }

        @JvmStatic
        fun onPublishResponse(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("PlaybookEditorModel@872e.publish$2")
            val result = value as ApiResponse<*>
            if (ResponseChecker.isSuccess(result)) {
                val builder = StringBuilderUtils.acquire().append("publish success, playbook_id = ")
                val playbook = (result.data as PlaybookPublishResponse.ResponseData).playbook
                DebugLogger2.log(
                    12, "Editor_PlaybookEditorModel",
                    StringBuilderUtils.release(builder.append(playbook?.toLogString())), null, null,
                )
                UiActions.run(AFwS132S0000000_12_I1.`get$arr$`(84))
                (baseDelegate.target as PlaybookEditorModel).eventHub.post(RefreshPlaybookListEvent::class.java)
            }
            TraceLogger.endSection("PlaybookEditorModel@872e.publish$2")
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onPublishPlaybookError(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("BasePlaybookEditorViewModel@d1fd.publishPlaybook\$publishPlaybook$1$3")
            val error = value as Throwable
            PlaybookEditorUtils.report(-2, "publishPlaybook", "error", error.message.toString(), error)
            (baseDelegate.target as FetchCallback<Playbook?>).onFailed(error)
            TraceLogger.endSection("BasePlaybookEditorViewModel@d1fd.publishPlaybook\$publishPlaybook$1$3")
        }

        @JvmStatic
        fun onRepublishResponse(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("PlaybookEditorModel@872e.republish$2")
            val result = value as ApiResponse<*>
            if (ResponseChecker.isSuccess(result)) {
                val builder = StringBuilderUtils.acquire().append("republish success, result = ")
                val playbook = (result.data as PlaybookRepublishResponse.ResponseData).playbook
                DebugLogger2.log(
                    12, "Editor_PlaybookEditorModel",
                    StringBuilderUtils.release(builder.append(playbook?.toLogString())), null, null,
                )
                (baseDelegate.target as PlaybookEditorModel).eventHub.post(RefreshPlaybookListEvent::class.java)
            }
            TraceLogger.endSection("PlaybookEditorModel@872e.republish$2")
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onRepublishPlaybookSuccess(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("BasePlaybookEditorViewModel@d1fd.republishPlaybook\$republishPlaybook$1$2")
            val r = value as BaseResponse<*>
            val playbook = (r.data as PlaybookRepublishResponse.ResponseData).playbook
            PlaybookEditorUtils.report(0, "republishPlaybook", "success", playbook?.playbookId.toString(), null)
            (baseDelegate.target as FetchCallback<Playbook?>).onSuccess((r.data as PlaybookRepublishResponse.ResponseData).playbook)
            TraceLogger.endSection("BasePlaybookEditorViewModel@d1fd.republishPlaybook\$republishPlaybook$1$2")
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onRepublishPlaybookError(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("BasePlaybookEditorViewModel@d1fd.republishPlaybook\$republishPlaybook$1$3")
            val error = value as Throwable
            PlaybookEditorUtils.report(-2, "republishPlaybook", "error", error.message.toString(), error)
            (baseDelegate.target as FetchCallback<Playbook?>).onFailed(error)
            TraceLogger.endSection("BasePlaybookEditorViewModel@d1fd.republishPlaybook\$republishPlaybook$1$3")
        }

        @JvmStatic
        fun onQuickRepublishError(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("PlaybookEditorUtilsKt@e840.quickRePublishRequest$2")
            val error = value as Throwable
            Logger13.w(
                "quickPublish",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("quickPublish onError, error=").append(error.message)),
            )
            (baseDelegate.target as FetchCallback<*>?)?.onFailed(error)
            TraceLogger.endSection("PlaybookEditorUtilsKt@e840.quickRePublishRequest$2")
        }

        @JvmStatic
        fun onRequestActivityInfo(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("MultiGuestV3AnchorPresenter@b85a.requestActivityInfo$1")
            val response = value as BaseResponse<*>
            if (MultiGuestLynxBannerContainerSetting.isEnable()) {
                val bannerData = response.data as ActivityBannerResponse.ResponseData?
                if (bannerData != null) {
                    val presenter = baseDelegate.target as MultiGuestAnchorPresenter
                    presenter.activityBannerJson = GsonProtectorUtils.toJson(GsonHolder3.gson, bannerData)
                    presenter.hasInRoomBannerV2 = !bannerData.inRoomMultiGuestBannerV2.isEmpty()
                }
            }
            val data = response.data as ActivityBannerResponse.ResponseData?
            val banner = data?.banner
            // Skipped only when the response carries an empty banner list.
            if (banner == null || !banner.isEmpty()) {
                val currentData = response.data as ActivityBannerResponse.ResponseData?
                val currentBanner = currentData?.banner
                val info: ActivityBannerResponse.BannerInfo?
                if (currentBanner != null) {
                    info = ListProtector.get(currentBanner, 0)
                    if (info != null) {
                        val channel = (baseDelegate.target as MultiGuestAnchorPresenter).dataChannel
                        channel?.put(AnchorActivityBannerChannel::class.java, BannerEvent2(true, info.bannerUrl, info.activityUrl))
                    }
                } else {
                    info = null
                }
                DebugLogger2.log(
                    12, (baseDelegate.target as MultiGuestAnchorPresenter).logTAG(909),
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("getMultiGuestActivityInfo,logId=").append(response.logId)
                            .append(" response:show_banner=").append(info?.showBanner)
                            .append(",banner_url=").append(info?.bannerUrl).append(",activity_url=")
                            .append(info?.activityUrl),
                    ),
                    null, null,
                )
            }
            TraceLogger.endSection("MultiGuestV3AnchorPresenter@b85a.requestActivityInfo$1")
        }

        @JvmStatic
        fun onEndCompetitionFirst(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("TimedCompetitionScoreBarManager@2fad.doEndCompetition$1")
            (baseDelegate.target as TimedCompetitionScoreBarManager).hideBar()
            TraceLogger.endSection("TimedCompetitionScoreBarManager@2fad.doEndCompetition$1")
        }

        @JvmStatic
        fun onEndCompetitionSecond(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("TimedCompetitionScoreBarManager@2fad.doEndCompetition$2")
            (baseDelegate.target as TimedCompetitionScoreBarManager).hideBar()
            TraceLogger.endSection("TimedCompetitionScoreBarManager@2fad.doEndCompetition$2")
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onDeferredNext(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("InboxAccountMixSearchService@8d44.toDeferred\$disposable$1")
            (baseDelegate.target as DeferredResult<Any?>).complete(value)
            TraceLogger.endSection("InboxAccountMixSearchService@8d44.toDeferred\$disposable$1")
        }

        @JvmStatic
        fun onDeferredError(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("InboxAccountMixSearchService@8d44.toDeferred\$disposable$2")
            val throwable = value as Throwable
            (baseDelegate.target as DeferredResult<*>).completeExceptionally(throwable)
            TraceLogger.endSection("InboxAccountMixSearchService@8d44.toDeferred\$disposable$2")
        }

        @JvmStatic
        fun onShowMatchPanelEvent(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("MultiMatchAnchorPresenter@b1fd.observerEvent$11")
            val event = value as ShowMatchPanelForQuickMatchEvent
            val viewInterface = (baseDelegate.target as MultiMatchPresenter).mView
            if (viewInterface != null) {
                viewInterface.showMatchPanel(event)
            }
            TraceLogger.endSection("MultiMatchAnchorPresenter@b1fd.observerEvent$11")
        }

        @JvmStatic
        fun onBattleCancelRequestEvent(baseDelegate: ActionConsumer3, value: Any?) {
            TraceLogger.beginSection("MultiMatchAnchorPresenter@b1fd.observerEvent$5")
            val sc = value as CancelInviteTask
            Logger13.i("MultiMatchAnchorPresent", "viewInterface?.onBattleCancelRequestEvent")
            val viewInterface = (baseDelegate.target as MultiMatchPresenter).mView
            if (viewInterface != null) {
                viewInterface.onBattleCancelRequestEvent(sc)
            }
            TraceLogger.endSection("MultiMatchAnchorPresenter@b1fd.observerEvent$5")
        }
    }
}
