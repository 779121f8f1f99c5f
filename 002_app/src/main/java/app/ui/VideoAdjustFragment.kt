/*
 * Binds the video adjust screen by tying the range view and a horizontal frame list to
 * editorContext, which receives the seeks, the pauses and the view's dynamic params. Four fields
 * of VideoAdjustState are collected while the lifecycle is at least STARTED, and each is pushed
 * into the FrameAdapter. User input travels the other way: a cursor press pauses playback, cursor
 * drags and frame picks seek, and a release posts a RangeDotDragEndAction. lastPosition holds the
 * last timestamp the adapter requested or the time a start-time seek reported.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.nle.editor_jni.INLEListenerSeek

import online.lihon.tiktok.R

class VideoAdjustFragment : BaseEditFragment<VideoAdjustState, VideoAdjustAction>() {
    val timelineView: VideoAdjustRangeView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { sameIdView<VideoAdjustRangeView>() }
    private val frameRecycler: RecyclerView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { sameIdView<RecyclerView>() }
    /**
     * Stays null until onViewCreated builds it, so the state collectors use safe calls.
     */
    var adapter: FrameAdapter? = null
    var lastPosition: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = InflateUtils.inflate(requireSceneContext(), R.layout.c12, container, false) as ViewGroup

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any scroll in progress and clears the view's scrolling flag as the view is torn
        // down.
        frameRecycler.stopScroll()
        timelineView.scrolling = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setVisibility(View.INVISIBLE, view)

        timelineView.frameCacheProvider = editorContext.frameCacheProvider()

        // Hands editorContext the view's TimelineParams, so the editor can convert pixels to
        // milliseconds with the live scale and scroll offset.
        editorContext.attachDynamicParams(timelineView.dynamicParams)

        frameRecycler.layoutManager = LinearLayoutManager(
            requireSceneContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        adapter = FrameAdapter(editorContext.frameCacheProvider()).apply {
            listener = object : FrameAdapterListener() {
                override fun onScrollToReq(timestamp: Long) {
                    super.onScrollToReq(timestamp)
                    // Stores the requested timestamp, truncated to Int, before seeking. The seek
                    // result itself is ignored.
                    lastPosition = timestamp.toInt()
                    editorContext.seekRange(timestamp, INLEListenerSeek { })
                }
            }
        }
        frameRecycler.adapter = adapter

        getFlowState(stateFlow(), VideoAdjustState::rangeData, Lifecycle.State.STARTED) {
            // A null rangeData is skipped. Otherwise the adapter rebuilds its timeline from the
            // total duration with a start of 0.
            if (it != null) {
                adapter?.requestTimeline(it.totalDuration, 0L)
            }
        }

        getFlowState(stateFlow(), VideoAdjustState::rangeCursor, Lifecycle.State.STARTED) {
            // A negative cursor, including the default -1f, clears the indicator. Otherwise the
            // float is truncated, so 1500.7f becomes 1500.
            adapter?.indicatorTimeline = if (it >= 0) it.toLong() else null
        }

        getFlowState(stateFlow(), VideoAdjustState::indicatorIndex, Lifecycle.State.STARTED) {
            adapter?.timelineIndicatorIndex = it
        }

        getFlowState(stateFlow(), VideoAdjustState::indicatorData, Lifecycle.State.STARTED) {
            adapter?.selectRangeFrames = it
        }

        // Seek
        timelineView.curStartTimeEvent.observeEvent(this) {
            // Here lastPosition takes the time that the seek reports back, not the time that was
            // requested.
            editorContext.seekRange(it, INLEListenerSeek {
                lastPosition = it.toInt()
            })
        }
        // Seek
        timelineView.rangeSeekEvent.observeEvent(this) {
            // This seek discards its result, so lastPosition is left unchanged.
            editorContext.seekRange(it, object : INLEListenerSeek {
                override fun onSeekDone(pos: Int) {
                }
            })
        }


        timelineView.cursorTouchListener = object : CursorTouchListener {
            override fun onCursorDown() {
                editorContext.pausePlayback()
            }

            override fun onCursorUp() {
                postFragmentAction(
                    VideoAdjustAction.RangeDotDragEndAction(trigger = "user")
                )
            }

            override fun onFramePickStart(cursorPosition: Long) {
                // Seeks exactly to a frame at the trim start plus the cursor position; for
                // example, a trimStartTime of 2000 and a cursor of 350 seek to 2350.
                editorContext.seek(
                    trimStartTime + cursorPosition,
                    INLEListenerSeek { },
                    isFrame = true,
                    isMain = true
                )
            }

            override fun onFramePickChange(cursorPosition: Long) {
                // While the cursor is dragged, the seek goes by time instead of by frame, and the
                // result is delivered through the handler.
                editorContext.seek(
                    trimStartTime + cursorPosition,
                    INLEListenerSeek { },
                    isFrame = false,
                    isMain = true
                )
            }

            override fun onFramePickUp(cursorPosition: Long) {
                // Releasing a frame pick posts the same action as lifting the cursor.
                postFragmentAction(
                    VideoAdjustAction.RangeDotDragEndAction(
                        trigger = "user"
                    )
                )
            }
        }
        // Any scroll of the frame strip pauses playback, and the offset argument is ignored.
        timelineView.onScrollerChange = {
            editorContext.pausePlayback()
        }
    }
}
