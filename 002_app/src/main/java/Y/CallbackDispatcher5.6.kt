/*
 * Delivers asynchronous results and bus events to UI objects. Each static handler takes the shared
 * dispatcher, casts its target field to the one type that handler serves, and applies the received
 * value to that object. The caller must set target to an instance of the matching type before the
 * handler runs. Most handlers cast it without checking, so a wrong target throws
 * ClassCastException and a null one throws NullPointerException. Each handler calls
 * TraceLogger.begin and end with the same tag, so an exception thrown between them skips the end
 * call. Values arrive as Any? and each handler casts them to a response wrapper, event, drawable,
 * text or throwable.
 */
package Y

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import X._02td
import app.ui.AgeVerificationHelper
import app.ui.AgeVerificationResult
import app.ui.AiSummarySettingHolder
import app.ui.AlphaEvent
import app.ui.AnchorRoomModule
import app.ui.AssetDownloader
import app.ui.BroadcastInteractionPresenter
import app.ui.CloseRoomEvent
import app.ui.CloseRoomHelper
import app.ui.Consumer2
import app.ui.CountDownImageHelper
import app.ui.CountDownView2
import app.ui.DataChannelProvider
import app.ui.EventFactory
import app.ui.FastBlockWordPresenter
import app.ui.FilterStyleEvent
import app.ui.GamePartnershipPresenter
import app.ui.KeyboardStatusEvent
import app.ui.LiveCenterContainerView
import app.ui.LiveCenterStateEvent
import app.ui.LiveCenterWidget
import app.ui.LiveComposerFilterHelper
import app.ui.LiveIllegalPresenter
import app.ui.LiveModeUtils
import app.ui.LivePopupPreviewState
import app.ui.LopDobPreloader
import app.ui.Logger13
import app.ui.MusicPlaybackState
import app.ui.ParamsBundle
import app.ui.ResourceUtils
import app.ui.RxBusEvent
import app.ui.ServiceLocator7
import app.ui.StickerSetCallback
import app.ui.StickerStatsReporter
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.bytedance.android.live.adminsetting.blockword.model.BlockWordAddResponse
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.broadcast.extendedscreen.ExtendedScreenWidget
import com.bytedance.android.live.effect.music.LiveBGMFragment
import com.bytedance.android.live.effect.music.LiveMusicDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.viewmodel.MultiGuestLinkMicMatchViewModel
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.slot.FrameL3SlotWidget
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdk.broadcast.ShouldShowSafetyEducationDialogCppV2
import com.bytedance.android.livesdk.broadcast.aisummary.LiveAISummaryDialogFragment
import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastFilterStyleWidget
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.GameEventPreviewBanner
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.LiveSplashShopScreenAlpha
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBGMDefaultVolumeSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import kotlin.Unit
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R
import webcast.api.partnership.AnchorEventsResponse
import webcast.api.room.CppAgeVerifyResponse
import webcast.api.room.CppSafetyEducationResponse

/**
 * Shared callback holder: each static handler casts [target] to the object it serves
 * and forwards the received value to it, wrapped in trace begin/end markers.
 */
class CallbackDispatcher5 : Consumer2 {
    /**
     * Receiver for whichever handler is invoked. It is untyped so one dispatcher class can serve
     * many receivers. Each handler casts it to its own type, so it must hold an instance of that
     * type, never null, when the handler runs.
     */
    var target: Any? = null

    companion object {
        
        /**
         * Ignores the value and posts empty message 2 to the presenter's reviewHandler with a
         * 10000 ms delay. The target is cast before TraceLogger.begin, so a wrong target fails
         * before any trace marker is written.
         */
        @JvmStatic
        fun updateReviewInfo(caller: CallbackDispatcher5, value: Any?) {
            val unit = caller.target as LiveIllegalPresenter
            TraceLogger.begin("LiveIllegalPresenter@4a8.updateReviewInfo\$2L")
            unit.reviewHandler.sendEmptyMessageDelayed(2, 10000L)
            TraceLogger.end("LiveIllegalPresenter@4a8.updateReviewInfo\$2L")
        }
        
        @JvmStatic
        fun queryAvailableEvent(caller: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("GameEventPreviewBanner@faaf.queryAvailableEvent\$1")
            // The cast to a nullable wrapper lets a null value through; it then yields null data
            // and leaves the banner untouched.
            val data = value as BaseResponse<*>?

            val responseData = data?.data as AnchorEventsResponse.ResponseData?
            if (responseData != null) {
                // The target is only cast when there is a payload, so an empty response never
                // touches the banner.
                val unit = caller.target as GameEventPreviewBanner
                unit.liveState = responseData.eventInfoList
                // The event list is replaced first, so the refresh works from the new list.
                unit.refreshEvents()
            }
            TraceLogger.end("GameEventPreviewBanner@faaf.queryAvailableEvent\$1")
        }
        
        @JvmStatic
        fun tryPlugGamesInVideoLive(caller: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("GamePartnershipBeforeVideoLiveSlotWidget@fc30.tryPlugGamesInVideoLive\$1")
            // Non-null cast: a null response throws here, before the status check.
            val res = value as BaseResponse<*>
            // Only status code 0 changes any state; any other code leaves the presenter as it was
            // and only the trace markers run.
            if (res.statusCode == 0) {
                // A null slot view model skips only the status post; the flags below are still
                // set.
                val model = (caller.target as GamePartnershipPresenter).slotViewModel as IIconSlot.SlotViewModel?
                model?.statusData?.postValue("1")
                val widget = caller.target as GamePartnershipPresenter
                widget.featureEnabledCache = true
                // Clears the pending request reference once it has succeeded.
                widget.pendingDisposable = null
                // Mode switch happens only if debugMatchByView exists; the cache flag above is set
                // either way.
                widget.debugMatchByView?.switchMode(LiveMode.VIDEO, "video_plug")
            }
            TraceLogger.end("GamePartnershipBeforeVideoLiveSlotWidget@fc30.tryPlugGamesInVideoLive\$1")
        }
        
        @JvmStatic
        fun prepareCloseVolumeBar(caller: CallbackDispatcher5, value: Any?) {
            // The volume bar is closed on every call. The report below is sent only while adData
            // is set.
            TraceLogger.begin("LiveBGMFragment@9bf2.prepareCloseVolumeBar\$1")
            val fragment = caller.target as LiveBGMFragment
            fragment.closeVolumeBar()
            if (fragment.adData) {
                val dataChannel = DataChannelProvider.dataChannelOf(fragment)
                // True when the current volume equals the configured default, e.g. both 100.
                val isDefaultVolume = fragment.visibleRectVisible == LiveBGMDefaultVolumeSetting.value.toInt()
                val volumeProportion = fragment.visibleRectVisible
                val event = EventFactory.create("livesdk_anchor_ksong_volume_adjust")
                event.setChannel(dataChannel)
                event.put(isDefaultVolume, "is_default")
                // Converted to float before dividing, so 150 becomes 0.75 rather than integer 0;
                // 200 maps to 1.0.
                event.putFloat(volumeProportion.toFloat() / 200, "adjusted_volume")
                event.put(ServiceLocator7.getService(IBroadcastService::class.java).broadcastScene, "select_scene")
                event.send()
                // Clearing the flag means a second close with no new adjustment sends no duplicate
                // report.
                fragment.adData = false
            }
            TraceLogger.end("LiveBGMFragment@9bf2.prepareCloseVolumeBar\$1")
        }
        
        @JvmStatic
        fun queryAgeVerifyStatus(caller: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("LiveBroadcastPreviewFragment@146.queryAgeVerifyStatus\$1")
            // The response itself must be non-null. Its data may be null, and then nothing is
            // stored or preloaded.
            val data = (value as BaseResponse<*>).data as CppAgeVerifyResponse.Data?
            if (data != null) {
                val info = data.ageVerificationInfo
                if (info != null) {
                    val fragment = caller.target as LiveBroadcastPreviewFragment
                    val channel = fragment.dataChannel
                    // Publishes the verification info on the fragment's data channel, keyed by
                    // class, before the stage is checked. Readers get it even when no preload
                    // follows.
                    channel.put(com.bytedance.android.livesdk.broadcast.CppAgeVerifyResponse::class.java, info)
                    val result = AgeVerificationHelper.resultOf(info, false)
                    // Only the can-submit stage triggers a preload. The comparison uses the stage
                    // field, so any other stage or a null result does nothing more.
                    if (result != null && result.stage == AgeVerificationResult.CAN_SUBMIT_AGE_VERIFY_STAGE.stage) {
                        // A missing live mode is passed to the preloader as null instead of being
                        // converted.
                        val mode = fragment.dataChannel.get(LiveModeChannel::class.java) as LiveMode?
                        LopDobPreloader.preload(if (mode != null) LiveModeUtils.convert(mode) else null)
                    }
                }
            }
            TraceLogger.end("LiveBroadcastPreviewFragment@146.queryAgeVerifyStatus\$1")
        }
        
        @JvmStatic
        fun updateMusicInfo(caller: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("LiveMusicDialog@ab7.updateMusicInfo\$2")
            // Null text is allowed and simply clears the view.
            val text = value as CharSequence?
            val dialog = caller.target as LiveMusicDialog
            dialog.musicTextView().text = text
            dialog.musicTextView().setSelected(true)
    
            // The received text is set first and then overridden when nothing is playing.
            val currentTrack = MusicPlaybackState.currentTrack
            val isPlaying = MusicPlaybackState.isPlaying
            // Both conditions are required: a track that is set but paused keeps the received
            // text.
            if (currentTrack == null && !isPlaying) {
                dialog.musicTextView().text = ResourceUtils.getString(R.string.pm_no_music_playing_tips)
            }
            TraceLogger.end("LiveMusicDialog@ab7.updateMusicInfo\$2")
        }
        
        @JvmStatic
        fun checkRoomStateDispose(caller: CallbackDispatcher5, value: Any?) {
            // The value is ignored. It sets confirmedTls to _02td and raises the dialog flag on
            // the view model.
            TraceLogger.begin("MultiGuestLinkMicMatchViewModel@acb0.checkRoomState\$dispose\$2")
            (caller.target as MultiGuestLinkMicMatchViewModel).apply {
                confirmedTls.setValue(_02td)
                dialog.setValue(true)
            }
            TraceLogger.end("MultiGuestLinkMicMatchViewModel@acb0.checkRoomState\$dispose\$2")
        }
        
        @JvmStatic
        fun observeCountDown(caller: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("LiveGameCountDownView@8c15.observable\$2")
            // A null drawable is skipped, leaving the countdown view unchanged.
            val drawable = value as Drawable?
            if (drawable != null) {
                val contentView = (caller.target as CountDownView2).countDownContentView
                // Uses the content view's own context to load the label that is passed with the
                // drawable.
                CountDownImageHelper.applyDrawable(contentView, contentView.context.getString(R.string.pm_game_countdown_interactive_game_st), drawable)
            }
            TraceLogger.end("LiveGameCountDownView@8c15.observable\$2")
        }
        
        @JvmStatic
        fun initSlot(caller: CallbackDispatcher5, value: Any?) {
            // Target and value are cast before the trace begins; a null or non-keyboard value
            // throws there.
            val h = caller.target as FrameL3SlotWidget
            val keyboardEvent = value as KeyboardStatusEvent
    
            TraceLogger.begin("FrameL3SlotWidget@670f.initSlot\$1L")
            // The keyboard state is stored before the refresh, so the refresh sees the new
            // visibility.
            h.containerVisible = keyboardEvent.visible
            h.refreshVisibility()
            TraceLogger.end("FrameL3SlotWidget@670f.initSlot\$1L")
        }
        
        @JvmStatic
        fun initSlotMargin(caller: CallbackDispatcher5, value: Any?) {
            // Refreshes visibility, then, when a view exists, resets its bottom margin from a
            // dimension resource.
            val h = caller.target as FrameL3SlotWidget
            TraceLogger.begin("FrameL3SlotWidget@670f.initSlot\$2L")
            h.refreshVisibility()
            if (h.view != null) {
                // The view's layout params must be margin params, or this cast throws.
                val lp = h.view.layoutParams as ViewGroup.MarginLayoutParams
                val bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.b44)
                // Clamps at zero, so a negative dimension yields a bottom margin of 0 while 44
                // stays 44.
                lp.bottomMargin = Math.max(bottomMargin, 0)
                ViewUtils.applyLayoutParams(h.view, lp)
                // Each exit path calls TraceLogger.end exactly once: here before the early return,
                // and below when there is no view.
                TraceLogger.end("FrameL3SlotWidget@670f.initSlot\$2L")
                return;
            }

            TraceLogger.end("FrameL3SlotWidget@670f.initSlot\$2L")
        }
        
        @JvmStatic
        fun requestStickerSetFailed(caller: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("StickerManager@42fa.requsetStickerSet\$1\$2")
            // A null error is allowed; the reported class name is then null.
            val error = value as Throwable?
            StickerStatsReporter.report(1, 0, error?.javaClass?.simpleName)
            val manager = caller.target as StickerSetCallback
            // runCatching swallows any exception from the callback, so TraceLogger.end below still
            // runs.
            kotlin.runCatching { manager.onFailed(error) }
            TraceLogger.end("StickerManager@42fa.requsetStickerSet\$1\$2")
        }
        
        @JvmStatic
        fun addBlockWordSuccess(caller: CallbackDispatcher5, value: Any?) {
            // The response data is cast as non-null, so null data throws; a null id skips the
            // refresh.
            TraceLogger.begin("FastAddBlockWordPresenter@6fad.addBlockWord\$disposable\$1")
            ((value as BaseResponse<*>).data as BlockWordAddResponse)
                .id
                ?.toInt()
                ?.let { _ ->
                    val presenter = caller.target as FastBlockWordPresenter
                    // The id only gates the refresh; its converted value is discarded.
                    presenter.view.refresh()
                }
            TraceLogger.end("FastAddBlockWordPresenter@6fad.addBlockWord\$disposable\$1")
        }
        
        @JvmStatic
        fun addBlockWordError(caller: CallbackDispatcher5, value: Any?) {
            // Any failure dismisses the view. The error value itself is not read.
            TraceLogger.begin("FastAddBlockWordPresenter@6fad.addBlockWord\$disposable\$2")
            val presenter = caller.target as FastBlockWordPresenter
            presenter.view.dismiss()
            TraceLogger.end("FastAddBlockWordPresenter@6fad.addBlockWord\$disposable\$2")
        }
        
        @JvmStatic
        fun updateSwitch(caller: CallbackDispatcher5, value: Any?) {
            // Shows an error toast, flips the switch back, and then copies the restored state into
            // the shared setting.
            TraceLogger.begin("LiveAISummaryDialogFragment@bff1.updateSwitch\$2")
            val fragment = caller.target as LiveAISummaryDialogFragment
            ParamsBundle().also {
                it.enabled = true
                it.messageResId = R.string.pm_poll_viewer_errortoast2
                it.tag = "pm_poll_viewer_errortoast2"
                it.dataChannel = DataChannelProvider.dataChannelOf(fragment)
            }
                .let { ToastUtils.show(it) }

            // Revert the switch to its previous state
            fragment.diContainer?.let { it.setChecked(!it.isChecked) }
            // Runs after the revert, so the setting takes the restored state. If the user turned
            // it on and the request failed, the switch goes off and enabled becomes false.
            AiSummarySettingHolder.current()?.let { holder->
                fragment.diContainer?.let { c ->
                    holder.enabled = c.isChecked
                }
            }
            TraceLogger.end("LiveAISummaryDialogFragment@bff1.updateSwitch\$2")
        }
        
        @JvmStatic
        fun handleCommonRxEvent(caller: CallbackDispatcher5, value: Any?) {
            // The value is ignored; any event received triggers the module's own handling.
            TraceLogger.begin("CommonInteractionFunctionHelper@e2eb.registerRxBus\$2")
            val helper = caller.target as AnchorRoomModule
            helper.handleRxBusEvent()
            TraceLogger.end("CommonInteractionFunctionHelper@e2eb.registerRxBus\$2")
        }
        
        @JvmStatic
        fun onPreviewRxBus(caller: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("LiveBroadcastPreviewFragment@146.registerRxBus\$1")
            // Only RxBusEvent values are forwarded. Anything else, null included, is dropped
            // without the target being cast.
            when (value) {
                is RxBusEvent -> (caller.target as LiveBroadcastPreviewFragment).onEvent(value)
                else -> {}
            }
            TraceLogger.end("LiveBroadcastPreviewFragment@146.registerRxBus\$1")
        }
        
        @JvmStatic
        fun onVideoAlphaEvent(caller: CallbackDispatcher5, value: Any?) {
            // Maps the hidden flag to alpha: hidden gives 0f, otherwise 1f.
            TraceLogger.begin("VideoInteractionFunctionHelper@19c3.registerRxBus\$1")
            (value as AlphaEvent).let {
                (caller.target as BroadcastInteractionPresenter).editPreviewApi?.update(LiveSplashShopScreenAlpha::class.java, if (it.hidden) 0f else 1f)
            }
            TraceLogger.end("VideoInteractionFunctionHelper@19c3.registerRxBus\$1")
        }
        
        @JvmStatic
        fun setLiveModeForCommon(caller: CallbackDispatcher5, value: Any?) {
            // The value is ignored. It passes the id and stream type of debugMatchByView to the
            // game anchor service.
            TraceLogger.begin("CommonInteractionFunctionHelper@e2eb.continueAfterWidgetLoaded\$10")
            val service = ServiceLocator7.getService(IGameAnchorService::class.java)
            val helper = caller.target as AnchorRoomModule
            service.setLiveMode(helper.debugMatchByView.id, helper.debugMatchByView.streamType)
            TraceLogger.end("CommonInteractionFunctionHelper@e2eb.continueAfterWidgetLoaded\$10")
        }
        
        @JvmStatic
        fun onVideoRxEvent(caller: CallbackDispatcher5, value: Any?) {
            // The value is ignored; every event causes a full interaction refresh.
            TraceLogger.begin("VideoInteractionFunctionHelper@19c3.registerRxBus\$2")
            val presenter = caller.target as BroadcastInteractionPresenter
            presenter.refreshInteraction()
            TraceLogger.end("VideoInteractionFunctionHelper@19c3.registerRxBus\$2")
        }
        
        @JvmStatic
        fun clearDialogFlag(caller: CallbackDispatcher5, value: Any?) {
            // The value is ignored. Only the dialog flag is cleared; the dialog is not dismissed
            // here.
            TraceLogger.begin("PerceptionMessageHelper\$DialogClicked@9290.onClick\$5")
            val presenter = caller.target as LivePopupPreviewState
            presenter.showDialog = false
            TraceLogger.end("PerceptionMessageHelper\$DialogClicked@9290.onClick\$5")
        }
        
        @JvmStatic
        fun setLiveModeForVideo(caller: CallbackDispatcher5, value: Any?) {
            // Same as setLiveModeForCommon, but reads id and stream type from the presenter's
            // avatarView, casting the target once for each.
            TraceLogger.begin("VideoInteractionFunctionHelper@19c3.continueAfterWidgetLoaded\$10")
            (ServiceLocator7.getService(IGameAnchorService::class.java)).setLiveMode((caller.target as BroadcastInteractionPresenter).avatarView.id, (caller.target as BroadcastInteractionPresenter).avatarView.streamType)
            TraceLogger.end("VideoInteractionFunctionHelper@19c3.continueAfterWidgetLoaded\$10")
        }
        
        @JvmStatic
        fun onCloseRoom(caller: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("CloseRoomHelper@fda8.<init>\$1")
            // Non-null cast: a null or other event type throws before the helper is reached.
            val event = value as CloseRoomEvent
            (caller.target as CloseRoomHelper).onEvent(event)
            TraceLogger.end("CloseRoomHelper@fda8.<init>\$1")
        }
        
        @JvmStatic
        fun onCommonAlphaEvent(caller: CallbackDispatcher5, value: Any?) {
            // Same alpha mapping as onVideoAlphaEvent, but debugMatcherView is used with no null
            // check.
            TraceLogger.begin("CommonInteractionFunctionHelper@e2eb.registerRxBus\$1")
            (value as AlphaEvent).let {
                (caller.target as AnchorRoomModule).debugMatcherView.update(LiveSplashShopScreenAlpha::class.java, if (it.hidden) 0f else 1f)
            }
            TraceLogger.end("CommonInteractionFunctionHelper@e2eb.registerRxBus\$1")
        }
        
        @JvmStatic
        fun onFilterStyleEvent(caller: CallbackDispatcher5, value: Any?) {
            // Style 1 reapplies the current composer filter with flag true and style 2 with false.
            // Any other style is ignored.
            TraceLogger.begin("BroadcastFilterStyleWidget@1c8a.onCreate\$1")
            (value as FilterStyleEvent).let {
                when (it.style) {
                    1 -> {
                        (caller.target as BroadcastFilterStyleWidget).applyFilter((AssetDownloader.instance().getLiveComposerFilterHelper() as LiveComposerFilterHelper).getCurrentFilter(), true)
                    }
                    2 -> {
                        (caller.target as BroadcastFilterStyleWidget).applyFilter((AssetDownloader.instance().getLiveComposerFilterHelper() as LiveComposerFilterHelper).getCurrentFilter(), false)
                    }
                }
            }
            TraceLogger.end("BroadcastFilterStyleWidget@1c8a.onCreate\$1")
        }
        
        @JvmStatic
        fun onLiveCenterAttached(caller: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("LiveCenterContainerView@7876.onAttachedToWindow\$1")
            // Only state 1 acts. Other states pass through with no effect.
            val event = value as LiveCenterStateEvent
            val presenter = caller.target as LiveCenterContainerView
            // A null data channel counts as not being in LIVE_STUDIO mode and falls through to the
            // else branch.
            if (presenter.dataChannel?.get(LiveModeChannel::class.java) == LiveMode.LIVE_STUDIO) {
                if (event.state == 1) {
                    // In LIVE_STUDIO mode the center is not opened; a toast is shown instead.
                    ToastUtils.showResource(R.string.pm_personal_direct_toast)
                }
            } else if (event.state == 1) {
                // Opens the center with 300L and source "click".
                presenter.showCenter(300L, "click", true)
            }
            TraceLogger.end("LiveCenterContainerView@7876.onAttachedToWindow\$1")
        }
        
        @JvmStatic
        fun onOBSLiveCenterAttached(caller: CallbackDispatcher5, value: Any?) {
            // Unlike the non-OBS handler, there is no live mode check: state 1 always opens the
            // center, with a null source.
            TraceLogger.begin("OBSLiveCenterContainerView@7994.onAttachedToWindow\$1")
            if ((value as LiveCenterStateEvent).state == 1) {
                (caller.target as LiveCenterWidget).showCenter(
                    300L, null, true)
            }
            TraceLogger.end("OBSLiveCenterContainerView@7994.onAttachedToWindow\$1")
        }
        
        @JvmStatic
        fun onExtendedScreenData(caller: CallbackDispatcher5, value: Any?) {
            // Copies the event's hidden flag into the widget; any redraw is left to the widget.
            TraceLogger.begin("ExtendedScreenWidget@f725.initDataObserver\$7")
            val event = value as AlphaEvent
            val presenter = caller.target as ExtendedScreenWidget
            presenter.screenHidden = event.hidden
            TraceLogger.end("ExtendedScreenWidget@f725.initDataObserver\$7")
        }
        
        @JvmStatic
        fun onSafetyEducationStatus(caller: CallbackDispatcher5, value: Any?) {
            // Writes to the data channel on every response, so an earlier value is always
            // replaced.
            TraceLogger.begin("LiveBroadcastPreviewFragment@146.querySafetyEducationStatus\$1")
            (value as BaseResponse<*>).let { response ->
                val fragment = caller.target as LiveBroadcastPreviewFragment
                // Null data stores false; true is stored only when data exists and its exam status
                // is 0.
                val data = response.data as CppSafetyEducationResponse.Data?
                fragment.dataChannel.put(
                    ShouldShowSafetyEducationDialogCppV2::class.java,
                    data != null && data.examStatus == 0
                )
            }
            TraceLogger.end("LiveBroadcastPreviewFragment@146.querySafetyEducationStatus\$1")
        }
        
        /**
         * The cast to a function type is unchecked because of generic erasure, so any Function1
         * target passes the cast.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onOneTapGoLiveError(caller: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("OneTapGoLiveManager@c582.checkLinkMicPermission\$2")
            // The error may be null and is passed on unchanged.
            val error = value as Throwable?
            (caller.target as Function1<Throwable?, Unit>).invoke(error)
            Logger13.error("OneTapGoLiveManager", "oneTapGoLive failed,failed for:", error)
            TraceLogger.end("OneTapGoLiveManager@c582.checkLinkMicPermission\$2")
        }
    }
}
