/*
 * Routes view clicks to static handlers, each of which casts the shared `target` to one concrete
 * host type and acts on it. The live AI summary handlers do four things: record a user close and
 * send feedback or a frequency record, open a description dialog through a router URL, report an
 * analytics event, or refresh the summary. The danmaku handlers check permission, read and filter
 * the input text through a call hook, and rate-limit sends. They then update view-model state,
 * report a send event, insert the new danmaku state into a time bucket of the view queue and
 * subscribe to the send result. The remaining handlers toggle a comment description, dismiss a
 * dialog, open an info panel, or forward the click to a host's own listener.
 */
package Y

import X.ActionHost
import X.AiSummaryFrequencyConfigHolder
import X.ApiServiceFactory
import X.AspFrequencyHelper
import X.AwemeHelper
import X.CloseActionHost
import X.CommentDescWidget
import X.DanmakuBucket
import X.DanmakuContentType
import X.DanmakuDraft
import X.DanmakuEditText
import X.DanmakuEventParams
import X.DanmakuEventSender
import X.DanmakuSendChecker
import X.DanmakuSendTask
import X.DanmakuStateFactory
import X.DialogUtils
import X.DismissibleDialog
import X.EncodedText
import X.EventFactory
import X.FeedbackConsumer
import X.FragmentNavigator
import X.HookCallBuilder
import X.HookConfig
import X.InfoPanelParams
import X.MainThreadHandler
import X.OrientationType
import X.SchedulerProvider
import X.SendResultConsumer
import X.ShowFlag
import X.StringBuilderUtils
import X.SummaryCloseCache
import X.SummaryCloseReason
import X.SummaryRefresher
import X.SummaryReporter
import X.ToastBuilder
import X.UiScheduler
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.aigc.aiinfopanel.AIInfoPanelFragment
import com.ss.android.ugc.aweme.eventtrack.eventfiles.SendDanmakuEvent
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.AiSummaryApi
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.LivePreviewAiSummaryNewWidget
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getEllipsizeDesc
import com.ss.android.ugc.aweme.feed.model.getProcessedDesc
import com.ss.android.ugc.aweme.input.DanmakuInputAssem
import java.util.ArrayList
import java.util.Collections
import alrelin.api.anchor_tool.SubmitLLMTitleFeedbackReq

/**
 * View click listener whose handlers act on [target].
 */
class ViewClickListener : View.OnClickListener {
    /**
     * Must be set to the type the chosen handler expects before the click arrives, because every
     * handler casts it with `as` and a null or mismatched value throws at that cast.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onClickFeedback(listener: ViewClickListener, view: View?) {
            val livePreviewAiSummaryNewWidget = listener.target as LivePreviewAiSummaryNewWidget
            livePreviewAiSummaryNewWidget.storedFlag = true
            val roomId = livePreviewAiSummaryNewWidget.roomState?.roomStruct?.id
            val closeReason = SummaryCloseReason.USER_CLOSE
            if (roomId != null) {
                // The close reason is cached only when the room id is known, so the cache holds no
                // entry under a null key.
                SummaryCloseCache.closeReasons.put(roomId, closeReason)
            }
            (listener.target as LivePreviewAiSummaryNewWidget).hideGuide(true)
            val shakeView = SubmitLLMTitleFeedbackReq()
            val roomState = (listener.target as LivePreviewAiSummaryNewWidget).roomState
            // Missing room data falls back to 0L for the id and an empty result key, so the
            // request object is always fully filled in.
            shakeView.roomId = roomState?.roomStruct?.id ?: 0L
            shakeView.resultKey = (listener.target as LivePreviewAiSummaryNewWidget).roomState?.roomStruct?.getLiveAiSummary()?.resultKey ?: ""
            shakeView.like = 3

            // Any exception from reading the config or creating the API is swallowed here, so a
            // failure in this block still lets the analytics event below be sent.
            runCatching {
                // With the frequency config enabled, only a local close is recorded and no request
                // goes out. Otherwise the feedback call runs on the computation scheduler and its
                // result is delivered on the main thread.
                if (AiSummaryFrequencyConfigHolder.getConfig().enable) {
                    AspFrequencyHelper.recordClose()
                } else {
                    (ApiServiceFactory.create(AiSummaryApi::class.java) as AiSummaryApi).aiSummaryFeedback(shakeView)
                        .subscribeOn(SchedulerProvider.computation())
                        .observeOn(UiScheduler.main())
                        .subscribe(FeedbackConsumer.consumer)
                }
            }

            // The report needs both room state and room struct. If either is missing the handler
            // returns here, after the close, the guide hiding and the feedback have already
            // happened.
            val roomState2 = (listener.target as LivePreviewAiSummaryNewWidget).roomState ?: return
            val roomStruct = roomState2.roomStruct ?: return
            val reportEventBuilder = EventFactory.create("livesdk_summary_feedback_click")
            reportEventBuilder.addParam(roomStruct.getAnchorId(), "anchor_id")
            reportEventBuilder.addParam(roomStruct.id, "room_id")
            reportEventBuilder.addParam(roomState2.enterFromMerge, "enter_from_merge")
            reportEventBuilder.addParam("live_cell", "enter_method")
            reportEventBuilder.addParam("click", "action_type")
            val liveAiSummary = roomStruct.getLiveAiSummary()
            // A missing summary list is reported as the text "null", because the nullable value's
            // `toString()` is used directly.
            reportEventBuilder.addParam((liveAiSummary?.aiSummaryList).toString(), "ai_summary_content")
            // The click status "3" mirrors the `like = 3` value placed in the feedback request
            // above.
            reportEventBuilder.addParam("3", "click_status")
            reportEventBuilder.addParam("0", "on_feedback_panel")
            reportEventBuilder.addParam(SummaryReporter.labelOf(roomState2), "ai_summary_second_label")
            reportEventBuilder.send()
        }

        @JvmStatic
        fun onClickDescription(listener: ViewClickListener, view: View?) {
            val livePreviewAiSummaryNewWidget = listener.target as LivePreviewAiSummaryNewWidget
            MainThreadHandler.get().removeCallbacks(livePreviewAiSummaryNewWidget.lazyHideRunnable.value as Runnable)
            val roomStruct = (listener.target as LivePreviewAiSummaryNewWidget).roomState?.roomStruct
            val sb = StringBuilderUtils.get()
            sb.append("sslocal://live_ai_summary/description_dialog?anchor_id=")
            sb.append(if (roomStruct != null) roomStruct.getAnchorId() else null)
            sb.append("&room_id=")
            sb.append(roomStruct?.idStr)
            sb.append("&enter_from_merge=")
            sb.append((listener.target as LivePreviewAiSummaryNewWidget).roomState?.enterFromMerge)
            sb.append("&enter_method=live_cell&action_type=click&ai_summary_content=")
            sb.append((listener.target as LivePreviewAiSummaryNewWidget).roomState?.roomStruct?.getLiveAiSummary()?.aiSummaryList?.toString())
            sb.append("&result_key=")
            sb.append((listener.target as LivePreviewAiSummaryNewWidget).roomState?.roomStruct?.getLiveAiSummary()?.resultKey)
            val url = StringBuilderUtils.toStringAndRelease(sb)
            // The route opens with the widget's context, so the dialog is attached to the widget's
            // host screen.
            SmartRouter.buildRoute((listener.target as LivePreviewAiSummaryNewWidget).context, url).open()
        }

        @JvmStatic
        fun onClickRefresh(listener: ViewClickListener, view: View?) {
            val livePreviewAiSummaryNewWidget = listener.target as LivePreviewAiSummaryNewWidget
            val feedLiveViewHolderVM = livePreviewAiSummaryNewWidget.feedViewModel.value as FeedLiveViewHolderVM?
            feedLiveViewHolderVM?.updateState(false, livePreviewAiSummaryNewWidget.context, "normal", false, false, false, 28, null, false, 0)
            val roomState = livePreviewAiSummaryNewWidget.roomState
            if (roomState?.showSummary == true || livePreviewAiSummaryNewWidget.isCompactStyle) {
                SummaryRefresher.refresh(livePreviewAiSummaryNewWidget.roomState, false, 28, null)
            }
        }

        @JvmStatic
        fun onClickSendDanmaku(listener: ViewClickListener, view: View?) {
            val danmakuInputAssem = listener.target as DanmakuInputAssem
            danmakuInputAssem.context_2
            // Any exception from the checker counts as "not allowed", so a failing check blocks
            // the send and shows the toast.
            val sendAllowed = try {
                DanmakuSendChecker.instance.isAllowed()
            } catch (e: Exception) {
                false
            }
            if (!sendAllowed) {
                val toastBuilder = ToastBuilder(danmakuInputAssem.activityContext)
                toastBuilder.setText(2131829787)
                toastBuilder.show()
                return
            }

            // A missing edit text yields empty input, which ends the handler at the empty check
            // below without a toast.
            var editText = danmakuInputAssem.editText
            val spannableStringBuilder: String
            if (editText != null) {
                // Reading the input text goes through the call hook, which may supply the result or the receiver
                val encodedText = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmc4rakhZrOXGHcgZYyGiYY2czowRJjwMnUsLx7/FoWJGAIg0mAFZMddVrfPI4iTzpYOfkFQ==", null)
                val hookCallBuilder = HookCallBuilder()
                val args = arrayOfNulls<Any>(0)
                val hookConfig = HookConfig(false, "()Landroid/text/Editable;", encodedText)
                val hookResult = hookCallBuilder.preInvoke(998, "com/ss/android/ugc/aweme/input/DanmakuEditText", "getText", editText, args,
                    "android.text.Editable", hookConfig)
                val sequence: CharSequence?
                if (hookResult.intercept) {
                    hookCallBuilder.postInvoke(998, "com/ss/android/ugc/aweme/input/DanmakuEditText", "getText", null, args, editText, hookConfig,
                        false)
                    sequence = hookResult.result as CharSequence?
                } else {
                    // Without interception the hook may still replace the receiver via its first
                    // argument. A null entry keeps the original edit text.
                    val hookArgs = hookResult.args
                    if (hookArgs != null) {
                        val receiver = hookArgs[0]
                        if (receiver != null) {
                            editText = receiver as DanmakuEditText
                        }
                    }
                    sequence = editText.text
                    hookCallBuilder.postInvoke(998, "com/ss/android/ugc/aweme/input/DanmakuEditText", "getText", sequence, args, editText, hookConfig,
                        true)
                }
                // Trims the text, then removes every match of `inputFilterRegex`. For example, "
                // hi  " becomes "hi" before any regex removal.
                spannableStringBuilder = if (sequence != null) DanmakuInputAssem.inputFilterRegex.replace(sequence.trim(), "") else ""
            } else {
                spannableStringBuilder = ""
            }
            // Input that is empty after trimming and filtering is dropped silently.
            if (spannableStringBuilder.isEmpty()) return

            val model = danmakuInputAssem.inputVM.viewModel ?: return
            val currentTime = System.currentTimeMillis()
            // Rate limit: with `lastSendTime` at 10000 and now at 12500 the gap is 2500 ms, so a
            // toast is shown and `lastSendTime` stays unchanged. At 13000 the gap is 3000 ms, so
            // the send proceeds.
            if (currentTime - model.lastSendTime < 3000L) {
                val toastBuilder = ToastBuilder(danmakuInputAssem.activityContext)
                toastBuilder.setText(2131827910)
                toastBuilder.show()
                return
            }

            // The send time is stored before the draft is checked, so a return at the null-draft
            // check below still starts a new 3 s window.
            model.lastSendTime = currentTime
            StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.get()
                    .append("new danmaku with text: ")
                    .append(spannableStringBuilder)
                    .append("; postTime: ")
                    .append(danmakuInputAssem.inputVM.currentDanmaku?.postTime)
            )
            // The placeholder is captured before the draft is replaced, because the copy below
            // overwrites the draft's text.
            val previousText: CharSequence = danmakuInputAssem.inputVM.currentDanmaku?.placeholder ?: ""
            val inputVM = danmakuInputAssem.inputVM
            // Replaces the draft's text with the cleaned text. With no current draft the value
            // stays null and the handler returns on the next line.
            inputVM.currentDanmaku = danmakuInputAssem.inputVM.currentDanmaku?.let { DanmakuDraft.copy(it, spannableStringBuilder, false, null, 27) }
            val danmaku = danmakuInputAssem.inputVM.currentDanmaku ?: return

            // True only when the placeholder is non-empty and equal to the sent text. For example,
            // placeholder "nice" with typed "nice" gives true. The result is passed on to the
            // failure handler.
            val isValidRequest = previousText.length > 0 && previousText == spannableStringBuilder
            val abilityHost = danmakuInputAssem.inputVM.abilityHost
            // With a negative `focusIndex` the lazily held value decides. Otherwise the cached
            // `hasFocus` is used, and on first use it is computed from the current configuration's
            // orientation and stored.
            val isLandscapeMode: Boolean = if (danmakuInputAssem.focusIndex < 0) {
                danmakuInputAssem.lazyHolder.value as Boolean
            } else {
                danmakuInputAssem.hasFocus ?: run {
                    val config = danmakuInputAssem.context_2?.resources?.configuration
                    val isLandscape = config != null && config.orientation == Configuration.ORIENTATION_LANDSCAPE
                    danmakuInputAssem.hasFocus = isLandscape
                    isLandscape
                }
            }
            // Landscape splits into fake landscape, when the item's aweme passes
            // `isFakeLandscape`, and real landscape. Any other orientation reports not-landscape.
            val orientationType = if (isLandscapeMode) {
                val videoItem = model.getItem() as VideoItemParams?
                val aweme = videoItem?.getAweme()
                if (aweme != null && AwemeHelper.isFakeLandscape(aweme)) OrientationType.IS_FAKE_LANDSCAPE else OrientationType.IS_LANDSCAPE
            } else {
                OrientationType.IS_NOT_LANDSCAPE
            }

            // The first state goes into the view model as the sent danmaku. A second state built
            // from the same draft keeps it as `origin` and is the one inserted into the queue.
            val danmakuState = DanmakuStateFactory.create(danmaku)
            model.setState { copy(sentDanmaku = danmakuState) }

            val newState = DanmakuStateFactory.create(danmaku)
            newState.origin = danmakuState

            val danmakuEvent = SendDanmakuEvent()
            val videoItem = model.getItem() as VideoItemParams?
            val aweme = videoItem?.getAweme()
            val videoEvent = (model.getItem() as VideoItemParams?)?.mEventType ?: ""
            // A single event entry carries the text length, the orientation value and the video
            // content type.
            val params = Collections.singletonList(DanmakuEventParams(danmaku.text.length, orientationType.getValue(), DanmakuContentType.VIDEO.getValue()))
            DanmakuEventSender.send(danmakuEvent, params, aweme, AwemeHelper.buildEventParams(null, false, videoEvent))

            (model.getItem() as VideoItemParams?)?.getAweme()?.setHasDanmaku(true)

            val activity = (model.getItem() as VideoItemParams?)?.fragment?.activity
            // Queue insertion and sending happen only when both an activity and a view queue
            // exist. Either way, the input is still cleared at the end.
            if (activity != null) {
                val viewQueue = model.viewQueue
                if (viewQueue != null) {
                    val sendTask = DanmakuSendTask(model, abilityHost, danmakuState, danmaku, activity)
                    val timestamp = newState.timestamp
                    var bucket: DanmakuBucket? = null
                    // Picks the first bucket whose half-open range [start, end) contains the
                    // timestamp. Timestamp 5000 skips a bucket 0..5000 and matches one spanning
                    // 5000..10000.
                    for (candidate in viewQueue.buckets as ArrayList<*>) {
                        val current = candidate as DanmakuBucket
                        if (timestamp < current.end && current.start <= timestamp) {
                            bucket = current
                            break
                        }
                    }
                    if (bucket != null) {
                        // Keep the bucket ordered by time and skip an item already queued with the same time and key
                        val items = bucket.items
                        // `insertIndex` is the first item whose `W1()` is at least the timestamp,
                        // which keeps the list sorted when inserting there.
                        val insertIndex = items.indexOfFirst { timestamp <= it.W1() }
                        if (insertIndex >= 0) {
                            var duplicate = false
                            val size = items.size
                            var index = insertIndex
                            // Scans only the run of items whose `W1()` equals the new timestamp.
                            // For items with `W1` values 100, 200, 200, 300 and timestamp 200,
                            // indices 1 and 2 are checked and insertion goes to index 1.
                            while (index < size && ListProtector.get(items, index).W1() == newState.timestamp) {
                                if (ListProtector.get(items, index).V1() == newState.key) {
                                    duplicate = true
                                }
                                index++
                            }
                            if (!duplicate) {
                                // Setting `dirty` marks that the bucket contents changed.
                                viewQueue.dirty = true
                                ListProtector.add(items, insertIndex, newState)
                            }
                        } else if (items.isEmpty() || ListProtector.get(items, items.size - 1).W1() < timestamp) {
                            viewQueue.dirty = true
                            items.add(newState)
                        }
                    }
                    // Enqueuing happens whether or not a bucket accepted the state. Success goes
                    // to the shared consumer, and errors go to `onSendFailed` with the send task,
                    // activity and draft.
                    val disposable = viewQueue.enqueue(danmaku, newState)
                        .subscribe(SendResultConsumer.consumer) { throwable ->
                            viewQueue.onSendFailed(newState, activity, sendTask, danmaku, isValidRequest, throwable)
                        }
                    // The subscription is kept in the queue's disposables, so it can be disposed
                    // together with the queue.
                    viewQueue.disposables.add(disposable)
                }
            }

            // Clearing the input is done through view-model state and only after every early
            // return has been passed.
            danmakuInputAssem.inputVM.setState { copy(clearInput = true) }
        }

        @JvmStatic
        fun onClickClearState(listener: ViewClickListener, view: View?) {
            val inputVM = (listener.target as DanmakuInputAssem).inputVM
            inputVM.withState { inputVM.clearInput(it) }
        }

        @JvmStatic
        fun onClickToggleDesc(listener: ViewClickListener, view: View?) {
            val commentDescWidget = listener.target as CommentDescWidget
            if (commentDescWidget.shortDesc.isNullOrEmpty()) {
                commentDescWidget.shortDesc = SpannableStringBuilder(getProcessedDesc(commentDescWidget.aweme)).append("\n")
            }

            if (commentDescWidget.fullDesc.isNullOrEmpty()) {
                commentDescWidget.fullDesc = SpannableStringBuilder(getEllipsizeDesc(commentDescWidget.aweme))
            }

            // When the text view currently shows this string resource, the short text is applied.
            // Otherwise the full text is applied, and the comparison result is passed to
            // `applyDesc`.
            val withinTvProxying = commentDescWidget.textView.text.toString() == commentDescWidget.context.getString(2131825402)
            if (withinTvProxying) {
                commentDescWidget.shortDesc?.let { commentDescWidget.applyDesc(it, withinTvProxying) }
            } else {
                commentDescWidget.fullDesc?.let { commentDescWidget.applyDesc(it, withinTvProxying) }
            }
            ShowFlag.flag = false
        }

        @JvmStatic
        fun onClickDismiss(listener: ViewClickListener, view: View?) {
            val dismissibleDialog = listener.target as DismissibleDialog
            dismissibleDialog.dismiss()
            DialogUtils.getCloseCheck(dismissibleDialog)
            (listener.target as DismissibleDialog).dismissCallback?.invoke()
        }

        @JvmStatic
        fun onClickPanel(listener: ViewClickListener, view: View?) {
            TuxSheet._pnsPageId
            FragmentNavigator.open(listener.target as AIInfoPanelFragment, InfoPanelParams())
        }

        /**
         * Forwards the click, with the same view, to the host's close listener. Nothing happens
         * when the host has none.
         */
        @JvmStatic
        fun onClickClose(listener: ViewClickListener, view: View?) {
            (listener.target as CloseActionHost).getCloseClickListener()?.onClick(view)
        }

        /**
         * Same forwarding as the close handler above, but for an `ActionHost` target.
         */
        @JvmStatic
        fun onClickCloseAlt(listener: ViewClickListener, view: View?) {
            (listener.target as ActionHost).getCloseClickListener()?.onClick(view)
        }

        /**
         * Forwards the click to the host's action listener when one is set.
         */
        @JvmStatic
        fun onClickAction(listener: ViewClickListener, view: View?) {
            (listener.target as ActionHost).getActionClickListener()?.onClick(view)
        }
    }
}
