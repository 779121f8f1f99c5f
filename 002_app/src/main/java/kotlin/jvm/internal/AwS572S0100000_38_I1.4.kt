/*
 * Static handlers that each cast the holder's target to one host object and apply the single
 * argument to it. They turn a track scroll offset into a seek, end a clip drag on a segment,
 * update and log the dislike panel's pending requests, load a play source into an audio player,
 * register the crop page's components, and restart or fail an alpha video scene. State lives only
 * in the target objects and in the shared dislike request counter. The target must be set to the
 * matching type before a handler runs, because every handler casts it without a check and a wrong
 * or null target throws.
 */
package kotlin.jvm.internal

import android.content.Context
import android.os.SystemClock
import android.view.View
import app.AlphaVideoLog
import app.ui.AlphaVideoScene
import app.AnimaxFiles
import app.AnimaxInit
import app.AnimaxPlayer
import app.AudioPlayer
import app.ui.AutoPickOutcome
import app.BaseComponent
import app.ui.BottomApi
import app.BottomPanelScene
import app.CanvasContract
import app.ui.CanvasPresenter
import app.CanvasScene
import app.ComponentHolder
import app.ComponentRegistry
import app.ui.CropContract
import app.ui.CropPanelPresenter
import app.ui.CropPanelSlotApi
import app.ui.CropToolbarPresenter
import app.ui.CutoutStrokeAdjustPresenter
import app.DensityUtils
import app.DiContainer
import app.DislikeLogger
import app.DislikeReasonIds
import app.DislikeReasonPanel
import app.DislikeRequestCounter
import app.ui.DragEdge
import app.EffectController
import app.ui.EffectEventLogger
import app.ErrorLogHelper
import app.LambdaBase
import app.ui.LoadMode
import app.LocalFile
import app.LogHelper
import app.ui.NleCropApi
import app.ui.NlePlayerComponent
import app.PlaySource
import app.PlayerComponentApi
import app.RegistryLog
import app.ResultCallback
import app.ScanState
import app.SegmentView
import app.ui.SlotUiBase
import app.StringBuilderUtils
import app.ui.TimelineSlot
import app.ui.TimelineSlotApi
import app.ui.TimelineSlotComponent
import app.ToastBuilder
import app.TrackPanel
import app.ui.VideoCropPanel
import app.ViewUtils
import app.ui.VisibilityState
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedScreenFilterWidget
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.share.dislike.DislikeHashTag
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.VideoCropRootScene
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.croppanel.CropPanelScene
import com.ss.ugc.android.editor.track.SeekInfo
import java.io.File
import kotlin.jvm.functions.Function1
import kotlin.math.absoluteValue
import runnable.MergedRunnable

// Handlers of merged lambdas: each takes the lambda instance and the lambda's argument.
open class AwS572S0100000_38_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * The object a handler works on. Each handler casts it to its own host type, so a holder is
     * only usable with the handlers that expect that type.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun seekTrackPosition(self: AwS572S0100000_38_I1, seekPosition: Any?): Any? {
            // The scroll offset arrives in pixels; only its magnitude is used, so scrolling either
            // way past zero seeks to the same time.
            val seekPos = (seekPosition as Number).toInt()
            // Pixels are divided by pixels per millisecond and truncated with toLong. For example,
            // 300 px at 3 px per ms gives 100 ms, and SeekInfo then receives 100 * 1000 = 100000.
            val timeMs = (seekPos.absoluteValue / DensityUtils.pxPerMillisecond()).toLong()
            // True only when the absolute offset exactly equals the scroller's desired maximum,
            // for example 1200 == 1200. Any offset short of that leaves the flag false.
            val atMax = (self.target as TrackPanel).frameScrollerFromXml.desireMaxScrollX == seekPos.absoluteValue
            (self.target as TrackPanel).trackPanelActionListener?.onVideoPositionChanged(
                SeekInfo(timeMs * 1000, false, 6, 0.0f, 0.0f, true, atMax)
            )
            return Unit
        }

        /**
         * Ends a clip drag without committing it first. It releases the touch-intercept lock, then
         * tells the listener release, then clip, then clip end, and finally clears the drag state.
         */
        @JvmStatic
        fun finishSwipeForward(self: AwS572S0100000_38_I1, velocityX: Any?): Any? {
            (velocityX as Number).toFloat()
            (self.target as SegmentView).requestDisallowInterceptTouchEvent(false)
            val segment = self.target as SegmentView
            segment.segmentListener?.onRelease(segment.index)
            segment.segmentListener?.let { listener ->
                val index = segment.index
                // The edge flag passed to onClip is 1 for the start edge and 0 otherwise;
                // finishSwipeBackward passes the opposite values.
                listener.onClip(segment.clipTarget, index, segment.clipDelta, if (segment.isStartEdge()) 1 else 0)
            }
            segment.segmentListener?.let { listener ->
                segment.index
                segment.isStartEdge()
                listener.onClipEnd()
            }
            // Both drag states, the offset and the frame cursor are reset, so the next gesture
            // starts at frame 0 with no leftover offset.
            segment.scrollState = DragEdge.NULL
            segment.clipState = DragEdge.NULL
            segment.dragOffset = 0.0f
            val cursor = segment.frameViewFromXml.cursor
            cursor.frameIndex = 0
            cursor.frameOffset = 0.0f
            return Unit
        }

        /**
         * Same sequence as finishSwipeForward, except that commitClip runs before onClip and the
         * edge flag is inverted.
         */
        @JvmStatic
        fun finishSwipeBackward(self: AwS572S0100000_38_I1, velocityX: Any?): Any? {
            (velocityX as Number).toFloat()
            (self.target as SegmentView).requestDisallowInterceptTouchEvent(false)
            val segment = self.target as SegmentView
            segment.segmentListener?.onRelease(segment.index)
            // Runs after onRelease and before onClip, so onClip sees whatever clipTarget and
            // clipDelta the segment holds after the commit.
            segment.commitClip()
            segment.segmentListener?.let { listener ->
                val index = segment.index
                listener.onClip(segment.clipTarget, index, segment.clipDelta, if (segment.isStartEdge()) 0 else 1)
            }
            segment.segmentListener?.let { listener ->
                segment.index
                segment.isStartEdge()
                listener.onClipEnd()
            }
            segment.scrollState = DragEdge.NULL
            segment.clipState = DragEdge.NULL
            segment.dragOffset = 0.0f
            val cursor = segment.frameViewFromXml.cursor
            cursor.frameIndex = 0
            cursor.frameOffset = 0.0f
            return Unit
        }

        /**
         * Completion handler for a dislike request. It rebuilds the selected reasons, releases one
         * pending request from the shared counter and logs the outcome together with the error
         * message.
         */
        @JvmStatic
        fun reportDislikeResult(self: AwS572S0100000_38_I1, throwable: Any?): Any? {
            val error = throwable as Throwable?

            val tags: List<DislikeHashTag> = (self.target as DislikeReasonPanel).hashTagSection.selectedHashTags()
            val feedbackTags: List<Int> = (self.target as DislikeReasonPanel).reasonSection.selectedReasonIds()
            // When any hashtag is selected, HASHTAG_REASON_ID is appended to the reason ids, so
            // [3] becomes [3, HASHTAG_REASON_ID]. The cast requires selectedReasonIds to return an
            // ArrayList, or it throws ClassCastException.
            if (tags.isNotEmpty()) (feedbackTags as ArrayList<Int>).add(DislikeReasonIds.HASHTAG_REASON_ID)
            (self.target as DislikeReasonPanel).updatePendingCount(DislikeRequestCounter.pendingCount.decrementAndGet())

            // A null error, or an error without a message, is logged with an empty string as the
            // message.
            val panel = self.target as DislikeReasonPanel
            DislikeLogger.logResult(
                0,
                panel.aweme,
                panel.enterFrom,
                panel.enterMethod,
                error?.message ?: "",
                "dislike_reason_panel",
                feedbackTags,
                tags
            )
            return Unit
        }

        /**
         * Decrements the same shared pendingCount as reportDislikeResult and pushes the new value
         * to the panel, but logs nothing.
         */
        @JvmStatic
        fun releaseLoadingCount(self: AwS572S0100000_38_I1, unused: Any?): Any? {
            (self.target as DislikeReasonPanel).updatePendingCount(DislikeRequestCounter.pendingCount.decrementAndGet())
            return Unit
        }

        @JvmStatic
        fun toggleLoadingView(self: AwS572S0100000_38_I1, visible: Any?): Any? {
            // The argument must be a non-null Boolean, or the cast throws.
            val shouldShow = visible as Boolean
            if (shouldShow) {
                // 0 and 8 match View.VISIBLE and View.GONE.
                ViewUtils.setVisibility(0, (self.target as DislikeReasonPanel).hashTagSection.loadingView)
                val panel = self.target as DislikeReasonPanel
                // The runnable is posted to the loading view's queue, so it runs after the current
                // frame rather than inside this call.
                HandlerHook.viewPost(
                    panel.hashTagSection.loadingView,
                    MergedRunnable(panel, 140)
                )
            } else {
                ViewUtils.setVisibility(8, (self.target as DislikeReasonPanel).hashTagSection.loadingView)
            }
            return Unit
        }

        @JvmStatic
        fun showFilterOptions(self: AwS572S0100000_38_I1, isVisible: Any?): Any? {
            // Only true does anything; false leaves the widget and its panel as they are.
            if (isVisible as Boolean) {
                // show() is skipped while the widget is already showing, so repeated true values
                // do not show it again.
                if (!(self.target as ExtendedScreenFilterWidget).isShowing) (self.target as ExtendedScreenFilterWidget).show()
                ((self.target as ExtendedScreenFilterWidget).filterPanelView.value as View?)?.let {
                    ViewUtils.applyVisibility(0, it)
                }
            }
            return Unit
        }

        /**
         * Loads a play source into the player's engine and reports success or error to the
         * player's listener.
         */
        @JvmStatic
        fun applyPlaySource(self: AwS572S0100000_38_I1, model: Any?): Any? {
            val playerModel = model as PlaySource?
            val player = self.target as AudioPlayer
            val ttVideoEngine = player.engine
            // A missing engine or a null model returns at once, with no state change and no
            // listener callback.
            if (ttVideoEngine == null || playerModel == null) {
                return Unit
            }
            val videoModel = playerModel.playModel

            // A JSON-backed video model takes precedence. Otherwise the order is asset descriptor,
            // local path, url with cache key, then plain url. For example, a model with both
            // localPath and url set goes down the local path branch and ignores the url.
            if ((videoModel?.videoModelJsonObj) != null) {
                videoModel?.let {
                    ttVideoEngine.LLI(it.getVideoModel())
                    player.engine?.LJZL(it.getResolution())
                }
            } else {
                val descriptor = playerModel.assetDescriptor
                if (descriptor != null) {
                    ttVideoEngine.LJIJ(
                        descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(),
                        descriptor.getDeclaredLength()
                    )
                } else if (!playerModel.localPath.isNullOrEmpty()) {
                    player.engine?.LJIJI(playerModel.localPath)
                } else if (!playerModel.cacheKey.isNullOrEmpty() && !playerModel.url.isNullOrEmpty()) {
                    player.engine?.LJJII(playerModel.url, playerModel.cacheKey)
                } else if (!playerModel.url.isNullOrEmpty()) {
                    player.engine?.LJJIJIIJI(playerModel.url)
                } else {
                    // When no source kind is usable, both source fields are cleared and the
                    // listener gets error -3; the success steps below are skipped.
                    player.loadedSrc = null
                    player.currentSource = null
                    player.listener?.onError(-3, "src load error")
                    return Unit
                }
            }

            // On success the requested source is marked as loaded and state 1 is reported.
            // Playback starts only when playState is 0 and autoPlay is set.
            player.currentSource = playerModel
            player.loadedSrc = player.requestedSrc
            player.listener?.onStateChanged(1)
            if (player.playState == 0 && player.autoPlay) player.play()
            return Unit
        }

        @JvmStatic
        fun onEffectEventReady(self: AwS572S0100000_38_I1, logger: Any?): Any? {
            // The logger is flushed before the controller is updated.
            EffectEventLogger.flush(logger as EffectEventLogger)
            (self.target as EffectController).update(true, false)
            return Unit
        }

        /**
         * Builds the crop panel component for the given container, attaches it to the registry and
         * returns it; this handler does not return Unit.
         */
        @JvmStatic
        fun createComponentApi(self: AwS572S0100000_38_I1, container: Any?): Any? {
            val dc = container as DiContainer
            // The time is taken before construction and attachment, so afterInit receives the
            // moment creation began.
            val t = SystemClock.uptimeMillis()
            val bc: BaseComponent<PlayerComponentApi> = VideoCropPanel(dc)
            ComponentRegistry.attach(bc)
            bc.afterInit(t)
            return bc
        }

        /**
         * Registers one player component and five slot UI components for the crop page. All use
         * LoadMode.IMMEDIATE, and every slot is registered as SHOW. Each registration gets a debug
         * log line naming the implementation and API classes, its own fresh ComponentHolder, and a
         * factory holder that carries the registry and an integer selector.
         */
        @JvmStatic
        fun registerCropComponents(self: AwS572S0100000_38_I1, api: Any?): Any? {
            val registry = api as ComponentRegistry
            val order = LoadMode.IMMEDIATE

            RegistryLog.debug(
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append("register component ").append(NlePlayerComponent::class.java.name)
                        .append(" api ").append(NleCropApi::class.java.name)
                )
            )
            val holder = ComponentHolder()
            registry.store.registerComponent(
                registry.owner, order, null, NleCropApi::class.java, NlePlayerComponent::class.java,
                AwS570S0100000_36_I1(holder, registry, 775)
            )

            // The slot factories receive the root scene, so the target must be a
            // VideoCropRootScene.
            val rootScene = self.target as VideoCropRootScene
            val pageVis = VisibilityState.SHOW

            RegistryLog.debug(
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append("register slotUIComponent ").append(CanvasPresenter::class.java.name)
                        .append(" api ").append(CanvasContract::class.java.name)
                )
            )
            val holder1 = ComponentHolder()
            // Each slot is bound to a container view id from the app's R.id, together with its
            // scene class.
            registry.store.registerSlotUIComponent(
                registry.owner, order, null, CanvasContract::class.java, CanvasPresenter::class.java,
                CanvasScene::class.java, online.lihon.tiktok.R.id.sqi, pageVis,
                AwS403S0200000_38_I1(holder1, registry, rootScene, 60)
            )

            RegistryLog.debug(
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append("register slotUIComponent ").append(CropToolbarPresenter::class.java.name)
                        .append(" api ").append(CropContract::class.java.name)
                )
            )
            val holder2 = ComponentHolder()
            registry.store.registerSlotUIComponent(
                registry.owner, order, null, CropContract::class.java, CropToolbarPresenter::class.java,
                SlotUiBase::class.java, online.lihon.tiktok.R.id.ezw, pageVis,
                AwS403S0200000_38_I1(holder2, registry, rootScene, 61)
            )

            RegistryLog.debug(
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append("register slotUIComponent ").append(TimelineSlotComponent::class.java.name)
                        .append(" api ").append(TimelineSlotApi::class.java.name)
                )
            )
            val holder3 = ComponentHolder()
            registry.store.registerSlotUIComponent(
                registry.owner, order, null, TimelineSlotApi::class.java, TimelineSlotComponent::class.java,
                TimelineSlot::class.java, online.lihon.tiktok.R.id.zp2, pageVis,
                AwS403S0200000_38_I1(holder3, registry, rootScene, 62)
            )

            RegistryLog.debug(
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append("register slotUIComponent ").append(CropPanelPresenter::class.java.name)
                        .append(" api ").append(CropPanelSlotApi::class.java.name)
                )
            )
            val holder4 = ComponentHolder()
            registry.store.registerSlotUIComponent(
                registry.owner, order, null, CropPanelSlotApi::class.java, CropPanelPresenter::class.java,
                CropPanelScene::class.java, online.lihon.tiktok.R.id.fki, pageVis,
                AwS403S0200000_38_I1(holder4, registry, rootScene, 63)
            )

            RegistryLog.debug(
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append("register slotUIComponent ").append(CutoutStrokeAdjustPresenter::class.java.name)
                        .append(" api ").append(BottomApi::class.java.name)
                )
            )
            val holder5 = ComponentHolder()
            registry.store.registerSlotUIComponent(
                registry.owner, order, null, BottomApi::class.java, CutoutStrokeAdjustPresenter::class.java,
                BottomPanelScene::class.java, online.lihon.tiktok.R.id.cho, pageVis,
                AwS399S0200000_34_I1(holder5, registry, rootScene, 62)
            )
            return Unit
        }

        /**
         * Restarts the alpha video from frame 0. It does nothing when the scene has no animax
         * view. Otherwise it resets per-play state, clears old event subscriptions, rewinds the
         * player, and then either plays the animation file or moves on when the file is absent.
         */
        @JvmStatic
        fun startAlphaPlayback(self: AwS572S0100000_38_I1, unused: Any?): Any? {
            val scene = self.target as AlphaVideoScene
            val alphaView = scene.animaxView

            alphaView?.let { view ->
                LogHelper.info(AlphaVideoLog.logger, "AlphaVideoScene", "[AlphaVideo] startPlay")
                // playCount grows on every restart and is never reset here.
                scene.playCount++
                scene.playStartTime = SystemClock.uptimeMillis()
                // Starts empty, so the subtitle is cleared when the view has no context or the
                // string lookup returns null.
                var text = ""
                scene.traceAutoPick("start_play", "")

                scene.finished = false
                scene.switchSubtitle(false)
                scene.subtitleIndex = 0
                scene.subtitleView?.let { tv ->
                    val ctx: Context? = tv.context
                    if (ctx != null) {
                        val string: String? = ctx.getString(2131841209)
                        if (string != null) {
                            text = string
                        }
                    }
                    tv.text = text
                }
                scene.cancelSubtitleAnimations()

                scene.scanState = ScanState.IDLE
                scene.pendingFrame = 0
                scene.lastProgress = -1.0f
                scene.subtitleVisible = false
                scene.scanDone = false
                // Per-play fields go back to their start values; -1 marks segment, frame maximum
                // and progress as not yet seen.
                scene.updatesSubscribed = true
                scene.started = false
                scene.currentSegment = -1
                scene.frameMax = -1

                // A failure while unsubscribing is logged and the reset continues; the ids are
                // cleared on both paths.
                scene.subscribedEventIds?.let { ids ->
                    runCatching { view.player.unsubscribeUpdateEvents(ids, false) }.onFailure {
                        ErrorLogHelper.error(
                            AlphaVideoLog.logger, "AlphaVideoScene",
                            "[AlphaVideo] unsubscribeUpdateEvents failed (replay reset)", it
                        )
                    }
                }
                scene.subscribedEventIds = null
                scene.loopCount = 0

                val player: AnimaxPlayer = view.player
                // The listener is removed before playback is stopped and added again afterwards,
                // so replays never leave it registered twice.
                view.removeListener(scene.playerListener)
                view.stop()
                player.cancel()
                player.setLoop(false)
                player.setAutoPlay(false)
                // Looping and autoplay are turned off and the player is rewound to frame 0,
                // keeping the last frame visible once playback ends.
                player.setKeepLastFrame(true)
                player.setProgress(0.0f)
                player.setCurrentFrame(0)
                player.setStartFrame(0)
                view.clearAnimation()

                view.player.addListener(scene.playerListener)

                val path = AnimaxFiles.animaxFile().absolutePath
                val file: File = LocalFile(path)
                // When the file is missing, the scene finishes and goes to the next step without
                // touching the player source.
                if (!file.exists()) {
                    LogHelper.info(
                        AlphaVideoLog.logger, "AlphaVideoScene",
                        StringBuilderUtils.build(
                            StringBuilderUtils.obtain().append("[AlphaVideo] animax file missing, skip alpha play path=")
                                .append(path)
                        )
                    )
                    scene.traceAutoPick(
                        "animax_src_missing",
                        StringBuilderUtils.build(StringBuilderUtils.obtain().append("path=").append(path))
                    )
                    scene.finishAndGoNext()
                } else {
                    // Init is ensured before setSrc, and play is called only after the source is
                    // set.
                    AnimaxInit.ensureInit()
                    player.setSrc(path)
                    scene.traceAutoPick(
                        "animax_src_set",
                        StringBuilderUtils.build(
                            StringBuilderUtils.obtain().append("path=").append(path).append(" fileLength=")
                                .append(file.length())
                        )
                    )
                    player.play()
                }
            }

            return Unit
        }

        /**
         * Only sets scanDone and records a trace; no playback call is made here.
         */
        @JvmStatic
        fun onScanDone(self: AwS572S0100000_38_I1, unused: Any?): Any? {
            (self.target as AlphaVideoScene).scanDone = true
            LogHelper.info(
                AlphaVideoLog.logger, "AlphaVideoScene",
                "[AlphaVideo] scanDone received, will exit seg0 loop after current cycle"
            )
            (self.target as AlphaVideoScene).traceAutoPick("scan_done_event_received", "")
            return Unit
        }

        @JvmStatic
        fun onScanError(self: AwS572S0100000_38_I1, unused: Any?): Any? {
            val scene = self.target as AlphaVideoScene
            // The error toast is shown only when the scene has a root view.
            scene.mView?.let { rootView ->
                LogHelper.info(AlphaVideoLog.logger, "AlphaVideoScene", "[AlphaVideo] showing scan error toast")
                scene.traceAutoPick("scan_error_toast", "")
                val toast = ToastBuilder(rootView)
                toast.setText(rootView.context.getString(2131821556))
                toast.show()
            }
            val alphaScene = self.target as AlphaVideoScene
            // The finished flag lets the ERROR outcome be delivered at most once per play.
            // startAlphaPlayback sets the flag back to false, so a later play can report again.
            if (!alphaScene.finished) {
                alphaScene.finished = true
                LogHelper.info(AlphaVideoLog.logger, "AlphaVideoScene", "[AlphaVideo] finishWithError")
                alphaScene.traceAutoPick("finish_with_error", "")
                alphaScene.switchSubtitle(false)
                alphaScene.cancelSubtitleAnimations()
                (alphaScene.resultCallback() as ResultCallback).onResult.invoke(AutoPickOutcome.ERROR)
            }
            return Unit
        }
    }
}
