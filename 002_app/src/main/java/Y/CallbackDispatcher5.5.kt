/*
 * Routes asynchronous results into live-streaming UI and helper objects through one holder class.
 * The single instance field names the owner object, and a set of static accept methods each take
 * the holder plus one payload. Each method casts the stored owner to one fixed type and the
 * payload to the type that callback expects: a response, a Throwable, a Long tick or a conversion
 * record. It then updates that owner's views, flags or controllers, or reports an event. Every
 * method wraps its work in a TraceLogger begin/end pair carrying the same label string.
 */
package Y

import X.AnimatedImageView
import X.BlockWordPresenter
import X.BlockWordView
import X.ChannelKeys
import X.ComposerManager
import X.Consumer2
import X.CopyPushStreamInfoDialog
import X.CopyrightJumper
import X.EffectController
import X.EffectInfo
import X.EffectUtils
import X.ErrorEventFactory
import X.EventFactory2
import X.GameLiveConvertController
import X.HierarchyBuilder
import X.ImageLoadHelper
import X.LinkMicPreviewViewDelegate
import X.LinkVideo2InfoListener
import X.LinkVideo2View
import X.LiveIllegalPresenter
import X.Logger13
import X.MarkViewerListViewHolder
import X.MultiGuestQuickCallViewHolder
import X.PreloadManager
import X.RecorderEngine
import X.ResourceUtils
import X.RoomDataKey
import X.RoundingParams
import X.ServiceLocator7
import X.SessionHolder3
import X.StringHelper
import X.TraceLogger
import X.ViewUtils
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.adminsetting.blockword.model.BlockWord
import com.bytedance.android.live.adminsetting.blockword.model.BlockWordGetExtra
import com.bytedance.android.live.adminsetting.blockword.model.BlockWordGetResponse
import com.bytedance.android.live.broadcast.model.GameLiveConvertInfo
import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.api.model.WaitingReviewInfo
import com.bytedance.android.livesdk.api.model.WaitingReviewRule
import com.bytedance.android.livesdk.broadcast.interaction.function.illegal.IllegalReviewDialog
import com.bytedance.android.livesdk.broadcast.obs.ObsBroadcastFragment
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting
import com.bytedance.android.livesdk.model.message.NotificationConfirmResponse
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.Locale

/**
 * Implements Consumer2 only as a carrier for the owner object; all behaviour lives in the static
 * companion methods, which receive the instance explicitly.
 */
class CallbackDispatcher5: Consumer2 {
    /**
     * Owner the callbacks act on, typed Any so one class can serve many owner types; being
     * lateinit, it must be assigned before any accept method reads it, or Kotlin throws on access.
     */
    lateinit var target: Any

    companion object {
        /**
         * Error path for the room-info query behind the push-stream copy dialog: it builds an
         * error event from the Throwable, tags it with a fixed scene and reports it, without
         * touching the dialog.
         */
        @JvmStatic fun accept167(i: CallbackDispatcher5, obj: Any?) {
            i.target as CopyPushStreamInfoDialog
            val e = obj as Throwable
            TraceLogger.begin("CopyPushStreamInfoDialog@5942.queryAndUpdateTips\$2L")
            val event = ErrorEventFactory.create("ttlive_fetch_room_info_all", e)
            event.withScene("pc_broadcast")
            event.report()
            TraceLogger.end("CopyPushStreamInfoDialog@5942.queryAndUpdateTips\$2L")
        }

        @JvmStatic fun accept168(i: CallbackDispatcher5, obj: Any?) {
            TraceLogger.begin("ObsBroadcastFragment@e921.stopService\$1\$2")
            // The service is stopped only while the fragment is attached to an activity, because a
            // detached fragment returns a null activity.
            val activity: ContextWrapper? = (i.target as ObsBroadcastFragment).activity
            if (activity != null) {
                val context: Context? = (i.target as ObsBroadcastFragment).context
                activity.stopService(if (context != null) (i.target as ObsBroadcastFragment).createServiceIntent(context) else null)
            }
            TraceLogger.end("ObsBroadcastFragment@e921.stopService\$1\$2")
        }

        /**
         * Info callback of the link-mic preview: on the first call it switches the recorder
         * composer mode, applies the stored effect, and then layers an optional custom effect on
         * top.
         */
        @JvmStatic fun accept169(i: CallbackDispatcher5, obj: Any?) {
            TraceLogger.begin("LinkMicPreviewViewDelegate@cdfd.<init>\$2\$onInfo\$1")
            val l0 = i.target as LinkMicPreviewViewDelegate
            // Apply the effect only once, on the first info callback
            if (!l0.effectApplied) {
                l0.effectApplied = true
                // The composer mode is set before any effect is applied, so the effect calls run
                // against the mode this callback chose.
                val engine: RecorderEngine? = l0.recorderEngine
                engine?.composerSetMode(1, 0)
                val controller: EffectController? = l0.effectController
                val effect: LiveEffect? = null
                if (controller != null) {
                    val panel = ChannelKeys.EFFECT_PANEL
                    val info: EffectInfo? = l0.effectInfo
                    // With no effectInfo, null is passed as the effect, so the controller still
                    // receives a call for the effect panel.
                    controller.applyEffect(if (info != null) info.effect else effect, panel)
                }
                val info: EffectInfo? = l0.effectInfo
                if (info != null) {
                    val path = info.customPath
                    // The custom effect is set only when the path and the parameter both have text
                    // and the effect itself reports custom support; failing any one check leaves
                    // only the base effect.
                    if (path != null && StringHelper.hasText(path) && StringHelper.hasText(l0.effectInfo.customParam) && l0.effectInfo.effect.isCustomEffectEnabled()) {
                        val engine2: RecorderEngine? = l0.recorderEngine
                        engine2?.setCustomEffect(path, l0.effectInfo.customParam)
                    }
                }
            }
            TraceLogger.end("LinkMicPreviewViewDelegate@cdfd.<init>\$2\$onInfo\$1")
        }

        /**
         * Success handler for fetching block words: it hands the list and the server's count and
         * length limits to the view, then reports the list size.
         */
        @JvmStatic fun accept17(i: CallbackDispatcher5, obj: Any?) {
            TraceLogger.begin("BlockWordPresenter@434d.getBlockWords\$disposable\$1")
            val response = obj as BaseResponse<*, *>
            val words: List<BlockWord>? = (response.data as BlockWordGetResponse).words
            // A response without a word list neither updates the view nor reports an event, so the
            // view is left in whatever state it had.
            if (words != null) {
                val view: BlockWordView = (i.target as BlockWordPresenter).blockWordView
                val extra = response.extra as BlockWordGetExtra
                view.onBlockWordsLoaded(words, extra.maxCount, extra.maxLength)
                val event = EventFactory2.create("ttlive_fetch_sensitive_word")
                event.putInt(words.size, "list_size")
                event.report()
            }
            TraceLogger.end("BlockWordPresenter@434d.getBlockWords\$disposable\$1")
        }

        /**
         * Error handler for the preview info request; it only logs the Throwable under a fixed tag
         * and leaves the delegate unchanged.
         */
        @JvmStatic fun accept170(i: CallbackDispatcher5, obj: Any?) {
            TraceLogger.begin("LinkMicPreviewViewDelegate@cdfd.<init>\$2\$onInfo\$2")
            val e = obj as Throwable
            i.target as LinkMicPreviewViewDelegate
            Logger13.error("LinkMicPreviewView", e)
            TraceLogger.end("LinkMicPreviewViewDelegate@cdfd.<init>\$2\$onInfo\$2")
        }

        /**
         * First info callback of the link video view: it applies the session's current effect,
         * marks the link ready and resets gift asset and preload state, all guarded so it runs
         * once per view.
         */
        @JvmStatic fun accept171(i: CallbackDispatcher5, obj: Any?) {
            val l0 = i.target as LinkVideo2InfoListener
            TraceLogger.begin("LinkVideo2View@d47e.<init>\$1\$onInfo\$1L")
            val view: LinkVideo2View = l0.linkVideoView
            // Apply the effect only once, on the first info callback
            if (!view.effectApplied) {
                view.effectApplied = true
                view.recorderEngine.composerSetMode(1, 0)
                val info1: EffectInfo? = view.effectInfo
                if (info1 != null) {
                    // The stored effect is replaced by the session holder's current effect before
                    // it is applied, so the view follows the session's choice rather than an
                    // earlier value.
                    info1.effect = SessionHolder3.getInstance().currentEffect
                }
                val info2: EffectInfo? = view.effectInfo
                if (info2 != null) {
                    val effect: LiveEffect? = info2.effect
                    if (effect != null) {
                        val controller: EffectController? = view.effectController
                        if (controller != null) {
                            controller.applyEffect(effect, ChannelKeys.EFFECT_PANEL)
                            val composer: ComposerManager? = view.composerManager
                            composer?.onEffectChanged(view.effectInfo.effect)
                            val path: String? = view.effectInfo.customPath
                            if (path != null && !path.isEmpty()) {
                                val param: String? = view.effectInfo.customParam
                                if (param != null && !param.isEmpty() && EffectUtils.supportsCustomEffect(view.effectInfo.effect)) {
                                    val engine: RecorderEngine = view.recorderEngine
                                    val info3: EffectInfo = view.effectInfo
                                    engine.setCustomEffect(info3.customPath, info3.customParam)
                                }
                            }
                        }
                    }
                }
                // Link readiness is signalled on the first callback even when no effect or
                // controller exists, because it sits outside the effect checks.
                view.linkController.onLinkReady()
                // Cached gift asset models are cleared for the guest unless the fluency setting
                // says to keep them during link-mic.
                if (!GiftReceiveFlowFluencyOptSetting.INSTANCE.getGuestCacheAssetsModelWhenLinkmic()) {
                    ServiceLocator7.getService(IGiftService::class.java).clearAssetModels()
                    Logger13.info("AssetManager", "removeAssetModels for guest")
                }
                GiftService.Companion.giftPreDownloadService.startPreDownload()
                PreloadManager.INSTANCE.reset()
            }
            TraceLogger.end("LinkVideo2View@d47e.<init>\$1\$onInfo\$1L")
        }

        /**
         * Like the other three refresh callbacks for the marked-viewer list, this reloads the
         * marked viewers from the controller and ignores its payload.
         */
        @JvmStatic fun accept172(i: CallbackDispatcher5, obj: Any?) {
            TraceLogger.begin("MarkViewerListViewHolder@8078.bindData\$1\$2\$1")
            (i.target as MarkViewerListViewHolder).markViewerController.refreshMarkedViewers()
            TraceLogger.end("MarkViewerListViewHolder@8078.bindData\$1\$2\$1")
        }

        @JvmStatic fun accept173(i: CallbackDispatcher5, obj: Any?) {
            TraceLogger.begin("MarkViewerListViewHolder@8078.bindData\$1\$2\$2")
            (i.target as MarkViewerListViewHolder).markViewerController.refreshMarkedViewers()
            TraceLogger.end("MarkViewerListViewHolder@8078.bindData\$1\$2\$2")
        }

        @JvmStatic fun accept174(i: CallbackDispatcher5, obj: Any?) {
            TraceLogger.begin("MarkViewerListViewHolder@8078.bindData\$removeMarkedViewer\$1")
            (i.target as MarkViewerListViewHolder).markViewerController.refreshMarkedViewers()
            TraceLogger.end("MarkViewerListViewHolder@8078.bindData\$removeMarkedViewer\$1")
        }

        @JvmStatic fun accept175(i: CallbackDispatcher5, obj: Any?) {
            TraceLogger.begin("MarkViewerListViewHolder@8078.bindData\$removeMarkedViewer\$2")
            (i.target as MarkViewerListViewHolder).markViewerController.refreshMarkedViewers()
            TraceLogger.end("MarkViewerListViewHolder@8078.bindData\$removeMarkedViewer\$2")
        }

        /**
         * Logs a game-to-live conversion only if an enter-from source is pending, and then clears
         * it.
         */
        @JvmStatic fun accept176(i: CallbackDispatcher5, obj: Any?) {
            TraceLogger.begin("PreviewGameContentHelper@6577.init\$2\$1")
            val info = obj as GameLiveConvertInfo
            val s: String? = (i.target as GameLiveConvertController).pendingEnterFrom
            if (s != null) {
                val convertType = info.convertType
                // Example: convertType 2 with a pending source logs SCREEN_RECORD's streaming
                // type; any type other than 1 or 2 logs an empty streaming type.
                val mode: LiveMode? = when (convertType) {
                    1 -> LiveMode.LIVE_STUDIO
                    2 -> LiveMode.SCREEN_RECORD
                    else -> null
                }
                val streamingType: String = mode?.logStreamingType ?: ""
                GameLiveConvertController.logGameConvert(streamingType, s)
            }
            (i.target as GameLiveConvertController).pendingEnterFrom = null
            TraceLogger.end("PreviewGameContentHelper@6577.init\$2\$1")
        }

        /**
         * Countdown tick for quick connect: each Long emitted is written into a formatted string
         * resource as the view's text.
         */
        @JvmStatic fun accept177(i: CallbackDispatcher5, obj: Any?) {
            TraceLogger.begin("MultiGuestQuickCallViewHolder@a93a.bindQuickConnectCountDownEvent\$1")
            val l = obj as Long
            val l0 = i.target as MultiGuestQuickCallViewHolder
            val longValue: Long = l
            val view: TextView? = l0.countDownText
            // A holder whose countdown text view is null skips the update, and the tick is lost.
            view?.setText(ResourceUtils.getFormattedString(2131856832, longValue.toString()))
            TraceLogger.end("MultiGuestQuickCallViewHolder@a93a.bindQuickConnectCountDownEvent\$1")
        }

        @JvmStatic fun accept178(i: CallbackDispatcher5, obj: Any?) {
            val l0 = i.target as CopyrightViolationHelper
            TraceLogger.begin("CopyrightViolationHelper@26e1.sendConfirmRequest\$2L")
            l0.isConfirming = false
            l0.showConfirmResult(2)
            TraceLogger.end("CopyrightViolationHelper@26e1.sendConfirmRequest\$2L")
        }

        /**
         * Disposes the earlier subscription, then reports the violation for the current room and
         * either jumps or runs the pending action, based on checkRoom.
         */
        @JvmStatic fun accept179(i: CallbackDispatcher5, obj: Any?) {
            val l0 = i.target as CopyrightViolationHelper
            TraceLogger.begin("CopyrightViolationHelper@26e1.<init>\$1L\$1L")
            ViewUtils.disposeSafely(l0.disposable)
            val room = DataChannelGlobal.INSTANCE.get(RoomDataKey::class.java) as Room?
            if (room != null) {
                // When checkRoom passes, the report gets 1 and the jump follows; otherwise the
                // report gets 2 and the stored pending action runs, if one exists.
                l0.reportViolation(room, if (CopyrightViolationHelper.checkRoom(room)) 1 else 2, 103)
                if (CopyrightViolationHelper.checkRoom(room)) {
                    CopyrightJumper.jump(null, 0)
                } else {
                    val runnable: Runnable? = l0.pendingAction
                    runnable?.run()
                }
            }
            TraceLogger.end("CopyrightViolationHelper@26e1.<init>\$1L\$1L")
        }

        /**
         * Failure path for fetching block words: the view is told the load failed and the
         * Throwable is reported under the same event name as the success count.
         */
        @JvmStatic fun accept18(i: CallbackDispatcher5, obj: Any?) {
            TraceLogger.begin("BlockWordPresenter@434d.getBlockWords\$disposable\$2")
            val e = obj as Throwable
            (i.target as BlockWordPresenter).blockWordView.onBlockWordsFailed()
            ErrorEventFactory.create("ttlive_fetch_sensitive_word", e).report()
            TraceLogger.end("BlockWordPresenter@434d.getBlockWords\$disposable\$2")
        }

        /**
         * Dismissal callback of the warning dialog; clearing the flag lets the warning be shown
         * again.
         */
        @JvmStatic fun accept180(i: CallbackDispatcher5, obj: Any?) {
            val l0 = i.target as CopyrightViolationHelper
            TraceLogger.begin("CopyrightViolationHelper@26e1.lambda\$getWarningDialogBuilder\$5\$1L")
            l0.isWarningShowing = false
            TraceLogger.end("CopyrightViolationHelper@26e1.lambda\$getWarningDialogBuilder\$5\$1L")
        }

        /**
         * Other warning-dialog callback: it also clears the showing flag and then shows result
         * code 1.
         */
        @JvmStatic fun accept181(i: CallbackDispatcher5, obj: Any?) {
            val l0 = i.target as CopyrightViolationHelper
            TraceLogger.begin("CopyrightViolationHelper@26e1.lambda\$getWarningDialogBuilder\$5\$2L")
            l0.isWarningShowing = false
            l0.showConfirmResult(1)
            TraceLogger.end("CopyrightViolationHelper@26e1.lambda\$getWarningDialogBuilder\$5\$2L")
        }

        /**
         * Success of the confirm request. The confirming flag is always cleared; result code 2 is
         * shown only for a non-zero status code, so a null response or null data shows nothing.
         */
        @JvmStatic fun accept182(i: CallbackDispatcher5, obj: Any?) {
            val l0 = i.target as CopyrightViolationHelper
            val response = obj as BaseResponse<*, *>?
            TraceLogger.begin("CopyrightViolationHelper@26e1.sendConfirmRequest\$1L")
            l0.isConfirming = false
            if (response != null) {
                val data = response.data
                // A non-zero status reaches the same result code as a failed request.
                if (data != null && (data as NotificationConfirmResponse).statusCode != 0) {
                    l0.showConfirmResult(2)
                }
            }
            TraceLogger.end("CopyrightViolationHelper@26e1.sendConfirmRequest\$1L")
        }

        /**
         * Forwards the response's data to the presenter's handler as message code 34, so the work
         * continues on the handler's thread; with no handler the data is dropped.
         */
        @JvmStatic fun accept183(i: CallbackDispatcher5, obj: Any?) {
            val l0 = i.target as LiveIllegalPresenter
            val response = obj as BaseResponse<*, *>?
            TraceLogger.begin("LiveIllegalPresenter@4a8.handleMsg\$1L")
            val handler: Handler? = l0.handler
            if (handler != null) {
                val message: Message = handler.obtainMessage(34)
                message.obj = response!!.data
                l0.handler.sendMessage(message)
            }
            TraceLogger.end("LiveIllegalPresenter@4a8.handleMsg\$1L")
        }

        /**
         * Forwards the raw payload, not a response's data, to the handler under the same message
         * code 34 as the success path.
         */
        @JvmStatic fun accept184(i: CallbackDispatcher5, obj: Any?) {
            val l0 = i.target as LiveIllegalPresenter
            TraceLogger.begin("LiveIllegalPresenter@4a8.handleMsg\$2L")
            val handler: Handler? = l0.handler
            if (handler != null) {
                val message: Message = handler.obtainMessage(34)
                message.obj = obj
                l0.handler.sendMessage(message)
            }
            TraceLogger.end("LiveIllegalPresenter@4a8.handleMsg\$2L")
        }

        /**
         * Each tick l shows 10 - l - 1 through the presenter's format. Tick 0 shows 9 and tick 9
         * shows 0, and nothing is shown while the view is null.
         */
        @JvmStatic fun accept185(i: CallbackDispatcher5, obj: Any?) {
            val l0 = i.target as LiveIllegalPresenter
            val l = obj as Long
            TraceLogger.begin("LiveIllegalPresenter@4a8.onMessage\$1L")
            if (l0.mView != null) {
                // Remaining seconds of a 10 second countdown
                val s = ViewUtils.format(Locale.getDefault(), l0.countDownFormat, arrayOf<Any?>(10L - l - 1L))
                l0.mView.showCountDown(s, false)
            }
            TraceLogger.end("LiveIllegalPresenter@4a8.onMessage\$1L")
        }

        /**
         * Fills the review-waiting dialog from the server's queue position, waiting time and rule
         * images, unless the presenter has been released or the dialog view is invalid.
         */
        @JvmStatic fun accept186(i: CallbackDispatcher5, obj: Any?) {
            val l0 = i.target as LiveIllegalPresenter
            val response = obj as BaseResponse<*, *>
            TraceLogger.begin("LiveIllegalPresenter@4a8.updateReviewInfo\$1L")
            val data = response.data as WaitingReviewInfo
            // Absolute values guard against negative server numbers, and the waiting count and
            // minutes are stored even when the dialog is not updated.
            l0.waitingCount = Math.abs(data.waitingCount)
            // Integer division: 150 seconds gives 2 minutes, and 59 seconds gives 0, which the
            // next check raises to 1.
            var minutes = Math.abs(data.waitingTime) / 60
            l0.waitingMinutes = minutes
            // Show at least one minute of waiting time
            if (minutes <= 0) {
                minutes++
                l0.waitingMinutes = minutes
            }
            if (!l0.isReleased) {
                val dialog: IllegalReviewDialog = l0.reviewDialog
                if (dialog.isViewValid) {
                    // Values 8 and 0 match Android's View.GONE and View.VISIBLE, so the loading
                    // view hides and the review content appears.
                    ViewUtils.setVisibility(dialog.loadingView, 8)
                    ViewUtils.setViewVisibility(l0.reviewDialog.reviewContent, 0)
                    val dialog1: IllegalReviewDialog = l0.reviewDialog
                    val s = ResourceUtils.getString(2131855386)
                    dialog1.titleText.setText(s)
                    val dialog2: IllegalReviewDialog = l0.reviewDialog
                    val s1 = ResourceUtils.getString(2131855369)
                    dialog2.descText.setText(s1)
                    val count = l0.waitingCount
                    // Five or fewer waiting sets state 5 and shows the tip text; a longer queue
                    // sets state 4, passes true to updateWaitingInfo and hides the tip.
                    if (count <= 5) {
                        l0.reviewState = 5
                        l0.reviewDialog.updateWaitingInfo(count, l0.waitingMinutes, false)
                        val dialog3: IllegalReviewDialog = l0.reviewDialog
                        val s2 = ResourceUtils.getString(2131855266)
                        ViewUtils.setVisibilityOf(0, dialog3.tipText)
                        dialog3.tipText.setText(s2)
                    } else {
                        l0.reviewState = 4
                        l0.reviewDialog.updateWaitingInfo(count, l0.waitingMinutes, true)
                        ViewUtils.setVisibilityOf(8, l0.reviewDialog.tipText)
                    }
                    // The rule images are only touched when rules are present, so an empty or null
                    // list keeps the container as it was.
                    val waitingReviewRules: List<WaitingReviewRule>? = data.waitingReviewRules
                    if (waitingReviewRules != null && !waitingReviewRules.isEmpty()) {
                        val dialog3: IllegalReviewDialog = l0.reviewDialog
                        if (!waitingReviewRules.isEmpty()) {
                            ViewUtils.applyVisibility(0, dialog3.ruleContainer)
                            dialog3.rules = waitingReviewRules
                            // Reuse the existing image views when their count matches the rules
                            val reuse: Int
                            if (dialog3.ruleContainer.childCount == dialog3.rules.size) {
                                reuse = 1
                            } else {
                                reuse = 0
                                ViewUtils.removeAllViews(dialog3.ruleContainer)
                            }
                            // Rules that are null or have no background URL are skipped, so in
                            // build mode the container can end up with fewer children than there
                            // are rules, and the next update rebuilds it.
                            for (index in 0 until waitingReviewRules.size) {
                                val rule: WaitingReviewRule? = ListProtector.get(waitingReviewRules, index)
                                if (rule != null && !TextUtils.isEmpty(rule.backgroundUrl)) {
                                    val backgroundUrl = rule.backgroundUrl
                                    if (reuse == 0) {
                                        // Build mode creates one image view per rule, with 4dp
                                        // rounded corners and a click listener on the dialog; its
                                        // index tag identifies which rule was clicked.
                                        val imageView = AnimatedImageView(dialog3.ownerContext)
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                                        val roundingParams = RoundingParams.fromCornersRadius(ResourceUtils.dp2px(4.0f).toInt())
                                        val builder = HierarchyBuilder(ResourceUtils.getResources())
                                        builder.roundingParams = roundingParams
                                        imageView.setHierarchy(builder.build())
                                        // -1 is MATCH_PARENT in both directions, and weight 1
                                        // splits the row equally among the images.
                                        val params = LinearLayout.LayoutParams(-1, -1)
                                        params.weight = 1.0f
                                        val isFirst = if (index == 0) 1 else 0
                                        val isLast = if (index == dialog3.rules.size - 1) 1 else 0
                                        // With three rules, margins are (0, 4.25dp), (4.25dp,
                                        // 4.25dp) and (4.25dp, 0), so adjacent images sit 8.5dp
                                        // apart and the outer edges stay flush.
                                        params.setMargins(if (isFirst != 0) 0 else ResourceUtils.dp2px(4.25f).toInt(), 0,
                                                if (isLast != 0) 0 else ResourceUtils.dp2px(4.25f).toInt(), 0)
                                        ViewUtils.setLayoutParams(imageView, params)
                                        ViewUtils.setOnClickListener(imageView, dialog3)
                                        imageView.setTag(Integer.valueOf(index))
                                        ImageLoadHelper.loadImage(imageView, backgroundUrl)
                                        dialog3.ruleContainer.addView(imageView)
                                    } else {
                                        // Reuse mode only reloads the URL into the child at the
                                        // same index, leaving its layout and listener as they
                                        // were.
                                        val childAt = dialog3.ruleContainer.getChildAt(index) as AnimatedImageView?
                                        if (childAt != null) {
                                            ImageLoadHelper.loadImage(childAt, backgroundUrl)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            TraceLogger.end("LiveIllegalPresenter@4a8.updateReviewInfo\$1L")
        }

    }
}
