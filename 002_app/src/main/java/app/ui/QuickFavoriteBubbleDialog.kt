/*
 * Shows a small floating bubble menu beside an anchor rectangle and turns a press, drag and
 * release gesture into one of three callbacks. The bubbles are the first three collections of the
 * list plus an add or more button. setCollections inflates the views that setDragEnabled later
 * animates while it shows the dialog; called the other way round, rootView is still null and no
 * entry animation is posted. Touches from the item container or from handleTouch are hit-tested by
 * findBubbleAt, and highlightBubble records the chosen child in selectedIndex. commitSelection
 * reads that index back from items to fire onAddClick, onMoreClick or onItemClick, then dismisses.
 * The window position comes from the anchor insets returned by the four inset getters.
 */
package app.ui

import Y.ACListenerS153S0100000_26_I1
import Y.ARunnableS122S0100000_26_I1
import Y.ARunnableS22S0400000_26_I1
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import online.lihon.tiktok.R

/**
 * anchorLocation is read as left, top, right and bottom at indexes 0 to 3, and any missing entry
 * counts as 0.
 */
class QuickFavoriteBubbleDialog(
    private val context: Context,
    private val anchorLocation: IntArray,
    private val onAddClick: (() -> Unit),
    private val onItemClick: ((CollectionDetail, Int) -> Unit),
    private val onMoreClick: (() -> Unit),
    private val enterFrom: String?,
) : CollectionDragDialog(context) {

    /**
     * A negative mode makes the inset getters use the lazy delegates below; otherwise they cache
     * into the nullable fields, and both paths yield the same number.
     */
    private val mode = LazyInitConfig.mode

    private var rootView: View? = null
    private var itemContainer: LinearLayout? = null
    /**
     * Holds the item views in the order they are added to itemContainer, so a child index from
     * highlightBubble also indexes this list.
     */
    private val items = mutableListOf<QuickFavoriteItemView>()
    private var collectionDetails: List<CollectionDetail>? = null
    private var dragBounds: List<RectF>? = null
    private var touchBounds: List<RectF>? = null
    /**
     * Child index of the highlighted bubble after RTL mirroring, or -1 when none is highlighted.
     */
    private var selectedIndex = -1

    private val iconSize = DpUtils.dp2px(8)
    private val marginEnd = DpUtils.dp2px(8)
    private val dialogWidth = RoundUtils.roundToInt(DpUtils.dp2px(90))
    private val dialogHeight = RoundUtils.roundToInt(DpUtils.dp2px(56))

    /**
     * Filled on first use by the inset getters when mode is not negative.
     */
    private var cachedLeftInset: Int? = null
    private var cachedRightInset: Int? = null
    private var cachedTopInset: Int? = null
    private var cachedBottomInset: Int? = null

    /**
     * Each delegate exists only when mode is negative, which is the only case in which the getters
     * dereference it with !!.
     */
    private val leftInsetLazy = if (mode < 0) LazyFactory.lazy<Int> { anchorLocation.getOrNull(0) ?: 0 } else null
    private val rightInsetLazy = if (mode < 0) LazyFactory.lazy<Int> { anchorLocation.getOrNull(2) ?: 0 } else null
    private val topInsetLazy = if (mode < 0) LazyFactory.lazy<Int> { anchorLocation.getOrNull(1) ?: 0 } else null
    private val bottomInsetLazy = if (mode < 0) LazyFactory.lazy<Int> { anchorLocation.getOrNull(3) ?: 0 } else null

    init {
        RoundUtils.roundToInt(DpUtils.dp2px(8))
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.3f)
            val windowContext = this.context
            attributes?.apply {
                // Anchoring to the top end, or the top start in RTL, makes x count inward from
                // that edge.
                this.gravity =
                    if (RtlUtils.isRtl()) Gravity.TOP or Gravity.START else Gravity.TOP or Gravity.END
                val screenW = ScreenUtils.getScreenWidth(context)
                val screenH = ScreenUtils.getScreenHeight(context)
                // Uses the shorter screen side, so in landscape the portrait width is used.
                val safeWidth = if (screenW > screenH) screenH else screenW
                val x = if (RtlUtils.isRtl()) {
                    getRightInset() - marginEnd
                } else {
                    // Example in pixels: safeWidth 1080, left inset 900 and marginEnd 24 give x =
                    // 156 from the end edge.
                    safeWidth - getLeftInset() - marginEnd
                }.toInt()
                this.x = x
                val statusBarHeight = ScreenUtils.getStatusBarHeight(windowContext)
                // (top + bottom) / 2 centres on the anchor; with top 1000, bottom 1100, status bar
                // 60, dialogWidth 270 and dialogHeight 168, y = 1050 - 60 - 102 - 84 = 804.
                this.y =
                    (getTopInset() + getBottomInset()) / 2 - statusBarHeight - (dialogWidth - dialogHeight) - dialogHeight / 2
            }
        }
    }

    /**
     * setCollections posts both runnables on itemContainer, and dismiss and setOnDismissListener
     * remove them so that pending ones are dropped.
     */
    private val showRunnable = ARunnableS122S0100000_26_I1(this, 158)
    private val hideRunnable = ARunnableS122S0100000_26_I1(this, 159)

    /**
     * Does not call the base dismiss directly; it posts one runnable holding the fade-out and the
     * two scale animators with flag 0, and only when rootView has a parent, so with no attached
     * root only the callbacks are removed.
     */
    override fun dismiss() {
        itemContainer?.let {
            HandlerHook.viewRemoveCallbacks(it, showRunnable)
            HandlerHook.viewRemoveCallbacks(it, hideRunnable)
        }
        val scaleX = ReboundAnimator.of(rootView, AnimatedProperty.SCALE_X, 0.3f)
        scaleX.setEndValue(1.0f)
        val scaleY = ReboundAnimator.of(rootView, AnimatedProperty.SCALE_Y, 0.3f)
        scaleY.setEndValue(1.0f)
        val fadeOut = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f)
            .apply { interpolator = LinearInterpolator(); duration = 150L }
        rootView?.takeIf { it.parent != null }?.let {
            HandlerHook.viewPost(it, ARunnableS22S0400000_26_I1(fadeOut, scaleX, scaleY, this, 0))
        }
    }

    /**
     * Returns without registering when the context does not resolve to an activity; otherwise it
     * registers a ConfigChangeDismisser for this dialog under the activity's hash code.
     */
    override fun onAttachedToWindow() {
        val activity = ContextUtils.findActivity(context) ?: return
        val listener = ConfigChangeDismisser(this)
        ActivityTracker3.register(activity.hashCode(), listener)
    }

    companion object {
        // Dismisses the dialog without the exit animation.
        @JvmStatic
        fun dismissWithoutAnimation(dialog: QuickFavoriteBubbleDialog) {
            // Goes through superDismiss because a companion function cannot call super on the
            // instance.
            dialog.superDismiss()
        }
    }

    override fun setDragEnabled(enabled: Boolean) {
        // show() goes through the privacy action interceptor, which may swap the target or skip the call
        val cert = CertToken(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLl2EYAwyyYek258TcqX2VnWFmhdvX3GcoTIr0n99LjtwDzG0bD6y972eFCai9+IvO1Q9NovScKj//RSavUht+gHSE52My4=",
            null,
        )
        val result = ActionInterceptor().intercept(
            300000,
            "com/ss/android/ugc/aweme/favorites/business/collection/quickfavorite/AbstractQuickFavoritePanelDialog",
            "show", this, arrayOf<Any>(), "void", CallInfo(false, "()V", cert),
        )
        // When the interceptor did not handle the call, a BaseDialog found in args[0] is shown in
        // place of this, and a null first argument falls back to this.
        if (!result.handled) {
            val args = result.args
            val target = (args?.get(0) as BaseDialog?) ?: this
            target.show()
        }
        val scaleX = ReboundAnimator.of(rootView, AnimatedProperty.SCALE_X, 1.0f)
        scaleX.setEndValue(0.3f)
        val scaleY = ReboundAnimator.of(rootView, AnimatedProperty.SCALE_Y, 1.0f)
        scaleY.setEndValue(0.3f)
        val fadeIn = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f).apply {
            interpolator = LinearInterpolator(); duration = 150L
        }
        // Posted only when the root is attached, so calling this before setCollections shows the
        // dialog without animating it.
        rootView?.takeIf { it.parent != null }?.let {
            HandlerHook.viewPost(it, ARunnableS22S0400000_26_I1(fadeIn, scaleX, scaleY, this, 1))
        }
        ToastHelper5(context).performHaptic(0)
    }

    /**
     * Mirrors the index in RTL layouts: with 4 children, index 0 becomes 3 and index 3 becomes 0,
     * while -1 stays -1. If the container is missing, 4 is used as the child count.
     */
    fun highlightBubble(index: Int) {
        val resolved = if (index >= 0 && LocaleUtils.isRtl(context)) {
            (itemContainer?.childCount ?: 4) - 1 - index
        } else {
            index
        }

        // Nothing is animated when the same bubble is hit again, so repeated MOVE events over one
        // bubble give a single haptic.
        if (resolved != selectedIndex) {
            // getChildAt returns null for -1 or an out-of-range index, so the first highlight has
            // no old view to reset.
            val old = itemContainer?.getChildAt(selectedIndex) as? QuickFavoriteItemView
            if (old != null) {
                old.bubble.animate().scaleX(1f).scaleY(1f)
                ViewUtils.setLabelVisibility(old.label, 4)
            }

            if (resolved != -1) {
                val now = itemContainer?.getChildAt(resolved) as? QuickFavoriteItemView
                if (now != null) {
                    ToastHelper5(now.context).performHaptic(0)
                    // The chosen bubble grows to 1.44 times its size while its label slides up
                    // from one label height and fades in.
                    now.bubble.animate().scaleX(1.44f).scaleY(1.44f)
                    ViewUtils.setLabelVisibility(now.label, 0)
                    ViewUtils.startAnimator(
                        ObjectAnimator.ofFloat(
                            now.label,
                            "translationY",
                            now.label.height.toFloat(),
                            0f,
                        ),
                    )
                    ViewUtils.startAnimator(ObjectAnimator.ofFloat(now.label, "alpha", 0f, 1f))
                }
            }
        }
        // Stored even when unchanged or -1, so commitSelection always sees the latest hit.
        selectedIndex = resolved
    }

    /**
     * Drops pending show and hide runnables before passing the listener on; before setCollections,
     * itemContainer is still null and nothing is removed.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        itemContainer?.let {
            HandlerHook.viewRemoveCallbacks(it, showRunnable)
            HandlerHook.viewRemoveCallbacks(it, hideRunnable)
        }
        super.setOnDismissListener(listener)
    }

    override fun setCollections(list: List<CollectionDetail>?) {
        val root = ViewUtils.inflate(
            R.layout.cfc,
            ViewUtils.applyTheme(
                ThemedContext(
                    context,
                    R.style.y5,
                ),
            ),
            null,
        )
        rootView = root
        itemContainer = root.findViewById(R.id.lru)
        collectionDetails = list

        // The empty view gets its click listener whether or not the list is empty.
        val emptyView = root.findViewById<View>(R.id.pw3)
        if (emptyView != null) {
            ViewUtils.bindClickListener(ACListenerS153S0100000_26_I1(this, 126), emptyView)
        }

        val details = collectionDetails
        // A null or empty list shows only the empty view and hides the item container.
        if (details == null || details.isEmpty()) {
            ViewOutlineUtils.setRoundedOutline(root.findViewById(R.id.cover),
                DpUtils.dp2px(6),
                null,
                null,
                null,
                null,
            )
            emptyView?.let { ViewUtils.setVisibility(0, it) }
            itemContainer?.let { ViewUtils.setLayoutVisibility(8, it) }
            window?.let { dialogWindow ->
                dialogWindow.attributes?.let {
                    val statusBarHeight = ScreenUtils.getStatusBarHeight(dialogWindow.context)
                    // Leaves out the (dialogWidth - dialogHeight) term used in init, so the empty
                    // state sits lower: with midpoint 1050, dialogHeight 168 and status bar 60, y
                    // = 906 instead of 804.
                    it.y = (getTopInset() + getBottomInset()) / 2 - dialogHeight / 2 - statusBarHeight
                }
            }
        } else {
            emptyView?.let { ViewUtils.setVisibility(8, it) }
            itemContainer?.let { ViewUtils.setLayoutVisibility(0, it) }

            val collectionCount = collectionDetails?.size ?: 0
            val moreButton = QuickFavoriteItemView(context).apply {
                // Four or more collections turn the first slot into a more button and fewer into
                // an add button; this view is always child 0 and items[0].
                if (collectionCount >= 4) {
                    isMoreButton = true
                    ViewUtils.setIconVisibility(icon, 0)
                    label.text = this.context.getString(2131837895)
                    icon.setTuxIcon(
                        TuxIconParams().apply {
                            iconRes = online.lihon.tiktok.R.raw.icon_ellipsis_horizontal_fill
                            tintAttr = R.attr.a2c
                            width = RoundUtils.roundToInt(DpUtils.dp2px(20))
                            height = RoundUtils.roundToInt(DpUtils.dp2px(20))
                        },
                    )
                } else {
                    isAddButton = true
                    ViewUtils.setIconVisibility(icon, 0)
                    label.text = this.context.getString(2131837896)
                    icon.setTuxIcon(
                        TuxIconParams().apply {
                            iconRes = online.lihon.tiktok.R.raw.icon_plus_fill
                            tintAttr = R.attr.a2c
                            width = RoundUtils.roundToInt(DpUtils.dp2px(20))
                            height = RoundUtils.roundToInt(DpUtils.dp2px(20))
                        },
                    )
                }
            }
            items.add(moreButton)
            itemContainer?.addView(moreButton)
            moreButton.bind()

            // Takes the first three collections in reverse and numbers them 2 - order: for [A, B,
            // C], C gets 2, B gets 1 and A gets 0, matching each one's position in the list. The
            // count starts from 2 whatever the size, so [A, B] gets 2 and 1.
            collectionDetails?.take(3)?.reversed()?.forEachIndexed { order, detail ->
                QuickFavoriteItemView(context).apply {
                    collectionDetail = detail
                    val reversed = 2 - order
                    // One show_favourite_collection event is logged per collection bubble, with
                    // the same number sent as order.
                    EventTracker2.logEvent(
                        "show_favourite_collection",
                        ParamBuilder().apply {
                            putEncoded("enter_from", enterFrom)
                            putEncoded("collection_id", detail.id)
                            putEncoded("enter_method", "click_bubble")
                            putEncoded("collection_name", detail.name)
                            putInt(reversed, "order")
                        }.values)
                    setCollectionIndex(reversed)
                    itemContainer?.addView(this)
                    bind()
                    items.add(this)
                }
            }

            // The container forwards its touches to onTouch.
            itemContainer?.setOnTouchListener(this)
            itemContainer?.let { HandlerHook.viewPost(it, showRunnable) }
            itemContainer?.let { HandlerHook.viewPost(it, hideRunnable) }
        }

        setContentView(root)
    }

    override fun handleTouch(event: MotionEvent, view: View): Boolean {
        // Keeps parent views from taking over the gesture while the finger drags across the
        // bubbles.
        view.parent.requestDisallowInterceptTouchEvent(true)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> { commitSelection(); return true }

            MotionEvent.ACTION_MOVE -> {
                findBubbleAt(dragBounds, event.x, event.y)
                return true
            }
        }
        // Other actions, DOWN included, are not consumed.
        return false
    }

    /**
     * Unlike handleTouch, DOWN also hit-tests here, and the test uses touchBounds rather than
     * dragBounds.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE,
            -> {
                findBubbleAt(touchBounds, event.x, event.y)
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                commitSelection()
                return true
            }
        }
        return false
    }

    /**
     * A null list leaves the highlight unchanged. A point outside every rect gives -1 from
     * indexOfFirst, which clears the highlight, and highlightBubble mirrors the rect index in RTL.
     */
    fun findBubbleAt(rects: List<RectF>?, x: Float, y: Float) {
        if (rects != null) {
            val index = rects.indexOfFirst { it.contains(x, y) }
            highlightBubble(index)
        }
    }

    fun commitSelection() {
        // Releasing with nothing highlighted does nothing and leaves the dialog open.
        if (selectedIndex != -1) {
            val bubble = if (selectedIndex != -1) items.getOrNull(selectedIndex) else null
            if (bubble != null) {
                // Add and more buttons take priority; a collection bubble without a
                // collectionDetail fires no callback but still dismisses.
                when {
                    bubble.isAddButton -> onAddClick()
                    bubble.isMoreButton -> onMoreClick()
                    else -> bubble.collectionDetail?.let { onItemClick(it, bubble.collectionDetailIndex) }
                }
            }
            // Clears the highlight before the animated dismiss, then dismissSafely closes the
            // dialog through DialogUtils.
            highlightBubble(-1)
            dismiss()
            DialogUtils.dismissSafely(this)
        }
    }

    /**
     * Reads index 0 of anchorLocation; an array of length 2 yields left and top but 0 for right
     * and bottom.
     */
    fun getLeftInset(): Int {
        if (mode < 0) return leftInsetLazy!!.value
        return cachedLeftInset ?: (anchorLocation.getOrNull(0) ?: 0).also { cachedLeftInset = it }
    }

    fun getRightInset(): Int {
        if (mode < 0) return rightInsetLazy!!.value
        return cachedRightInset ?: (anchorLocation.getOrNull(2) ?: 0).also {
            cachedRightInset = it
        }
    }

    fun getTopInset(): Int {
        if (mode < 0) return topInsetLazy!!.value
        return cachedTopInset ?: (anchorLocation.getOrNull(1) ?: 0).also { cachedTopInset = it }
    }

    fun getBottomInset(): Int {
        if (mode < 0) return bottomInsetLazy!!.value
        return cachedBottomInset ?: (anchorLocation.getOrNull(3) ?: 0).also {
            cachedBottomInset = it
        }
    }

    /**
     * Lets the companion reach the base dismiss, skipping the animated override.
     */
    private fun superDismiss() {
        super.dismiss()
    }
}
