/*
 * Serves as the abstract FrameLayout base for a board widget that can be dragged, scaled and
 * rotated. bindBoardItem copies render parameters into fields, the shared SEI model and the view
 * model, then inflates the subclass layout, calls onBindContent and swaps it in as the only child.
 * Once the view has a positive size and content exists, an updater task is posted.
 * updateContentSize turns a custom, virtual-canvas or server position into a window position in
 * config, then refreshes through BoardViewFactory and fires onViewReady. Gesture callbacks forward
 * scale and position to BoardViewFactory and report finished moves through onBoardItemMoved.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.BoardItemPosition
import com.bytedance.android.livesdk.model.BoardItemStyle
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 白板基内容视图。
 */
abstract class BoardView(context: Context, attrs: AttributeSet):
    FrameLayout(context, attrs), BoardItemView {

    companion object {
        /**
         * Resolves against BoardView itself, so subclasses log under this same tag.
         */
        val TAG = BoardView::class.java.simpleName

        /**
         * Posts the updater to the view's queue 10 ms later instead of running it inside
         * onSizeChanged.
         */
        fun deferLoad(boardView: BoardView) {
            val runnable = BoardPreviewUiUpdater(boardView)
            HandlerHook.viewPostDelay(boardView, runnable, 10)
        }
    }

    /**
     * Random until bindBoardItem overwrites it with the item id.
     */
    override var boardId: Long = RandomSourceProvider.nextLong()
    override var groupId: Long = 0L
    var board: Board? = null
    var boardItem: BoardItem? = null
    var boardLogInfo: BoardLogInfo? = null

    /** 自定义位置 */
    var customPosition: Pair<Float, Float>? = null

    /**
     * Recomputed on every bind; used only when the item layout is not valid.
     */
    var boardPosition: BoardItemPosition? = null

    /**
     * Null until the first bind; onSizeChanged posts no update while it is null.
     */
    var contentView: View? = null

    /**
     * Holds the content pairs, style and font loader; bindBoardItem resets these on every bind.
     */
    val viewModel: BoardViewModel by lazyFast { BoardViewModel() }

    /**
     * Null when the view model has no font loader; it is created but not added to this layout
     * here.
     */
    var fontSelectView: View? = null

    /**
     * Mutable state written by bindBoardItem, updateContentSize and the rotation callback;
     * maxWidth is 285 dp converted to pixels.
     */
    override val config: BoardConfig = BoardConfig(
        displayType = BoardDisplayType.WIDGET,
        canScale = true,
        draggable = true,
        canRotate = true,
        maxWidth = DpConverter.toPixels(285),
    )

    /**
     * Reused across binds with its timestamp fixed at construction, so fields a bind skips keep
     * their earlier values.
     */
    override val boardSeiInfo: QueueBoardModel = QueueBoardModel(
        timestamp = SystemClock.currentThreadTimeMillis().toString(),
        boardType = "board",
    )

    override val statusCallback: BoardItemStatusListener =
        BoardItemStatusCallback(this)

    /**
     * The callbacks start as no-ops and are replaced from the render params on every bind.
     */
    var onViewReady: ((BoardView) -> Unit) = {}

    var onViewPartialUpdate: ((BoardView) -> Unit) = {}

    var onClick: ((Int) -> Unit) = {}

    var onBoardItemRemoved: ((Int, BoardLogInfo?) -> Unit) = { _, _ -> }

    var onBoardItemRenderError: (() -> Unit)? = null

    /**
     * Called only from onMoveFinished, with this view's boardItemType rather than the item's type.
     */
    var onBoardItemMoved:
            ((
                Boolean,
                /* 白板类型 */ Int,
                /* 位置 */ BoardItemPosition,
                /* 日志信息 */ BoardLogInfo?
            ) -> Unit) = { _, _, _, _ ->

            }

    /** 白板内容控件 */
    override val view: View?
        get() = contentView

    /**
     * Inflated in bindBoardItem with this view as the parent but not attached, so it gets
     * FrameLayout layout params.
     */
    abstract override val layoutId: Int

    final override fun onBoardRefresh() {
        BoardViewFactory.refresh(this)
    }

    /**
     * Reported to the removal and move callbacks; it is separate from config.boardItemType, which
     * comes from the bound item.
     */
    abstract val boardItemType: Int

    abstract fun onContentSizeUpdated()

    /** 内容控件创建后绑定数据 */
    abstract fun onBindContent()

    /**
     * Scale is not stored in config here; only BoardViewFactory receives it.
     */
    final override fun onScaleChange(scale: Float) {
        BoardViewFactory.applyScale(this, scale)
    }

    final override fun onRotationChange(rotation: Float) {
        config.rotation = rotation
    }

    final override fun onRotationStatusChange(isRotating: Boolean) {
    }

    /**
     * Rebuilds a board position from the last window coordinates and view size held in config.
     */
    final override fun onMoveFinished(state: Boolean) {
        onBoardItemMoved(
            state,
            boardItemType,
            BoardPositionUtils.fromWindowPos(config.xWindow, config.yWindow, config.viewWidth, config.viewHeight),
            boardLogInfo
        )
    }

    final override fun onPositionChange(x: Float, y: Float, xPercentage: Float, yPercentage: Float) {
        BoardViewFactory.applyPosition(this, x, y)
    }

    final override fun onDragStatusChange(isDragging: Boolean) {
    }

    final override fun reset() {
    }

    final override fun isDraggable(): Boolean {
        return config.draggable
    }

    /** 通知白板内容被移除 */
    open fun notifyBoardItemRemoved() {
        // Uses the subclass type and the log info from the most recent bind.
        onBoardItemRemoved(boardItemType, boardLogInfo)
    }

    /** 首刷和数据更新需要重新填入数据，刷新UI */
    open fun bindBoardItem(params: ItemRenderParams, channel: DataChannel?) {

        /////////////////////////////////////////////////
        // [Step1] 记录渲染信息
        /////////////////////////////////////////////////

        boardId = params.item.id
        groupId = params.boardLogInfo.groupId
        boardItem = params.item
        // The layout is computed against the current canvas metrics; its validity later decides
        // whether updateContentSize uses the virtual canvas.
        config.boardItemType = params.item.boardItemType
        config.itemLayout = BoardItemReporter.layoutOf(params.item, CanvasMetricsProvider.get())
        // Mutates the passed log info in place: type 6 becomes scenery, 5 becomes text and any
        // other type becomes board. The same instance is stored.
        boardLogInfo = params.boardLogInfo.let {
            when (params.item.boardItemType) {
                6 -> {
                    it.itemType = "scenery"
                }

                5 -> {
                    it.itemType = "text"
                }

                else -> {
                    it.itemType = "board"
                }
            }
            return@let it
        }

        /////////////////////////////////////////////////
        // [Step2] SEI 上报信息
        /////////////////////////////////////////////////
        boardSeiInfo.apply {
            id = params.boardLogInfo.groupId.toString()
            sourceType = params.boardLogInfo.source
            sourceId = params.boardLogInfo.extra
            // Without a channel, the channel fields keep whatever an earlier bind wrote.
            if (channel != null) {
                channelId = params.boardLogInfo.channelId
                channelCode = params.boardLogInfo.channelCode
            }
            // Custom content is copied only for source "2"; otherwise the previous value stays.
            if (sourceType == "2") {
                customContent = params.item.fullyCustomizedContent
            }
            text = params.boardLogInfo.textContent ?: ""

            generateVersion = params.boardLogInfo.recommendInfo?.sourcePb?.generateVersion ?: ""
        }

        /////////////////////////////////////////////////
        // [Step3] 记录回调函数
        /////////////////////////////////////////////////

        customPosition = params.customPosition

        boardPosition = BoardItemReporter.positionOf(params.item, CanvasMetricsProvider.get())

        onViewReady = params.onViewReady
        onViewPartialUpdate = params.onViewPartialUpdate
        onClick = params.onClick

        onBoardItemRenderError = params.onBoardItemRenderError
        onBoardItemRemoved = params.onBoardItemRemoved
        onBoardItemMoved = params.onBoardItemMoved

        /////////////////////////////////////////////////
        // [Step5] 更新 UI
        ////////////////////////////////////////////////
        viewModel.apply {
            // Releases the loader from the previous bind before the state is rebuilt.
            fontLoader?.release()

            contentPairs.clear()
            customText = ""
            itemType = params.item.boardItemType
            // A missing style falls back to a default style, which is then normalized.
            style = (params.item.style ?: BoardItemStyle()).normalized() // style 为空时使用默认值

            // Customized text replaces the templates entirely, and at most one font, index 0, is
            // requested.
            if (params.item.fullyCustomizedContent.isNotEmpty()) {
                customText = params.item.fullyCustomizedContent
                if (style.fonts.firstOrNull() == null) {
                    // 拉取一次字体
                    loadFont(0)
                }

            } else {
                // 携带数据进行拼接
                repeat(params.item.boardItemTemplateList.size) { index ->
                    val itemContent = ListUtils.getOrNull(index, params.item.boardItemContentList) ?: return@repeat
                    contentPairs.add(params.item.boardItemTemplateList[index] to itemContent)
                    // 判断对应字号的字体是否已经拉取，没有则拉取
                    if (ListUtils.getOrNull(index, style.fonts) == null) {
                        loadFont(index)
                    }
                }
            }
        }

        contentView = layoutId
            .let {
                ViewUtils.inflate(
                    ViewUtils.inflater(context),
                    it,
                    this,
                    false
                )
            }
        // Runs after inflation but before the font view is created and before the content is
        // attached.
        onBindContent()
        fontSelectView = viewModel.fontLoader?.createView(
            this.context,
            BoardFontSelectHandler(this),
            {}
        )
        // Clearing first means a rebind replaces the previous content rather than stacking it.
        removeAllViews()
        addView(contentView)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are ignored, so no update is posted before layout.
        if (w > 0 && h > 0) {
            BoardDebugLog.logBoardDebug(TAG, "onSizeChanged w=$w, h=$h")
            // 延迟 10ms 后再更新内容大小
            if (contentView != null) {
                deferLoad(this@BoardView)
            }
        }
    }

    /** 根据内容控件测量的大小更新窗口位置 */
    fun updateContentSize(contentView: View) {

        // Measured sizes are 0 if the content has not been measured yet.
        config.viewWidth = contentView.measuredWidth
        config.viewHeight = contentView.measuredHeight
        // 默认使用业务方自定义位置，其次使用服务器坐标转换位置，最后使用 View 初始配置位置
        // itemLayout 有效时，使用虚拟画布测量位置
        val useVirtualCanvas = config.itemLayout?.isValid == true
        // View 当前坐标
        val windowPos = if (useVirtualCanvas) {
            // 向上查找虚拟画布测量者
            var parentView: ViewParent? = parent
            // Walks up the parents to the nearest position calculator; without one, the center
            // falls back to (0, 0).
            while (parentView != null && parentView !is BoardItemPositionCalculator) {
                parentView = parentView.parent
            }
            val virtualCanvasMeasure = parentView as? BoardItemPositionCalculator
            val virtualResult = virtualCanvasMeasure?.calculatePosition(this@BoardView, boardItem)
            val measured = virtualResult ?: Pair(0f, 0f)
            // 用业务侧计算出来的中心点 Px 坐标更新 BoardPosition
            val position = BoardPositionUtils.fromCenter(
                xPx = measured.first,
                yPx = measured.second,
            )
            // Stores the computed center on the item and clears both layout fields, so the item
            // carries only the canvas position.
            boardItem?.let {
                it.canvasPosition = position
                it.canvasItemLayout = null
                it.boardItemLayout = null
            }

            // 这里用当前自己的 View 宽高把 BoardPosition 还原回左上角位置用于初始布局
            BoardPositionUtils.toWindowPos(
                boardPosition = position,
                targetWidth = config.viewWidth,
                targetHeight = config.viewHeight,
            ).also {
                AnalyticsEventSender.log(
                    "[ProducerPreview-VirtualCanvas] boardId=$boardId" +
                            " | hasVirtualMeasure=${virtualCanvasMeasure != null}" +
                            " | virtualResult=$virtualResult" +
                            " | center390=(${measured.first}, ${measured.second})" +
                            " | viewSize=(${config.viewWidth}, ${config.viewHeight})" +
                            " | windowPos=$it",
                )
            }
        } else if (boardPosition != null) {
            // 使用服务端坐标：根据虚拟画布模式选择测量方式
            // SDK 模式：通过 VirtualCanvasSwitch.measure() 计算中心点，再转为当前设备 px
            // 列表模式：直接使用 BoardPositionUtils 根据百分比计算
            val pos = boardPosition!!
            val usedSdk = VirtualCanvasSwitch.isSdkMode()
            val windowPos =
                if (usedSdk) {
                    val metrics = CanvasMetricsProvider.get()
                    val dp2pxRatio = DpConverter.toPixels(1f)
                    // Converts the canvas width from px to dp using the pixel size of 1 dp.
                    val canvasWidthDp = metrics.width / dp2pxRatio
                    val result = VirtualCanvasSwitch.measure(
                        boardId, pos.percentageX, pos.percentageY,
                        boardScale = 1f, rotation = 0f,
                        canvasSize = VirtualCanvasSize(canvasWidthDp),
                    )
                    // Converts the center back to pixels and shifts Y by the top offset. For
                    // example, at density 3 with offset 50, a center of (100, 200) dp becomes
                    // (300, 650) px; a 120x80 view then yields (240, 610).
                    val centerXPx = DpConverter.toPixels(result.measuredX)
                    val centerYPx =
                        DpConverter.toPixels(result.measuredY) + metrics.topOffset
                    val windowXPx = centerXPx - config.viewWidth / 2f
                    val windowYPx = centerYPx - config.viewHeight / 2f
                    Pair(windowXPx, windowYPx)
                } else {
                    BoardPositionUtils.toWindowPos(
                        boardPosition = pos,
                        targetWidth = config.viewWidth,
                        targetHeight = config.viewHeight,
                    )
                }
            AnalyticsEventSender.log(
                "[ProducerPreview-ServerPos] boardId=$boardId" +
                        " | mode=${VirtualCanvasSwitch.mode()}" +
                        " | usedSdk=$usedSdk" +
                        " | serverPos=(x=${pos.x}, y=${pos.y}, pctX=${pos.percentageX}, pctY=${pos.percentageY})" +
                        " | viewSize=(${config.viewWidth}, ${config.viewHeight})" +
                        " | windowPos=$windowPos",
            )
            windowPos
        } else {
            // With neither a valid layout nor a server position, the view keeps its current x and
            // y.
            null
        }

        // 将当前位置更新至 Config 中
        // 有自定义位置时优先使用自定义位置
        config.xWindow = if (customPosition != null) {
            customPosition!!.first
        } else if (windowPos == null) {
            x
        } else {
            windowPos.first
        }
        // 计算结果为负且 View 自身位置为正时，用自己的
        if (config.xWindow < 0 && x > 0) {
            config.xWindow = x
        }
        // 更新 Y 同理
        config.yWindow = if (customPosition != null) {
            customPosition!!.second
        } else if (windowPos == null) {
            y
        } else {
            windowPos.second
        }
        AnalyticsEventSender.log(
            "[ProducerPreview-Final] boardId=$boardId | currentPosition=$customPosition | " +
                    "convertedPos=$windowPos | config.xWindow=${config.xWindow}, config.yWindow=${config.yWindow}",
        )

        BoardDebugLog.logBoardDebug(TAG, "updateContentSize, w=${config.viewWidth} h=${config.viewHeight}")

        // 通知
        BoardViewFactory.refresh(this@BoardView)

        onViewReady(this@BoardView)
    }


}
