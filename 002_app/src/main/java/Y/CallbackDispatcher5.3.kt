/*
 * Delivers asynchronous results and errors to the object held in target: each static acceptNNN
 * handler casts target and value to the types it expects, then updates that object's fields, views
 * or callbacks. Every handler is wrapped in TraceLogger.begin and TraceLogger.end calls that share
 * one label, so any new exit path must still reach the end call. Apart from target, the instance
 * holds no state. The target must be set to the type a handler expects before that handler runs,
 * or its cast throws. State is shared across handlers only through settings, DataChannelGlobal and
 * static fields such as GameTopicLogic.currentHashtag.
 */
package Y

import androidx.lifecycle.Lifecycle
import app.ui.AlertDialogBuilder
import app.ui.ApiErrorCodeException
import app.ui.AppSettings2
import app.ui.AssetDownloader
import app.ui.BillboardClickEvent
import app.ui.BillboardScene
import app.ui.BillboardView2
import app.ui.BoardRemovedEvent
import app.ui.ClickEventReporter
import app.ui.CollectionUtils
import app.ui.Consumer2
import app.ui.Continuation
import app.ui.DonationStickerSubscriber
import app.ui.ErrorReporter16
import app.ui.EventTracker25
import app.ui.FailureOutcome
import app.ui.FilterStyleEvent
import app.ui.GameTopicLogic
import app.ui.HostView3
import app.ui.JsonSignUtils
import app.ui.JsonUtils5
import app.ui.LiveComposerFilterHelper
import app.ui.LiveRecordController
import app.ui.LiveSettings5
import app.ui.LiveStreamEngine
import app.ui.LiveTimeEvent
import app.ui.Logger13
import app.ui.MainHandler2
import app.ui.MatchLogger
import app.ui.ObjectRef
import app.ui.Outcome
import app.ui.PromptException
import app.ui.ResourceUtils
import app.ui.RoomDataKey
import app.ui.ServiceLocator7
import app.ui.SoundEffectSync
import app.ui.TraceLogger
import app.ui.ToastUtils
import app.ui.ViewRunnables
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.HashtagResponse
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.viewmodel.MultiGuestLinkMicMatchViewModel
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewFilterStyleWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveCenterWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewSeeMoreDetailWidget
import com.bytedance.android.livesdk.chatroom.event.DonationBoardVisibleEvent
import com.bytedance.android.livesdk.livesetting.ModeratorAddFailAppendToastSetting
import com.bytedance.android.livesdk.livesetting.broadcast.FrameSignV3Setting
import com.bytedance.android.livesdk.livesetting.broadcast.GameDualDeviceSetting
import com.bytedance.android.livesdk.livesetting.gift.ViewerWishesSettingsRequestOpt
import com.bytedance.android.livesdk.moderator.AddModeratorFragment
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import org.json.JSONException
import org.json.JSONObject
import alrelin.api.anchor.EnterMonitorResponse
import alrelin.api.eco.RulesAndGuidanceResponse
import webcast.api.game.JudgeActivityPermissionResponse

// Static callbacks that react to board, filter, monitor, signing, sound-effect and
// moderator events by updating the captured target.
class CallbackDispatcher5 : Consumer2 {
    /**
     * Receiver for every handler; its required type depends on the handler called, for example
     * BillboardView2 for accept127 and accept128, and a Function1 for accept13 and accept137.
     */
    @JvmField
    var target: Any? = null

    /**
     * Handlers are static and take the dispatcher as a parameter, so whichever handler is given an
     * instance reads that instance's target.
     */
    companion object {
        /**
         * Acts on a billboard click only while the owner's lifecycle is at least STARTED; below
         * that the event is dropped with no navigation and no report.
         */
        @JvmStatic
        public fun accept127(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("BillboardView@81f9.onAttachedToWindow$1")
            value as BillboardClickEvent
            if ((dispatcher.target as BillboardView2).config.owner.getLifecycle().getCurrentState()
                    .isAtLeast(Lifecycle.State.STARTED)) {
                // When schema is present, is_anchor and then is_portrait are appended to it, and
                // the result goes to the action handler service.
                value.schema?.let {
                    val isBroadcast = (dispatcher.target as BillboardView2).sceneInfo.scene ===
                            BillboardScene.BROADCAST
                    val context = (dispatcher.target as BillboardView2).context
                    var url = it
                    if (isBroadcast) {
                        // is_anchor is 1 only for the BROADCAST scene; every other scene gets 0.
                        url = BillboardView2.appendParam("1", url, "is_anchor")
                    } else {
                        url = BillboardView2.appendParam("0", url, "is_anchor")
                    }
                    // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so landscape and
                    // undefined both give is_portrait=0; a portrait broadcast click turns schema s
                    // into s with is_anchor=1 and then is_portrait=1 appended.
                    val url2: String?
                    if (context.resources.configuration.orientation == 1) {
                        url2 = BillboardView2.appendParam("1", url, "is_portrait")
                    } else {
                        url2 = BillboardView2.appendParam("0", url, "is_portrait")
                    }
                    // The click report that follows runs whether or not schema was null, passing
                    // the event's action and a null second argument.
                    ServiceLocator7.getService(IActionHandlerService::class.java).handle(context, url2)
                }
                (dispatcher.target as BillboardView2).reportClick(value.action, null)
            }
            TraceLogger.end("BillboardView@81f9.onAttachedToWindow$1")
        }

        /**
         * For a removal event, reports a close click for each removed board, again only while the
         * owner is at least STARTED; an empty boards list reports nothing.
         */
        @JvmStatic
        public fun accept128(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("BillboardView@81f9.onAttachedToWindow$2")
            value as BoardRemovedEvent
            if ((dispatcher.target as BillboardView2).config.owner.getLifecycle().getCurrentState()
                    .isAtLeast(Lifecycle.State.STARTED)) {
                val arrayList = ArrayList<Any?>(CollectionUtils.sizeOrDefault(value.boards, 10))
                val iterator = value.boards.iterator()
                while (iterator.hasNext()) {
                    arrayList.add(iterator.next().boardId)
                }
                // This pass hands reportClick each board object itself, not its boardId, with the
                // action close.
                val iterator2 = value.boards.iterator()
                while (iterator2.hasNext()) {
                    (dispatcher.target as BillboardView2).reportClick("close", iterator2.next())
                }
            }
            TraceLogger.end("BillboardView@81f9.onAttachedToWindow$2")
        }

        /**
         * Success path of the activity permission check; permissionData is replaced only when data
         * is non-null, so a null payload keeps the earlier value.
         */
        @JvmStatic
        public fun accept129(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("PreviewSeeMoreDetailWidget@f1d1.checkActivityRule$2")
            value as JudgeActivityPermissionResponse
            value.data?.let {
                (dispatcher.target as PreviewSeeMoreDetailWidget).permissionData = it
            }
            // When isOpeningPage is set, the button is reset and onGetAccessClick is invoked now
            // that the response has arrived.
            if ((dispatcher.target as PreviewSeeMoreDetailWidget).isOpeningPage) {
                (dispatcher.target as PreviewSeeMoreDetailWidget).buttonView?.reset()
                (dispatcher.target as PreviewSeeMoreDetailWidget).onGetAccessClick()
            }
            (dispatcher.target as PreviewSeeMoreDetailWidget).isFirstLoad =
                    value.data != null
            (dispatcher.target as PreviewSeeMoreDetailWidget).reportGetAccessShow()
            (dispatcher.target as PreviewSeeMoreDetailWidget).permissionRequest = null
            TraceLogger.end("PreviewSeeMoreDetailWidget@f1d1.checkActivityRule$2")
        }

        /**
         * Handles a hashtag fetch result and then passes the whole HashtagResponse, possibly null,
         * to the Function1 held in target.
         */
        @JvmStatic
        public fun accept13(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("GameTopicLogic@8254.fetchTopics$3")
            value as BaseResponse<*>
            val hashtag = (value.data as HashtagResponse?)?.gameHashTag
            // The static field is overwritten even with null, but the stored setting is written
            // only for a non-null hashtag, so a null result clears the field and leaves the saved
            // JSON as it was.
            GameTopicLogic.currentHashtag = hashtag
            hashtag?.let {
                AppSettings2.gameHashtagSetting.set(JsonUtils5.toJson(it))
            }
            (dispatcher.target as Function1<in HashtagResponse?, Unit>)
                    .invoke(value.data as HashtagResponse?)
            TraceLogger.end("GameTopicLogic@8254.fetchTopics$3")
        }

        /**
         * Error path of the same permission check: repeats the isOpeningPage handling and the
         * access-show report, sets isFirstLoad to false and logs the message; permissionData is
         * not touched.
         */
        @JvmStatic
        public fun accept130(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("PreviewSeeMoreDetailWidget@f1d1.checkActivityRule$3")
            value as Throwable
            if ((dispatcher.target as PreviewSeeMoreDetailWidget).isOpeningPage) {
                (dispatcher.target as PreviewSeeMoreDetailWidget).buttonView?.reset()
                (dispatcher.target as PreviewSeeMoreDetailWidget).onGetAccessClick()
            }
            (dispatcher.target as PreviewSeeMoreDetailWidget).isFirstLoad = false
            (dispatcher.target as PreviewSeeMoreDetailWidget).reportGetAccessShow()
            Logger13.error("PreviewSeeMoreDetailWidget", "error = " + value.message)
            TraceLogger.end("PreviewSeeMoreDetailWidget@f1d1.checkActivityRule$3")
        }

        @JvmStatic
        public fun accept131(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("PreviewFilterStyleWidget@eb50.registerFilterChangeEvent$1")
            val eventType: Int = (value as FilterStyleEvent).type
            // Types 1 and 2 both show the composer helper's current filter name and differ only in
            // the flag, true for 1 and false for 2; any other type does nothing.
            if (eventType == 1) {
                (dispatcher.target as PreviewFilterStyleWidget).showFilterText(
                        ((AssetDownloader.getInstance().liveComposerFilterHelper) as LiveComposerFilterHelper)
                                .currentFilterName(), true)
            } else if (eventType == 2) {
                (dispatcher.target as PreviewFilterStyleWidget).showFilterText(
                        ((AssetDownloader.getInstance().liveComposerFilterHelper) as LiveComposerFilterHelper)
                                .currentFilterName(), false)
            }
            TraceLogger.end("PreviewFilterStyleWidget@eb50.registerFilterChangeEvent$1")
        }

        /**
         * Handles the monitor-entry response, then dismisses accessState and clears pendingRequest
         * whatever the result was.
         */
        @JvmStatic
        public fun accept132(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("PreviewSeeMoreDetailWidget@f1d1.setMonitorBtn$1$1$2")
            val responseData = (value as BaseResponse<*>).data as EnterMonitorResponse.ResponseData
            val monitorResult = responseData.monitorResult
            val data = responseData.data
            // monitorResult 0, 1 and 3 all open the live studio monitor; only 1 publishes the
            // response data under RoomDataKey, while 0 and 3 publish null, replacing any earlier
            // value. Result 2 shows a toast without opening the monitor, and any other value does
            // neither.
            if (monitorResult != 0) {
                if (monitorResult == 1) {
                    DataChannelGlobal.instance.put(RoomDataKey::class.java, data)
                    (dispatcher.target as PreviewSeeMoreDetailWidget).openLiveStudioMonitor()
                } else if (monitorResult == 2) {
                    ToastUtils.show(ResourceUtils.getString(2131855923))
                } else if (monitorResult == 3) {
                    DataChannelGlobal.instance.put(RoomDataKey::class.java, null)
                    (dispatcher.target as PreviewSeeMoreDetailWidget).openLiveStudioMonitor()
                }
            } else {
                DataChannelGlobal.instance.put(RoomDataKey::class.java, null)
                (dispatcher.target as PreviewSeeMoreDetailWidget).openLiveStudioMonitor()
            }
            (dispatcher.target as PreviewSeeMoreDetailWidget).accessState?.let {
                ViewUtils4.dismiss(it)
            }
            (dispatcher.target as PreviewSeeMoreDetailWidget).pendingRequest = null
            TraceLogger.end("PreviewSeeMoreDetailWidget@f1d1.setMonitorBtn$1$1$2")
        }

        /**
         * Error path of the monitor request: dismisses accessState, posts a dismiss on the
         * widget's view if there is one, and logs the message.
         */
        @JvmStatic
        public fun accept133(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("PreviewSeeMoreDetailWidget@f1d1.setMonitorBtn$1$1$3")
            value as Throwable
            (dispatcher.target as PreviewSeeMoreDetailWidget).accessState?.let {
                ViewUtils4.dismiss(it)
            }
            (dispatcher.target as PreviewSeeMoreDetailWidget).view?.let {
                // viewPost queues dismissRunnable on the view's message queue, so it runs after
                // this handler returns rather than inline.
                HandlerHook.viewPost(it, ViewRunnables.dismissRunnable)
            }
            Logger13.error("PreviewSeeMoreDetailWidget", "error = " + value.message)
            TraceLogger.end("PreviewSeeMoreDetailWidget@f1d1.setMonitorBtn$1$1$3")
        }

        /**
         * Schedules the entrance bubble 1500 ms later, only when ViewUtils4.isTrue accepts the
         * response's showEntranceBubble flag.
         */
        @JvmStatic
        public fun accept134(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("PreviewLiveCenterWidget@1a44.showBubble$1$1")
            val data = (value as BaseResponse<*>).data as RulesAndGuidanceResponse.ResponseData?
            if (ViewUtils4.isTrue(data?.checkBubble?.showEntranceBubble)) {
                MainHandler2.postDelayed(ShowBubbleRunnable(dispatcher.target as PreviewLiveCenterWidget, 256), 1500L)
            }
            TraceLogger.end("PreviewLiveCenterWidget@1a44.showBubble$1$1")
        }

        /**
         * Looks for a removed board whose boardId equals the subscriber's; only on a match is the
         * subscriber reset, its boardId and title emptied, and false posted as
         * DonationBoardVisibleEvent. With no match, including an empty list, nothing changes.
         */
        @JvmStatic
        public fun accept135(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("DonationStickerJsEventSubscriber@9cf1.observeEvent$3")
            val subscriber = dispatcher.target as DonationStickerSubscriber
            val hostBoard = (value as BoardRemovedEvent).boards.firstOrNull {
                it.boardId == subscriber.boardId
            }
            if (hostBoard != null) {
                (dispatcher.target as DonationStickerSubscriber).reset()
                (dispatcher.target as DonationStickerSubscriber).boardId = ""
                (dispatcher.target as DonationStickerSubscriber).title = ""
                (dispatcher.target as DonationStickerSubscriber).channel?.post(
                        DonationBoardVisibleEvent::class.java, false)
            }
            TraceLogger.end("DonationStickerJsEventSubscriber@9cf1.observeEvent$3")
        }

        /**
         * Stores the throwable's error code in the ObjectRef's element, so code holding the same
         * ObjectRef can read it after this callback.
         */
        @JvmStatic
        public fun accept136(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("ViewerWishesSettingsLoader@cd51.loadSettings$1$1")
            value as Throwable
            (dispatcher.target as ObjectRef<Any?>).element =
                    ClickEventReporter.errorCodeOf(value)
            TraceLogger.end("ViewerWishesSettingsLoader@cd51.loadSettings$1$1")
        }

        /**
         * Reports the error code to EventTracker25 only when retryMaxCount is above 0; whether or
         * not it reports, the code is then passed to the Function1 target.
         */
        @JvmStatic
        public fun accept137(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("ViewerWishesSettingsLoader@cd51.loadSettings$1$3")
            val errorCodeOf = ClickEventReporter.errorCodeOf(value as Throwable)
            if (ViewerWishesSettingsRequestOpt.get().retryMaxCount > 0) {
                EventTracker25.reportError(errorCodeOf, "settings", false)
            }
            (dispatcher.target as Function1<in Int?, Unit>).invoke(errorCodeOf)
            TraceLogger.end("ViewerWishesSettingsLoader@cd51.loadSettings$1$3")
        }

        /**
         * Forwards the failure to the record callback as code -100 with a new Exception built from
         * the message alone, so the original type and stack trace are not passed on; a null
         * callback means nothing happens.
         */
        @JvmStatic
        public fun accept138(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("LiveRecordController@ca2e.startRecord$3")
            value as Throwable
            (dispatcher.target as LiveRecordController).callback?.onError(-100, Exception(value.message))
            TraceLogger.end("LiveRecordController@ca2e.startRecord$3")
        }

        /**
         * Pushes the signed string to the stream engine under the key signResult with a final
         * argument of 1.
         */
        @JvmStatic
        public fun accept139(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("FrameSignHelper@4381.signMetaData$2")
            value as String
            (dispatcher.target as LiveStreamEngine).pushSignResult("signResult", value, 1)
            TraceLogger.end("FrameSignHelper@4381.signMetaData$2")
        }

        /**
         * Ignores value; logs the match-list failure and sets mMatchEmptyState to true.
         */
        @JvmStatic
        public fun accept14(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("MultiGuestLinkMicMatchViewModel@acb0.getMatchRoomList\$dispose$2")
            MatchLogger.log("getMatchRoomList error")
            (dispatcher.target as MultiGuestLinkMicMatchViewModel).mMatchEmptyState.setValue(true)
            TraceLogger.end("MultiGuestLinkMicMatchViewModel@acb0.getMatchRoomList\$dispose$2")
        }

        /**
         * Prepares the JSON with JsonSignUtils before pushing it under signResult.
         */
        @JvmStatic
        public fun accept140(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("FrameSignHelper@4381.startSignSeiFrame$2")
            value as JSONObject
            JsonSignUtils.prepare(value)
            // The setting switches two arguments: enabled passes -1 and true, disabled passes 1
            // and false; every other argument is the same in both calls.
            if (FrameSignV3Setting.enable()) {
                (dispatcher.target as LiveStreamEngine).pushSignResultJson("signResult", value, -1, true, true,
                        1, "1610665989")
            } else {
                (dispatcher.target as LiveStreamEngine).pushSignResultJson("signResult", value, 1, true, false,
                        1, "1610665989")
            }
            TraceLogger.end("FrameSignHelper@4381.startSignSeiFrame$2")
        }

        /**
         * Resumes the continuation held in target with a FailureOutcome that wraps the throwable,
         * so the awaiting code receives the error as its result instead of a value.
         */
        @JvmStatic
        public fun accept141(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("SoundEffectRepository@9056.fetchRemoteData$2\$ignored$2")
            val continuation = dispatcher.target as Continuation<Any?>
            val failure = FailureOutcome(value as Throwable)
            Outcome.constructor_impl(failure)
            continuation.resumeWith(failure)
            TraceLogger.end("SoundEffectRepository@9056.fetchRemoteData$2\$ignored$2")
        }

        /**
         * Ignores value and asks the SoundEffectSync target to persist its sound effects.
         */
        @JvmStatic
        public fun accept142(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("SoundEffectRepository@9056.saveEditedOrder\$upload$2")
            (dispatcher.target as SoundEffectSync).persistSoundEffects()
            TraceLogger.end("SoundEffectRepository@9056.saveEditedOrder\$upload$2")
        }

        /**
         * Each call adds one to elapsedSeconds and redraws the live-time text from it, so the
         * shown time matches wall time only when calls come once per second; after 90 calls the
         * counter is 90.
         */
        @JvmStatic
        public fun accept143(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("LiveGameMsgView2@4005.startLiveTime$1")
            (dispatcher.target as HostView3).elapsedSeconds += 1L
            (dispatcher.target as HostView3).liveTimeFromXml.text =
                    (dispatcher.target as HostView3).getLiveTimeText()
            // Only for the experiment group is the new count also published as LiveTimeEvent on
            // the view's data channel.
            if (GameDualDeviceSetting.isExperimentGroup()) {
                (dispatcher.target as HostView3).dataChannel.update(LiveTimeEvent::class.java,
                        (dispatcher.target as HostView3).elapsedSeconds)
            }
            TraceLogger.end("LiveGameMsgView2@4005.startLiveTime$1")
        }

        /**
         * Ignores value and refreshes the friends list when the adapter exists.
         */
        @JvmStatic
        public fun accept144(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("AddModeratorFragment@b3f7.initFriendsList$2")
            (dispatcher.target as AddModeratorFragment).friendsAdapter?.notifyDataSetChanged()
            TraceLogger.end("AddModeratorFragment@b3f7.initFriendsList$2")
        }

        /**
         * Handles a failed moderator creation in one of three branches, and every branch ends by
         * resetting adminPage.
         */
        @JvmStatic
        public fun accept145(dispatcher: CallbackDispatcher5, value: Any?): Unit {
            TraceLogger.begin("ModeratorPermissionEditFragment@751f.createNewAdmin$2")
            value as Throwable
            // The limit branch needs isSubmitting false and a PromptException with code 20031;
            // with isSubmitting true the same error falls through to the generic branch at the
            // end.
            if (!(dispatcher.target as ModeratorPermissionEditFragment).isSubmitting &&
                    value is PromptException &&
                    (value as ApiErrorCodeException).getErrorCode() == 20031) {
                var extraJson: JSONObject? = null
                var maxCount = 0
                var currentCount = 0
                var parsed = false
                // If parsing extra or reading either count throws JSONException, the counts read
                // so far are kept: a parse failure leaves both at 0, and a missing
                // current_max_count keeps currentCount but leaves maxCount at 0.
                try {
                    extraJson = JSONObject((value as PromptException).extra)
                    currentCount = JSONObjectProtectorUtils.getInt(extraJson, "current_count")
                    try {
                        val currentMaxCount = JSONObjectProtectorUtils.getInt(extraJson, "current_max_count")
                        maxCount = currentMaxCount
                        Logger13.info("ModeratorPermissionEditFragment", "currentModerator" + currentCount + ", maxModerator" + currentMaxCount)
                        parsed = true
                    } catch (e: JSONException) {
                    }
                } catch (e2: JSONException) {
                }
                // parsed becomes true only after both counts are read, so a partial read also logs
                // this warning.
                if (!parsed) {
                    Logger13.warn("ModeratorPermissionEditFragment", "extra format wrong")
                }
                val adminLimitDialogEnabled = LiveSettings5.adminLimitDialogEnabled
                // The dialog appears only while the setting is true, and the setting is cleared
                // before the dialog is built, so later limit errors take the else branch.
                if (adminLimitDialogEnabled.get()) {
                    adminLimitDialogEnabled.set(false)
                    // Example: current 10 with max 8 gives true; a failed parse with both at 0
                    // gives false; current 5 with no max read gives true, because 5 > 0.
                    val overLimit = currentCount > maxCount
                    val builder = AlertDialogBuilder((dispatcher.target as ModeratorPermissionEditFragment).context)
                    builder.setTitle(2131842388)
                    builder.setMessage(2131842387)
                    // Both buttons get an AdminClickListener with the same count and flag; they
                    // differ only in the last argument, 3 or 4.
                    builder.setPositiveButton(2131842385, AdminClickListener(dispatcher.target as ModeratorPermissionEditFragment, currentCount, overLimit, 3))
                    builder.setNegativeButton(2131842386, AdminClickListener(dispatcher.target as ModeratorPermissionEditFragment, currentCount, overLimit, 4))
                    builder.cancelable = false
                    ViewUtils.show(builder.create())
                    (dispatcher.target as ModeratorPermissionEditFragment).reportCount(currentCount, "show", overLimit)
                } else {
                    // Without the dialog, the error is still shown through ErrorReporter16 and the
                    // count is reported with the same over-limit rule.
                    ErrorReporter16.report(ResourceUtils.getContext(), value, 2131855318)
                    (dispatcher.target as ModeratorPermissionEditFragment).reportCount(currentCount, "show", currentCount > maxCount)
                }
            } else if (ModeratorAddFailAppendToastSetting.enable() &&
                    value is PromptException &&
                    (value as ApiErrorCodeException).getErrorCode() == 59001) {
                // This branch runs only when ModeratorAddFailAppendToastSetting is enabled and the
                // error is a PromptException with code 59001.
                ToastUtils.show(ResourceUtils.getString(2131852927))
            } else {
                // Generic branch for every other throwable: it is reported through ErrorReporter16
                // and logged as a warning.
                ErrorReporter16.report(ResourceUtils.getContext(), value, 2131855318)
                Logger13.warn("ModeratorPermissionEditFragment",
                        "update moderator throwable:$value")
            }
            (dispatcher.target as ModeratorPermissionEditFragment).adminPage().reset()
            TraceLogger.end("ModeratorPermissionEditFragment@751f.createNewAdmin$2")
        }
    }
}
