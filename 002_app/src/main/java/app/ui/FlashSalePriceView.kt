/*
 * Renders a flash-sale price block into the root FrameLayout. It shows either a full-width
 * message, or a price, discount or subtitle layout with a gradient curve and a status row. The
 * status row can hold up to two overlapping avatars. resetModel stores the model that supplies
 * price styling and restore data, and bindModel builds and updates the view tree on each call.
 * bindModel keeps lastPriceStatus so that a status change can fade the row out and back in.
 * bindStatus fills the row and can animate a new avatar sliding in. The two animators and the
 * posted refresh runnable are fields, so reset, restore and destroy can cancel them.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView

class FlashSalePriceView(rootView: FrameLayout) :
    BaseFlashSaleView<FrameLayout, FlashSalePriceModel>(rootView) {

    /**
     * Applies price, subtitle and discount styling. It is configured from each model's priceConfig
     * at the start of every non-message bind.
     */
    val binder = PriceTextBinder(PriceBindingFactory(PriceStyleCache()))
    /**
     * Model saved by resetModel with its avatars capped at two. bindModel reads price styling from
     * it, not from its own argument, and restoreState binds it again.
     */
    var model: FlashSalePriceModel? = null
    /**
     * Status from the last bind. Null after a reset or destroy, which makes the next bind apply
     * the status directly with no fade.
     */
    var lastPriceStatus: Int? = null
    /**
     * Sequential fade-out/fade-in of the status row. It is cancelled before a new fade starts and
     * on reset, restore and destroy.
     */
    var fadeAnimator: Animator? = null
    /**
     * Avatar swap animation. While it is non-null a swap is running, and bindStatus then leaves
     * the status text unchanged.
     */
    var swapAnimator: Animator? = null
    var hideRunnable: Runnable? = null
    /**
     * Pending gradient refresh posted on curveView. Any previous one is removed before a new one
     * is posted, so at most one is queued.
     */
    var refreshRunnable: Runnable? = null

    /**
     * The child views are created on first access and then reused across binds. Views given a
     * generated id can be named in ConstraintLayout constraints. The avatar container has no id
     * because no constraint refers to it.
     */
    val constraintLayoutLazy = LazyFactory.create { ConstraintLayout(context).apply { id = View.generateViewId() } }
    val curveViewLazy = LazyFactory.create { GradientCurveView(context).apply { id = View.generateViewId() } }
    val rowLayoutLazy = LazyFactory.create {
        LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
        }
    }
    val avatarContainerLazy = LazyFactory.create { FrameLayout(context) }
    val statusTextLazy = LazyFactory.create { TuxTextView(context).apply { id = View.generateViewId() } }
    val priceTextLazy = LazyFactory.create { TuxTextView(context).apply { id = View.generateViewId() } }
    val subtitleTextLazy = LazyFactory.create { TuxTextView(context).apply { id = View.generateViewId() } }
    val discountLabelLazy = LazyFactory.create { TuxTextView(context).apply { id = View.generateViewId() } }
    val messageTextLazy = LazyFactory.create { TuxTextView(context).apply { id = View.generateViewId() } }

    val contentLayout: ConstraintLayout
        get() = constraintLayoutLazy.value
    val curveView: GradientCurveView
        get() = curveViewLazy.value
    val rowLayout: LinearLayout
        get() = rowLayoutLazy.value
    val avatarContainer: FrameLayout
        get() = avatarContainerLazy.value
    val statusText: TuxTextView
        get() = statusTextLazy.value
    val priceText: TuxTextView
        get() = priceTextLazy.value
    val subtitleText: TuxTextView
        get() = subtitleTextLazy.value
    val discountLabel: TuxTextView
        get() = discountLabelLazy.value
    val messageText: TuxTextView
        get() = messageTextLazy.value

    /**
     * Attaches views only when they have no parent, so repeated binds reuse the same tree. Adding
     * each view before the casts below matters, because addView gives it ConstraintLayout or
     * LinearLayout params and the casts rely on that type.
     */
    override fun bindModel(model: FlashSalePriceModel, animate: Boolean, triggerEntrance: Boolean, fromRestore: Boolean) {
        if (contentLayout.parent == null) {
            root.addView(contentLayout)
        }
        if (priceText.parent == null) {
            contentLayout.addView(priceText)
        }
        if (discountLabel.parent == null) {
            contentLayout.addView(discountLabel)
        }
        if (rowLayout.parent == null) {
            contentLayout.addView(rowLayout)
        }
        if (subtitleText.parent == null) {
            contentLayout.addView(subtitleText)
        }
        if (messageText.parent == null) {
            contentLayout.addView(messageText)
        }
        if (curveView.parent == null) {
            contentLayout.addView(curveView)
        }
        // Fixed-size slot for the avatars at the start of the row. It holds two 18-unit avatars,
        // the second offset by 14 units.
        if (avatarContainer.parent == null) {
            rowLayout.addView(
                avatarContainer,
                LinearLayout.LayoutParams(
                    DimenUtils.toPx(DpConverter.toDp(32)),
                    DimenUtils.toPx(DpConverter.toDp(18))
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            )
        }
        if (statusText.parent == null) {
            // Zero width with weight 1 makes the status text take whatever row width the avatar
            // slot leaves.
            rowLayout.addView(
                statusText,
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                    marginStart = DimenUtils.toPx(DpConverter.toDp(1))
                }
            )
        }
        (priceText.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Price text is anchored to the top-start corner. The curve below hangs from its top.
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            startToStart = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
        }
        val curveParams = curveView.layoutParams as ConstraintLayout.LayoutParams
        // The curve sits under the price's top edge with a 14-unit top margin. It is pinned to the
        // parent's start and bottom.
        curveParams.width = DimenUtils.toPx(DpConverter.toDp(74))
        curveParams.height = DimenUtils.toPx(DpConverter.toDp(36))
        curveParams.startToStart = ConstraintSet.PARENT_ID
        curveParams.topToTop = priceText.id
        curveParams.topMargin = DimenUtils.toPx(DpConverter.toDp(14))
        curveParams.bottomToBottom = ConstraintSet.PARENT_ID
        (rowLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The row starts where the subtitle starts and ends at the parent's end, is capped at
            // 124 units wide, and sits just above the subtitle.
            width = 0
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            startToStart = subtitleText.id
            endToEnd = ConstraintSet.PARENT_ID
            startToEnd = ConstraintSet.UNSET
            topToTop = curveView.id
            bottomToTop = subtitleText.id
            marginStart = 0
            marginEnd = DimenUtils.toPx(DpConverter.toDp(0))
            bottomMargin = DimenUtils.toPx(DpConverter.toDp(2))
            horizontalBias = 0f
            matchConstraintMaxWidth = DimenUtils.toPx(DpConverter.toDp(124))
        }
        (discountLabel.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The discount label is centred vertically on the row and shares its start. The label
            // and the row take the same slot, and the status decides which one is shown.
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            startToStart = subtitleText.id
            startToEnd = ConstraintSet.UNSET
            endToEnd = ConstraintSet.UNSET
            topToTop = rowLayout.id
            bottomToBottom = rowLayout.id
            marginStart = 0
            marginEnd = 0
        }
        (subtitleText.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The subtitle fills the space right of the curve, and its bottom is aligned with the
            // curve's bottom.
            width = 0
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            startToEnd = curveView.id
            endToEnd = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.UNSET
            bottomToBottom = curveView.id
            horizontalBias = 0f
            verticalBias = 0.5f
            marginStart = DimenUtils.toPx(DpConverter.toDp(0))
            marginEnd = DimenUtils.toPx(DpConverter.toDp(0))
        }
        (messageText.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Message text is constrained to all four parent edges. It is the only content shown
            // in message mode.
            width = 0
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            startToStart = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID
        }
        binder.bindConfig(model.priceConfig)
        // Status-row font and colour are applied only when textConfig is present. An unparsable
        // colour string leaves the current colour unchanged.
        model.textConfig?.let { textConfig ->
            statusText.setTuxFont(TuxFontMapper.map(textConfig.font))
            textConfig.color?.toColorInt()?.let(statusText::setTextColor)
        }
        curveView.apply {
            // Unparsable colour strings are dropped. If the list is missing, or no entry survives,
            // ifEmpty turns it into null and the built-in two-colour default is used instead.
            lineColors = model.curveConfig?.lineGradientColors
                ?.mapNotNull { it.toColorInt() }
                ?.ifEmpty { null }
                ?.toIntArray()
                ?: intArrayOf(0xFFFFD9E1.toInt(), 0xFFFE4066.toInt())
            backgroundColors = model.curveConfig?.backgroundGradientColors
                ?.mapNotNull { it.toColorInt() }
                ?.ifEmpty { null }
                ?.toIntArray()
                ?: intArrayOf(0x1AFE2C55, 0x33FFFFFF)
            // Uses the curve's current size, which can be zero before the first layout. The posted
            // refresh further down runs again once a size exists.
            updateGradient(width, height)
            invalidate()
        }
        val info = model.info
        // Message mode applies when statusType is 1 and messageText is non-empty. Everything
        // except the message is hidden, and any queued gradient refresh is dropped because the
        // curve is gone.
        if (isPriceMessageVisible(info)) {
            messageText.text = info.messageText
            messageText.visibility = View.VISIBLE
            subtitleText.visibility = View.GONE
            priceText.visibility = View.GONE
            discountLabel.visibility = View.GONE
            val oldCurveVisibility = curveView.visibility
            curveView.visibility = View.GONE
            // Reports the old and new curve visibility so listeners can react to the change.
            VisibilityNotifier.onVisibilityChanged(oldCurveVisibility, View.GONE, curveView)
            rowLayout.visibility = View.GONE
            refreshRunnable?.let { HandlerHook.viewRemoveCallbacks(curveView, it) }
            refreshRunnable = null
        } else {
            messageText.visibility = View.GONE
            // A null or empty subtitle hides the subtitle view. Otherwise the binder formats it
            // from the title, content and extra parts.
            val subtitleContent = info.subtitleContent
            if (!subtitleContent.isNullOrEmpty()) {
                subtitleText.visibility = View.VISIBLE
                binder.bindSubtitle(subtitleText, info.subtitle, subtitleContent, info.subtitleExtra, context)
            } else {
                subtitleText.visibility = View.GONE
            }
            // An empty price hides the price view but keeps its text in step with the model.
            priceText.text = info.priceText
            priceText.visibility = if (!info.priceText.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The stored model carries the price styling used for the price and discount texts.
            this.model?.priceConfig?.textConfig?.font?.let { font ->
                priceText.setTuxFont(TuxFontMapper.map(font))
            }
            this.model?.priceConfig?.textConfig?.color?.toColorInt()?.let(priceText::setTextColor)
            binder.bindPrice(priceText, discountLabel, info.useSecondaryTag)
            val discountText = info.discountText
            if (!discountText.isNullOrEmpty()) {
                discountLabel.visibility = View.VISIBLE
                val config = this.model?.priceConfig
                // The secondary or primary tag from the stored price config is chosen by
                // info.useSecondaryTag. A null config gives a null tag.
                val discountTag = if (info.useSecondaryTag) {
                    config?.secondaryTag
                } else {
                    config?.primaryTag
                }
                binder.bindDiscount(discountLabel, DefaultPriceStyle(), discountText, discountTag)
                binder.bindDiscountStyle(discountLabel, discountText, discountTag)
            } else {
                discountLabel.visibility = View.GONE
            }
            // The visibility set above is overridden here. The discount label shows only in status
            // 0 with non-empty label text, and the row shows only for a non-zero status. For
            // example, status 2 shows the row and hides the discount, while status 0 does the
            // reverse.
            val priceStatus = model.state.status
            val discountLabelVisible = priceStatus == 0 && discountLabel.text.isNullOrEmpty().not()
            discountLabel.visibility = if (discountLabelVisible) View.VISIBLE else View.GONE
            val oldCurveVisibility = curveView.visibility
            curveView.visibility = View.VISIBLE
            VisibilityNotifier.onVisibilityChanged(oldCurveVisibility, View.VISIBLE, curveView)
            rowLayout.visibility = if (priceStatus != 0) View.VISIBLE else View.GONE
            // Both statuses keep the subtitle to the right of the curve with a zero start margin.
            if (priceStatus == 0) {
                (subtitleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToEnd = curveView.id
                    startToStart = ConstraintSet.UNSET
                    marginStart = DimenUtils.toPx(DpConverter.toDp(0))
                }
            } else {
                (subtitleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToEnd = curveView.id
                    startToStart = ConstraintSet.UNSET
                    marginStart = DimenUtils.toPx(DpConverter.toDp(0))
                }
            }
            // Layout params were changed in place, so these views must be re-laid out for the new
            // constraints to apply.
            subtitleText.requestLayout()
            curveView.requestLayout()
            rowLayout.requestLayout()
            discountLabel.requestLayout()
            refreshRunnable?.let { HandlerHook.viewRemoveCallbacks(curveView, it) }
            // Recompute the curve gradient once the view has its laid-out size.
            refreshRunnable = Runnable {
                curveView.updateGradient(curveView.width, curveView.height)
                curveView.invalidate()
            }.also { refresh ->
                HandlerHook.viewPost(curveView, refresh)
            }
        }
        // In message mode the status row stays hidden. Only the status is recorded, so a later
        // switch back to price mode can compare against it.
        if (isPriceMessageVisible(model.info)) {
            lastPriceStatus = model.state.status
            return
        }
        val currentPriceStatus = model.state.status
        // No fade when animation is off, on the first bind after a reset (null), or when the
        // status is unchanged. Entrance animation and a forced avatar rebuild then come from
        // triggerEntrance and fromRestore.
        if (!animate || lastPriceStatus == null || lastPriceStatus == currentPriceStatus) {
            bindStatus(model.state, animate = triggerEntrance, updateCount = fromRestore)
            lastPriceStatus = model.state.status
            return
        }
        val state = model.state
        fadeAnimator?.cancel()
        // A row that is already hidden and moving to status 0 needs no fade. Avatars and text are
        // cleared at once.
        if (rowLayout.visibility != View.VISIBLE && state.status == 0) {
            cancelSwapAnimation()
            updateStatusTextLayout(avatarCount = 0)
            statusText.text = ""
            lastPriceStatus = currentPriceStatus
            return
        }
        // Fade the status row out, swap its content, then fade it back in.
        val fadeOut = AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(rowLayout, View.ALPHA, rowLayout.alpha, 0f))
            duration = 140L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Runs when the row is fully transparent, so the content swap is not visible.
                    // Status 0 clears the row, and any other status rebinds without avatar
                    // animation.
                    if (state.status == 0) {
                        cancelSwapAnimation()
                        updateStatusTextLayout(avatarCount = 0)
                        statusText.text = ""
                    } else {
                        bindStatus(state, animate = false, updateCount = false)
                    }
                }
            })
        }
        // Fades back to full opacity. Each fade takes 140 ms, so the whole change takes about 280
        // ms.
        val fadeIn = AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(rowLayout, View.ALPHA, rowLayout.alpha, 1f))
            duration = 140L
        }
        fadeAnimator = AnimatorSet().apply {
            playSequentially(fadeOut, fadeIn)
            start()
        }
        // Recorded at once rather than at the end of the fade, so a rebind during the fade
        // compares against the new status.
        lastPriceStatus = currentPriceStatus
    }

    /**
     * Fills the status row by status code. Status 1 shows avatars and text, 2 and 3 show text
     * only, and any other value clears the avatars and text but leaves the row's visibility as it
     * is.
     */
    fun bindStatus(state: PriceDisplayState, animate: Boolean, updateCount: Boolean) {
        when (state.status) {
            1 -> {
                rowLayout.visibility = View.VISIBLE
                val avatars = state.avatars.take(2)
                // Avatars are rebuilt when a rebuild is forced or when the displayed count differs
                // from the new count (at most two). Otherwise the current avatar views stay.
                if (updateCount || avatarContainer.childCount != avatars.size) {
                    val newAvatars = avatars.take(2)
                    // Fewer than two avatars shows none. The container is emptied and later hidden
                    // because avatarCount is 0.
                    if (newAvatars.size < 2) {
                        cancelSwapAnimation()
                    } else if (avatarContainer.childCount < 2) {
                        addAvatars(newAvatars)
                    } else if (!animate) {
                        addAvatars(newAvatars)
                    } else {
                        // Cancelling a running swap fires its end callback while swapAnimator
                        // still references it. That callback rebuilds the container, and the tag
                        // lookups below then find the rebuilt views.
                        swapAnimator?.cancel()
                        val first = avatarContainer.findViewWithTag<View>(AVATAR_TAG_FIRST)
                        if (first == null) {
                            addAvatars(newAvatars)
                        } else {
                            val second = avatarContainer.findViewWithTag<View>(AVATAR_TAG_SECOND)
                            if (second == null) {
                                addAvatars(newAvatars)
                            } else {
                                // Shift the existing avatars, fade out the second one and pop in the newest.
                                val targetFirstX = getAvatarOffsetPx(1)
                                // Example: with index 1 at 14 units, the first avatar moves to 14
                                // and the old second to 18 while it fades, and the incoming avatar
                                // appears at 0.
                                val targetSecondX = targetFirstX + DimenUtils.toPx(DpConverter.toDp(4))
                                val incoming = createAvatarView(context, newAvatars.last())
                                incoming.tag = AVATAR_TAG_INCOMING
                                incoming.alpha = 1f
                                incoming.scaleX = 0f
                                incoming.scaleY = 0f
                                // Pivot at the centre of the 18-unit avatar, so the scale-up grows
                                // from its middle.
                                incoming.pivotX = DimenUtils.toPx(DpConverter.toDp(18)) / 2f
                                incoming.pivotY = DimenUtils.toPx(DpConverter.toDp(18)) / 2f
                                incoming.translationX = getAvatarOffsetPx(0)
                                incoming.translationY = 0f
                                // Highest z so the incoming avatar draws above both existing
                                // avatars, whose z values are 2 and 1.
                                incoming.z = 3f
                                avatarContainer.addView(incoming, avatarLayoutParams())
                                swapAnimator = AnimatorSet().apply {
                                    duration = 600L
                                    playTogether(
                                        ObjectAnimator.ofFloat(first, View.X, first.x, targetFirstX),
                                        ObjectAnimator.ofFloat(second, View.X, second.x, targetSecondX),
                                        ObjectAnimator.ofFloat(second, View.ALPHA, second.alpha, 0f),
                                        ObjectAnimator.ofFloat(incoming, View.SCALE_X, 0f, 1f),
                                        ObjectAnimator.ofFloat(incoming, View.SCALE_Y, 0f, 1f)
                                    )
                                    addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            // The check ignores the end callback of a swap that a
                                            // newer one has replaced, so stale cleanup cannot
                                            // rebuild the container.
                                            if (swapAnimator != animation) return
                                            swapAnimator?.removeAllListeners()
                                            swapAnimator = null
                                            avatarContainer.removeView(incoming)
                                            second.alpha = 1f
                                            second.scaleX = 1f
                                            second.scaleY = 1f
                                            first.translationX = targetFirstX
                                            second.translationX = targetFirstX
                                            first.translationY = 0f
                                            second.translationY = 0f
                                            first.z = 2f
                                            second.z = 1f
                                            first.tag = AVATAR_TAG_FIRST
                                            second.tag = AVATAR_TAG_SECOND
                                            // The rebuild replaces every child, the temporary
                                            // incoming view included, with two resting avatars in
                                            // their final order.
                                            addAvatars(newAvatars)
                                        }
                                    })
                                    start()
                                }
                            }
                        }
                    }
                }
                // A single avatar counts as none. The container is hidden and the status text
                // loses its start margin.
                val avatarCount = if (state.avatars.size >= 2) 2 else 0
                avatarContainer.visibility = if (avatarCount > 0) View.VISIBLE else View.GONE
                updateStatusTextLayout(avatarCount = avatarCount)
                // While a swap is running, the text set before it stays in place.
                if (swapAnimator == null) {
                    statusText.text = state.text
                }
            }
            // Text-only states. The row is shown with any avatars removed.
            2, 3 -> {
                rowLayout.visibility = View.VISIBLE
                cancelSwapAnimation()
                avatarContainer.visibility = View.GONE
                updateStatusTextLayout(avatarCount = 0)
                statusText.text = state.text
            }
            else -> {
                // Unknown or zero status leaves an empty row. Visibility is not changed here and
                // is decided by the caller.
                cancelSwapAnimation()
                updateStatusTextLayout(avatarCount = 0)
                statusText.text = ""
            }
        }
    }

    /**
     * Returns without change if statusText is not yet inside the row and so has no LinearLayout
     * params. Setting layoutParams again makes the new margin take effect.
     */
    fun updateStatusTextLayout(avatarCount: Int) {
        val params = statusText.layoutParams as? LinearLayout.LayoutParams ?: return
        params.width = 0
        params.weight = 1f
        params.marginStart = if (avatarCount > 0) DimenUtils.toPx(DpConverter.toDp(1)) else 0
        statusText.layoutParams = params
        statusText.maxWidth = Int.MAX_VALUE
        statusText.minWidth = 0
    }

    /**
     * Replaces all avatars with at most two. The first has z 2 and offset 0, and the second has z
     * 1 and the 14-unit offset, so the first overlaps the second. Both are tagged so a later swap
     * can find them.
     */
    fun addAvatars(avatars: List<AvatarItem>) {
        avatarContainer.removeAllViews()
        avatars.take(2).forEachIndexed { index, avatar ->
            avatarContainer.addView(
                createAvatarView(context, avatar).apply {
                    tag = if (index == 0) AVATAR_TAG_FIRST else AVATAR_TAG_SECOND
                    z = (2 - index).toFloat()
                    alpha = 1f
                    scaleX = 1f
                    scaleY = 1f
                    translationX = getAvatarOffsetPx(index)
                    translationY = 0f
                },
                avatarLayoutParams()
            )
        }
    }

    /**
     * Prepares for a new model without binding it. Clearing lastPriceStatus stops the next bind
     * from fading. Removing the root's children detaches the content layout, which bindModel adds
     * back because its parent is then null.
     */
    override fun resetModel(model: FlashSalePriceModel) {
        fadeAnimator?.cancel()
        swapAnimator?.cancel()
        cancelPendingRunnables()
        this.model = model.limitAvatars()
        lastPriceStatus = null
        resetPriceViews()
        root.removeAllViews()
    }

    /**
     * Rebinds the stored model without animation. fromRestore makes bindStatus rebuild the avatars
     * even when the count matches. The swap animator is not cancelled here.
     */
    override fun restoreState() {
        fadeAnimator?.cancel()
        cancelPendingRunnables()
        resetPriceViews()
        model?.let { bindModel(model = it, animate = false, triggerEntrance = false, fromRestore = true) }
        refreshBinding(true)
    }

    /**
     * Drops the model and status and detaches the views. The lazily created views stay cached, so
     * a later bind reuses them.
     */
    override fun destroy() {
        fadeAnimator?.cancel()
        swapAnimator?.cancel()
        cancelPendingRunnables()
        resetPriceViews()
        model = null
        lastPriceStatus = null
        root.removeAllViews()
    }

    /**
     * Clears the swap reference as well as cancelling it, so the text update in bindStatus is no
     * longer blocked, and then empties the avatar slot.
     */
    fun cancelSwapAnimation() {
        swapAnimator?.cancel()
        swapAnimator = null
        avatarContainer.removeAllViews()
    }

    /**
     * Each runnable is removed from the view it was posted on, the refresh from curveView and the
     * hide from root.
     */
    fun cancelPendingRunnables() {
        hideRunnable?.let { HandlerHook.viewRemoveCallbacks(root, it) }
        hideRunnable = null
        refreshRunnable?.let { HandlerHook.viewRemoveCallbacks(curveView, it) }
        refreshRunnable = null
    }

    /**
     * Returns the alpha, clip bounds, scale and translation of the root and animated children to
     * neutral values before a rebind.
     */
    fun resetPriceViews() {
        root.alpha = 1f
        root.clipBounds = null
        curveView.clipBounds = null
        subtitleText.scaleX = 1f
        subtitleText.translationX = 0f
        rowLayout.scaleY = 1f
        rowLayout.translationY = 0f
        discountLabel.scaleX = 1f
        discountLabel.translationX = 0f
    }

    companion object {
        /**
         * Tags that let bindStatus find the resting avatars and mark the temporary incoming one.
         */
        private const val AVATAR_TAG_FIRST = "sea_flash_sale_price_avatar_first"
        private const val AVATAR_TAG_SECOND = "sea_flash_sale_price_avatar_second"
        private const val AVATAR_TAG_INCOMING = "sea_flash_sale_price_avatar_incoming"
        private const val AVATAR_STROKE_DP = 1.5f
        /**
         * Padding equals the stroke width, so the image sits inside the white ring.
         */
        private const val AVATAR_PADDING_DP = AVATAR_STROKE_DP
        private const val AVATAR_DIAMETER_DP = 18
        private const val AVATAR_OFFSET_DP = 14

        @JvmStatic
        fun avatarLayoutParams(): FrameLayout.LayoutParams {
            return FrameLayout.LayoutParams(
                DimenUtils.toPx(DpConverter.toDp(AVATAR_DIAMETER_DP)),
                DimenUtils.toPx(DpConverter.toDp(AVATAR_DIAMETER_DP))
            ).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }

        @JvmStatic
        fun getAvatarOffsetPx(index: Int): Float {
            return DimenUtils.toPx(DpConverter.toDp(AVATAR_OFFSET_DP * index)).toFloat()
        }

        @JvmStatic
        fun FlashSalePriceModel.limitAvatars(): FlashSalePriceModel {
            return copy(state = state.copy(avatars = state.avatars.take(2)))
        }

        @JvmStatic
        fun isPriceMessageVisible(info: PriceInfo): Boolean {
            return info.statusType == 1 && !info.messageText.isNullOrEmpty()
        }

        @JvmStatic
        fun createAvatarView(
            context: Context,
            avatarItem: AvatarItem
        ): FrameLayout {
            // Builds a white ringed circle holding the avatar image, wrapped in a container so the
            // image keeps its fixed centred size.
            val container = FrameLayout(context)
            val avatarView = SmartImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setStroke(DimenUtils.toPx(DpConverter.toDp(AVATAR_STROKE_DP)), Color.WHITE)
                    setColor(Color.WHITE)
                }
                setPadding(
                    DimenUtils.toPx(DpConverter.toDp(AVATAR_PADDING_DP)),
                    DimenUtils.toPx(DpConverter.toDp(AVATAR_PADDING_DP)),
                    DimenUtils.toPx(DpConverter.toDp(AVATAR_PADDING_DP)),
                    DimenUtils.toPx(DpConverter.toDp(AVATAR_PADDING_DP))
                )
                val url = avatarItem.avatarImage?.url
                // The image is loaded, clipped to a circle, only for a non-empty URL. Otherwise
                // only the white circle shows.
                if (!url.isNullOrEmpty()) {
                    val request = ImageLoader.load(url)
                    val circleOptions = CircleOptions()
                    circleOptions.roundAsCircle = true
                    request.circleConfig = CircleConfig(circleOptions)
                    request.into(this)
                    request.display()
                }
            }
            container.addView(
                avatarView,
                FrameLayout.LayoutParams(
                    DimenUtils.toPx(DpConverter.toDp(AVATAR_DIAMETER_DP)),
                    DimenUtils.toPx(DpConverter.toDp(AVATAR_DIAMETER_DP)),
                    Gravity.CENTER
                )
            )
            return container
        }
    }
}
