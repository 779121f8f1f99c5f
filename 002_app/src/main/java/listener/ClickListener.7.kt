/*
 * Gathers static click handlers that read the listener's target field and cast it to the widget,
 * fragment, controller or state object each handler expects, so a handler only works when target
 * holds that exact type. Many handlers turn a tap into navigation: opening a live room through
 * FeedLiveViewHolderVM.showLive with a differing integer argument, routing to a URL with
 * SmartRouter, sharing, or going back. The longer handlers also keep state. The sticker handler
 * builds, stores and shows a tooltip and logs events. The profile-summary close handler keeps a
 * rolling list of close timestamps and a ban end time in preferences.
 */
package listener

import android.view.View
import app.ui.AdActionHelper
import app.ui.AwemeShareHelper
import app.BooleanFlag
import app.ui.CloseReason3
import app.ui.CloseReasonRegistry
import app.ui.DefaultAdAction
import app.ui.EventTracker2
import app.ui.LiveEventLogger
import app.ui.LiveReporter
import app.ui.LiveShareStickerState
import app.ui.Logger13
import app.ui.ParamBuilder
import app.ui.PopupPosition
import app.ui.PreviewGuideConfig
import app.ui.ProfileSummaryConfigHolder
import app.ui.ProfileSummaryFrequencyHelper
import app.ui.QuestionEntryController
import app.ui.QuestionStickerController
import app.ui.ServiceLocator3
import app.StringBuilderUtils
import app.ui.TaskExecutor
import app.ToastBuilder
import app.ui.TooltipActionCallback
import app.ui.TooltipBuilder
import app.ui.UserService2
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicStoryOnlyWatchSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ab.PreviewGuideData
import com.ss.android.ugc.aweme.commercialize.widget.AdFakeUserProfileVideoDescWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.iconlabelgroup.IconLabelItem
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.BottomTipsWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.ReportWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.ShowInfoWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.LiveAiSummaryWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.profilesummary.LivePreviewProfileSummaryWidget
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.pcs.course.musicpeelpage.ui.PcsCourseMusicPeelFragment
import java.util.ArrayList
import java.util.UUID
import kotlin.jvm.internal.AwS568S0100000_34_I1

class ClickListener : View.OnClickListener {
    /**
     * Whoever builds the listener sets target, and the companion handlers cast it without a type
     * check, so a null or differently typed target makes the cast throw.
     */
    var target: Any? = null

    companion object {
        /**
         * Decides whether a tap on the live share sticker shows a tooltip, and chooses both the
         * tooltip text and the analytics event from the same flags so the two always match.
         */
        fun handleClick139(listener: ClickListener, view: View) {
            val state = listener.target as LiveShareStickerState
            
            // 检查是否在加载中
            if (state.feedView?.isLoading == true) {
                Logger13.debug("LiveShareSticker", "click , but is loading")
                return
            }
            
            // True only when the setting is off, adData is set, there is more than one viewer, and
            // the room is playing and not finished. A missing player controller gives a viewer
            // count of 0, so the result is false; a room with exactly 1 viewer is false as well.
            val shouldShowGuestTag = !LinkMicStoryOnlyWatchSetting.enable() && state.adData &&
                    (state.playerController?.roomInfo?.viewerCount() ?: 0) > 1 &&
                    state.playerController?.roomInfo?.isPlaying() == true &&
                    state.playerController?.roomInfo?.isFinished() == false
            // A mutable holder rather than a plain Boolean, so the tooltip callback and the later
            // event choice both see the value set below.
            val showDiscover = BooleanFlag()
            // When stateData is true, the text is the guest one or the watch one, chosen by
            // shouldShowGuestTag. When stateData is false or null, the third text is used and
            // showDiscover is marked.
            val toastTextRes = if (state.stickerViewModel?.stateData?.value == true) {
                if (shouldShowGuestTag) {
                    2131852940
                } else {
                    2131852942
                }
            } else {
                showDiscover.element = true
                2131852939
            }
            
            Logger13.debug("LiveShareSticker",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("lastDownPoint x:")
                    .append(state.lastDownPoint.x).append(" y:").append(state.lastDownPoint.y)))
            
            // 判断是否是自己的直播间
            val liveRoom = state.liveRoom
            // Counts as the anchor only when the room is marked as owned, a room object exists and
            // its anchor id equals the current user's id; if any check fails, the viewer is not
            // the anchor and logging goes ahead.
            val isAnchor = state.isOwnRoom && liveRoom != null &&
                    liveRoom.getAnchorId() == UserService.getInstance().user().currentUserId
            
            if (!isAnchor) {
                val roomIdStr = state.roomId?.toString()
                val anchorIdStr = state.liveRoom?.getAnchorId()?.toString()
                val requestId = state.requestId
                val hotFlag = state.hotFlag ?: true
                val status = state.playerController?.roomInfo?.status() ?: 0
                // click_hot is logged before the handler lookup, so the click is counted even when
                // the lookup below returns early or the handler declines. A null hotFlag counts as
                // true and a missing status as 0.
                LiveEventLogger.logStickerEvent(status, roomIdStr, anchorIdStr, requestId, "click_hot", hotFlag)
            }
            
            // If any link in this chain is null, the method returns without showing a tooltip and
            // without dismissing an existing one.
            val metadata = state.interactStickerContainerCommonParam
                ?.handlerConfig?.handlerProvider
                ?.invoke() ?: return
            // The entry under key 107 decides the outcome: a missing entry, or one whose onClick
            // returns false, leads to the dismiss branch.
            val clickHandler = metadata[107]
            
            if (clickHandler != null && clickHandler.onClick(state.struct)) {
                // 显示气泡
                state.tuxActionTooltip = TooltipBuilder(state.context).apply {
                    setOffset(
                        state.lastDownPoint.x.toInt(),
                        state.lastDownPoint.y.toInt()
                    )
                    config.position = PopupPosition.TOP
                    // The callback gets the same text resource, flags, showDiscover holder,
                    // metadata and anchor flag that were used for the choice above, so its actions
                    // agree with what was shown.
                    setCallback(TooltipActionCallback(toastTextRes, state, shouldShowGuestTag, showDiscover, metadata, isAnchor))
                    setOnDismiss(AwS568S0100000_34_I1(state, 451))
                    // Int.MAX_VALUE milliseconds, so the tooltip stays until it is dismissed
                    // rather than timing out on its own.
                    config.timeout = 2147483647L
                }.build()
                
                state.tuxActionTooltip?.apply {
                    show()
                }
                
                // 自己的直播间不需要埋点
                if (!isAnchor) {
                    // Uses the same branches as the text choice. For example, stateData true with
                    // shouldShowGuestTag false shows 2131852942 and logs watch_pop_show, while
                    // stateData false shows 2131852939 and logs discover_pop_show.
                    if (!showDiscover.element) {
                        if (shouldShowGuestTag) {
                            val roomIdStr = state.roomId?.toString()
                            val anchorIdStr = state.liveRoom?.getAnchorId()?.toString()
                            val requestId = state.requestId
                            val hotFlag = state.hotFlag ?: true
                            val status = state.playerController?.roomInfo?.status() ?: 0
                            LiveEventLogger.logStickerEvent(status, roomIdStr, anchorIdStr, requestId, "guest_pop_show", hotFlag)
                        } else {
                            val roomIdStr = state.roomId?.toString()
                            val anchorIdStr = state.liveRoom?.getAnchorId()?.toString()
                            val requestId = state.requestId
                            val hotFlag = state.hotFlag ?: true
                            val status = state.playerController?.roomInfo?.status() ?: 0
                            LiveEventLogger.logStickerEvent(status, roomIdStr, anchorIdStr, requestId, "watch_pop_show", hotFlag)
                        }
                    } else {
                        val roomIdStr = state.roomId?.toString()
                        val anchorIdStr = state.liveRoom?.getAnchorId()?.toString()
                        val requestId = state.requestId
                        val hotFlag = state.hotFlag ?: true
                        val status = state.playerController?.roomInfo?.status() ?: 0
                        LiveEventLogger.logStickerEvent(status, roomIdStr, anchorIdStr, requestId, "discover_pop_show", hotFlag)
                    }
                }
            } else {
                // Covers a declined or missing handler: any tooltip left from an earlier click is
                // closed.
                state.tuxActionTooltip?.apply {
                    dismiss()
                }
            }
        }

        /**
         * Reports the close click before going back. requireActivity throws if the fragment is not
         * attached, and in that case the report has already been sent.
         */
        fun handleClick14(listener: ClickListener, view: View) {
            (listener.target as PcsCourseMusicPeelFragment).let {
                it.getStatsReporter().report("click", "close")
                it.requireActivity().getOnBackPressedDispatcher().LJ()
            }
        }

        /**
         * Shares the aweme from the widget's live state; when the state or its aweme is null, the
         * tap does nothing.
         */
        fun handleClick140(listener: ClickListener, view: View) {
            val feedItem = (listener.target as ReportWidget).liveState()?.aweme
            feedItem?.let {
                AwemeShareHelper.share(view, it)
            }
        }

        /**
         * This handler and the ones at 173, 180 and 197 are identical except for the seventh
         * showLive argument (6, 7, 8 and 9). When the view model value is null, nothing happens.
         */
        fun handleClick141(listener: ClickListener, view: View) {
            val widget = listener.target as ShowInfoWidget
            (widget.feedLiveViewModel.value as FeedLiveViewHolderVM?)?.showLive(
                false, widget.context, "normal", true, false, false, 6, null, false, 0
            )
        }

        fun handleClick142(listener: ClickListener, view: View) {
            val widget = listener.target as ShowInfoWidget
            (widget.feedLiveViewModel.value as FeedLiveViewHolderVM?)?.showLive(
                false, widget.context, "normal", true, false, false, 7, null, false, 0
            )
        }

        fun handleClick143(listener: ClickListener, view: View) {
            val widget = listener.target as ShowInfoWidget
            (widget.feedLiveViewModel.value as FeedLiveViewHolderVM?)?.showLive(
                false, widget.context, "normal", true, false, false, 8, null, false, 0
            )
        }

        fun handleClick144(listener: ClickListener, view: View) {
            // Returns early only when the guide config disables the CTA and the guide view model's
            // ctaData is true. For example, enableCTA false with ctaData true does nothing, while
            // enableCTA true always opens the room. Unlike the ShowInfoWidget handlers, this call
            // passes true as the first argument and false as the fourth.
            if (!(PreviewGuideConfig.guideData.value as PreviewGuideData).enableCTA &&
                (listener.target as BottomTipsWidget).guideEnterVm()?.ctaData?.value == true) {
                return
            }
            (listener.target as BottomTipsWidget).feedViewHolderVm()?.showLive(
                true, (listener.target as BottomTipsWidget).context, "normal", false, false, false, 2, null, false, 0
            )
        }

        fun handleClick145(listener: ClickListener, view: View) {
            val widget = listener.target as ShowInfoWidget
            (widget.feedLiveViewModel.value as FeedLiveViewHolderVM?)?.showLive(
                false, widget.context, "normal", true, false, false, 9, null, false, 0
            )
        }

        fun handleClick146(listener: ClickListener, view: View) {
            // The bubble is hidden and the entry updated on the click thread before the controller
            // work with argument 3 is handed to TaskExecutor.
            val controller = listener.target as QuestionStickerController
            controller.hideBubble()
            controller.updateEntry()
            TaskExecutor.submit(ControllerCallable(controller, 3))
        }

        fun handleClick147(listener: ClickListener, view: View) {
            val controller = listener.target as QuestionStickerController
            controller.hideBubble()
            // The tracking event needs both addYoursMeta and enterFromInfo. The route below needs
            // only addYoursMeta, so a missing enterFromInfo still opens the detail page, with null
            // enter parameters.
            controller.addYoursMeta?.let {
                it.enterFromInfo?.let { info ->
                    val params = ParamBuilder().apply {
                        putEncoded("enter_from", info.enterFrom)
                        putEncoded("group_id", info.groupId)
                        putEncoded("author_id", info.authorId)
                        putObject(controller.questionId, "question_id")
                        putEncoded("user_id", (ServiceLocator3.userService() as UserService2).curUserId)
                        putObject(controller.questionUserId, "question_user_id")
                        putEncoded("target", "view_more_answers")
                    }
                    EventTracker2.track("click_question_bubble", params.values)
                }
            }
            // Runs between tracking and routing, whether or not either of them happened.
            controller.updateEntry()
            controller.addYoursMeta?.let {
                // The question id is sent as both id and qid, and process_id is a fresh random
                // UUID on every click.
                SmartRouter.buildRoute(controller.context, "aweme://qna/detail/").apply {
                    withParam("id", controller.questionId?.toString())
                    withParam("extra_question_from", it.enterFromInfo?.enterFrom)
                    withParam("aweme_id", it.awemeId)
                    withParam("qid", controller.questionId?.toString())
                    withParam("enter_from", it.enterFromInfo?.enterFrom)
                    withParam("process_id", UUID.randomUUID().toString())
                    withParam("enter_method", "click_sticker")
                    withParam("question_type", "video")
                }.open()
            }
        }

        fun handleClick148(listener: ClickListener, view: View) {
            val controller = listener.target as QuestionEntryController
            // Hides and then shows the entry, in that order.
            controller.hideEntry()
            controller.showEntry()
        }

        fun handleClick149(listener: ClickListener, view: View) {
            // Opens the room with argument 31, then reports the click with "1". The report is sent
            // even when the view model value is null; the close handler below reports "0".
            val widget = listener.target as LivePreviewProfileSummaryWidget
            (widget.summaryViewModel.value as FeedLiveViewHolderVM?)?.showLive(
                false, widget.context, "normal", false, false, false, 31, null, false, 0
            )
            LiveReporter.report(widget.liveState(), "livesdk_profile_summary_click", "1")
        }

        fun handleClick15(listener: ClickListener, view: View) {
            val widget = listener.target as AdFakeUserProfileVideoDescWidget
            val aweme = widget.aweme
            val author = aweme?.getAuthor()
            // Null aweme or author makes isAdFake false.
            val isAdFake = aweme != null && author != null && author.isAdFake()

            val currentAweme = widget.aweme
            // Evaluated as (aweme present and ad traffic) or not isAdFake, so the ad action runs
            // for ad traffic or any author that is not ad-fake. For example, a non-ad-traffic
            // aweme whose author is ad-fake shows the toast instead.
            if (currentAweme != null && currentAweme.isAdTraffic() || !isAdFake) {
                val target = listener.target as AdFakeUserProfileVideoDescWidget
                AdActionHelper.performAction(
                    target.adActionContext,
                    target.aweme,
                    37,
                    DefaultAdAction.INSTANCE
                )
            } else {
                ToastBuilder(widget.hostContext).apply {
                    setTextRes(2131824899)
                    show()
                }
            }
        }

        fun handleClick150(listener: ClickListener, view: View) {
            val widget = listener.target as LivePreviewProfileSummaryWidget
            // Marked before any frequency bookkeeping, so the flag is set even when the ban window
            // or a null record list skips that bookkeeping.
            widget.userClosed = true
            
            val state = widget.liveState()
            val roomId = state?.roomStruct?.id
            val reason = CloseReason3.USER_CLOSE
            // The close reason is stored per room id; with no id, nothing is stored.
            roomId?.let {
                CloseReasonRegistry.reasons[it] = reason
            }
            
            val currentTime = System.currentTimeMillis()
            val banEndTime = ProfileSummaryFrequencyHelper.prefs().getLong(ProfileSummaryFrequencyHelper.banEndTimeKey(), 0L)
            
            // 被ban期间不统计
            if (banEndTime <= 0L || currentTime >= banEndTime) {
                // A null record list skips all bookkeeping, but the report and hide below still
                // run.
                val records = ProfileSummaryFrequencyHelper.recordsList()
                if (records != null) {
                    val recordList = records as ArrayList<String>
                    // The current close is added before filtering, so it counts toward the
                    // threshold.
                    recordList.add(currentTime.toString())
                    
                    val accumulatedDays = ProfileSummaryConfigHolder.getConfig().closeAccumulatedDays
                    
                    // 去掉无效记录
                    val filteredRecords = ArrayList<String>()
                    filteredRecords.addAll(recordList)
                    // Iterates the original list and removes from the copy, dropping each record
                    // older than accumulatedDays days at 86,400,000 ms per day. For example, with
                    // 3 days, a record 4 days old is dropped. Equal timestamps are removed one per
                    // match.
                    recordList.forEach { record ->
                        val recordTime = CastLongProtector.parseLong(record)
                        if (currentTime - recordTime > accumulatedDays * 86400000L) {
                            filteredRecords.remove(record)
                        }
                    }
                    
                    val accumulatedThreshold = ProfileSummaryConfigHolder.getConfig().continuousCloseThreshold
                    // For example, with a threshold of 3 and 2 records left, the next ban lasts
                    // closeOnceFrequencyHours hours (24 hours gives 86,400,000 ms). With 3
                    // records, the list is cleared and the ban lasts continuousCloseBanDays days.
                    val limitValue = if (filteredRecords.size < accumulatedThreshold) {
                        ProfileSummaryConfigHolder.getConfig().closeOnceFrequencyHours.toLong() * 3600 * 1000L
                    } else {
                        filteredRecords.clear()
                        ProfileSummaryConfigHolder.getConfig().continuousCloseBanDays.toLong() * 86400000L
                    }
                    
                    recordList.clear()
                    recordList.addAll(filteredRecords)
                    
                    // Every counted close sets a ban end, so further closes before that time skip
                    // counting until the ban passes.
                    ProfileSummaryFrequencyHelper.prefs().storeLong(
                        ProfileSummaryFrequencyHelper.banEndTimeKey(),
                        currentTime + limitValue
                    )
                    ProfileSummaryFrequencyHelper.prefs().storeStringArray(
                        ProfileSummaryFrequencyHelper.recordsKey(),
                        recordList.toTypedArray()
                    )
                }
            }
            
            // Reporting and hiding happen on every close, inside or outside a ban.
            LiveReporter.report((listener.target as LivePreviewProfileSummaryWidget).liveState(), "livesdk_profile_summary_click", "0")
            (listener.target as LivePreviewProfileSummaryWidget).hideSummary(true)
        }

        /**
         * Passes the item's daInfo to its callback; if no callback is set, the tap does nothing.
         */
        fun handleClick151(listener: ClickListener, view: View) {
            (listener.target as IconLabelItem).let { item ->
                item.onButtonClick?.invoke(item.daInfo)
            }
        }

        fun handleClick152(listener: ClickListener, view: View) {
            val widget = listener.target as LiveAiSummaryWidget
            val roomStruct = widget.liveState()?.roomStruct
            
            // Query values are added in the order shown, and the live state is looked up again for
            // each value.
            val url = StringBuilderUtils.release(StringBuilderUtils.acquire().apply {
                append("sslocal://live_ai_summary/description_dialog?")
                append("anchor_id=")
                append(roomStruct?.getAnchorId())
                append("&room_id=")
                append(roomStruct?.idStr)
                append("&enter_from_merge=")
                append(widget.liveState()?.enterFromMerge)
                append("&enter_method=")
                append("live_cell")
                append("&action_type=")
                append("click")
                append("&ai_summary_content=")
                append(widget.liveState()?.roomStruct?.getLiveAiSummary()?.roomLlmTitle)
                append("&result_key=")
                append(widget.liveState()?.roomStruct?.getLiveAiSummary()?.resultKey)
            })
            
            SmartRouter.buildRoute(widget.context, url).open()
        }
    }
}
