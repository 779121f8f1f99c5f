/*
 * Runs a full-screen scene around an alpha video view and a subtitle that rotates between two
 * string resources. onCreateView inflates the layout, locks the subtitle height (at once or from a
 * pre-draw listener) and installs a close action; onViewCreated registers the back handler and
 * three store observers that can stop rotation or end the scene. scheduleSubtitleRotation posts
 * the first switch, and each startSubtitleSwitchIfNeeded run fades a transparent clone in from the
 * parent's overlay while the real subtitle fades out, then posts itself again. The finished flag
 * makes finishAndGoNext and requestClose exclusive, so the args callback fires at most once, and
 * onDestroyView releases the animators, frame subscription and player.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import java.io.File
import kotlin.math.ceil
import online.lihon.tiktok.R

/**
 * AlphaVideo 场景：
 * - XML 提供页面结构和静态布局
 * - Kotlin 负责动画、渐变、点击等非布局逻辑
 */
class AlphaVideoScene : BaseFragment<SceneState, SceneArgs>() {
    companion object {
        /**
         * Exposed as a plain static field for Java callers and marked volatile so writes from one
         * thread are visible to readers on others.
         */
        @JvmField
        @Volatile
        var sessionFlag = false

        /**
         * A null animator is a no-op; IndexOutOfBoundsException and IllegalStateException thrown
         * by cancel are logged and swallowed so teardown can go on, while any other exception
         * still propagates to the caller.
         */
        fun cancelAnimatorSafely(animator: SpringAnimator?) {
            val target = animator ?: return
            try {
                target.cancel()
            } catch (e: IndexOutOfBoundsException) {
                // 取消动画时吞掉越界/状态异常，只记录日志
                EditorAgentLogger.i(
                    "AlphaVideoScene",
                    "[AlphaVideo][Subtitle] swallowed TuxMotionCurve cancel IOOB: ${e.message}"
                )
            } catch (e: IllegalStateException) {
                EditorAgentLogger.i(
                    "AlphaVideoScene",
                    "[AlphaVideo][Subtitle] swallowed TuxMotionCurve cancel ISE: ${e.message}"
                )
            }
        }

        private const val DEBUG_SESSION_ID = "6a2da4"
        private const val DEBUG_LOG_PATH = "/Users/developer/Project/.cursor/debug-6a2da4.log"

        /**
         * Appends one JSON line per call carrying the session id, hypothesis, location, message
         * and current wall-clock millis; data is inserted unquoted, so it must already be JSON
         * such as buildMetricsJson output, and the other strings are written without escaping.
         * runCatching discards any failure of the file write, so callers are never interrupted.
         */
        fun debugLog(
            hypothesisId: String,
            location: String,
            message: String,
            data: String
        ) {
            runCatching {
                File(DEBUG_LOG_PATH).appendText(
                    "{\"sessionId\":\"$DEBUG_SESSION_ID\",\"runId\":\"pre-fix\",\"hypothesisId\":\"$hypothesisId\",\"location\":\"$location\",\"message\":\"$message\",\"data\":$data,\"timestamp\":${System.currentTimeMillis()}}\n"
                )
            }
        }

        /**
         * 复制字幕 View 的文字样式，生成一个透明的新字幕 View。
         */
        fun createSubtitleClone(source: TuxTextView, text: CharSequence): TuxTextView {
            return TuxTextView(source.context).apply {
                setText(text)
                maxLines = source.maxLines
                ellipsize = source.ellipsize
                typeface = source.typeface
                // Copies the size in raw pixels so the clone renders at exactly the source's size
                // whatever the source's original unit was.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, source.textSize)
                setTextColor(source.textColors)
                gravity = source.gravity
                textAlignment = source.textAlignment
                includeFontPadding = source.includeFontPadding
                setLineSpacing(source.lineSpacingExtra, source.lineSpacingMultiplier)
                setPadding(source.paddingLeft, source.paddingTop, source.paddingRight, source.paddingBottom)
                // Starting invisible lets the incoming animator fade it from 0 to 1 without a
                // visible jump when it is added to the overlay.
                alpha = 0f
            }
        }

        /**
         * 以固定宽度、不限高度测量，返回测得高度。
         */
        fun TuxTextView.measureHeight(width: Int): Int {
            // Besides returning the height, this overwrites the view's measured width and height,
            // which later reads of measuredHeight will see.
            measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            return measuredHeight
        }
    }

    private var navBar: TuxNavBar? = null
    private var alphaVideoView: AlphaAnimationView? = null
    private var subtitleParent: ViewGroup? = null
    private var subtitleView: TuxTextView? = null
    private var overlaySubtitleView: TuxTextView? = null
    /**
     * Pixel height locked from the first positive measurement; 0 means not yet locked, and
     * onDestroyView resets it so a recreated view measures again.
     */
    private var fixedSubtitleHeight: Int = 0
    /**
     * Non-null only while waiting for a positive lock in onCreateView; the listener removes itself
     * once locking succeeds.
     */
    private var layoutListener: ViewTreeObserver.OnPreDrawListener? = null
    /**
     * Last posted rotation runnable, kept so a hard clearSubtitleSwitch can remove it from the
     * view's queue.
     */
    private var switchRunnable: Runnable? = null
    private var outAnimator: SpringAnimator? = null
    private var incomingAnimator: SpringAnimator? = null
    private var subtitleIndex = 0
    /**
     * Gates startSubtitleSwitchIfNeeded: set by scheduleSubtitleRotation and cleared by a hard
     * clear or a missing view, so a runnable that fires after clearing returns at once and ends
     * the chain.
     */
    private var rotationScheduled = false
    private var subtitleState = SwitchState.IDLE
    private var cancelAnimator: SpringAnimator? = null
    private var subtitleAnimating = false
    /**
     * -1 means the total is unknown; subscribeUpdates caches the first positive total it sees and
     * reuses it afterwards.
     */
    private var totalFrameCount = -1f
    /**
     * Both stay -1 until subscribeFrames succeeds, then hold the chosen end-range frames.
     */
    private var frameMin = -1
    private var frameMax = -1

    /**
     * Indexed by subtitleIndex modulo its size; the index starts at 0, so the first switch shows
     * the second entry.
     */
    private val subtitleTextIds = intArrayOf(
        R.string.f4a,
        R.string.f4b
    )

    private var finished = false
    private var pendingFrame = 0
    private var subtitleVisible = false
    private var wasShown = false
    private var updatesSubscribed = false
    private var started = false
    /**
     * Non-null only after a successful subscription; it blocks re-subscribing and tells
     * onDestroyView which frames to unsubscribe.
     */
    private var subscribedFrames: IntArray? = null
    private var sessionId = 0L
    /**
     * While this is 0, traceAutoPick logs elapsed time as -1ms.
     */
    private var traceStartTime = 0L
    private val frameListener = AlphaFrameListener(this)
    private val backPressHandler = BackPressHandler(this)

    /**
     * 场景创建时创建视图树。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // attachToRoot is false; the returned root is attached by the caller.
        val root = inflater.inflate(R.layout.rv, container, false) as ViewGroup
        navBar = root.findViewById(R.id.bk5)
        alphaVideoView = root.findViewById(R.id.bk3)

        subtitleParent = root.findViewById(R.id.bk8)
        subtitleView = root.findViewById(R.id.bk7)
        subtitleView?.let { view ->
            if (fixedSubtitleHeight > 0) {
                // 已测得高度时直接锁定
                view.minHeight = fixedSubtitleHeight
            } else {
                // Measures at the current width and keeps the largest of that, the laid-out height
                // and minHeight; for example measured 120, height 96 and minHeight 0 lock 120 and
                // grow layoutParams.height to 120. Returns whether a positive height was locked.
                val measureAndLock = {
                    val measuredHeight = view.measureHeight(view.width)
                    val baseHeight = maxOf(view.height, view.measuredHeight, view.minHeight)
                    val locked = maxOf(measuredHeight, baseHeight)
                    if (locked > 0) {
                        fixedSubtitleHeight = locked
                        view.minHeight = locked
                        // Layout params only ever grow here; a taller existing height is left
                        // alone and still covered by minHeight.
                        if (locked > view.height) {
                            view.layoutParams = view.layoutParams.apply {
                                height = locked
                            }
                        }
                    }
                    locked > 0
                }
                // If the first attempt yields 0 (for instance before layout), a pre-draw listener
                // retries on every frame until it locks a positive height. Both branches return
                // true so no draw is ever cancelled.
                if (!measureAndLock() && layoutListener == null) {
                    layoutListener = ViewTreeObserver.OnPreDrawListener {
                        val locked = measureAndLock()
                        if (locked) {
                            // Any exception from removing the listener is ignored; the field is
                            // cleared either way.
                            view.viewTreeObserver.runCatching {
                                removeOnPreDrawListener(layoutListener)
                            }
                            layoutListener = null
                            true
                        } else {
                            true
                        }
                    }
                    view.viewTreeObserver.addOnPreDrawListener(layoutListener)
                }
            }
        }

        val closeView = TuxIconView(root.context).apply {
            layoutParams = LinearLayout.LayoutParams(40.dp, 44.dp)
            contentDescription = "Close"
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            setTuxIcon(
                TuxIconParams().apply {
                    iconRes = R.raw.icon_x_mark
                    width = 24.dp
                    height = 24.dp
                    tintAttr = R.attr.aic
                    contentDescription = "Close"
                }
            )
            // The close icon ends the flow with USER_DISMISSED through requestClose.
            setOnClickListener { requestClose() }
        }
        navBar?.let { bar ->
            val builder = NavActionsBuilder()
            builder.addActions(
                CustomNavAction().apply {
                    visible = true
                    customView = closeView
                }
            )
            bar.setNavActions(builder)
        }
        // 确保根视图持有焦点
        root.isFocusableInTouchMode = true
        root.requestFocus()

        return root
    }

    /**
     * 视图创建后注册返回监听，并观察三组状态。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the same backPressHandler instance that onDestroyView later passes to
        // navigationScene to unregister.
        navigationScene?.LLLILZLLLI(this, backPressHandler)
        observe(sceneStore, SceneStateA::state) { state ->
            started = state.started
        }
        // Hiding the subtitle does a hard clear, which also cancels pending rotation.
        observe(sceneStore, SceneStateB::state) { state ->
            subtitleVisible = state.subtitleVisible
            if (!subtitleVisible) {
                clearSubtitleSwitch(false)
            }
        }
        // wasShown makes alpha_show trace only on the first shown state; a hidden state ends the
        // scene unless it already finished.
        observe(sceneStore, SceneStateC::state) { state ->
            if (state.shown && !wasShown) {
                wasShown = true
                traceAutoPick("alpha_show", "")
            }
            if (state.hidden) {
                if (!finished) {
                    traceAutoPick("alpha_hide", "")
                    finishAndGoNext()
                }
            }
        }
    }

    /**
     * 场景销毁时释放视图与监听器。
     */
    override fun onDestroyView() {
        navigationScene?.LLLLLZL(backPressHandler)
        clearSubtitleSwitch(false)
        val view = subtitleView
        val listener = layoutListener
        // Removal is attempted only on a live observer, because Android throws
        // IllegalStateException when a dead ViewTreeObserver is used.
        if (listener != null && view != null) {
            val observer = view.viewTreeObserver
            if (observer != null && observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            }
        }
        layoutListener = null
        fixedSubtitleHeight = 0
        cancelSubtitleAnimations()
        alphaVideoView?.run {
            val videoPlayer = player
            // Passes the exact frames subscribed earlier with false to undo the subscription; a
            // failure is logged and cleanup continues.
            subscribedFrames?.let { frames ->
                runCatching { videoPlayer.subscribeFrames(frames, false) }
                    .onFailure { error ->
                        EditorAgentLogger.e(
                            "AlphaVideoScene",
                            "[AlphaVideo] unsubscribeUpdateEvents failed",
                            error
                        )
                    }
            }
            // Playback is stopped before the frame listener is removed and the view released.
            stop()
            clearAnimation()
            removeFrameListener(frameListener)
            release()
        }
        alphaVideoView = null
        super.onDestroyView()
    }

    /**
     * 页面隐藏时停止字幕轮转。
     */
    override fun onHide() {
        clearSubtitleSwitch(false)
    }

    /**
     * 执行一次字幕切换动画，并调度下一次切换。
     */
    fun startSubtitleSwitchIfNeeded() {
        // Once rotation has been cleared, a pending runnable does nothing and posts nothing, which
        // ends the chain.
        if (!rotationScheduled) return
        val view = subtitleView ?: run {
            rotationScheduled = false
            return
        }
        // With two strings the index alternates 0 to 1 to 0, wrapping through the modulo.
        subtitleIndex = (subtitleIndex + 1) % subtitleTextIds.size
        val nextText = view.context.getString(subtitleTextIds[subtitleIndex])
        val parent = subtitleParent
        val target = subtitleView

        if (parent != null && target != null) {
            // Leftovers from an unfinished switch are cleared with keepView=true, which cancels
            // the old animators and overlay but keeps the schedule.
            if (overlaySubtitleView != null || outAnimator != null || incomingAnimator != null) {
                clearSubtitleSwitch(keepView = true)
            }

            // Vertical travel of both animations: the old text rises by this much and the new text
            // rises from this far below.
            val startOffset = 12.dp.toFloat()
            debugLog(
                hypothesisId = "H2",
                location = "AlphaVideolScene.kt:startSubtitleSwitchIfNeeded:source_metrics",
                message = "source subtitle metrics before switch",
                data = buildMetricsJson(
                    "subtitleWidth" to target.width,
                    "subtitleHeight" to target.height,
                    "subtitleMeasuredHeight" to target.measuredHeight,
                    "subtitleLineCount" to target.lineCount,
                    "subtitleLayoutLineCount" to target.layout?.lineCount,
                    "subtitleMaxLines" to target.maxLines,
                    "parentWidth" to parent.width,
                    "parentHeight" to parent.height
                )
            )
            val incoming = createSubtitleClone(target, nextText)

            val incomingWidth = target.width
            val oldBaseHeight = maxOf(target.height, target.measuredHeight, target.minHeight)
            val multilineHeight = incoming.measureHeight(incomingWidth)
            // A locked height wins; otherwise the larger of the old height and the new text's
            // wrapped height keeps the overlay from clipping a longer string.
            val stableSubtitleHeight = if (fixedSubtitleHeight > 0) {
                fixedSubtitleHeight
            } else {
                maxOf(oldBaseHeight, multilineHeight)
            }

            debugLog(
                hypothesisId = "H1",
                location = "AlphaVideolScene.kt:startSubtitleSwitchIfNeeded:probe_measure",
                message = "incoming subtitle desired size probe",
                data = buildMetricsJson(
                    "subtitleWidth" to incomingWidth,
                    "oldSubtitleHeight" to oldBaseHeight,
                    "desiredMultilineHeight" to multilineHeight,
                    "stableSubtitleHeight" to stableSubtitleHeight,
                    "incomingLineCountAfterProbe" to incoming.lineCount,
                    "incomingLayoutLineCountAfterProbe" to incoming.layout?.lineCount,
                    "incomingMaxLines" to incoming.maxLines
                )
            )

            // After the scene finishes no new overlay or animation is started, but the next switch
            // is still posted below while rotationScheduled holds.
            if (!finished && overlaySubtitleView == null) {
                val parentLoc = IntArray(2)
                val subtitleLoc = IntArray(2)
                parent.getLocationInWindow(parentLoc)
                target.getLocationInWindow(subtitleLoc)
                // The overlay draws in the parent's coordinates, so the subtitle's window position
                // minus the parent's gives the offset; parent at y 400 and subtitle at y 460 give
                // targetY 60, and the clone starts at 60 plus startOffset.
                val targetX = (subtitleLoc[0] - parentLoc[0]).toFloat()
                val targetY = (subtitleLoc[1] - parentLoc[1]).toFloat()
                val overlayLineHeight = maxOf(multilineHeight, stableSubtitleHeight)
                // Views added to an overlay are not laid out by the parent, so the clone gets
                // explicit bounds: the subtitle width and the larger height.
                incoming.layout(0, 0, target.width, overlayLineHeight)
                incoming.translationX = targetX
                incoming.translationY = targetY + startOffset
                overlaySubtitleView = incoming
                parent.overlay.add(incoming)

                debugLog(
                    hypothesisId = "H3",
                    location = "AlphaVideolScene.kt:startSubtitleSwitchIfNeeded:overlay_layout",
                    message = "incoming subtitle actual overlay layout",
                    data = buildMetricsJson(
                        "actualOverlayWidth" to incoming.width,
                        "actualOverlayHeight" to incoming.height,
                        "actualMeasuredHeight" to incoming.measuredHeight,
                        "desiredMultilineHeight" to multilineHeight,
                        "stableSubtitleHeight" to stableSubtitleHeight,
                        "overlayTranslationY" to incoming.translationY,
                        "baseY" to targetY
                    )
                )

                // Both animations share this curve so the outgoing and incoming text move on the
                // same timing.
                val interpolator = BezierInterpolator(
                    CurveValue(0.52F),
                    CurveValue(0F),
                    CurveValue(0.27F),
                    CurveValue(1F),
                    500L
                )

                // Fades the real subtitle from 1 to 0 while lifting it by startOffset.
                val outAnimation = AnimationConfig(
                    animationType = AnimationType.BEZIER,
                    interpolator = interpolator,
                    properties = listOf(
                        AnimationProperty(
                            key = "subtitle_out_alpha",
                            range = FloatRange(1F, 0F)
                        ),
                        AnimationProperty(
                            key = "subtitle_out_translationY",
                            range = FromToValues(0F, -startOffset)
                        )
                    )
                )
                outAnimator = SpringAnimator(target.context, target, outAnimation, false)

                // Fades the clone from 0 to 1 while it moves up from targetY plus startOffset to
                // targetY, ending exactly over the real subtitle.
                val inAnimation = AnimationConfig(
                    animationType = AnimationType.BEZIER,
                    interpolator = interpolator,
                    properties = listOf(
                        AnimationProperty(
                            key = "subtitle_in_alpha",
                            range = FloatRange(0F, 1F)
                        ),
                        AnimationProperty(
                            key = "subtitle_in_translationY",
                            range = FromToValues(targetY + startOffset, targetY)
                        )
                    )
                )
                // TextRevealAnimation listens to the incoming alpha key and receives the real
                // subtitle, the new text and the parent.
                incomingAnimator = SpringAnimator(target.context, incoming, inAnimation, false).apply {
                    addUpdateListener(
                        "subtitle_in_alpha",
                        TextRevealAnimation(this@AlphaVideoScene, target, nextText, parent)
                    )
                }

                EditorAgentLogger.i("AlphaVideoScene", "[AlphaVideo][Subtitle] start switch animation")
                outAnimator?.start(true)
                incomingAnimator?.start(true)
            }
        }

        // The switch re-posts itself with a 5000 ms delay each run, keeping rotation going until a
        // hard clear resets rotationScheduled.
        val runnable = Runnable { startSubtitleSwitchIfNeeded() }
        switchRunnable = runnable
        HandlerHook.viewPostDelay(view, runnable, 5000L)
    }

    /**
     * 调度字幕轮转。
     */
    fun scheduleSubtitleRotation(from: String) {
        // A repeat call while rotation is scheduled is ignored, so only one runnable chain exists.
        if (rotationScheduled) return
        rotationScheduled = true
        // The flag is set before the view check and reset when the view is missing, leaving a
        // later call free to retry.
        val view = subtitleView ?: run {
            EditorAgentLogger.i("AlphaVideoScene", "[AlphaVideo][Subtitle] subtitle view not found, skip schedule")
            rotationScheduled = false
            return
        }
        EditorAgentLogger.i(
            "AlphaVideoScene",
            "[AlphaVideo][Subtitle] schedule rotation: first switch after 2000ms from=$from"
        )
        val runnable = Runnable { startSubtitleSwitchIfNeeded() }
        switchRunnable = runnable
        // The first switch uses a shorter 2000 ms delay; later ones use 5000 ms.
        HandlerHook.viewPostDelay(view, runnable, 2000L)
    }

    /**
     * 清理字幕切换状态，必要时仅停止动画不停止轮转计划。
     */
    fun clearSubtitleSwitch(keepView: Boolean) {
        // keepView=true is a soft clear: animators and overlay go, but the posted runnable and
        // rotationScheduled stay.
        val hard = !keepView
        val view = subtitleView
        if (hard) {
            val runnable = switchRunnable
            if (runnable != null && view != null) HandlerHook.viewRemoveCallbacks(view, runnable)
            switchRunnable = null
            rotationScheduled = false
        }
        // Each animator is nulled right after cancelling so a repeated clear does not cancel it
        // again.
        cancelAnimatorSafely(outAnimator)
        outAnimator = null
        cancelAnimatorSafely(incomingAnimator)
        incomingAnimator = null

        // The clone is taken out of the overlay and also out of any ordinary parent it may have.
        overlaySubtitleView?.let { incoming ->
            subtitleParent?.overlay?.remove(incoming)
            (incoming.parent as? ViewGroup)?.removeView(incoming)
        }
        overlaySubtitleView = null

        // Only a hard clear resets the real subtitle, because a soft clear is followed at once by
        // a new animation that sets these values.
        if (hard && view != null) {
            view.alpha = 1f
            view.translationY = 0f
        }
    }

    /**
     * Cancels cancelAnimator without the exception guard used for the switch animators, then
     * resets the animating flag and restores full parent alpha.
     */
    fun cancelSubtitleAnimations() {
        cancelAnimator?.cancel()
        cancelAnimator = null

        subtitleAnimating = false

        subtitleParent?.alpha = 1f
    }

    /**
     * 结束场景并回调结果。
     */
    fun finishAndGoNext() {
        // The shared finished flag lets only the first of this method and requestClose reach the
        // callback.
        if (finished) return
        finished = true
        EditorAgentLogger.i("AlphaVideoScene", "[AlphaVideo] finishAndGoNext")
        traceAutoPick("finish_and_go_next", "")
        clearSubtitleSwitch(keepView = false)
        cancelSubtitleAnimations()
        // Completion reports COMPLETED, while requestClose reports USER_DISMISSED.
        requireArgs().callback(AutoPickOutcome.COMPLETED)
    }

    /**
     * 关闭按钮点击时直接结束当前流程。
     */
    fun requestClose() {
        if (finished) return
        finished = true
        EditorAgentLogger.i("AlphaVideoScene", "[AlphaVideo] requestClose")
        traceAutoPick("close_requested", "")
        clearSubtitleSwitch(keepView = false)
        cancelSubtitleAnimations()
        requireArgs().callback(AutoPickOutcome.USER_DISMISSED)
    }

    /**
     * 订阅 alpha 增量更新帧。
     */
    fun subscribeUpdates(event: AlphaUpdateEvent, from: String) {
        // Returns early when the view is gone, a subscription already exists, or no usable total
        // is known.
        val current = alphaVideoView ?: return
        val player = current.player
        if (subscribedFrames != null) return
        // A cached total is reused; otherwise the event's total key must be a Number, and anything
        // else aborts without caching.
        val frameCount = if (totalFrameCount > 0f) {
            totalFrameCount
        } else {
            (event.params["total"] as? Number)?.toFloat() ?: return
        }
        if (frameCount <= 0f) return
        totalFrameCount = frameCount
        val total = frameCount.toInt()
        // For a total of 30, minFrame is ceil(27.0)=27 and maxFrame is max(29, 28)=29, giving
        // frames [1, 27, 29]; for a total of 1, minFrame is 1 and maxFrame is 2, and distinct
        // turns [1, 1, 2] into [1, 2].
        val minFrame = ceil(frameCount * 0.9f).toInt().coerceAtMost(total)
        // 终点帧至少比 minFrame 大 1
        val maxFrame = (total - 1).coerceAtLeast(minFrame + 1)
        val frames = listOf(1, minFrame, maxFrame).distinct().toIntArray()
        // State is recorded only when subscribeFrames does not throw, so after a failure a later
        // call can try again.
        runCatching {
            player.subscribeFrames(frames, true)
            subscribedFrames = frames
            frameMin = minFrame
            frameMax = maxFrame
            EditorAgentLogger.i("AlphaVideoScene", "[AlphaVideo] subscribe update frames=${frames.contentToString()} from=$from")
        }.onFailure { error ->
            EditorAgentLogger.e("AlphaVideoScene", "[AlphaVideo] subscribeUpdateEvents failed from=$from", error)
        }
    }

    /**
     * 把键值对拼成 JSON 对象形式的字符串。
     */
    fun buildMetricsJson(vararg pairs: Pair<String, Any?>): String {
        // Values go in through toString without quoting; ("w" to 10, "h" to null) gives {"w":10,
        // "h":null}, and string values would come out unquoted.
        return pairs.joinToString(prefix = "{", postfix = "}") { (key, value) -> "\"$key\":$value" }
    }

    fun traceAutoPick(stage: String, detail: String) {
        // Elapsed time is measured on the uptime clock from traceStartTime, or logged as -1 when
        // that is unset.
        val elapsed = if (traceStartTime > 0L) SystemClock.uptimeMillis() - traceStartTime else -1L
        val suffix = if (detail.isBlank()) "" else " $detail"
        EditorAgentLogger.i(
            "AlphaVideoScene",
            "[AutoPickTrace][AlphaScene][session=$sessionId][+${elapsed}ms] $stage$suffix"
        )
    }

}
