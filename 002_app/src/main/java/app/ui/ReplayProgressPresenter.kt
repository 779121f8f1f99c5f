package app.ui

import Y.ActionConsumer3
import app.lambda.LambdaRunnable

import android.app.Activity
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.settings.LiveHostReplayEnableOptQueryThumbnails
import com.bytedance.android.live.settings.LiveHostReplayEnableUseSprites
import com.bytedance.android.live.settings.LiveHostReplayUISettings
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.spriteimage.SpriteImageScrollLinearLayoutManager

import kotlin.jvm.internal.AFwS244S0000000_28_I1
import kotlin.jvm.internal.AFwS282S0000000_28_I1
import kotlin.jvm.internal.AwS250S0300000_28_I1
import kotlin.jvm.internal.AwS45S0200100_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1

import online.lihon.tiktok.R

class ReplayProgressPresenter(
    val activity: Activity,
    timelineDuration: PlayerHolder6,
    val playTime: Observable6<Long>,
    currentTime: Observable6<Boolean>,
    val mediaId: String,
    val timestamp: Long,
    var endTime: Long,
    var frameCount: Int,
    val spriteImages: List<IHostSubscription.SpriteImage>?,
    val frameRate: Int
) {
    var visible: Boolean = false
    lateinit var timeline: ReplayTimeline

    lateinit var startTimeView: TuxTextView
    lateinit var endTimeView: TuxTextView
    lateinit var scrollController: ReplayScrollController
    var spriteLayout: BitmapProvider? = null
    lateinit var scrollListener: PlaybackState5
    lateinit var handleView: ProgressHandleView
    lateinit var recyclerView: RecyclerView
    var lastPosition = 0
    var lastOffset = 0
    var scale = 0f
    var presenterJob: ReplayJob? = null

    var picsPerScreen = LiveHostReplayUISettings.getValue().picNumInScreen
    var initialized = true

    val scrollOffset = Observable6<Float>(0f)
    val updateRunnable = AwS562S0100000_28_I1(this, 420)
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    // Kept up to date by a listener registered on currentTime
    val stateObservable: Observable6<ProgressState4> = run {
        val defaultState = ReplayDefaults.DEFAULT_STATE
        val mapper = AwS593S0100000_28_I1(this, 71)
        val state = Observable6<ProgressState4>(defaultState)
        currentTime.listeners().add(AwS562S0100000_28_I1(AwS250S0300000_28_I1(mapper, state, currentTime, 17), 413))
        state
    }
    val selectedIndex: Observable6<Int> =
        ObservableUtils.combine(0, stateObservable, playTime, AFwS282S0000000_28_I1.`get$arr$`(6))
    val thumbnailUrls: Observable6<List<String>> =
        ObservableUtils.combine(ArrayList<String>(0), playTime, stateObservable, AFwS282S0000000_28_I1.`get$arr$`(5))

    // Kept up to date by a listener registered on thumbnailUrls
    val frameUrls: Observable6<List<String>> = run {
        val initial = ArrayList<String>(0)
        val mapper = AFwS244S0000000_28_I1.`get$arr$`(16)
        val urls = Observable6<List<String>>(initial)
        thumbnailUrls.listeners().add(AwS562S0100000_28_I1(AwS250S0300000_28_I1(mapper, urls, thumbnailUrls, 17), 413))
        urls
    }
    val frameIndexByTime: MutableMap<Long, Int> = LinkedHashMap()
    val handleOffset: Observable6<Float> =
        ObservableUtils.combine(1.0f, stateObservable, playTime, AFwS282S0000000_28_I1.`get$arr$`(7))

    val onSeekStart = AwS531S0100000_28_I1(this, 752)
    val onSeekEnd = AwS531S0100000_28_I1(this, 749)
    val onScrollChanged = AwS531S0100000_28_I1(this, 751)
    val onFramePreview = AwS531S0100000_28_I1(this, 747)
    val onTimeChanged = AwS531S0100000_28_I1(this, 750)
    val onSpriteRequest = AwS562S0100000_28_I1(this, 417)
    var blockCount: Int by Observable6(0)
    var moveCount: Int by Observable6(0)
    val onFrameLoaded = AwS531S0100000_28_I1(this, 748)
    val onProgressChanged = AwS562S0100000_28_I1(this, 416)
    val onSelectionChanged = AwS593S0100000_28_I1(this, 70)

    fun updateLayoutHeight() {
        val container = activity.findViewById<FrameLayout>(R.id.z2h)
        val params = container.layoutParams
        val frameHeight = stateObservable.value.frameHeight.toInt().toFloat()
        params.height = (frameHeight + handleView.handleVerticalExtraLength * 2f + handleView.verticalHandleHeight * 2f).toInt()
        ViewUtils.applyLayoutParams(container, params)
    }

    fun hasSprites(): Boolean {
        return spriteImages != null && !spriteImages.isEmpty() && LiveHostReplayEnableUseSprites.getValue()
    }

    fun bindListeners() {
        if (initialized) {
            mainHandler.removeCallbacks(LambdaRunnable(onSeekStart, 127))
            ViewUtils.post(mainHandler, LambdaRunnable(onSeekStart, 127))
        }
        ObservableUtils.observe(scrollListener.scrolledDistance, AwS562S0100000_28_I1(this, 418))
        ObservableUtils.observe(scrollController.scrolling, AwS562S0100000_28_I1(this, 419))
    }

    // Loads frames for indices startIndex..endIndex; without prefetch only the thumbnail query runs, if enabled
    suspend fun preloadFrames(startIndex: Int, endIndex: Int, prefetch: Boolean) {
        if (!prefetch) {
            if (LiveHostReplayEnableOptQueryThumbnails.getValue()) {
                CoroutineLauncher.runOn(BackgroundDispatcher.INSTANCE, PreloadFrameJob(this, startIndex, endIndex, null))
            }
            return
        }
        if (startIndex > endIndex) return
        var i = startIndex
        while (true) {
            if (i < thumbnailUrls.value.size) {
                val next = i + 1
                if (next < frameUrls.value.size) {
                    val spriteInterval = spriteLayout?.spriteInterval ?: 5
                    var spriteIndex = DimenUtils.round(i.toFloat() * stateObservable.value.secondsPerFrame / spriteInterval)
                    if (spriteIndex < 0) spriteIndex = 0
                    spriteLayout?.prepareSprite(spriteIndex)
                    CoroutineLauncher.runOn(BackgroundDispatcher.INSTANCE, LoadFrameJob2(this, next, spriteIndex, null))
                }
            }
            if (i == endIndex) break
            i++
        }
    }

    fun requestFrames(spriteImages: List<*>?, startTime: Long, endTime: Long, useSprites: Boolean) {
        val callback = AwS562S0100000_28_I1(this, 573)
        if (spriteImages != null && !spriteImages.isEmpty()) {
            callback.invoke(spriteImages)
        } else {
            FrameTimeCache.requestTimes.put(startTime, System.currentTimeMillis())
            val interval = stateObservable.value.secondsPerFrame.toLong()
            val resultHandler = AwS45S0200100_28_I1(callback, startTime, this, 0)
            val roomId = LongParser.parse(mediaId)
            if (roomId != null) {
                val liveReplayFrame = ServiceLocator7.get(IBroadcastService::class.java)
                    .getLiveReplayFrame(roomId, startTime, endTime, useSprites, interval, frameRate)
                if (liveReplayFrame != null) {
                    liveReplayFrame.subscribe(ActionConsumer3(resultHandler, 114))
                }
            }
        }
    }

    fun setupHandle() {
        val handle = handleView
        val state = stateObservable
        val playPause = AwS562S0100000_28_I1(this, 421)
        val playOffset = AwS562S0100000_28_I1(this, 422)
        val calcTimeSpan = AwS593S0100000_28_I1(this, 72)
        handle.setPlayerPause(playPause)
        handle.setPlayOffset(playOffset)
        handle.state = state
        handle.setCalculateSelectedTimeSpan(calcTimeSpan)
        val parentHeight = (handle.parent as View).layoutParams.height.toFloat()
        val current = state.value
        handle.startX.update(
            if (current.alignMode != 0) current.totalWidth - current.endPadding - current.pixelsPerSecond * current.selectedSeconds
            else current.startPadding.toFloat()
        )
        handle.endX.update(
            if (state.value.alignMode != 0) (current.totalWidth - current.endPadding).toFloat()
            else handle.startX.value + current.pixelsPerSecond * current.selectedSeconds
        )
        handle.leftHandleRect = RectF(handle.startX.value - handle.handleWidth, handle.verticalInset, handle.startX.value, parentHeight - handle.verticalInset)
        handle.rightHandleRect = RectF(handle.endX.value, handle.leftHandleRect.top, handle.endX.value + handle.handleWidth, handle.leftHandleRect.bottom)
        handle.topBorderRect = RectF(handle.startX.value, handle.leftHandleRect.top, handle.endX.value, handle.leftHandleRect.top + handle.borderWidth)
        handle.bottomBorderRect = RectF(handle.startX.value, handle.leftHandleRect.bottom - handle.borderWidth, handle.endX.value, handle.leftHandleRect.bottom)
        val labelRect = handle.labelRect
        val labelMargin = handle.labelMargin
        labelRect.top = handle.topBorderRect.bottom + labelMargin
        labelRect.bottom = labelRect.top + handle.labelHeight
        if (state.value.alignMode == 0) {
            labelRect.left = handle.leftHandleRect.right + labelMargin
            labelRect.right = labelRect.left + handle.labelWidth
        } else {
            labelRect.right = handle.rightHandleRect.left - labelMargin
            labelRect.left = labelRect.right - handle.labelWidth
        }
        handle.leftMaskRect = RectF(0f, handle.leftHandleRect.top, handle.leftHandleRect.left, handle.leftHandleRect.bottom)
        handle.rightMaskRect = RectF(handle.rightHandleRect.right, handle.rightHandleRect.top, state.value.totalWidth.toFloat(), handle.rightHandleRect.bottom)
        val dragBounds = handle.dragArea.bounds
        dragBounds.top = 0f
        dragBounds.bottom = parentHeight
        handleView.leftPosition.refresh()
        val listener = PlaybackState5(stateObservable.value.startPadding)
        scrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }

    fun setupRecyclerView() {
        val view = recyclerView
        val params = view.layoutParams
        params.height = DimenUtils.round(stateObservable.value.frameHeight)
        val handle = handleView
        ViewUtils4.applyVerticalInset((handle.verticalHandleHeight + handle.handleVerticalExtraLength).toInt(), view)
        ViewUtils.assignLayoutParams(view, params)
        val state = stateObservable
        val current = state.value
        view.setLayoutManager(SpriteImageScrollLinearLayoutManager(view.context, current.startPadding, current.scrollRange, state))
        val seconds = playTime.value / 1000
        val layout = stateObservable.value
        val offset = seconds % layout.secondsPerFrame * layout.pixelsPerSecond
        val adapterState = stateObservable.value
        view.setAdapter(ThumbnailAdapter(view.context, frameUrls, adapterState, adapterState.startPadding, adapterState.endPadding, offset.toInt(), spriteLayout))
    }
}
