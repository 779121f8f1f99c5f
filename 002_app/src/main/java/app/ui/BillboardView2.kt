/*
 * A paged billboard widget: a horizontal pager of boards with a page indicator and a foldable
 * footer, sized to fixed widths and capped heights. setupData turns incoming data into the pager
 * list and picks the size limits. It reruns when a removal event arrives while the view is
 * attached, and other events trigger a full rebind. Folding, a temporary height cap and the scene
 * all feed onMeasure, which splits the available height between indicator, footer and pager. Page
 * shows and clicks are logged, posted on the event bus and forwarded to a handler chosen by
 * business type.
 */
package app.ui

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.userservice.UserService
import online.lihon.tiktok.R
import webcast.data.host_board.HostBoard

class BillboardView2(context: Context, val config: BillboardConfig) : LinearLayout(context),
    BillboardContract, FoldableContract {

    /**
     * toggleFold publishes the fold flag here, and updateViewPagerState publishes whether paging
     * is enabled.
     */
    val viewState = ViewState2()
    /**
     * Holds the subscriptions made in onAttachedToWindow; it is cleared on detach, so reattaching
     * doesn't stack duplicate subscriptions.
     */
    private val disposables = DisposableBag()
    private val adapter: BoardAdapter = BoardAdapter(this)

    private val viewPager: ViewPager2
    private val pageIndicator: IndicatorView
    private val footerContainer: FrameLayout
    private val foldIcon: LiveIconView
    /**
     * Optional drag handler; while it is null, every touch falls through to the default
     * LinearLayout handling.
     */
    private var dragTouchBridge: TouchEventHandler? = null

    var folded: Boolean = false

    private var foldAnimating: Boolean = false

    /**
     * Extra height cap set from outside; 0 means no cap, and toggleFold resets it to 0.
     */
    private var temporaryMaxHeight: Int = 0

    /**
     * Last measured height taken while no temporary cap applied, readable from outside.
     */
    var naturalHeight: Int = 0
        private set

    /**
     * Pager position last reported by setupData; it starts at -1, so the first non-empty data
     * always reports.
     */
    private var lastSelectedPosition: Int = -1
    /**
     * Width and height limits chosen by setupData, depending on whether any item carries a cell,
     * and read by onMeasure.
     */
    private var measuredWidth = widthNarrow
    private var maxHeight: Int = maxHeightDefault
    private var foldedMaxHeight: Int = foldedMaxHeightNarrow

    init {
        View.inflate(context, R.layout.g82, this)
        orientation = VERTICAL
        background = context.getDrawable(R.drawable.dqo)
        outlineProvider = ClipOutlineProvider(22)
        clipToOutline = true

        viewPager = findViewById(R.id.c6l)
        pageIndicator = findViewById(R.id.c6k)
        footerContainer = findViewById(R.id.c6z)
        foldIcon = findViewById(R.id.c70)

        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter

        // On selection the page is logged and the indicator jumps to it; during scrolls the
        // indicator also follows the offset.
        viewPager.LJFF(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                reportShow(position)
                pageIndicator.selectedPosition = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                pageIndicator.selectedPosition = position
                pageIndicator.positionOffset = positionOffset
            }
        })
        // Tapping the footer folds or unfolds the view and logs the click.
        footerContainer.clicks { toggleFold(true) }

        // The initial data is loaded here and gone() follows unconditionally; show() is only
        // called from animateLayout.
        setupData(config.boardData)
        gone()
    }

    private fun getUserType(): String {
        val scene = config.scene
        // The broadcast scene is checked before the admin check, so an admin in that scene is
        // still reported as anchor.
        return when {
            scene == BillboardScene.BROADCAST -> "anchor"
            AdminUtils.isAdmin(config.dataChannel) -> "admin"
            else -> "viewer"
        }
    }

    override fun refresh() {
        adapter.notifyDataSetChanged()
    }

    override fun animateLayout() {
        // Returns early while visible is true; otherwise it runs a 200 ms transition and then
        // calls show().
        if (visible) return
        val changeBounds = FoldTransition()
        changeBounds.duration = 200
        ConstraintTransitionHelper.beginDelayedTransition(this, changeBounds)
        show()
    }

    // ── Tracking ──────────────────────────────────────────────
    fun reportClick(clickType: String, boardOverride: HostBoard? = null) {
        // Falls back to the board on the current page; if neither exists, nothing is logged or
        // forwarded.
        val board = boardOverride
            ?: adapter.differ.currentList.getOrNull(viewPager.currentItem)?.board
            ?: return

        EventFactory.create("livesdk_board_component_click")
            .put(UserService.getInstance().user().getCurrentUserId(), "user_id")
            .put(board.templateId, "template_id")
            .put(board.bizTemplateId, "business_template_id")
            .put(board.boardId, "board_id")
            .put(board.bizType, "biz_type")
            .put(board.subBizType, "sub_biz_type")
            .put(getUserType(), "user_type")
            .put(isTitleComplete(board), "is_title_complete_show")
            .put(clickType, "click_type")
            .putLogExtra(config.logExtra)
            .apply { config.dataChannel?.let { putDataChannel(it) } }
            .send()

        // After logging, the click is posted on the bus and handed to the handler registered for
        // the board's bizType, if there is one.
        EventBus.getInstance().post(BoardClickEvent(clickType, board))
        ServiceLocator.getService(IBillboardService::class.java)
            .getBoardHandler(board.bizType)?.onBoardClick(clickType, board, config)
    }

    // ── Tracking ──────────────────────────────────────────────
    fun reportShow(position: Int) {
        // Positions outside the current list return without logging.
        val board = adapter.differ.currentList.getOrNull(position)?.board ?: return
        EventFactory.create("livesdk_board_component_show")
            .put(UserService.getInstance().user().getCurrentUserId(), "user_id")
            .put(board.templateId, "template_id")
            .put(board.bizTemplateId, "business_template_id")
            .put(board.boardId, "board_id")
            .put(board.bizType, "biz_type")
            .put(board.subBizType, "sub_biz_type")
            .put(getUserType(), "user_type")
            .put(isTitleComplete(board), "is_title_complete_show")
            .putLogExtra(config.logExtra)
            .apply { config.dataChannel?.let { putDataChannel(it) } }
            .send()
        EventBus.getInstance().post(BoardShowEvent(board))
        ServiceLocator.getService(IBillboardService::class.java)
            .getBoardHandler(board.bizType)?.onBoardShow(board, config)
    }

    fun toggleFold(shouldReport: Boolean) {
        // The state is flipped first, so viewState and the branch below see the new state.
        folded = !folded
        viewState.foldState.value = folded
        temporaryMaxHeight = 0
        if (folded) {
            foldIcon.rotateTo(180f)
            pageIndicator.hide()
            if (shouldReport) reportClick("fold")
        } else {
            foldIcon.rotateTo(0f)
            if (adapter.itemCount > 1) pageIndicator.show()
            if (shouldReport) reportClick("expand")
        }
        updateViewPagerState()
        // Layout must rerun because onMeasure reads folded to choose the height limit.
        requestLayout()
    }

    fun updateViewPagerState() {
        // Swiping is allowed only when the view is unfolded and the scene is not the preview card.
        val enable = !folded && config.scene != BillboardScene.PREVIEW_CARD
        viewPager.isUserInputEnabled = enable
        viewState.visible.value = enable
        (viewPager.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(viewPager.currentItem)
            ?.let { if (it is BindableViewHolder) it.resetState() }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Releases the parent's intercept lock at the end of every gesture, including in the
        // preview card scene, where onInterceptTouchEvent never takes the lock.
        if (ev?.actionMasked == MotionEvent.ACTION_UP || ev?.actionMasked == MotionEvent.ACTION_CANCEL) {
            parent.requestDisallowInterceptTouchEvent(false)
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // StringPair2 events rebind all pages, and BoardRemovedEvent reruns setupData with the
        // event's data.
        val observable = listOf(
            EventBus.getInstance().observe(config.boardScope, StringPair2::class.java)
                .subscribe { refresh() },
            EventBus.getInstance().observe(config.boardScope, BoardRemovedEvent::class.java)
                .subscribe { setupData(it.data) },
        )
        observable.forEach { disposables.add(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (config.scene == BillboardScene.PREVIEW_CARD) return super.onInterceptTouchEvent(ev)

        // Locks the parent out from down until up or cancel, so horizontal swipes stay inside this
        // view.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            parent.requestDisallowInterceptTouchEvent(false)
        }

        val handler = dragTouchBridge ?: return super.onInterceptTouchEvent(ev)

        // Every event is fed to the bridge before the decision below, so the bridge can detect
        // when a drag starts.
        handler.handleInterceptEvent(ev)

        return when (ev.actionMasked) {
            // Down is never intercepted, so children still get taps; once the bridge reports
            // dragging, later events are taken and routed to onTouchEvent.
            MotionEvent.ACTION_DOWN -> false
            MotionEvent.ACTION_MOVE -> if (handler.isDragging()) true else super.onInterceptTouchEvent(ev)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> if (handler.isDragging()) true else super.onInterceptTouchEvent(ev)

            else -> super.onInterceptTouchEvent(ev)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is always forced to the chosen value, whatever the parent's width spec.
        val widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        var targetMode = MeasureSpec.getMode(heightMeasureSpec)
        // The height limit starts at the smaller of the parent size and maxHeight; the fold cap
        // and the temporary cap may lower it further and switch the mode to AT_MOST.
        var targetHeight = minOf(measuredHeight, maxHeight)

        if (folded) {
            targetHeight = minOf(targetHeight, foldedMaxHeight)
            targetMode = MeasureSpec.AT_MOST
        }

        if (temporaryMaxHeight > 0) {
            targetHeight = minOf(targetHeight, temporaryMaxHeight)
            targetMode = MeasureSpec.AT_MOST
        }

        val heightSpec = when (targetMode) {
            MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.AT_MOST)
            else -> MeasureSpec.makeMeasureSpec(targetHeight, targetMode)
        }

        val mode = MeasureSpec.getMode(heightSpec)
        var height = MeasureSpec.getSize(heightSpec)

        var heightUsed = 0
        // Indicator and footer are measured first, each allowed up to the full height; their
        // heights plus margins are subtracted before the pager is measured.
        val childHeightSpec = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(heightSpec),
            MeasureSpec.AT_MOST,
        )
        when {
            pageIndicator.visibility != GONE -> {
                measureChildWithMargins(pageIndicator, widthSpec, 0, childHeightSpec, 0)
                heightUsed += pageIndicator.measuredHeight
                heightUsed += (pageIndicator.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
                heightUsed += (pageIndicator.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            }
        }
        when {
            footerContainer.visibility != GONE -> {
                measureChildWithMargins(footerContainer, widthSpec, 0, childHeightSpec, 0)
                heightUsed += footerContainer.measuredHeight
                heightUsed += (footerContainer.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
                heightUsed += (footerContainer.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            }
        }
        when (mode) {
            MeasureSpec.EXACTLY -> {
                // In EXACTLY mode the pager fills whatever remains, clamped at 0.
                val viewPagerHeight = maxOf(0, height - heightUsed)
                viewPager.measure(
                    widthSpec,
                    MeasureSpec.makeMeasureSpec(viewPagerHeight, MeasureSpec.EXACTLY)
                )
            }

            else -> {
                // Example: with AT_MOST 150 and indicator plus footer using 50, the pager gets
                // AT_MOST 100; if it measures 80, the height becomes min(130, 150) = 130.
                val viewPagerHeight = maxOf(0, height - heightUsed)
                viewPager.measure(
                    widthSpec,
                    MeasureSpec.makeMeasureSpec(viewPagerHeight, MeasureSpec.AT_MOST)
                )
                val viewPagerMeasuredHeight = viewPager.measuredHeight
                val totalHeight = minOf(heightUsed + viewPagerMeasuredHeight, height)
                height = totalHeight
            }
        }

        setMeasuredDimension(measuredWidth, height)

        if (temporaryMaxHeight == 0 && naturalHeight != height) {
            naturalHeight = height
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handler = dragTouchBridge ?: return super.onTouchEvent(event)

        // Without an active drag the event is not consumed; during a drag every event goes to the
        // bridge.
        return if (!handler.isDragging()) {
            false
        } else {
            handler.onTouchEvent(event)
            true
        }
    }

    fun setDragTouchBridge(bridge: TouchEventHandler?) {
        dragTouchBridge = bridge
    }

    fun setTemporaryMaxHeight(height: Int) {
        // The same value is ignored; any new value, including 0 to lift the cap, triggers a
        // relayout and rebinds every page.
        if (temporaryMaxHeight == height) return
        temporaryMaxHeight = height
        requestLayout()
        adapter.notifyDataSetChanged()
    }

    override fun setupData(data: BillboardData) {
        val impl = BoardConverter.convert(data)

        // Blacklisted items are removed before the emptiness check, so data made only of them
        // hides the view.
        impl.items.removeAll(BoardConverter2.blackList)

        if (impl.items.isEmpty()) {
            gone()
            return
        }

        if (config.scene == BillboardScene.PREVIEW_CARD && impl.items.size > 1) {
            impl.items.subList(1, impl.items.size).clear()
        }

        // The footer stays visible only when the data is compact and the scene is not the preview
        // card.
        footerContainer.show()
        pageIndicator.show()
        if (config.scene == BillboardScene.PREVIEW_CARD || impl.isCompact().not()) {
            footerContainer.hide()
        }

        val hasLabel = impl.items.any { it.cell != null }

        // Any item with a cell switches to the wide width and the taller folded cap; maxHeight is
        // always reset to the default.
        measuredWidth = if (hasLabel) widthWide else widthNarrow
        maxHeight = maxHeightDefault
        foldedMaxHeight = if (hasLabel) foldedMaxHeightWide else foldedMaxHeightNarrow

        adapter.differ.submitList(impl.items)

        pageIndicator.setup(impl.items.size)
        // Clamps the current page to the new page count; for example, current item 4 with
        // pageCount 3 becomes 2.
        pageIndicator.selectedPosition = viewPager.currentItem
            .coerceAtLeast(0)
            .coerceAtMost((pageIndicator.pageCount - 1).coerceAtLeast(0))
        pageIndicator.positionOffset = 0f
        pageIndicator.invalidate()

        if (folded) {
            pageIndicator.hide()
        }

        updateViewPagerState()

        // When a drag bridge is attached, the converted data is normalized and the bridge is reset
        // for the new list.
        dragTouchBridge?.let {
            impl.normalize()
            it.reset()
        }


        // Logs a show only when the current page differs from the last one logged here, so a
        // reload on the same page doesn't log again.
        if (impl.items.isNotEmpty() && viewPager.currentItem != lastSelectedPosition) {
            lastSelectedPosition = viewPager.currentItem
            reportShow(viewPager.currentItem)
        } else if (impl.items.isEmpty()) {
            lastSelectedPosition = -1
        }
    }

    companion object {
        val widthNarrow = 117.ldp
        val maxHeightDefault = 193.ldp

        val foldedMaxHeightNarrow = 75.ldp
        val widthWide = 129.ldp
        val foldedMaxHeightWide = 115.ldp

        // Appends name=value to the url, using '?' or '&' depending on whether a query already exists
        @JvmStatic
        fun appendParam(value: Any?, key: String, name: String): String {
            // Example: appendParam(1, "a?b=2", "c") gives "a?b=2&c=1", while a key without '?'
            // gets "?c=1" appended.
            val prefix = if (key.indexOf('?') == -1) "?" else "&"
            return StringBuilder().append(key).append(prefix).append(name).append('=').append(value).toString()
        }

        @JvmStatic
        fun isTitleComplete(hostBoard: HostBoard): String {
            // Returns "-1" when the board has no title cell, "1" when the title lays out in at
            // most two lines, and "0" otherwise.
            val cell = hostBoard.cellList.firstOrNull { it.type == "title" }
            return cell?.let {
                val paint = TextPaint().apply {
                    textSize = MathUtils.roundToInt(DpConverter.dpToPx(12)).toFloat()
                    typeface = UniversalIconConfig().apply {
                        size = 62
                    }.typeface
                }
                // The layout width is 101 dp without an icon and 82 dp with one, so an icon leaves
                // less room for the text.
                val width = MathUtils.roundToInt(
                    DpConverter.dpToPx(
                        if (it.icon == null) {
                            101
                        } else {
                            82
                        }
                    )
                )
                StaticLayout.Builder.obtain(it.text, 0, it.text.length, paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0.0f, 1.0f)
                    .build()
                    .let checkLines@{
                        val lineCount = it.lineCount
                        if (lineCount <= 2) {
                            return@checkLines "1"
                        }
                        return@checkLines "0"
                    }
            } ?: "-1"
        }
    }
}
