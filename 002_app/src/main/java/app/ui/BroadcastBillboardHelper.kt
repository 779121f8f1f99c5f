/*
 * Places a draggable billboard view inside a broadcast widget and keeps its content, position and
 * size in step with the server and the screen layout. bindViews must run first: it finds the
 * containers, builds the DragController with this helper as its callback, and hooks layout
 * observers that recompute header and bottom heights and then clamp the board between them. Data
 * flows through upsertBoards, which restores or persists the last position, sends changes to the
 * server one request at a time, and then lets showBoards add, update or remove the view. The drag
 * callbacks fold the board, save a dropped position or delete boards, and each path goes back
 * through upsertBoards.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.live.broadcast.api.GameLandScapeOrientationChannel
import com.bytedance.android.live.broadcast.api.PreviewBannerVisibilityChannel
import com.bytedance.android.live.broadcast.api.PreviewBillboardDraggingChannel
import com.bytedance.android.livesdk.billboard.broadcast.api.BillboardApi
import com.bytedance.android.livesdk.dataChannel.HideTitleLayoutEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.PreviewMoreLessVisibilityChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.keva.Keva
import online.lihon.tiktok.R
import webcast.api.room.HostBoardUpsertRequest
import webcast.data.host_board.DisplayPosition

/**
 * Every view reference stays null until bindViews or showBoards fills it, so each use below goes
 * through a safe call; widgetProvider is called again each time it is needed rather than cached.
 */
class BroadcastBillboardHelper(
    private val isLiveTake: Boolean,
    private val widgetProvider: () -> LiveWidget
) : DragCallback {

    /**
     * Updated by each upsertBoards call that is not queued, before any network request, and
     * reported through hasBoardsState and isDraggableState.
     */
    private var hasBoards = true
    private var isDraggable = true

    /**
     * Holds only the newest data that arrived while a request was in flight; a later call
     * overwrites an earlier one, so intermediate states are dropped.
     */
    private var pendingState: BillboardData? = null

    /**
     * Below zero, the position store comes from _positionStore_Lazy; otherwise the positionStore
     * getter creates it on first access and caches it in _positionStore.
     */
    private val storageMode = StorageModeSetting.MODE

    private var boardContainer: FrameLayout? = null
    private var headerLayout: LinearLayout? = null
    private var bottomContainer: FrameLayout? = null
    private var dragController: DragController? = null
    /**
     * The tag of this view holds the data last shown, which upsertBoards and showBoards compare
     * against new data.
     */
    private var boardView: View? = null
    private var _positionStore: Keva? = null
    /**
     * True while a server update is in flight; further upsertBoards calls only queue their data in
     * pendingState.
     */
    private var pendingUpdate = false
    /**
     * Set in onReset and read in onSettle, so the expanded state survives the fold.
     */
    private var wasExpandedBeforeHide = false
    private val _positionStore_Lazy: Lazy<Keva>? =
        if (storageMode < 0) lazy { Keva.getRepo("repo_billboard_position") } else null

    /**
     * Records whether the board was expanded, then either folds it or sets its temporary max
     * height to 0, and signals other widgets through the data channel: a dragging flag in
     * live-take mode, a hide-title event otherwise.
     */
    override fun onReset() {
        boardView?.let {
            if (it is BillboardView) {
                wasExpandedBeforeHide = it.isInStatus
                if (wasExpandedBeforeHide) {
                    it.toggleFold(false)
                } else {
                    it.setTemporaryMaxHeight(0)
                }
            }
        }

        if (isLiveTake) {
            val dataChannel = widgetProvider().dataChannel
            dataChannel?.put(PreviewBillboardDraggingChannel::class.java, true)
        } else {
            widgetProvider().dataChannel?.post(
                HideTitleLayoutEvent::class.java,
                HideTitleLayoutState(true, LiveWidgetName.LIVE_EVENT_STICKER_WRAPPER_WIDGET)
            )
        }
    }

    /**
     * Calls toggleFold(false) again only when the board was expanded before onReset and isInStatus
     * is now false, then clears the flag or title event that onReset set.
     */
    override fun onSettle() {
        boardView?.let {
            if (it is BillboardView) {
                if (wasExpandedBeforeHide && !it.isInStatus) {
                    it.toggleFold(false)
                }
            }
        }

        if (isLiveTake) {
            val dataChannel = widgetProvider().dataChannel
            dataChannel?.put(PreviewBillboardDraggingChannel::class.java, false)
        } else {
            widgetProvider().dataChannel?.post(
                HideTitleLayoutEvent::class.java,
                HideTitleLayoutState(false, LiveWidgetName.LIVE_EVENT_STICKER_WRAPPER_WIDGET)
            )
        }
    }

    /**
     * Does nothing when there is no data or no items.
     */
    override fun onDragEnd() {
        val data = ServiceProvider.getService(IBillboardService::class.java)
            .getBillboardData(BillboardScene.BROADCAST, 0L).value ?: return

        if (data.items.isEmpty()) return

        // Counts items with neither the nonDeletable flag nor boardInfo; for example, 3 items with
        // one nonDeletable give 2, which differs from 3, so the dialog branch runs.
        val allDeletable = data.items.count { !it.board.nonDeletable && it.board.boardInfo == null }

        // When every item qualifies, they are removed without a dialog: clearing the items makes
        // upsertBoards choose action 3 and remove the view.
        if (allDeletable == data.items.size) {
            val data = ServiceProvider.getService(IBillboardService::class.java)
                .getBillboardData(BillboardScene.BROADCAST, 0L).value ?: return
            ExceptionHandler.event().publish(BoardsDeletedEvent(data.items.map { it.board }))
            data.items.clear()
            data.dirty = false
            upsertBoards(data, 1)
        } else {
            // More than one item opens the multi-delete dialog and exactly one opens the
            // single-delete dialog; both get empty callbacks.
            if (data.items.size != 1) {
                BillboardDialogs.showMultiDeleteDialog(
                    widgetProvider().widgetCallback.fragment.childFragmentManager,
                    data,
                    null,
                    { }
                )
            } else {
                BillboardDialogs.showSingleDeleteDialog(
                    widgetProvider().context,
                    data.items[0],
                    { }
                )
            }
        }
    }

    /**
     * Stores the dropped position on the shared data with dirty false, so upsertBoards sends it to
     * the server unless in live-take mode or unchanged. The Dimensions event is published even
     * when there is no data.
     */
    override fun onPositionChanged(alignment: Int, marginTop: Int) {
        val manager = ServiceProvider.getService(IBillboardService::class.java)
            .getBillboardData(BillboardScene.BROADCAST, 0L).value

        if (manager != null) {
            manager.position = DisplayPosition().apply {
                this.alignment = alignment
                this.marginTop = marginTop.toLong()
            }

            manager.dirty = false
            upsertBoards(manager, 1)
        }
        ExceptionHandler.event().publish(Dimensions(alignment, marginTop))
    }

    override fun hasBoardsState() = hasBoards

    override fun isDraggableState() = isDraggable

    fun bindViews() {
        val widget = widgetProvider()
        boardContainer = widget.findViewById(R.id.c6i)
        val header: LinearLayout? = widget.findViewById(R.id.zjx)
        val detailBottom: FrameLayout? = widget.findViewById(R.id.clp)
        val previewBottom: FrameLayout? = widget.findViewById(R.id.clq)
        headerLayout = header
        // In live-take mode the preview bottom container is used, otherwise the detail one.
        bottomContainer = if (isLiveTake) previewBottom else detailBottom

        val boardPanel = BoardPanel(headerLayout, bottomContainer, widget.widgetCallback.fragment)
        // Without a board container no DragController exists, and showBoards then skips wiring the
        // drag bridge.
        boardContainer?.let { dragController = DragController(it, boardPanel, this) }

        widget.view?.let {
            // Deferred to a view post so that the header and parent views have been laid out
            // before heights are computed.
            HandlerHook.viewPost(it) {
                updatePaddingAndTop()
                updateBillboardHeight()
            }
        }

        widget.dataChannel.observe(widget, GameLandScapeOrientationChannel::class.java) {
            updatePaddingAndTop()
            updateBillboardHeight()
        }
        widget.dataChannel.observe(widget, LiveModeChannel::class.java) {
            updatePaddingAndTop()
            updateBillboardHeight()
        }

        // Banner and more/less visibility only exist in live-take mode; when they change, the
        // board is clamped again.
        if (isLiveTake) {
            widget.dataChannel.observe(widget, PreviewBannerVisibilityChannel::class.java) {
                clampPositionToSafeArea(true)
            }
            widget.dataChannel.observe(widget, PreviewMoreLessVisibilityChannel::class.java) {
                clampPositionToSafeArea(true)
            }
        }
    }

    /**
     * The actionType argument does not pick the action; boardCount is recomputed from the items
     * and boardView, and the argument is only passed on in the error path.
     */
    fun upsertBoards(data: BillboardData, actionType: Int) {
        if (pendingUpdate) {
            pendingState = data
            return
        }

        hasBoards = data.hasBoards()
        isDraggable = data.isDraggable()

        // 1 adds the board view, 2 updates it, 3 removes it
        val boardCount = if (data.items.isEmpty()) {
            3
        } else if (boardView == null) {
            1
        } else {
            2
        }

        // Only when a view is about to be created and the data has no position is the last stored
        // one restored; the defaults are alignment 1, which applyDisplayPosition maps to END, and
        // marginTop 0.
        if (data.position == null && boardCount == 1) {
            val alignment = positionStore.getInt("last_billboard_alignment", 1)
            val marginTop = positionStore.getLong("last_billboard_margin_top", 0L)
            data.position = DisplayPosition().apply {
                this.alignment = alignment
                this.marginTop = marginTop
            }
        }

        // Whatever position the data ends up with is written back, so the next new view starts
        // where this one is.
        data.position?.let {
            positionStore.storeInt("last_billboard_alignment", it.alignment)
            positionStore.storeLong("last_billboard_margin_top", it.marginTop)
        }

        // Converts the previously shown data and the new data to the same board form; when they
        // are equal, no request is made.
        val oldBoard = boardView?.tag?.let { it as? BillboardData }?.let { BoardConverter.toMultiHostBoard(it) }
        val newBoard = BoardConverter.toMultiHostBoard(data)

        // Live-take mode, dirty data or an unchanged board is shown locally with no server call.
        if (isLiveTake || data.dirty || oldBoard == newBoard) {
            showBoards(data, boardCount)
            pendingState?.let {
                pendingState = null
                upsertBoards(it, 1)
            }
        } else {
            val request = HostBoardUpsertRequest().apply {
                // Falls back to room id 0 when the widget has no data channel.
                roomId = widgetProvider().dataChannel?.let { RoomUtils.getRoomId(it) } ?: 0L
                board = newBoard
                this.actionType = boardCount
            }

            // Set before subscribing so that any upsertBoards call before the response is queued.
            pendingUpdate = true
            val apiService = ApiFactory.get().create(BillboardApi::class.java)
            val observable = apiService.update(request)

            observable
                .compose(ApiResponseTransformer())
                .subscribe(
                    {
                        // On success the data is shown and the queued data, if any, is processed
                        // next.
                        pendingUpdate = false
                        showBoards(data, boardCount)
                        val next = pendingState
                        pendingState = null
                        if (next != null) {
                            upsertBoards(next, 1)
                        }
                    },
                    {
                        // On error this data is not shown, but queued data is still processed, so
                        // a later state can replace a failed one.
                        pendingUpdate = false
                        val next = pendingState
                        pendingState = null
                        if (next != null) {
                            upsertBoards(next, actionType)
                        }
                    }
                )
        }
    }

    /**
     * Before acting, compares board ids with the data in the current view's tag; for example, old
     * ids {a, b} and new ids {b} publish a removal event for a.
     */
    fun showBoards(data: BillboardData, actionType: Int) {
        (boardView?.tag as? BillboardData)?.let { oldData ->
            val removed = oldData.items.filter { item ->
                data.items.none { it.board.boardId == item.board.boardId }
            }
            val removedIds = removed.map { it.board.boardId }

            if (removed.isNotEmpty()) {
                ExceptionHandler.event().publish(BoardRemovedEvent(removed.map { it.board }))
            }
        }

        when (actionType) {
            3 -> {
                // Action 3 empties the container, drops the view reference so the next non-empty
                // data creates a new view, and hides the widget.
                boardContainer?.let { ViewUtils.removeAllViews(it) }
                boardView = null
                widgetProvider().hide()
            }

            2 -> {
                boardView?.let { view ->
                    if (dragController?.animating == false) {
                        ViewUtils.resetTranslationX(view, 0f)
                        ViewUtils.resetTranslationY(view, 0f)
                        val lp = view.layoutParams as? FrameLayout.LayoutParams
                        lp?.let { applyDisplayPosition(it, data.position) }
                        ViewUtils.applyLayoutParams(view, lp)
                    }
                    (view as? BillboardView)?.setupData(data)
                    view.tag = BoardConverter.toTag(data)
                }
            }

            1 -> {
                val widget = widgetProvider()
                val config = BillboardConfig(
                    widget.context, data, BillboardScene.BROADCAST, widget, widgetProvider().dataChannel,
                    HashMap<String, String>().apply {
                        // If there is no data channel or no live mode, the value becomes the
                        // string "null", because toString is called on the null result.
                        put(
                            "live_type",
                            widgetProvider().dataChannel?.get(LiveModeChannel::class.java)
                                ?.let { WidgetUtils.getLiveModeParam(it) }.toString()
                        )
                        put("event_page", if (isLiveTake) "live_take_page" else "live_take_detail")
                        put("room_orientation", if (ResourceUtils.isPortrait()) "portrait" else "landscape")
                    }
                )

                val billboardService = ServiceProvider.getService(IBillboardService::class.java)
                // If the service cannot create a view, nothing is added and the widget is not
                // shown.
                val createdView = billboardService.createBillboardView(config) ?: return

                boardView = createdView
                // Full parent width and wrap-content height; the top margin comes from
                // applyDisplayPosition.
                val lp = FrameLayout.LayoutParams(-1, -2)
                applyDisplayPosition(lp, data.position)

                boardContainer?.let {
                    ViewUtils.prepareChildren(it)
                    it.addView(createdView, lp)
                }

                // Each relayout of the board, such as a change in content height, re-runs the
                // clamp.
                createdView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    clampPositionToSafeArea(true)
                }
                createdView.tag = BoardConverter.toTag(data)

                // The created view is cast to BillboardView here so that the controller can drag
                // it through the touch bridge.
                dragController?.let { ctrl ->
                    val bv = createdView as BillboardView
                    ctrl.dragTarget = bv
                    DragTouchListener(ctrl, bv).let { bv.setDragTouchBridge(it) }
                }

                widgetProvider().show()
                // Clamps once more after the first layout pass, when the view has real sizes.
                HandlerHook.viewPost(createdView) { clampPositionToSafeArea(true) }
            }
        }
    }

    fun applyDisplayPosition(lp: FrameLayout.LayoutParams, position: DisplayPosition?) {
        // Builds a trace message through the string builder pool and returns the builder to it.
        StringBuilderPool.release(
            StringBuilderPool.obtain()
                .append("LiveBroadcastBillboardHelper#applyDisplayPosition: alignment=")
                .append(position?.alignment)
                .append(" marginTop=")
                .append(position?.marginTop)
        )
        // Alignment 0 means START; any other value, or no position, means END.
        lp.gravity = when (position?.alignment) {
            0 -> Gravity.START
            else -> Gravity.END
        }
        lp.setMarginStart(toPx(toDp(12)))
        lp.setMarginEnd(toPx(toDp(12)))

        // The stored margin is converted through toDp and toPx and the header height is added, so
        // stored positions are relative to the header's bottom; for example, 40 px of margin under
        // a 300 px header gives a top margin of 340.
        val marginTop = position?.let { toPx(toDp(it.marginTop)) } ?: 0
        val plusHeight = headerLayout?.layoutParams?.height ?: 0
        lp.topMargin = marginTop + plusHeight
    }

    fun isScreenRecordLandscape(): Boolean {
        val dataChannel = widgetProvider().dataChannel ?: return false
        // Both checks must hold: the live mode is screen recording and the game landscape flag is
        // true.
        val isScreenRecord = dataChannel.get(LiveModeChannel::class.java) == LiveMode.SCREEN_RECORD
        val isGameLandscape = dataChannel.get(GameLandScapeOrientationChannel::class.java) == true
        return isScreenRecord && isGameLandscape
    }

    fun updatePaddingAndTop() {
        var statusBarHeight = 0

        // In live-take mode the header is padded by the system status bar height.
        if (isLiveTake) {
            statusBarHeight = ResourceUtils.statusBarHeight()
            headerLayout?.setPadding(0, statusBarHeight, 0, 0)
        } else {
            widgetProvider().view?.let { view ->
                val rootView = view.parent
                // Otherwise, only when the parent holds the banner view is the widget anchored to
                // the banner's top and moved up by the root's top padding, with the header padded
                // by the same amount; if not, the padding stays 0.
                if (rootView is ViewGroup) {
                    val banner = rootView.findViewById<View?>(R.id.uvh)
                    if (banner != null) {
                        statusBarHeight = rootView.paddingTop
                        val lp = view.layoutParams as ConstraintLayout.LayoutParams
                        lp.topToTop = banner.id
                        lp.topMargin = -statusBarHeight
                        ViewUtils.applyLayoutParams(view, lp)
                        headerLayout?.setPadding(0, statusBarHeight, 0, 0)
                    }
                }
            }
        }

        // The header height is that padding plus 126 units, or 134 in screen-record landscape,
        // converted through toDp and toPx.
        val plusHeight = toPx(toDp(if (isScreenRecordLandscape()) 134 else 126))

        val params = headerLayout?.layoutParams
        params?.height = statusBarHeight + plusHeight
        headerLayout?.let { ViewUtils.setLinearLayoutParams(it, params) }
    }

    fun updateBillboardHeight() {
        val isLandscape = isScreenRecordLandscape()
        val screenHeight = ResourceUtils.screenHeight()

        // In landscape, a 16:9 video area is reserved; for example, height 2400, width 1080,
        // header 400 and status bar 80 give 2400 − 400 − 607 − 80 = 1313.
        val heightValue = if (isLandscape) {
            val screenWidth = ResourceUtils.screenWidth()
            val statusBarHeight = StatusBarHelper.getStatusBarHeight(widgetProvider().context)
            val headerHeight = headerLayout?.layoutParams?.height ?: 0
            screenHeight - headerHeight - (screenWidth * 9 / 16) - statusBarHeight
        } else {
            // In portrait, the bottom area runs from a layered element's top to the bottom of its
            // parent; missing views fall back to the screen height and a top 276 units above the
            // screen bottom.
            val dataChannel = widgetProvider().layeredElementContext
            val layeredView = dataChannel?.getConstraintPropertyById(R.id.p0_)?.getView()

            val top = if (layeredView != null) {
                layeredView.top
            } else {
                screenHeight - toPx(toDp(276))
            }

            val pinnedView = if (layeredView != null) layeredView.parent else null
            val containerHeight = if (pinnedView is ViewGroup) {
                pinnedView.height
            } else {
                screenHeight
            }

            val calculatedHeight = containerHeight - top
            // A non-positive result falls back to 276 units.
            if (calculatedHeight > 0) calculatedHeight else toPx(toDp(276))
        }

        val params = bottomContainer?.layoutParams
        params?.height = heightValue
        bottomContainer?.let { ViewUtils.setFrameLayoutParams(it, params) }
    }

    fun clampPositionToSafeArea(considerBanner: Boolean) {
        // Returns early until a billboard view, a laid-out container and some board height exist.
        val board = boardView as? BillboardView ?: return
        val container = boardContainer ?: return

        val headerHeight = headerLayout?.layoutParams?.height ?: 0
        val bottomHeight = bottomContainer?.layoutParams?.height ?: 0
        val availableHeight = container.height

        if (availableHeight <= 0) return

        // A positive natural height is preferred over the measured height, because the measured
        // height may be limited by setTemporaryMaxHeight.
        val storedContentHeight = board.getNaturalHeight()
        val boardHeight = if (storedContentHeight > 0) storedContentHeight else board.height
        val hasFixedContent = storedContentHeight > 0

        if (boardHeight <= 0 && !hasFixedContent) return

        val layoutParams = board.layoutParams as? FrameLayout.LayoutParams ?: return
        var currentMarginTop = layoutParams.topMargin

        var minTopMargin = headerHeight
        // The minimum margin is the header height, raised in live-take mode when the banner is
        // reported and visible (visibility 0) to 6 units below the banner's bottom, converted into
        // container coordinates.
        if (considerBanner && isLiveTake) {
            val widget = widgetProvider()
            val previewBannerVisibilityState = widget.dataChannel?.get(PreviewBannerVisibilityChannel::class.java)

            if (previewBannerVisibilityState == true) {
                val bannerView = widget.view?.rootView?.findViewById<View?>(R.id.bwl)

                if (bannerView != null && bannerView.visibility == 0) {
                    val bannerLocation = IntArray(2)
                    bannerView.getLocationInWindow(bannerLocation)
                    val bannerBottom = bannerLocation[1] + bannerView.height

                    if (bannerBottom != null) {
                        val containerLocation = IntArray(2)
                        container.getLocationInWindow(containerLocation)
                        val bannerBottomInContainer = bannerBottom - containerLocation[1]
                        minTopMargin = maxOf(headerHeight, toPx(toDp(6)) + bannerBottomInContainer)
                        StringBuilderPool.release(
                            StringBuilderPool.obtain()
                                .append("    LiveBroadcastBillboardHelper#clampPositionToSafeArea: minTopMargin=")
                                .append(minTopMargin).append(" topHeight=").append(headerHeight)
                                .append(" bannerBottomInContainer=").append(bannerBottomInContainer)
                        )
                    } else {
                        StringBuilderPool.release(
                            StringBuilderPool.obtain()
                                .append("    LiveBroadcastBillboardHelper#clampPositionToSafeArea: bannerBottom is null minTopMargin=")
                                .append(headerHeight)
                        )
                    }
                } else {
                    StringBuilderPool.release(
                        StringBuilderPool.obtain()
                            .append("    LiveBroadcastBillboardHelper#clampPositionToSafeArea: bannerBottom is null minTopMargin=")
                            .append(headerHeight)
                    )
                }
            } else {
                StringBuilderPool.release(
                    StringBuilderPool.obtain()
                        .append("    LiveBroadcastBillboardHelper#clampPositionToSafeArea: banner not showing, minTopMargin=")
                        .append(headerHeight)
                )
            }
        } else {
            StringBuilderPool.release(
                StringBuilderPool.obtain()
                    .append("    LiveBroadcastBillboardHelper#clampPositionToSafeArea: not preview or not considerBanner, minTopMargin=")
                    .append(minTopMargin)
            )
        }

        // For example, a container of 2000, a bottom area of 500 and a board of 600 give a maximum
        // of 900; a current margin of 1000 is clamped to 900.
        val maxTopMargin = availableHeight - bottomHeight - boardHeight

        // No clamp happens when the allowed range is empty or a single value.
        if (maxTopMargin > minTopMargin) {
            val clampedMargin = currentMarginTop.coerceIn(minTopMargin, maxTopMargin)
            if (clampedMargin != currentMarginTop) {
                // The header height is removed and the result divided by density, matching what
                // applyDisplayPosition adds back; with a header of 300 and a density of 2.75, a
                // margin of 900 stores about 218.
                val clampedDp = toDpLong((clampedMargin - headerHeight) / board.resources.displayMetrics.density)

                val billboardData = ServiceProvider.getService(IBillboardService::class.java)
                    .getBillboardData(BillboardScene.BROADCAST, 0L).value
                if (billboardData != null) {
                    val position = billboardData.position ?: DisplayPosition()
                    position.marginTop = clampedDp
                    billboardData.position = position
                    billboardData.dirty = false
                    // With dirty false, the clamped position is persisted and, outside live-take
                    // mode, sent to the server.
                    upsertBoards(billboardData, 1)
                }
                // The collision check below uses the clamped margin even if no data was found.
                currentMarginTop = clampedMargin
            }
        }

        // The bottom-bar check runs only in live-take mode with a known natural height.
        if (!isLiveTake || storedContentHeight <= 0) return

        // Keeps the board above the bottom bar by shrinking it or lifting it up
        val widget = widgetProvider()
        val hostView = widget.view ?: return
        val isScreenRecord = widgetProvider().dataChannel?.get(LiveModeChannel::class.java) == LiveMode.SCREEN_RECORD
        // The bar view id is chosen by whether the live mode is screen recording.
        val barId = if (isScreenRecord) R.id.iu7 else 2131402502
        val bottomBar = hostView.rootView.findViewById<View?>(barId)

        if (bottomBar == null || !bottomBar.isShown) return

        val barLoc = IntArray(2)
        bottomBar.getLocationInWindow(barLoc)
        val barTopY = barLoc[1] ?: return

        val containerLoc = IntArray(2)
        container.getLocationInWindow(containerLoc).apply {
            val barTopInContainer = barTopY - containerLoc[1]
            // A positive value is how far the board's bottom reaches past the bar's top.
            val currentBottomGap = currentMarginTop + boardHeight - barTopInContainer
            val hasCollision = currentBottomGap > 0

            // The board's max height is cut by the overlap but not below MIN_TOP_MARGIN_PX; for
            // example, a margin of 900, a board of 600 and a bar top of 1300 give an overlap of
            // 200 and a max height of 400. With no overlap, 0 is passed.
            val naturalClamp = if (hasCollision) {
                val clamped = boardHeight - currentBottomGap

                if (clamped < MIN_TOP_MARGIN_PX) MIN_TOP_MARGIN_PX else clamped
            } else {
                0
            }

            val isAtMinimum = naturalClamp == MIN_TOP_MARGIN_PX
            val atMinimumGap = currentMarginTop + MIN_TOP_MARGIN_PX - barTopInContainer

            board.setTemporaryMaxHeight(naturalClamp)

            // If even the minimum height still reaches the bar, the board is lifted by the rest;
            // with a minimum of 180, a margin of 900 and a bar top of 950, it moves up by 130.
            val targetTranslationY = if (isAtMinimum && atMinimumGap > 0) {
                (-atMinimumGap).toFloat()
            } else {
                0f
            }

            // The layout is refreshed and translation set only on change, so repeated layout
            // callbacks do not loop.
            if (board.translationY != targetTranslationY) {
                BoardViewUtils.refreshLayout(board)
                board.translationY = targetTranslationY
            }
        }
    }

    /**
     * Both branches open the same repository; in lazy mode the value is never null, so the
     * creation branch serves only the other mode.
     */
    val positionStore: Keva
        get() {
            val current = if (storageMode < 0) {
                _positionStore_Lazy!!.value
            } else {
                _positionStore
            }
            if (current == null) {
                val keva = Keva.getRepo("repo_billboard_position")
                _positionStore = keva
                return keva
            }
            return current
        }

    companion object {
        /**
         * Computed once when the companion is first initialized; it is used as the least temporary
         * max height in the bottom-bar collision check.
         */
        val MIN_TOP_MARGIN_PX: Int = toPx(toDp(60))
    }
}
