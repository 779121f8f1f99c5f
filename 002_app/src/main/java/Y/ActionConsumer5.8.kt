/*
 * Routes asynchronous results and events to whatever object is stored in target. Each companion
 * handler receives the consumer and the emitted value, casts target to the one type it serves (a
 * widget, dialog, callback or purchase context) and calls into it. Every handler opens a
 * TraceLogger section, does its work and then closes a section with an identical label, so the
 * begin and end strings must always be edited together. Because target is an untyped Any?, the
 * caller must store an object of the expected type before a handler runs, or the cast fails at
 * runtime.
 */
package Y

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.gift.base.platform.business.tray.LiveGiftRemoteTrayDisplayWidget
import com.bytedance.android.livesdk.interaction.poll.ui.PollManageDialog
import com.bytedance.android.livesdk.microom.LiveMicRoomInfoDialog
import com.bytedance.android.livesdk.microom.MicRoomAudienceExitWidget
import com.bytedance.android.livesdk.microom.MicRoomUserInfoWidget
import com.bytedance.android.livesdk.microom.model.NextRoomData
import com.bytedance.android.livesdk.model.message.ActivityQuizUserIdentityMessage
import com.bytedance.android.livesdk.mvp.GatedRoomData
import com.bytedance.android.livesdk.mvp.PaidRoomCheckDialog
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveMenuWidget
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveOnlineAudienceWidget
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveTitleWidget
import com.bytedance.android.livesdk.quiz.ActQuizWidget
import com.bytedance.android.livesdk.usercard.TryModeLiveProfileDialog
import com.bytedance.android.livesdk.variant.ui.VariantCardFragment
import com.bytedance.android.livesdk.widgets.giftwidget.presenter.FastGiftConfirmDialog
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import app.ui.BridgeCallbacks
import common.ClearScreenEvent
import app.ui.Clock2
import common.ComboTrayAnim
import common.Consumer2
import common.EnterRoomEvent
import common.EnterTrayAnim
import app.ui.ErrorCode2
import app.ui.ErrorInfo5
import common.ExitTrayAnim
import common.ExtraMapTag
import app.ui.FollowCallback2
import app.ui.GiftItemHolder
import app.ui.ItemList
import app.ui.KeyboardStatusEvent
import app.ui.LocationConsumer
import app.ui.Logger13
import app.ui.PanelStateController
import app.ui.PaymentResult4
import app.ui.PaymentStatus
import app.ui.PollEventSender
import app.ui.PromptException
import app.ui.PurchaseContext
import common.PurchaseHelper
import common.ResourceUtils
import app.ui.SettingSaveCallback
import app.ui.ToastUtils
import common.TraceLogger
import common.TranslationResult
import common.TrayAnimBase
import common.TrayDataHolder
import common.TrayEventType
import app.ui.UnknownStateException
import common.ViewUtils
import app.ui.ViewUtils4
import app.ui.VisibilityEvent2
import org.json.JSONObject
import webcast.api.activity_quiz.QueryUserIdentityResponse

/**
 * Holds only target. All behaviour lives in the static companion handlers, which take this
 * instance as an explicit parameter instead of using this.
 */
class ActionConsumer5 : Consumer2 {
    // Object the callbacks act on; its type depends on which callback runs.
    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun acceptFetchProductDetailsDone(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("FetchProductDetailsMethod@6f21.handle\$disposable\$2")
            (consumer.target as PanelStateController?)?.onHide()
            TraceLogger.endSection("FetchProductDetailsMethod@6f21.handle\$disposable\$2")
        }

        @JvmStatic
        fun acceptGallerySettingError(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("GallerySetting@50f3.callSettingValueApi\$2")
            (consumer.target as SettingSaveCallback).onError("")
            TraceLogger.endSection("GallerySetting@50f3.callSettingValueApi\$2")
        }

        @JvmStatic
        fun acceptRemoteTrayEvent(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("LiveGiftRemoteTrayDisplayWidget@cdf6.initRemoteTrayWidget\$1")
            val trayData = value as TrayDataHolder
            val pw = (consumer.target as LiveGiftRemoteTrayDisplayWidget).trayItems.find { item -> item.trayNum == trayData.room1 }
            if (pw != null) {
                (consumer.target as LiveGiftRemoteTrayDisplayWidget).editExitApi = trayData
                ViewUtils.setVisibility(0, pw.view)
                val trayOuterModel = trayData.hall
                val trayModel = trayOuterModel.trayModel
                // FIRST and ENTER both build the enter animation. Any other state throws
                // UnknownStateException before anything is queued, though the widget has already
                // stored the data and shown the slot by then.
                val constructor = when (trayOuterModel.latestShowedState) {
                    TrayEventType.EXIT -> ExitTrayAnim(trayModel)
                    TrayEventType.COMBO -> ComboTrayAnim(trayModel)
                    TrayEventType.ENTER -> EnterTrayAnim(trayModel)
                    TrayEventType.FIRST -> EnterTrayAnim(trayModel)
                    else -> {
                        throw UnknownStateException()
                    }
                }
                val widget = consumer.target as LiveGiftRemoteTrayDisplayWidget
                val trayNumber = pw.trayNum
                @Suppress("UNCHECKED_CAST")
                val queue = (widget.trayAnimQueues as LinkedHashMap<Int, ItemList<TrayAnimBase>>)
                    .getOrPut(trayNumber) { ItemList() }
                queue.addLast(constructor)
                // This runs after addLast, so the animation that was just queued is already
                // available to showNextTrayAnim.
                widget.showNextTrayAnim(trayNumber)
            }
            TraceLogger.endSection("LiveGiftRemoteTrayDisplayWidget@cdf6.initRemoteTrayWidget\$1")
        }

        @JvmStatic
        fun acceptTranslation(consumer: ActionConsumer5, value: Any?) {
            val locationConsumer = consumer.target as LocationConsumer
            val translation = value as TranslationResult
            TraceLogger.beginSection("I18nCenterV2@f9b7.asyncGetTranslation\$5L")
            locationConsumer.accept(
                translation.result
            )
            TraceLogger.endSection("I18nCenterV2@f9b7.asyncGetTranslation\$5L")
        }

        @JvmStatic
        fun acceptTranslationError(consumer: ActionConsumer5, value: Any?) {
            // The error path forwards null, so the consumer is called once on either path and a
            // null value stands for "no translation".
            TraceLogger.beginSection("I18nCenterV2@f9b7.asyncGetTranslation\$1")
            (consumer.target as LocationConsumer).accept(
                null
            )
            TraceLogger.endSection("I18nCenterV2@f9b7.asyncGetTranslation\$1")
        }

        @JvmStatic
        fun acceptPurchaseResult(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("EnigmaPurchaseService@d2d.launchGooglePlayPurchaseSingle\$1")
            val result = value as PaymentResult4
            val purchaseContext = consumer.target as PurchaseContext
            val params = purchaseContext.params
            PurchaseHelper.onPurchaseResult(
                result,
                params.product.mpSkuId,
                purchaseContext.source,
                params.orderId,
                params.scene,
                params.extra
            )
            TraceLogger.endSection("EnigmaPurchaseService@d2d.launchGooglePlayPurchaseSingle\$1")
        }

        @JvmStatic
        fun acceptPurchaseError(consumer: ActionConsumer5, value: Any?) {
            // Ignores the error value and builds a result with UNDEFINED status and an UNDEFINED
            // error code. PurchaseHelper therefore receives the same call shape on failure as it
            // does on success.
            TraceLogger.beginSection("EnigmaPurchaseService@d2d.launchGooglePlayPurchaseSingle\$2")
            val result = PaymentResult4(PaymentStatus.UNDEFINED, null, null, ErrorInfo5(
                ErrorCode2.UNDEFINED, "undefined"), null, 22)
            val purchaseContext = consumer.target as PurchaseContext
            val params = purchaseContext.params
            PurchaseHelper.onPurchaseResult(
                result,
                params.product.mpSkuId,
                purchaseContext.source,
                params.orderId,
                params.scene,
                params.extra
            )
            TraceLogger.endSection("EnigmaPurchaseService@d2d.launchGooglePlayPurchaseSingle\$2")
        }

        @JvmStatic
        fun acceptStartPollError(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("PollManageDialog@43bd.startPoll\$2")
            val throwable = value as Throwable?
            if (throwable is PromptException) {
                if (throwable.errorCode == 4003097) {
                    ToastUtils.show(throwable.prompt)
                }
            }
            val pollManageDialog = consumer.target as PollManageDialog
            ViewUtils4.hideLoading(pollManageDialog.loadingViewFromXml)
            PollEventSender.sendStartPollFailure("other")
            TraceLogger.endSection("PollManageDialog@43bd.startPoll\$2")
        }

        @JvmStatic
        fun acceptMicRoomFollow(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("LiveMicRoomInfoDialog@9687.onCreate\$2")
            val pair = value as FollowPair?
            if (pair != null) {
                (consumer.target as LiveMicRoomInfoDialog).onEvent(
                    pair
                )
            }
            TraceLogger.endSection("LiveMicRoomInfoDialog@9687.onCreate\$2")
        }

        @JvmStatic
        fun acceptNextRoomControl(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("MicRoomAudienceExitWidget@25c1.controlToNextRoom\$1\$disposable\$1")
            (consumer.target as MicRoomAudienceExitWidget).enterNextRoom()
            TraceLogger.endSection("MicRoomAudienceExitWidget@25c1.controlToNextRoom\$1\$disposable\$1")
        }

        @JvmStatic
        fun acceptNextRoomResponse(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("MicRoomAudienceExitWidget@25c1.requestNextRoom\$disposable\$1")
            val response = value as BaseResponse<*>?
            val micRoomAudienceExitWidget = consumer.target as MicRoomAudienceExitWidget
            val nextRoom = response?.data as NextRoomData?
            micRoomAudienceExitWidget.editExitApi = nextRoom?.roomId ?: 0L
            val room = micRoomAudienceExitWidget.room
            val officialChannel = room?.officialChannelInfo
            val owner = officialChannel?.channelUser
            val officialUserId = if (room != null && officialChannel != null && owner != null) {
                owner.id
            } else {
                0L
            }
            micRoomAudienceExitWidget.channelUserId = officialUserId
            // The end time stays 0 when there is no non-zero next-room start time and the widget
            // has no official channel info.
            var endTimeStamp = 0L
            val nextRoom2 = response?.data as NextRoomData?
            if (nextRoom2 != null && nextRoom2.startTimeStamp != 0L) {
                endTimeStamp = nextRoom2.startTimeStamp
            } else {
                // Without a scheduled next room, count down to the end of the official channel.
                val channelInfo = micRoomAudienceExitWidget.officialChannelInfo
                if (channelInfo != null) {
                    endTimeStamp = channelInfo.endTimeStamp
                }
            }
            // now() divided by 1000 is compared against the stored timestamps, and the widget's
            // offset is then added. For example, an end time of 500, a now() of 440000 and an
            // offset of 3 give 500 - 440 + 3 = 63.
            val countdown = endTimeStamp - Clock2.now() / 1000 + micRoomAudienceExitWidget.getCountdownOffset()
            micRoomAudienceExitWidget.startCountdown(countdown
            )
            TraceLogger.endSection("MicRoomAudienceExitWidget@25c1.requestNextRoom\$disposable\$1")
        }

        @JvmStatic
        fun acceptFollowFromWebError(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("UserActionMethod@38d4.followFromWeb\$2")
            val throwable = value as Throwable?
            val completionBlock = consumer.target as CompletionBlock<*>
            BridgeCallbacks.onFailure(completionBlock, 0, throwable?.message ?: "", null, 4)
            TraceLogger.endSection("UserActionMethod@38d4.followFromWeb\$2")
        }

        @JvmStatic
        fun acceptJumpToNextRoom(consumer: ActionConsumer5, value: Any?) {
            // Ignores the value and tells the widget to jump to the next room.
            TraceLogger.beginSection("MicRoomAudienceExitWidget@25c1.scheduleJumpToNextRoom\$disposable\$1")
            (consumer.target as MicRoomAudienceExitWidget).jumpToNextRoom()
            TraceLogger.endSection("MicRoomAudienceExitWidget@25c1.scheduleJumpToNextRoom\$disposable\$1")
        }

        @JvmStatic
        fun acceptMicRoomUserFollow(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("MicRoomUserInfoWidget@481.initWithRoom\$4\$1")
            val pair = value as FollowPair
            if (pair.isFollowing()) {
                (consumer.target as MicRoomUserInfoWidget).onFollowed()
            }
            (consumer.target as MicRoomUserInfoWidget).followController?.updateFollowState(
                pair, true
            )
            TraceLogger.endSection("MicRoomUserInfoWidget@481.initWithRoom\$4\$1")
        }

        @JvmStatic
        fun acceptCheckCodeSuccess(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("PaidRoomCheckDialog@f81a.checkCode\$checkCode\$1")
            val paidRoomCheckDialog = consumer.target as PaidRoomCheckDialog
            paidRoomCheckDialog.status = true
            paidRoomCheckDialog.submitViewFromXml.stopLoading()
            (consumer.target as PaidRoomCheckDialog).dismiss()
            TraceLogger.endSection("PaidRoomCheckDialog@f81a.checkCode\$checkCode\$1")
        }

        @JvmStatic
        fun acceptCheckCodeError(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("PaidRoomCheckDialog@f81a.checkCode\$checkCode\$2")
            val throwable = value as Throwable?
            val paidRoomCheckDialog = consumer.target as PaidRoomCheckDialog
            ViewUtils.changeVisibility(0, paidRoomCheckDialog.warnViewFromXml)
            if (throwable is PromptException) {
                if (throwable.prompt.isNullOrEmpty()) {
                    paidRoomCheckDialog.errorMsgFromXml.text = ResourceUtils.getString(2131843501)
                } else {
                    paidRoomCheckDialog.errorMsgFromXml.text = throwable.prompt
                }
                if (!throwable.extra.isNullOrEmpty()) {
                    // extra is parsed as a JSON object. A block takes effect only when
                    // block_duration is an Int greater than zero, so a missing positive Int leaves
                    // the submit button enabled.
                    val blockDuration = JSONObject(throwable.extra).get("block_duration")
                    if (blockDuration is Int && blockDuration > 0) {
                        // Removing any earlier message 101 first keeps only one delayed message
                        // pending. A block_duration of 30 schedules it 30 × 1000 = 30000 ms ahead.
                        paidRoomCheckDialog.mHandler.removeMessages(101)
                        val message = paidRoomCheckDialog.mHandler.obtainMessage(101)
                        ViewUtils.sendMessageDelayed(paidRoomCheckDialog.mHandler, message, (blockDuration * 1000).toLong())
                        // Marks the dialog as hidden and disables submit for the duration of the
                        // block.
                        paidRoomCheckDialog.mIsHide = true
                        paidRoomCheckDialog.submitViewFromXml.isEnabled = false
                    }
                }
            } else {
                paidRoomCheckDialog.errorMsgFromXml.text = ResourceUtils.getString(2131843501)
            }
            paidRoomCheckDialog.submitViewFromXml.stopLoading()
            TraceLogger.endSection("PaidRoomCheckDialog@f81a.checkCode\$checkCode\$2")
        }

        @JvmStatic
        fun acceptGatedRoomData(consumer: ActionConsumer5, value: Any?) {
            // Hides the loading view first and then either builds the dialog from the room data or
            // shows the load error when the data is null.
            TraceLogger.beginSection("PaidRoomCheckDialog@f81a.initData\$queryRoomData\$1")
            @Suppress("UNCHECKED_CAST")
            val response = value as BaseResponse<GatedRoomData>
            val paidRoomCheckDialog = consumer.target as PaidRoomCheckDialog
            ViewUtils.setViewVisibility(paidRoomCheckDialog.loadingViewFromXml, 8)
            val data = response.data
            if (data != null) {
                paidRoomCheckDialog.initView(data)
            } else {
                paidRoomCheckDialog.loadErrorMsg()
            }
            TraceLogger.endSection("PaidRoomCheckDialog@f81a.initData\$queryRoomData\$1")
        }

        @JvmStatic
        fun acceptMenuVisibilityEvent(consumer: ActionConsumer5, value: Any?) {
            // Passes the visibility event to the menu widget's onEvent overload.
            TraceLogger.beginSection("ProgrammedLiveMenuWidget@3adf.onLoad\$4")
            val event = value as VisibilityEvent2
            (consumer.target as ProgrammedLiveMenuWidget).onEvent(
                event
            )
            TraceLogger.endSection("ProgrammedLiveMenuWidget@3adf.onLoad\$4")
        }

        @JvmStatic
        fun acceptMenuHide(consumer: ActionConsumer5, value: Any?) {
            // Ignores the value and hides the menu.
            TraceLogger.beginSection("ProgrammedLiveMenuWidget@3adf.onLoad\$5")
            (consumer.target as ProgrammedLiveMenuWidget).hide()
            TraceLogger.endSection("ProgrammedLiveMenuWidget@3adf.onLoad\$5")
        }

        @JvmStatic
        fun acceptMenuKeyboardEvent(consumer: ActionConsumer5, value: Any?) {
            // Passes the keyboard status event to the menu widget's other onEvent overload.
            TraceLogger.beginSection("ProgrammedLiveMenuWidget@3adf.onLoad\$6")
            val event = value as KeyboardStatusEvent
            (consumer.target as ProgrammedLiveMenuWidget).onEvent(
                event
            )
            TraceLogger.endSection("ProgrammedLiveMenuWidget@3adf.onLoad\$6")
        }

        @JvmStatic
        fun acceptOnlineAudienceUpdate(consumer: ActionConsumer5, value: Any?) {
            // Ignores the value and only refreshes the audience list.
            TraceLogger.beginSection("ProgrammedLiveOnlineAudienceWidget@69e4.onLoad\$2")
            (consumer.target as ProgrammedLiveOnlineAudienceWidget).refreshAudience()
            TraceLogger.endSection("ProgrammedLiveOnlineAudienceWidget@69e4.onLoad\$2")
        }

        @JvmStatic
        fun acceptTitleClearScreenEvent(consumer: ActionConsumer5, value: Any?) {
            // A null clear-screen event is dropped without reaching the title widget.
            TraceLogger.beginSection("ProgrammedLiveTitleWidget@2a1b.onLoad\$4")
            val event = value as ClearScreenEvent?
            if (event != null) {
                (consumer.target as ProgrammedLiveTitleWidget).onEvent(
                    event
                )
            }
            TraceLogger.endSection("ProgrammedLiveTitleWidget@2a1b.onLoad\$4")
        }

        @JvmStatic
        fun acceptFollowFromWebFailure(consumer: ActionConsumer5, value: Any?) {
            // Follows the same failure path as the earlier web-follow error handler, with code 0
            // and an empty message fallback; only the trace label differs.
            TraceLogger.beginSection("UserActionMethod@38d4.followFromWeb\$6")
            val throwable = value as Throwable?
            val completionBlock = consumer.target as CompletionBlock<*>
            BridgeCallbacks.onFailure(completionBlock, 0, throwable?.message ?: "", null, 4)
            TraceLogger.endSection("UserActionMethod@38d4.followFromWeb\$6")
        }

        @JvmStatic
        fun acceptQuizIdentity(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("ActQuizWidget@94df.onCreate\$3")
            @Suppress("UNCHECKED_CAST")
            val response = value as BaseResponse<QueryUserIdentityResponse>
            Logger13.info("EOYQuiz", "identity request succuss pk: ${response.data?.primaryId}")
            val actQuizWidget = consumer.target as ActQuizWidget
            val queryUserIdentityResponse = response.data
            val primaryId = queryUserIdentityResponse?.primaryId ?: ""
            actQuizWidget.recordIdentity("identity", primaryId, "api")
            // Only body, primaryId, version, retainDeviceId and timestamp are copied into the
            // message. Any other field of the message keeps its default.
            val identityMessage2 = ActivityQuizUserIdentityMessage()
            identityMessage2.body = response.data.body
            identityMessage2.primaryId = response.data.primaryId
            identityMessage2.version = response.data.version
            identityMessage2.retainDeviceId = response.data.retainDeviceId
            identityMessage2.timestamp = response.data.timestamp
            (consumer.target as ActQuizWidget).handleIdentityMessage(
                identityMessage2
            )
            TraceLogger.endSection("ActQuizWidget@94df.onCreate\$3")
        }

        @JvmStatic
        fun acceptLatestUserResult(consumer: ActionConsumer5, value: Any?) {
            // Ignores the returned user and simply redraws the dialog's view state.
            TraceLogger.beginSection("TryModeLiveProfileDialog@d53f.queryLatestUser\$4")
            (consumer.target as TryModeLiveProfileDialog).refreshViewState()
            TraceLogger.endSection("TryModeLiveProfileDialog@d53f.queryLatestUser\$4")
        }

        @JvmStatic
        fun acceptVariantEnterRoom(consumer: ActionConsumer5, value: Any?) {
            // Hands the enter-room event to the fragment's onEvent.
            TraceLogger.beginSection("VariantCardFragment@182a.startRoom\$2")
            val event = value as EnterRoomEvent
            (consumer.target as VariantCardFragment).onEvent(
                event
            )
            TraceLogger.endSection("VariantCardFragment@182a.startRoom\$2")
        }

        @JvmStatic
        fun acceptGiftCountdownTick(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("VerticalGiftBarAdapter\$VerticalGiftBarViewHolder@6c9c.bindAnimToGiftItem\$3\$1\$3")
            val millisecond = value as Long
            val extraMap = ExtraMapTag.values
            // Visibility is changed only when it currently equals 8, so later ticks leave an
            // already shown label alone.
            if ((consumer.target as GiftItemHolder).editPreviewApi.visibility == 8) {
                ViewUtils.setTextVisibility((consumer.target as GiftItemHolder).editPreviewApi, 0)
            }
            (consumer.target as GiftItemHolder).editPreviewApi.text = "${3 - millisecond}s"
            TraceLogger.endSection("VerticalGiftBarAdapter\$VerticalGiftBarViewHolder@6c9c.bindAnimToGiftItem\$3\$1\$3")
        }

        @JvmStatic
        fun acceptFastGiftDismiss(consumer: ActionConsumer5, value: Any?) {
            // Ignores the value and dismisses with dismissAllowingStateLoss, which also works
            // after the host's state has been saved.
            TraceLogger.beginSection("FastGiftConfirmDialog@e3a5.onViewCreated\$5")
            (consumer.target as FastGiftConfirmDialog).dismissAllowingStateLoss()
            TraceLogger.endSection("FastGiftConfirmDialog@e3a5.onViewCreated\$5")
        }

        @JvmStatic
        fun acceptFollowError(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("LiveUserService@518d.handleFollow\$2")
            val throwable = value as Throwable?
            (consumer.target as FollowCallback2).onFollowResult(
                false, throwable?.message, null
            )
            TraceLogger.endSection("LiveUserService@518d.handleFollow\$2")
        }

        @JvmStatic
        fun acceptFollowSuccess(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("LiveUserService@518d.handleFollow\$3")
            val pair = value as FollowPair?
            (consumer.target as FollowCallback2)
                .onFollowResult(true, null, pair)
            TraceLogger.endSection("LiveUserService@518d.handleFollow\$3")
        }
    }
}
