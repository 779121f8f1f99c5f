/*
 * Shows the audience-side billboard inside this widget's frame container and keeps it in step with
 * the board data the billboard service publishes for the current room. The view is built once
 * through the service and then updated in place: updateBillboard compares each new BillboardData
 * with the copy kept in the view's tag to report dropped boards, re-apply layout and push new
 * boards, while an empty list clears the container and hides the widget. Visibility always passes
 * through shouldHideBillboard, and the two data-channel observers re-check it when multi-guest or
 * co-host starts. onUnload keeps the view across a configuration change and sets
 * needsLayoutRefresh so the layout is recomputed once afterwards.
 */
package com.bytedance.android.livesdk.billboard.audience

import app.ui.BillboardConfig
import app.ui.BillboardData
import common.BillboardItem
import app.ui.BillboardScene
import app.ui.BillboardView
import app.ui.BoardConverter
import app.ui.BoardRemovedEvent
import common.DataChannelUtils
import common.DensityUtils
import app.ui.DpConverter
import common.EventDispatcher
import app.ui.LiveModeChecker
import common.ResourceUtils
import common.ServiceLocator
import common.ViewUtils

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.widgets.RecycleSource
import com.bytedance.ies.sdk.widgets.configuration.LiveRecycleSourceWidget

import online.lihon.tiktok.R

import webcast.data.host_board.DisplayPosition

class LiveAudienceBillboardWidget : LiveRecycleSourceWidget() {

    /**
     * Current billboard view; its tag holds the BillboardData last applied to it, which is the
     * baseline for the next diff.
     */
    var billboardView: View? = null
    /**
     * Converted and sent to the billboard service at the start of onLoad when non-null; cleared on
     * any unload that is not a configuration change.
     */
    var pendingData: BillboardData? = null
    /**
     * Set by a configuration-change unload and consumed by whichever runs first, updateBillboard
     * or the view's layout listener, so layout params are recomputed exactly once.
     */
    var needsLayoutRefresh = false
    var isMultiGuest = false
    var isCoHost = false

    /**
     * Alignment 0 gives START; any other alignment, a null alignment, a null position or the
     * feature switched off all give END. Start and end margins are 12dp each. With the feature on,
     * the top margin is 126dp plus the position's marginTop, each rounded separately, so marginTop
     * 10 gives the pixels for 126dp plus those for 10dp; with it off, it is a flat 128dp.
     */
    fun applyLayoutParams(lp: FrameLayout.LayoutParams, position: DisplayPosition?) {
        val gravity: Int
        if (ResourceUtils.isDisplayPositionEnabled() && position != null) {
            val alignment = position.alignment
            if (alignment != null) {
                gravity = when (alignment.toInt()) {
                    0 -> Gravity.START
                    else -> Gravity.END
                }
            } else {
                gravity = Gravity.END
            }
        } else {
            gravity = Gravity.END
        }
        lp.gravity = gravity
        lp.marginStart = DensityUtils.roundToInt(DpConverter.dpToPx(12))
        lp.marginEnd = DensityUtils.roundToInt(DpConverter.dpToPx(12))
        lp.topMargin = if (ResourceUtils.isDisplayPositionEnabled()) {
            DensityUtils.roundToInt(DpConverter.dpToPx(126)) +
                (position?.let { DensityUtils.roundToInt(DpConverter.dpToPx(it.marginTop)) } ?: 0)
        } else {
            DensityUtils.roundToInt(DpConverter.dpToPx(128))
        }
    }

    /**
     * A null room counts as not a voice room, so the billboard still hides whenever either link
     * flag is set; only a voice room keeps it visible during multi-guest or co-host.
     */
    fun shouldHideBillboard(): Boolean {
        val room = dataChannel.get(RoomChannel::class.java) as Room?
        return (room == null || !LiveModeChecker.isLiveVoice(room)) && (isMultiGuest || isCoHost)
    }

    /**
     * Diffs against the data in the view's tag, then either tears down (empty list), updates the
     * existing view, or creates one through the service; it ends by calling show, which may still
     * suppress visibility.
     */
    fun updateBillboard(boardData: BillboardData) {
        val old = billboardView?.tag as? BillboardData
        // Report boards that are no longer part of the new data
        old?.boards?.let { oldItems ->
            val removedItems = ArrayList<BillboardItem>()
            // Boards are matched by boardId only; a board whose id is still present counts as kept
            // even if its other fields changed.
            val newIds = boardData.boards.map { it.board.boardId }
            oldItems.forEach { oldItem ->
                val id = oldItem.board.boardId
                if (id !in newIds) {
                    removedItems.add(oldItem)
                }
            }
            val removedIds = ArrayList<Long?>()
            removedItems.forEach { removedIds.add(it.board.boardId) }
            // The event carries the board objects, not the wrapping items, and is posted only when
            // at least one board was dropped.
            if (removedItems.isNotEmpty()) {
                EventDispatcher.getInstance().post(BoardRemovedEvent(removedItems.map { it.board }))
            }
        }
        // Dropping the reference means the next non-empty data builds a fresh view through the
        // service.
        if (boardData.boards.isEmpty()) {
            val container = contentView
            container?.let { c -> c as? FrameLayout }?.let { frame -> ViewUtils.removeChildren(frame) }
            billboardView = null
            super.hide()
            return
        }
        val currentView = billboardView
        var existing: BillboardData? = null
        if (currentView != null) {
            existing = currentView.tag as? BillboardData
            // The tag is swapped before the comparisons below, so existing holds the previous
            // data.
            currentView.tag = boardData
            // Layout is redone when the position changed or a configuration change is pending; the
            // translation is reset to 0 alongside.
            if (boardData.position != existing?.position || needsLayoutRefresh) {
                needsLayoutRefresh = false
                val frameLp = currentView.layoutParams as? FrameLayout.LayoutParams
                if (frameLp != null) {
                    applyLayoutParams(frameLp, boardData.position)
                }
                ViewUtils.updateLayoutParams(currentView, frameLp)
                ViewUtils.setTranslationY(currentView, 0.0f)
            }
            // Boards are pushed only when the list differs by equals and the view is a
            // BillboardView.
            if (boardData.boards != existing?.boards && currentView is BillboardView) {
                currentView.setupData(boardData)
            }
        } else {
            val config = BillboardConfig(this.context, boardData, BillboardScene.AUDIENCE, this, dataChannel)
            // If the service returns null, billboardView stays null and the next emission tries to
            // create the view again.
            val newView = ServiceLocator.getService(IBillboardService::class.java).createBillboardView(config)
            if (newView != null) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                val frameLp = FrameLayout.LayoutParams(-1, -2)
                applyLayoutParams(frameLp, boardData.position)
                (contentView as? FrameLayout)?.let { frame ->
                    ViewUtils.resetContainer(frame)
                    frame.addView(newView, frameLp)
                }
                // After a configuration change the next layout pass re-applies params, using the
                // position from the data this view was created with.
                newView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    if (needsLayoutRefresh && v is View) {
                        needsLayoutRefresh = false
                        val lp2 = v.layoutParams as? FrameLayout.LayoutParams
                        lp2?.let { params -> applyLayoutParams(params, boardData.position) }
                        ViewUtils.updateLayoutParams(v, lp2)
                        ViewUtils.setTranslationY(v, 0.0f)
                    }
                }
                newView.tag = boardData
                billboardView = newView
            } else {
                billboardView = null
            }
        }
        show()
    }

    override fun getLayoutId(): Int {
        return R.layout.live_audience_billboard_widget
    }

    override fun hide() {
        super.hide()
    }

    override fun onInit(vararg args: Any?) {
    }

    /**
     * Pushes any pending data first, then registers the link-state observers, then subscribes to
     * board data, so the flags are registered before the first updateBillboard.
     */
    override fun onLoad(recycleSource: RecycleSource, vararg args: Any?) {
        pendingData?.let { data ->
            val service = ServiceLocator.getService(IBillboardService::class.java)
            val board = BoardConverter.toMultiHostBoard(data)
            val scene = BillboardScene.AUDIENCE
            val room = dataChannel?.let { DataChannelUtils.getRoom(it) }
            service.updateMultiHostBoard(board, scene, room)
        }
        // Visibility is re-checked only on a false-to-true change; a change back to false just
        // updates the flag.
        dataChannel.observe(this, MultiLiveRTCLayoutChannel::class.java) {
            val prev = isMultiGuest
            isMultiGuest = it
            if (!prev && isMultiGuest) {
                refreshVisibility()
            }
        }
        dataChannel.observe(this, LinkCrossRoomStateChangeEvent::class.java) {
            val prev = isCoHost
            isCoHost = it.isLinked()
            if (!prev && isCoHost) {
                refreshVisibility()
            }
        }
        // Board data is keyed by the audience scene and the room id; each emission runs
        // updateBillboard.
        val data = ServiceLocator.getService(IBillboardService::class.java)
            .getBoardData(BillboardScene.AUDIENCE, DataChannelUtils.getRoomId(dataChannel))
        data.observe(this) { boardData ->
            updateBillboard(boardData)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        // Resumes the billboard only when the held view is a BillboardView.
        super.onResume()
        (billboardView as? BillboardView)?.resume()
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(lifecycleOwner, event)
    }

    override fun onUnload(recycleSource: RecycleSource) {
        // A configuration-change unload keeps the view and its data for reuse; any other source
        // drops both.
        if (recycleSource == RecycleSource.FROM_CONFIG_CHANGE) {
            needsLayoutRefresh = true
        } else {
            billboardView = null
            pendingData = null
        }
        // Both flags reset on every unload and are set again by the observers after the next load.
        isMultiGuest = false
        isCoHost = false
    }

    /**
     * Every show path, including updateBillboard and refreshVisibility, is blocked here while the
     * hide rule holds.
     */
    override fun show() {
        if (shouldHideBillboard()) {
            return
        }
        super.show()
    }

    fun refreshVisibility() {
        if (shouldHideBillboard()) {
            // Calls the parent hide directly; the local hide override adds nothing.
            super.hide()
        } else {
            show()
        }
    }
}
