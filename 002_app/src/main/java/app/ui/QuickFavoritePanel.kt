/*
 * Shows a floating panel next to an anchor rectangle that lists collections followed by a final
 * "more" or "add" row, and turns a tap or a press-drag-release into one of three callbacks.
 * setCollections must run first: it builds the rows, tags each with a PlaceholderBase, sets the
 * window's vertical offset and sets contentView, which the show and dismiss animations target.
 * setDragEnabled shows the dialog with a scale-and-fade entrance, and dismiss runs the reverse.
 * Touches reach handleTouch through onTouch or onDragTouch; it hit-tests rows in screen
 * coordinates, keeps one highlighted row and dispatches on that row's tag when the finger lifts.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import online.lihon.tiktok.R
import Y.ACListenerS153S0100000_26_I1
import Y.ACListenerS45S0201000_26_I1
import Y.ARunnableS22S0400000_26_I1
import Y.ATListenerS363S0100000_26_I1

class QuickFavoritePanel(
    @JvmField val context: Context,
    @JvmField val anchorLocation: IntArray,
    @JvmField val onAddClick: () -> Unit,
    @JvmField val onCollectionClick: (CollectionDetail, Int) -> Unit,
    @JvmField val onMoreClick: () -> Unit,
    @JvmField val enterFrom: String,
    @JvmField val showWantToGo: Boolean
) : CollectionDragDialog(context) {

    /**
     * Row currently under the finger; at most one row is highlighted, and dismiss, lift and cancel
     * all clear it.
     */
    @JvmField var highlightedView: View? = null
    @JvmField var contentView: View? = null
    /**
     * Height of one row in pixels (52dp rounded), used by setCollections to centre all rows on the
     * anchor.
     */
    @JvmField var itemHeight: Int = 0
    /**
     * 8dp horizontal inset subtracted from the window x.
     */
    @JvmField var arrowOffset: Float = 0f
    @JvmField var bubbleContainer: LinearLayout? = null
    @JvmField var collections: List<CollectionDetail>? = null
    /**
     * Non-null only while the panel shows its empty state; hit-testing checks it before the row
     * container.
     */
    @JvmField var emptyStateView: View? = null

    init {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.3f)
            // anchorLocation is read as left, top, right and bottom at indices 0 to 3, and a null
            // lookup falls back to 0.
            val anchorX = ArrayUtils.getOrNull(0, anchorLocation) ?: 0
            val anchorY = ArrayUtils.getOrNull(1, anchorLocation) ?: 0
            val anchorRight = ArrayUtils.getOrNull(2, anchorLocation) ?: 0
            val anchorBottom = ArrayUtils.getOrNull(3, anchorLocation) ?: 0
            val statusBarHeight = ViewVisibility.getStatusBarHeight(this.context)
            attributes?.apply {
                gravity = if (RtlUtils2.isRtl()) Gravity.START or Gravity.TOP else Gravity.END or Gravity.TOP
                // The shorter screen side is used as the width.
                val screenWidth = minOf(ViewVisibility.getScreenWidth(context), ViewVisibility.getScreenHeight(context))
                // With END gravity, x counts in from the right edge: screenWidth 1080 and anchorX
                // 900 give 180 before arrowOffset is subtracted. In RTL, anchorRight is used with
                // START gravity.
                x = ((if (RtlUtils2.isRtl()) anchorRight else screenWidth - anchorX) - arrowOffset).toInt()
                // Aligns one item with the anchor's vertical midpoint, measured below the status
                // bar; setCollections recomputes y once the row count is known.
                y = (anchorY + anchorBottom) / 2 - statusBarHeight - (itemHeight / 2)
            }
        }
        arrowOffset = DpConverter.dpToPx(8)
        itemHeight = DimenUtils.roundToPx(DpConverter.dpToPx(52))
    }

    override fun dismiss() {
        highlightedView?.let { setItemHighlighted(it, false) }
        highlightedView = null

        // Exit animation: springs scale the content from 1 down to 0.3 while alpha fades from 1 to
        // 0 linearly over 150 ms.
        val scaleX = InterpolatorFactory.createSpring(contentView, AnimatedProperty.SCALE_X, 0.3f)
        scaleX.setStartValue(1.0f)
        val scaleY = InterpolatorFactory.createSpring(contentView, AnimatedProperty.SCALE_Y, 0.3f)
        scaleY.setStartValue(1.0f)
        val fadeAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0f)
        fadeAnimator.interpolator = LinearInterpolator()
        fadeAnimator.duration = 150L
        // The animators are handed to a runnable posted on contentView, and only when it has a
        // parent; otherwise dismiss posts nothing.
        contentView?.takeIf { it.parent != null }?.let {
            HandlerHook.viewPost(it, ARunnableS22S0400000_26_I1(fadeAnimator, scaleX, scaleY, this, 2))
        }
    }

    override fun setDragEnabled(enabled: Boolean) {
        // The show call goes through a call hook. When the hook does not intercept, the first hook
        // argument is shown as a BaseDialog2 if it is non-null; otherwise this panel is shown.
        val showStackTrace = BpeaHookCallLancet().start(
            300000,
            "com/ss/android/ugc/aweme/favorites/business/collection/quickfavorite/AbstractQuickFavoritePanelDialog",
            "show",
            this,
            emptyArray(),
            "void",
            HookConfig(false, "()V", HookExtraInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLl2EYAwyyYek258TcqX2VnWFmhdvX3GcoTIsUP96avhzyT2yIjVNCibVN0CK1YYm7ZXr6H6JMV6OlI/PuVTjnUOLUoR", null))
        )
        if (!showStackTrace.intercepted) {
            val dialogInstance = showStackTrace.args
            val target: BaseDialog2 =
                if (dialogInstance != null && dialogInstance[0] != null) dialogInstance[0] as BaseDialog2
                else this
            target.show()
        }

        // The entrance mirrors dismiss: scale springs run from 0.3 to 1 and alpha runs from 0 to 1
        // over 150 ms, posted only when contentView has a parent.
        val scaleX = InterpolatorFactory.createSpring(contentView, AnimatedProperty.SCALE_X, 1f)
        scaleX.setStartValue(0.3f)
        val scaleY = InterpolatorFactory.createSpring(contentView, AnimatedProperty.SCALE_Y, 1f)
        scaleY.setStartValue(0.3f)
        val fadeAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f)
        fadeAnimator.interpolator = LinearInterpolator()
        fadeAnimator.duration = 150L
        contentView?.takeIf { it.parent != null }?.let {
            HandlerHook.viewPost(it, ARunnableS22S0400000_26_I1(fadeAnimator, scaleX, scaleY, this, 3))
        }

        ToastHelper5(context).show(0)
    }

    fun handleTouch(event: MotionEvent): Boolean {
        // Returns true for down, move, up and cancel so the rest of the gesture keeps arriving
        // here; any other action returns false.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                val newHighlight = getTargetView(event.rawX.toInt(), event.rawY.toInt())
                // The highlight changes only when the target changes, so moving within one row
                // does not repeat the feedback; moving off every row clears it.
                if (newHighlight != highlightedView) {
                    highlightedView?.let { setItemHighlighted(it, false) }
                    highlightedView = newHighlight
                    newHighlight?.let {
                        ToastHelper5(context).show(0)
                        setItemHighlighted(it, true)
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt()
                // The empty-state view takes priority over the rows, and it is set only when there
                // are no collections.
                val emptyView = emptyStateView
                if (emptyView != null && emptyView.visibility == View.VISIBLE && isPointInView(rawX, rawY, emptyView)) {
                    ToastHelper5(context).show(0)
                    onAddClick()
                    dismiss()
                    DialogUtils.onPanelDismissed(this)
                } else {
                    val container = bubbleContainer
                    if (container != null) {
                        var tag: Any? = null
                        // Takes the first visible child that has a PlaceholderBase tag and
                        // contains the point; dividers have no tag and are skipped.
                        for (i in 0 until container.childCount) {
                            val child = container.getChildAt(i)
                            if (child.visibility == View.VISIBLE &&
                                child.tag is PlaceholderBase &&
                                isPointInView(rawX, rawY, child)) {
                                tag = child.tag
                                break
                            }
                        }

                        // Lifting outside every row dispatches nothing and leaves the panel open.
                        if (tag is PlaceholderBase) {
                            ToastHelper5(context).show(0)
                            // Tag objects are matched by equality; the index passed on is the
                            // row's position in the built list.
                            when (tag) {
                                is CollectionItemTag -> onCollectionClick(tag.detail, tag.index)
                                MoreCollectionsTag -> onMoreClick()
                                AddCollectionTag -> onAddClick()
                            }
                            dismiss()
                            DialogUtils.onPanelDismissed(this)
                        }
                    }
                }
                // The highlight is cleared on every lift, whether or not a row was picked.
                highlightedView?.let { setItemHighlighted(it, false) }
                highlightedView = null
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                highlightedView?.let { setItemHighlighted(it, false) }
                highlightedView = null
                return true
            }
            else -> return false
        }
    }

    /**
     * Uses the same search order as the lift path in handleTouch, so the highlighted row is the
     * one a lift at that point would pick.
     */
    private fun getTargetView(rawX: Int, rawY: Int): View? {
        if (emptyStateView?.visibility == View.VISIBLE && isPointInView(rawX, rawY, emptyStateView!!)) {
            return emptyStateView
        }
        val container = bubbleContainer ?: return null
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child.visibility == View.VISIBLE &&
                child.tag is PlaceholderBase &&
                isPointInView(rawX, rawY, child)) {
                return child
            }
        }
        return null
    }

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, excluding the right and
     * bottom edges. A view at (100, 200) sized 50 by 40 contains (149, 239) but not (150, 239).
     */
    fun isPointInView(rawX: Int, rawY: Int, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height).contains(rawX, rawY)
    }

    override fun setCollections(detailList: List<CollectionDetail>) {
        val wrappedContext = ThemedContext(context, R.style.y5)
        val container = ViewUtils.getInflater(wrappedContext)
        val content = ViewUtils.inflate(R.layout.igy, container, null)

        bubbleContainer = content.findViewById(R.id.lru)
        collections = detailList

        val emptyView = content.findViewById<View>(R.id.pw3)

        // Reset so that a call with collections leaves no stale empty view for hit-testing.
        emptyStateView = null
        // Counts rows for window centring: 1 in the empty state, otherwise the built collection
        // rows plus the trailing more or add row. Dividers are not counted.
        var itemCount = 0

        // For a null or empty list, only the empty view is shown and the row container is hidden.
        if (collections == null || collections.isNullOrEmpty()) {
            val bubbleView = content.findViewById<View>(R.id.cover)
            SkeletonUtils.applyRoundedCorners(bubbleView, DpConverter.dpToPx(4), null, null, null, null)
            emptyStateView = emptyView

            // With drag dispatch on, touches are routed through a touch listener; otherwise a
            // plain click listener is attached.
            if (FavoriteDragDispatchFlag.isDragDispatchEnabled()) {
                emptyView.setOnTouchListener(ATListenerS363S0100000_26_I1(this, 12))
            } else {
                ViewUtils.bindClickListener(ACListenerS153S0100000_26_I1(this, 127), emptyView)
            }

            ViewUtils.setVisibility(View.VISIBLE, emptyView)
            bubbleContainer?.let { ViewUtils.applyVisibility(View.GONE, it) }
            itemCount = 1
        } else {
            ViewUtils.setVisibility(View.GONE, emptyView)
            bubbleContainer?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }

            // Rows are built from the list that ListUtils3.take returns with 3; the separate size
            // threshold below decides between the more row and the add row.
            val collectionsList = collections?.let { ListUtils3.take(it, 3) }
            if (collectionsList != null) {
                for (i in collectionsList.indices) {
                    val detail = collectionsList[i] as CollectionDetail
                    val itemView = CollectionItemView(context)

                    itemView.setCollectionDetail(detail)
                    // The tag carries the loop index i, which is also logged as order, so
                    // callbacks and events see the same position.
                    itemView.tag = CollectionItemTag(detail, i)

                    if (FavoriteDragDispatchFlag.isDragDispatchEnabled()) {
                        itemView.setOnTouchListener(ATListenerS363S0100000_26_I1(this, 12))
                    } else {
                        ViewUtils.setClickListener(itemView, ACListenerS45S0201000_26_I1(this, detail, i, 6))
                    }

                    bubbleContainer?.addView(itemView)

                    // Each row is followed by a 180 by 0.5 dp divider whose colour falls back to 0
                    // when the attribute does not resolve.
                    bubbleContainer?.let { container ->
                        val divider = View(ThemedContext(context, R.style.y5))
                        val layoutParams = LinearLayout.LayoutParams(
                            DimenUtils.roundToPx(DpConverter.dpToPx(180)),
                            DimenUtils.roundToPx(DpConverter.dpToPx(0.5))
                        )
                        ViewUtils.setLayoutParams(divider, layoutParams)
                        divider.setBackgroundColor(AttrResolver.resolveColor(R.attr.a0p, divider.context) ?: 0)
                        container.addView(divider)
                    }

                    itemCount++

                    if (detail.type == 1 && showWantToGo) {
                        // Reported once per built row of type 1, and only when showWantToGo is
                        // set.
                        AwemeConfigHolder2.getService().onWantToGoShow()
                    }

                    // Logs one show_favourite_collection event per built row with its id, name and
                    // position.
                    val params = ParamBuilder()
                    params.putEncoded("enter_from", enterFrom)
                    params.putEncoded("collection_id", detail.id)
                    params.putEncoded("enter_method", "click_bubble")
                    params.putEncoded("collection_name", detail.name)
                    params.putInt(i, "order")
                    EventTracker2.logEvent("show_favourite_collection", params.values)
                }
            }

            // The full list size decides: four or more collections add a more row, and fewer add
            // an add row.
            if ((collections?.size ?: 0) >= 4) {
                val moreView = CollectionItemView(context)
                ViewUtils.setViewVisibility(moreView.iconView, View.VISIBLE)
                moreView.titleView.setText(moreView.context.getString(R.string.cj1))

                moreView.iconView.setTuxIcon(TuxIconParams().apply {
                    iconRes = R.raw.icon_ellipsis_horizontal_fill
                    tintColorAttr = R.attr.a2c
                    iconWidth = DimenUtils.roundToPx(DpConverter.dpToPx(16))
                    iconHeight = DimenUtils.roundToPx(DpConverter.dpToPx(16))
                })

                // handleTouch matches this tag to call onMoreClick.
                moreView.setTag(MoreCollectionsTag)

                if (FavoriteDragDispatchFlag.isDragDispatchEnabled()) {
                    moreView.setOnTouchListener(ATListenerS363S0100000_26_I1(this, 12))
                } else {
                    ViewUtils.setClickListener(moreView, ACListenerS153S0100000_26_I1(this, 128))
                }

                bubbleContainer?.addView(moreView)
            } else {
                val addView = CollectionItemView(context)
                ViewUtils.setViewVisibility(addView.iconView, View.VISIBLE)
                addView.titleView.setText(addView.context.getString(R.string.cj2))

                addView.iconView.setTuxIcon(TuxIconParams().apply {
                    iconRes = R.raw.icon_plus_fill
                    tintColorAttr = R.attr.a2c
                    iconWidth = DimenUtils.roundToPx(DpConverter.dpToPx(16))
                    iconHeight = DimenUtils.roundToPx(DpConverter.dpToPx(16))
                })

                // handleTouch matches this tag to call onAddClick.
                addView.setTag(AddCollectionTag)

                if (FavoriteDragDispatchFlag.isDragDispatchEnabled()) {
                    addView.setOnTouchListener(ATListenerS363S0100000_26_I1(this, 12))
                } else {
                    ViewUtils.setClickListener(addView, ACListenerS153S0100000_26_I1(this, 129))
                }

                bubbleContainer?.addView(addView)
            }
            // Counts the trailing more or add row.
            itemCount++
        }

        window?.let { currentWindow ->
            currentWindow.attributes?.let { attributes ->
                val anchorY = ArrayUtils.getOrNull(1, anchorLocation) ?: 0
                val anchorBottom = ArrayUtils.getOrNull(3, anchorLocation) ?: 0
                val statusBarHeight = ViewVisibility.getStatusBarHeight(currentWindow.context)
                // Centres all rows on the anchor's vertical midpoint: anchorY 1000, anchorBottom
                // 1100, itemCount 4 and itemHeight 156 give 1050 - 312 - statusBarHeight.
                attributes.y = (anchorY + anchorBottom) / 2 - (itemCount * itemHeight) / 2 - statusBarHeight
            }
        }

        // contentView must be set here before setDragEnabled or dismiss animate it.
        contentView = content
        setContentView(content)

        // In drag-dispatch mode the container also gets its own touch listener.
        if (FavoriteDragDispatchFlag.isDragDispatchEnabled()) {
            bubbleContainer?.setOnTouchListener(ATListenerS363S0100000_26_I1(this, 11))
        }
    }

    /**
     * Collection rows colour their inner backgroundView, while other views, such as the
     * empty-state view, are coloured directly. Clearing sets the background to null rather than
     * restoring an earlier drawable.
     */
    fun setItemHighlighted(view: View, highlighted: Boolean) {
        if (view is CollectionItemView) {
            if (highlighted) {
                view.backgroundView.setBackgroundColor(
                    AttrResolver.resolveColor(R.attr.a0q, view.context) ?: 0
                )
            } else {
                view.backgroundView.background = null
            }
        } else {
            if (highlighted) {
                view.setBackgroundColor(
                    AttrResolver.resolveColor(R.attr.a0q, context) ?: 0
                )
            } else {
                view.background = null
            }
        }
    }

    /**
     * A null view or event is left unhandled.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null && event != null) {
            return handleTouch(event)
        }
        return false
    }

    override fun onDragTouch(event: MotionEvent, v: View): Boolean {
        // Ancestors are told not to intercept before the showing check, so this still happens when
        // the panel is hidden and the touch is refused.
        v.parent.requestDisallowInterceptTouchEvent(true)
        if (!isShowing) {
            return false
        }
        // With drag dispatch off, the touch is consumed without being handled.
        return if (FavoriteDragDispatchFlag.isDragDispatchEnabled()) {
            handleTouch(event)
        } else {
            true
        }
    }
}
