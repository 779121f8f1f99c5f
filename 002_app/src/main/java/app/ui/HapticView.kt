/*
 * Shows and hides a long-press overlay holding a reaction panel and an action panel around a
 * target view. showPopup marks the overlay VISIBLE, sizes it, aligns both panels by the entry
 * position, and leaves them INVISIBLE before launching a coroutine block. updatePosition places
 * the panels and, when space is short, animates the target's translationY through
 * animateTranslationY. hidePopup2 fades and shrinks both panels and the mask, marks the overlay
 * HIDDEN and cancels the launched job. currentDisplayState gates all three, while a running
 * currentAnimator makes showPopup skip its base setup and makes hidePopup2 return early.
 */
package app.ui

import Y.AnimatorListenerA
import Y.AnimatorListenerB
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LongPressConfig
import kotlin.jvm.internal.AwS425S0200000_29_I1

/**
 * 长按弹出浮层，包含表情回应面板和操作面板
 */
class HapticView(context: Context, attrs: AttributeSet) : BasePopup4(context, attrs, 0) {

    /**
     * Holds the target view's translationY animation. It is cancelled before a new one starts and
     * when the overlay hides, so two moves never overlap.
     */
    private var panelAnimator: Animator? = null

    /**
     * The lazy delegates use mode NONE, which skips locking, so these values must only be read
     * from one thread.
     */
    private val reactionHorizontalPaddingPx: Int by lazy(LazyThreadSafetyMode.NONE) { 16.dpx }

    private val reactionVerticalPaddingPx: Int by lazy(LazyThreadSafetyMode.NONE) { 8.dpx }

    private val itemSpacing: Int by lazy(LazyThreadSafetyMode.NONE) { 12.dpx }

    private val topPadding: Int by lazy(LazyThreadSafetyMode.NONE) {
        64.dpx
    }

    private val bottomPadding: Int by lazy(LazyThreadSafetyMode.NONE) {
        48.dpx
    }

    private val leftPadding: Int by lazy(LazyThreadSafetyMode.NONE) {
        24.dpx
    }

    private val rightPadding: Int by lazy(LazyThreadSafetyMode.NONE) { 64.dpx }

    private val defaultActionSidePadding: Int by lazy(LazyThreadSafetyMode.NONE) {
        24.dpx
    }

    /**
     * Reads position from config; it chooses gravity and margins for both panels and is stored as
     * lastEntryState for the hide animation.
     */
    fun showPopup(
        msg: List<IMMessage>,
        popupManager: LongPressPanelShower,
        onActionClick: AwS425S0200000_29_I1,
        config: LongPressConfig
    ) {
        val position = config.position

        // 仅在浮层隐藏且没有动画运行时设置基础视图状态
        if (currentDisplayState == PopupState4.HIDDEN && currentAnimator?.isRunning != true) {
            // 立即设置当前状态
            currentDisplayState = PopupState4.VISIBLE
            // The shower and entry state are stored only on a fresh show. A show call made during
            // a running animation keeps the previous ones.
            longPressPanelShower = popupManager
            lastEntryState = position

            // Prepares the shower before this view's layout and visibility change.
            popupManager.prepare()

            val parent = this.parent
            if (parent is View) {
                val layoutParams = this.layoutParams as ViewGroup.LayoutParams
                // Only a fixed pixel height is replaced. MATCH_PARENT and WRAP_CONTENT are
                // negative and stay as they are. For example, a parent 2000 px tall with 100 top
                // and 50 bottom padding gives 1850. A negative result is clamped to 0.
                if (layoutParams.height >= 0) {
                    val availableHeight =
                        parent.height - parent.paddingTop - parent.paddingBottom
                    layoutParams.height = Math.max(0, availableHeight)
                }
                ViewUtils.setPanelLayoutParams(this, layoutParams)
            }

            ViewUtils.setVisibility(View.VISIBLE, this)
            ViewUtils.setVisibility(View.VISIBLE, backdrop)
        } else {
            PopupLogger.log(
                "popup: setBaseViewStates skipped, state=" +
                    "$currentDisplayState animatorRunning=${currentAnimator?.isRunning == true}"
            )
        }
        // Actions and reactions are set up even when the base state setup above was skipped.
        setupActionsBeforeShow(msg)
        setupReactionsBeforeShow(config.reactionConfig)

        // 设置布局参数
        val selectorLayout = reactionSelectionPanel.layoutParams
        (selectorLayout as? FrameLayout.LayoutParams)?.let { lp ->
            lp.gravity = when (position) {
                Element16.LEFT -> Gravity.START
                Element16.CENTER -> Gravity.CENTER_HORIZONTAL
                Element16.RIGHT -> Gravity.END
            }
            when (position) {
                // The left margin is reduced by the reaction panel's horizontal padding: 24dp −
                // 16dp = 8dp. RIGHT does the same on the other side: 64dp − 16dp = 48dp.
                Element16.LEFT -> lp.applyMarginsRtl(
                    context,
                    left = leftPadding - reactionHorizontalPaddingPx,
                    right = 0
                )

                Element16.CENTER -> lp.applyMarginsRtl(
                    context,
                    left = 0,
                    right = 0
                )

                Element16.RIGHT -> lp.applyMarginsRtl(
                    context,
                    left = 0,
                    right = rightPadding - reactionHorizontalPaddingPx
                )
            }
            ViewUtils.setReactionLayoutParams(reactionSelectionPanel, lp)
        }
        val actionLayout = actionPanel.layoutParams
        (actionLayout as? FrameLayout.LayoutParams)?.let { lp ->
            lp.gravity = when (position) {
                Element16.LEFT -> Gravity.START
                Element16.CENTER -> Gravity.CENTER_HORIZONTAL
                Element16.RIGHT -> Gravity.END
            }
            when (position) {
                // The action panel gets the full side paddings: 24/24dp at LEFT, 24/24dp at CENTER
                // and 24/64dp at RIGHT.
                Element16.LEFT -> lp.applyMarginsRtl(
                    context,
                    left = leftPadding,
                    right = defaultActionSidePadding
                )

                Element16.CENTER -> lp.applyMarginsRtl(
                    context,
                    left = defaultActionSidePadding,
                    right = defaultActionSidePadding
                )

                Element16.RIGHT -> lp.applyMarginsRtl(
                    context,
                    left = defaultActionSidePadding,
                    right = rightPadding
                )
            }
            ViewUtils.setActionLayoutParams(actionPanel, lp)
        }

        // 面板先设为不可见，后续在协程中继续显示流程
        ViewUtils.setVisibility(View.INVISIBLE, reactionSelectionPanel)
        // INVISIBLE keeps both panels measured and laid out, so their heights stay readable later,
        // while nothing is drawn yet.
        ViewUtils.setVisibility(View.INVISIBLE, actionPanel)
        // The launched block gets config, this view, the messages, the click handler and the
        // position. The job is cancelled in hidePopup2.
        CoroutineLauncher.launch(
            scope,
            block = MovingLongPressPopupCoroutine(
                config,
                this,
                msg,
                onActionClick,
                position,
                null
            )
        )
    }

    /**
     * Hiding is ignored unless the overlay is VISIBLE and no show or hide animation is running. A
     * hide requested mid-animation is dropped, not queued.
     */
    override fun hidePopup2(dismissReason: DismissReason) {
        // 仅在浮层可见且没有动画运行时执行隐藏
        if (currentDisplayState != PopupState4.VISIBLE) {
            PopupLogger.log(
                "popup: hidePopup($dismissReason) ignored, state=" +
                    "$currentDisplayState animatorRunning=${currentAnimator?.isRunning == true}"
            )
            return
        }
        if (currentAnimator?.isRunning == true) {
            PopupLogger.log(
                "popup: hidePopup($dismissReason) ignored, state=" +
                    "$currentDisplayState animatorRunning=${currentAnimator?.isRunning == true}"
            )
            return
        }

        // Stops any pending or running target translation so it cannot move after the overlay
        // starts hiding.
        panelAnimator?.cancel()
        panelAnimator = null
        // 立即设置当前状态
        currentDisplayState = PopupState4.HIDDEN

        val animatorSet = AnimatorSet()
        // Three parts run together. Each visible panel fades to 0 and shrinks to 0.8, and the mask
        // fades from 0.85 to 0. For a panel that is not VISIBLE, its end action runs at once and
        // an empty AnimatorSet stands in.
        animatorSet.playTogether(
            AwS425S0200000_29_I1(reactionSelectionPanel, lastEntryState, 75).let { endAction ->
                val reactionAnimator = AnimatorSet().apply {
                    if (reactionSelectionPanel.visibility == View.VISIBLE) {
                        playTogether(
                            ObjectAnimator.ofFloat(reactionSelectionPanel, "alpha", 1f, 0f),
                            ObjectAnimator.ofFloat(reactionSelectionPanel, "scaleX", 1f, 0.8f),
                            ObjectAnimator.ofFloat(reactionSelectionPanel, "scaleY", 1f, 0.8f)
                        )
                        addListener(AnimatorListenerA(endAction, reactionSelectionPanel, 6))
                        interpolator = InterpolatorFactory.standardInterpolator()
                    } else endAction.invoke()
                };
                reactionAnimator
            },
            AwS425S0200000_29_I1(actionPanel, lastEntryState, 74).let { endAction ->
                val actionAnimator = AnimatorSet().apply {
                    if (actionPanel.visibility == View.VISIBLE) {
                        playTogether(
                            ObjectAnimator.ofFloat(actionPanel, "alpha", 1f, 0f),
                            ObjectAnimator.ofFloat(actionPanel, "scaleX", 1f, 0.8f),
                            ObjectAnimator.ofFloat(actionPanel, "scaleY", 1f, 0.8f)
                        )
                        addListener(AnimatorListenerA(endAction, actionPanel, 5))
                        interpolator = InterpolatorFactory.standardInterpolator()
                    } else endAction.invoke()
                };
                actionAnimator
            },
            ObjectAnimator.ofFloat(maskViewContainer, "alpha", 0.85f, 0f),
        )
        // Three listeners are attached to the whole set, two of them carrying dismissReason.
        animatorSet.addListener(AnimatorListenerB(this, 3))
        animatorSet.addListener(AnimatorListenerA(dismissReason, this, 4))
        animatorSet.addListener(AnimatorListenerA(dismissReason, this, 3))
        animatorSet.interpolator = InterpolatorFactory.emphasizedInterpolator()
        // An AnimatorSet's duration applies to its child animations, so both panel sets and the
        // mask run for 200 ms.
        animatorSet.duration = 200L
        animatorSet.start()

        // 保存当前动画
        currentAnimator = animatorSet
        // Cancelling the job launched by showPopup ensures it cannot continue the show flow after
        // hiding has begun.
        launchedJob?.cancel(null)
        launchedJob = null
    }


    /**
     * 更新面板位置，根据可用空间放置面板，必要时移动目标视图
     */
    fun updatePosition(
        targetView: View,
        showReactions: Boolean,
        panelConfig: LongPressConfig.MovingLongPressPanelConfig,
        config: LongPressConfig.LegacyConfig
    ) {
        // Only HIDDEN blocks repositioning. A running animator does not.
        if (currentDisplayState == PopupState4.HIDDEN) {
            PopupLogger.log("popup: updatePosition skipped, popup already hidden")
            return
        }

        // Raising elevation to 5 draws the target above siblings with lower elevation.
        targetView.elevation = 5.0f

        // 计算基础坐标
        val targetLocation = IntArray(2).also { targetView.getLocationOnScreen(it) }
        val anchoredLocation = IntArray(2).also { getLocationOnScreen(it) }

        // anchoredY is the target's top relative to this overlay. For example, a target at screen
        // y 900 with the overlay at 100 gives 800.
        var anchoredY = targetLocation[1] - anchoredLocation[1]
        val effectiveParent = targetView.parent.let { it as? View } ?: targetView

        val density = WindowInsetsHelper.forView(this)
        // System bar insets count only when e2eMode says they apply and the helper is available;
        // otherwise they are 0.
        val statusBarHeight = if (config.e2eMode.isStatusApplied() && density != null) {
            density.insetsFor(1)?.top ?: 0
        } else {
            0
        }

        val navBarHeight = if (config.e2eMode.isNavBarApplied() && density != null) {
            density.insetsFor(2)?.bottom ?: 0
        } else {
            0
        }

        val containerHeight = height

        // A zero height means the overlay is not laid out yet, so no placement can be computed.
        if (containerHeight <= 0) {
            PopupLogger.log("popup: updatePosition aborted, popup height is $containerHeight")
            return
        }

        // 计算有效区域边界（顶部取有效父视图的父视图在屏幕上的位置）
        val effectiveLocation = IntArray(2)
        (effectiveParent.parent as? View)?.getLocationOnScreen(effectiveLocation)
        // If the effective parent has no View parent, the array stays {0, 0}, so effectiveTopY
        // becomes −anchoredLocation[1].
        val effectiveTopY = effectiveLocation[1] - anchoredLocation[1]
        val effectiveHeight = effectiveParent.height
        // spaceBelowEffective is the room under the effective area's bottom. For example,
        // container 2000, top 200 and height 1500 give 300.
        val spaceBelowEffective = containerHeight - effectiveTopY - effectiveHeight

        // 计算各组件高度
        val reactionHeight =
            if (showReactions) reactionSelectionPanel.height - (reactionVerticalPaddingPx * 2) else 0
        // reactionHeight excludes the panel's padding on both sides. With 24 px padding, a 120 px
        // panel counts as 72.
        var targetHeight = targetView.height - targetView.paddingBottom

        // 扣除配置中声明需要避让的顶部组件
        panelConfig.requireHeightAdjustmentTopComponents.forEach { componentId ->
            val componentHeight = measureVerticalMargins(componentId.toInt(), targetView)
            // Top components push the usable top of the target down and shrink its height. Bottom
            // components below only shrink the height. A missing or GONE component adds 0.
            anchoredY += componentHeight
            targetHeight -= componentHeight
        }

        // 扣除配置中声明需要避让的底部组件
        panelConfig.requireHeightAdjustmentBottomComponents.forEach { componentId ->
            targetHeight -= measureVerticalMargins(componentId.toInt(), targetView)
        }

        val actionHeight = actionPanel.height
        // Spacing is added only next to a panel that has height.
        val reactionSpacing = if (reactionHeight > 0) itemSpacing else 0
        val actionSpacing = if (actionHeight > 0) itemSpacing else 0

        // 计算面板区域的边界（加入状态栏与导航栏高度）
        val topBoundary = topPadding + statusBarHeight
        val bottomBoundary = bottomPadding + navBarHeight

        // 目标视图上方放置表情回应面板后，目标视图可用的最小顶部与底部位置
        val topPlacementY = topBoundary + reactionHeight + reactionSpacing
        // This is the lowest bottom the target may reach when placed just under the reaction
        // panel. For example, a top boundary of 200, reaction 72 and spacing 36 put its top at
        // 308. A 400 px target then ends at 708.
        val targetPlacementBottomY = topPlacementY + targetHeight

        // The sum spaceBelowEffective + effectiveHeight equals containerHeight − effectiveTopY.
        // The last check therefore asks whether the target, the action panel and the bottom
        // boundary fit from the effective top to the overlay's bottom. effectiveParent.y is
        // relative to its own parent.
        if (targetPlacementBottomY + actionSpacing + actionHeight + bottomBoundary <= containerHeight &&
            !(targetPlacementBottomY > effectiveParent.height + effectiveParent.y) &&
            targetHeight <= effectiveHeight &&
            targetHeight + actionSpacing + actionHeight + bottomBoundary <= spaceBelowEffective + effectiveHeight
        ) {
            val targetBottomY = anchoredY + targetHeight
            val effectiveBottomY = effectiveTopY + effectiveHeight
            // The target's current bottom must sit inside the effective area and leave room below
            // for the action panel. Otherwise control falls through to the upward move at the end.
            if (targetBottomY <= effectiveBottomY &&
                targetBottomY <= containerHeight - actionSpacing - actionHeight - bottomBoundary
            ) {
                // Nothing moves only when the target's current top also clears both the reaction
                // panel's slot and the effective area's top.
                if (targetPlacementBottomY <= effectiveBottomY &&
                    anchoredY >= topPlacementY &&
                    anchoredY >= effectiveTopY
                ) {
                    // 空间足够：直接围绕目标视图放置面板，无需移动目标视图
                    val reactionY =
                        (anchoredY - reactionHeight - reactionSpacing).toFloat() - reactionVerticalPaddingPx
                    ViewUtils2.resetTransform(reactionSelectionPanel)
                    reactionSelectionPanel.y = reactionY

                    // The action panel sits one spacing below the target's current bottom.
                    ViewUtils.setViewY(actionPanel, targetBottomY + actionSpacing)
                    return
                }

                // 目标视图过高：下移到顶部可用位置
                val placementY = Math.max(topPlacementY, effectiveTopY)
                // The target moves down to the lower of the two allowed tops, so targetY is zero
                // or positive.
                animateTranslationY(
                    targetView = targetView,
                    panelY = placementY - reactionHeight - reactionSpacing - reactionVerticalPaddingPx,
                    targetY = placementY - anchoredY,
                    actionY = targetHeight + placementY + actionSpacing
                )
                return
            }
        }

        // 底部空间不足：上移目标视图，为操作面板留出空间
        val placementY = Math.min(
            containerHeight - bottomBoundary - actionHeight - actionSpacing - targetHeight,
            effectiveTopY + effectiveHeight - targetHeight
        )
        // The target is moved up so that its bottom is as low as the action panel and the
        // effective area's bottom both allow. For example, container 2000, bottom boundary 150,
        // action 300, spacing 36 and target 400 give 1114. The reaction panel is clamped to
        // topBoundary even if that puts it over the target.
        animateTranslationY(
            targetView = targetView,
            panelY = Math.max(topBoundary, placementY - reactionHeight - reactionSpacing) - reactionVerticalPaddingPx,
            targetY = placementY - anchoredY,
            actionY = targetHeight + placementY + actionSpacing
        )
    }

    /**
     * 设置面板位置，并以动画平移目标视图
     */
    fun animateTranslationY(
        targetView: View,
        panelY: Int,
        targetY: Int,
        actionY: Int
    ) {
        // 设置位置属性
        ViewUtils2.resetTransform(reactionSelectionPanel)
        // The panels jump straight to their final positions. Only the target view is animated.
        reactionSelectionPanel.y = panelY.toFloat()
        ViewUtils.setViewY(actionPanel, actionY)

        panelAnimator?.cancel()

        // With a single value, the animation runs from the target's current translationY to
        // targetY, so repeated calls continue from wherever it stopped.
        panelAnimator = ObjectAnimator.ofFloat(
            targetView,
            "translationY",
            targetY.toFloat()
        ).apply {
            // The move starts 200 ms after this call and lasts 200 ms.
            startDelay = 200
            interpolator = InterpolatorFactory.emphasizedInterpolator()
            duration = 200
            ViewUtils.startAnimator(this)
        }
    }

    companion object {
        /**
         * 测量子视图的高度及其上下外边距，视图不可见或查找失败时返回 0
         */
        fun measureVerticalMargins(viewId: Int, parent: View): Int {
            return try {
                val view = parent.findViewById<View>(viewId)

                // Only GONE returns 0. An INVISIBLE view still counts. A missing id gives a null
                // view, whose access throws and is caught below as 0.
                if (view.visibility == View.GONE) return 0

                val measuredHeight = view.height
                // Margins count only when the layout params carry margins; otherwise they are 0.
                val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val bottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

                measuredHeight + topMargin + bottomMargin
            } catch (e: Exception) {
                0
            }
        }
    }

}
