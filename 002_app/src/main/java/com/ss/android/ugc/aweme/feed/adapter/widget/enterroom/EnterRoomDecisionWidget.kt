/*
 * Shows a rotating series of "enter room" decision cards over a live preview item and hides them
 * when the series ends or the item goes away. Entry points (onAttach, onResume and the bottom-card
 * state observer) call startDecision, which filters the room's decision items and schedules
 * showItem on a pausable main-thread timer. Each showItem binds one item into one of at most two
 * recycled DecisionCardView instances and schedules tryNextDecision, which advances the index or
 * ends via handleNoMoreItems, slideOut and resetState. Scrolling, pausing and any pending
 * bottom-card state pause the timer. The observer or tryHide later resumes the pending action
 * instead of restarting.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.enterroom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.BackgroundExecutor
import app.ui.Clock
import app.ui.DecisionCardView
import app.ui.DecisionEligibility
import app.ui.EventFactory
import app.ui.InterestFlags
import app.ui.LiveTagTracker
import app.ui.PausableDelayedTask
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewVisibility
import app.ui.WidgetScope
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.LivePreviewBottomCardVM
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM
import com.ss.android.ugc.aweme.feed.model.live.EnterRoomDecisionInfoItem
import online.lihon.tiktok.R

class EnterRoomDecisionWidget : LiveWatchPreviewWidget() {

    /**
     * Shared bottom-card view model; its flags block or resume the schedule, and its isShowing
     * flag is set to true while a card is displayed.
     */
    val livePreviewBottomCardVM: LivePreviewBottomCardVM? by provideViewModelDelegate(
        this,
        LivePreviewBottomCardVM::class,
        WidgetScope.WIDGET,
        { LivePreviewBottomCardVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )

    /**
     * Supplies isReposted, which isSkippable uses to drop items tied to a repost.
     */
    private val feedLiveRepostVM: LiveRepostVM? by provideViewModelDelegate(
        this,
        LiveRepostVM::class,
        WidgetScope.WIDGET,
        { LiveRepostVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )

    private val feedLiveVM: FeedLiveViewHolderVM? by provideViewModelDelegate(
        this,
        FeedLiveViewHolderVM::class,
        WidgetScope.WIDGET,
        { FeedLiveViewHolderVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )

    // Up to two reusable DecisionCardView instances, swapped when the shown item changes
    private val cardViews = ArrayList<DecisionCardView>(2)

    // Delayed task scheduler (supports pause/resume)
    private val delayedTask = PausableDelayedTask(BackgroundExecutor.mainHandler)

    // Reacts to changes of the bottom card states that block showing a decision
    private val lifecycleHelper = Observer<Any?> {
        // Runs on every change of any observed bottom-card value. A blocking state pauses a
        // running schedule. Once no state blocks, a paused schedule resumes where it left off, and
        // a showItem that had stopped to wait (isWaitingForState) is restarted through
        // startDecision.
        if (hasPendingState()) {
            if (delayedTask.isScheduled) {
                delayedTask.pause()
            }
        } else if (delayedTask.isPaused) {
            delayedTask.runPendingAction()
        } else if (isWaitingForState) {
            startDecision()
        }
    }

    // Internal state
    private var isVisibleNow = false
    /**
     * True once any card has been shown and until resetState or clearState. It decides between the
     * fade-in of the first card and a slide swap.
     */
    private var isCardVisible = false
    /**
     * Set on scroll so that a pending showItem returns without showing anything. Cleared again on
     * attach and resume.
     */
    private var isHidden = false
    /**
     * Set when showItem finds a blocking state. It tells the observer to call startDecision once
     * the state clears.
     */
    private var isWaitingForState = false
    /**
     * Gates the slide-out in startDecision when every item was already shown.
     */
    private var isScrollingCompleteState = false
    /**
     * The card currently on screen. After a slide swap it is updated only in the animation end
     * action.
     */
    private var currentVisibleCardView: DecisionCardView? = null
    private var animator: ValueAnimator? = null
    private var decisionContainer: View? = null
    /**
     * Index into the filtered item list passed to showItem, not into the room's full list.
     */
    private var currentIndex = 0
    /**
     * Ids already displayed in this attachment. It prevents a repeated show event and lets
     * startDecision resume from the first unseen item.
     */
    private val displayedDecisionIds = mutableSetOf<Long>()

    override fun getLayoutId() = R.layout.dla

    override fun onCreate() {

    }

    override fun onInit(vararg initParams: Any?) {
    }

    /**
     * Registers the same observer on all ten bottom-card values, so a change in any of them
     * re-evaluates hasPendingState.
     */
    override fun onLoad(vararg loadParams: Any?) {
        super.onLoad(*loadParams)
        livePreviewBottomCardVM?.let { vm ->
            vm.isOpen.observe(this, lifecycleHelper)
            vm.isPreviewing.observe(this, lifecycleHelper)
            vm.isSwitching.observe(this, lifecycleHelper)
            vm.isBlocked.observe(this, lifecycleHelper)
            vm.isMuted.observe(this, lifecycleHelper)
            vm.pendingCount.observe(this, lifecycleHelper)
            vm.unreadCount.observe(this, lifecycleHelper)
            vm.queuedCount.observe(this, lifecycleHelper)
            vm.isReady.observe(this, lifecycleHelper)
            vm.isLoading.observe(this, lifecycleHelper)
        }
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    /**
     * Any scroll state change pauses a running schedule and marks the widget hidden. Nothing is
     * resumed here; onAttach or onResume does that.
     */
    override fun onScrollStateChanged(scrollState: Int) {
        isScrollSettled = false
        isHidden = true
        if (delayedTask.isScheduled) {
            delayedTask.pause()
        }
    }

    override fun onResume() {
        if (isVisibleNow) {
            isHidden = false
            // A paused schedule is resumed by tryHide; only when nothing is paused does the
            // sequence start fresh.
            if (!tryHide()) {
                startDecision()
            }
        }
    }

    /**
     * Clears the timer in place (callbacks, action, flags, start time) rather than pausing it, so
     * no step fires after destruction. Unlike onUnload, it also clears isShowing and leaves the
     * view transparent and hidden.
     */
    override fun onDestroy() {
        delayedTask.handler.removeCallbacks(delayedTask.tickRunnable)
        delayedTask.pendingAction = null
        delayedTask.isScheduled = false
        delayedTask.isPaused = false
        delayedTask.startedAt = -1L
        animator?.cancel()
        resetTranslation()
        livePreviewBottomCardVM?.isShowing?.let { data ->
            if (data.value == true) {
                data.value = false
            }
        }
        clearState()
        getView()?.let { ViewUtils.setAlpha(it, 0f) }
        getView()?.let { ViewVisibility.hide(it) }
    }

    override fun onPause() {
        super.onPause()
        isVisibleNow = false
        if (delayedTask.isScheduled) {
            delayedTask.pause()
        }
    }

    /**
     * Same timer and animation teardown as onDestroy, but it leaves the view's visibility and the
     * isShowing flag unchanged.
     */
    override fun onUnload() {
        delayedTask.handler.removeCallbacks(delayedTask.tickRunnable)
        delayedTask.pendingAction = null
        delayedTask.isScheduled = false
        delayedTask.isPaused = false
        delayedTask.startedAt = -1L
        animator?.cancel()
        resetTranslation()
        clearState()
    }

    fun resetTranslation() {
        getDecisionContainer()?.let { ViewUtils.setTranslationY(it, 0f) }
    }

    /**
     * Resets all per-item progress, including the shown-id set, so the next attach starts from
     * index 0. The cached container is dropped so it is looked up again from the next holder.
     */
    fun clearState() {
        isCardVisible = false
        isScrollingCompleteState = false
        isHidden = false
        isWaitingForState = false
        currentIndex = 0
        displayedDecisionIds.clear()
        currentVisibleCardView = null
        // The trace is zeroed so no stale decision id or 1-based index stays on the room state.
        currentRoomState()?.decisionTrace?.apply {
            decisionId = 0L
            decisionIndex = 0
        }
        decisionContainer = null
    }

    override fun onAttach(position: Int) {
        super.onAttach(position)
        isVisibleNow = true
        isHidden = false
        if (!tryHide()) {
            startDecision()
        }
    }

    /**
     * Returns true only when a paused schedule exists. The container is shown again if a card was
     * up, and the paused action runs unless a bottom-card state still blocks it; in that case the
     * observer resumes it later.
     */
    fun tryHide(): Boolean {
        if (delayedTask.isPaused) {
            // Show the card again and resume the paused schedule unless a blocking state is pending
            if (isCardVisible) {
                getView()?.let { ViewVisibility.show(it) }
            }
            if (!hasPendingState()) {
                delayedTask.runPendingAction()
            }
            return true
        }
        return false
    }

    /**
     * Any single true flag or any positive count blocks a card. A missing view model never blocks,
     * and a null count counts as 0.
     */
    fun hasPendingState(): Boolean {
        val vm = livePreviewBottomCardVM ?: return false
        return vm.isOpen.value == true ||
            vm.isLoading.value == true ||
            vm.isPreviewing.value == true ||
            vm.isSwitching.value == true ||
            vm.isBlocked.value == true ||
            vm.isMuted.value == true ||
            (vm.pendingCount.value ?: 0) > 0 ||
            (vm.unreadCount.value ?: 0) > 0 ||
            (vm.queuedCount.value ?: 0) > 0 ||
            vm.isReady.value == true
    }

    /**
     * Expiry applies only when hasExpireTime is set and expireAt is positive. For example, with
     * expireAt 0 the item never expires. Repost-related items are dropped only while the repost
     * view model reports isReposted.
     */
    fun isSkippable(item: EnterRoomDecisionInfoItem): Boolean {
        val isReposted = feedLiveRepostVM?.isReposted == true
        if (item.hasExpireTime && item.expireAt > 0L && Clock.now() >= item.expireAt) {
            return true
        }
        return isReposted && item.relatedToRepost
    }

    /**
     * Bails out and resets when the room is not eligible, has no decision info, or every item is
     * skippable. Otherwise it clears any earlier schedule before choosing a start index, so two
     * sequences never run at once.
     */
    fun startDecision() {
        if (!DecisionEligibility.isEligible(currentRoomState())) {
            resetState()
            return
        }

        val allItems = currentRoomState()?.roomStruct?.enterroomdecisioninfo?.decisionInfoList.orEmpty()
        val watchedItems = allItems.filter { !isSkippable(it) }
        val room = currentRoomState()?.roomStruct
        val decisionInfo = room?.enterroomdecisioninfo
        val decisionInfoNonNull = room?.let { decisionInfo }

        if (watchedItems.isEmpty() || decisionInfoNonNull == null) {
            resetState()
            return
        }

        // Resets the timer by hand so that a paused or scheduled action from an earlier call
        // cannot fire alongside the new one.
        delayedTask.handler.removeCallbacks(delayedTask.tickRunnable)
        delayedTask.pendingAction = null
        delayedTask.isScheduled = false
        delayedTask.isPaused = false
        delayedTask.startedAt = -1L

        // Resume from the first item not shown yet; if all were shown, only slide out.
        val startIndex = run {
            // Example: with shown ids {10} and filtered ids [10, 11], the start index is 1. With
            // shown ids {10, 11}, none is unseen, and the return inside run leaves startDecision
            // itself without scheduling.
            val firstNonShownIndex = watchedItems.indexOfFirst { !displayedDecisionIds.contains(it.decisionId) }
            if (displayedDecisionIds.isEmpty()) {
                0
            } else {
                if (firstNonShownIndex < 0) {
                    if (decisionInfoNonNull.enableDisappear && !isScrollingCompleteState && isCardVisible) {
                        slideOut()
                    }
                    return
                }
                firstNonShownIndex
            }
        }
        currentIndex = startIndex

        // Pre-allocate needed card views
        var neededViews = if (watchedItems.size >= 2) 2 else 1
        neededViews = neededViews.coerceIn(1, 2)
        while (cardViews.size < neededViews) {
            if (obtainCardView() == null) break
        }

        // The delay is configured in seconds. For example, 3 gives 3000 ms, and 0 or a negative
        // value falls back to 1000 ms.
        val delayMs = (decisionInfoNonNull.displayDelay * 1000L)
        val safeDelay = if (delayMs > 0L) delayMs else 1000L

        delayedTask.schedule(safeDelay) {
            showItem(watchedItems)
        }
    }

    // Shows the item at currentIndex, swapping between the recycled card views.
    fun showItem(items: List<EnterRoomDecisionInfoItem>) {
        // Returns silently while the item is detached or hidden. A later onAttach or onResume
        // re-enters through tryHide or startDecision.
        if (!isVisibleNow || isHidden) return

        if (currentIndex >= items.size) {
            handleNoMoreItems()
            return
        }

        // ListProtector.get is used for the indexed read; the bound check above already covers the
        // upper end.
        val item = ListProtector.get(items, currentIndex)

        // Skip items that should not be displayed
        if (isSkippable(item)) {
            tryNextDecision(items)
            return
        }

        // A blocking UI state is pending: wait until it clears
        if (hasPendingState()) {
            // Nothing is scheduled on this path, so progress stops until the observer sees the
            // state clear and calls startDecision.
            isWaitingForState = true
            return
        }
        isWaitingForState = false

        val alreadyShown = displayedDecisionIds.contains(item.decisionId)
        getView()?.let { ViewVisibility.show(it) }

        // The first card fades in with the whole container. Later cards slide inside the
        // container.
        if (!isCardVisible) {
            // First item: use first card view fade-in
            showFirstCard(item)
        } else {
            val outgoing = currentVisibleCardView
            if (outgoing == null) {
                // Unexpected; fallback to first card behavior
                showFirstCard(item)
            } else {
                // slide out previous current + slide in incoming
                outgoing.onRecycleFromList()
                val incoming = pickOtherCardView(outgoing)
                if (incoming != null) {
                    incoming.onBindDataToList(item, InterestFlags.flag.value)

                    // The slide distance is the outgoing card's height, or the incoming card's
                    // height if the outgoing one is not laid out. With neither measured, the cards
                    // are swapped at once without animation.
                    val containerHeight = (outgoing.height.takeIf { it > 0 }
                        ?: incoming.height).toFloat()
                    if (containerHeight <= 0f) {
                        outgoing.onRecycleFromList()
                        ViewVisibility.hide(outgoing)
                        ViewUtils.translateY(outgoing, 0f)
                        ViewUtils.translateY(incoming, 0f)
                        ViewUtils2.enableHardwareLayer(incoming)
                        incoming.alpha = 1f
                        ViewVisibility.show(incoming)
                        currentVisibleCardView = incoming
                    } else {
                        // Earlier card slides are cancelled first. For example, with a height of
                        // 200 the incoming card starts at +200 while the outgoing card moves to
                        // -200, both over 300 ms.
                        cancelCardAnimations()
                        ViewUtils.translateY(incoming, containerHeight)
                        ViewUtils2.enableHardwareLayer(incoming)
                        incoming.alpha = 1f
                        ViewVisibility.show(incoming)
                        outgoing.animate().translationY(-containerHeight).setDuration(300).start()
                        incoming.animate().translationY(0f).setDuration(300)
                            .withEndAction {
                                ViewVisibility.hide(outgoing)
                                ViewUtils.translateY(outgoing, 0f)
                                currentVisibleCardView = incoming
                            }
                            .start()
                    }
                }
            }
        }
        isCardVisible = true
        livePreviewBottomCardVM?.isShowing?.value = true
        // decisionIndex is 1-based: currentIndex 0 is traced as 1.
        currentRoomState()?.decisionTrace?.let { trace ->
            trace.decisionId = item.decisionId
            trace.decisionIndex = currentIndex + 1
        }
        // The show event is reported only the first time a decision id is displayed, and only when
        // the room struct is present.
        if (!alreadyShown) {
            displayedDecisionIds.add(item.decisionId)
            val state = currentRoomState()
            if (state != null) {
                val room = state.roomStruct
                if (room != null) {
                    val event = EventFactory.create("livesdk_bottom_interest_reason_show")
                    event.appendParam(state.enterFromMerge, "enter_from_merge")
                    event.appendParam("live_cell", "enter_method")
                    event.appendParam("bottombar", "style")
                    event.appendParams(LiveTagTracker.commonParams(state))
                    event.appendParam("click", "action_type")
                    event.appendParam(state.roomStruct?.owner?.followStatus, "follow_status")
                    event.appendParam(room.id, "room_id")
                    event.appendParam(room.anchorId, "anchor_id")
                    event.report()
                }
            }
        }

        // Without decision info, nothing is scheduled and the current card stays on screen.
        val decisionInfo = currentRoomState()?.roomStruct?.enterroomdecisioninfo ?: return
        val displayDurationMs = decisionInfo.singleDisplayDuration * 1000L
        // Configured in seconds. For example, 4 gives 4000 ms, and 0 falls back to 5000 ms.
        val displayDelayMs = if (displayDurationMs > 0L) displayDurationMs else 5000L
        delayedTask.schedule(displayDelayMs) {
            tryNextDecision(items)
        }
    }

    /**
     * Stops all card and container motion, hides every other card, and resets their offsets. The
     * chosen card is bound and made visible before the container fade-in.
     */
    fun showFirstCard(item: EnterRoomDecisionInfoItem) {
        val container = getView() ?: return
        cancelCardAnimations()
        animator?.cancel()
        container.animate().cancel()
        ViewUtils.setTranslationY(container, 0f)

        // With a null current card, pickOtherCardView returns the first recycled card.
        val firstCard = pickOtherCardView(null) ?: return
        cardViews.forEach {
            if (it !== firstCard) {
                it.onRecycleFromList()
                ViewVisibility.hide(it)
                ViewUtils.translateY(it, 0f)
            }
        }
        firstCard.onBindDataToList(item, InterestFlags.flag.value)
        ViewUtils.translateY(firstCard, 0f)
        ViewUtils2.enableHardwareLayer(firstCard)
        firstCard.alpha = 1f
        ViewVisibility.show(firstCard)
        currentVisibleCardView = firstCard
        ViewVisibility.show(container)

        // The container rises from its measured height to 0 and fades from 0 to 1. For example, a
        // height of 120 gives a starting offset of 120.
        startAnimation(
            startY = measureHeight().toFloat(), endY = 0f,
            startAlpha = 0f, endAlpha = 1f) {
            animator = null
        }
    }

    /**
     * Measures the widget view offscreen. The width is capped by the view's own width or, if that
     * is 0, its parent's width, and the height is unbounded. It returns 0 when no view exists.
     */
    fun measureHeight(): Int {
        val container = getView() ?: return 0
        val width = container.width.takeIf { it > 0 }
            ?: (container.parent as? View)?.width
            ?: 0
        val widthSpec = if (width > 0)
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        else
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        container.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return container.measuredHeight
    }

    /**
     * Advances only if the very next item exists and has not been shown. For example, with shown
     * ids {1, 2} and items [1, 2], calling it at index 0 finds id 2 already shown and ends the
     * sequence. It never searches beyond the next index.
     */
    fun tryNextDecision(items: List<EnterRoomDecisionInfoItem>) {
        val nextIndex = currentIndex + 1
        if (nextIndex < items.size && !displayedDecisionIds.contains(ListProtector.get(items, nextIndex).decisionId)) {
            currentIndex = nextIndex
            showItem(items)
            return
        }
        handleNoMoreItems()
    }

    /**
     * When disappearing is disabled, the last card stays visible and nothing is scheduled.
     */
    fun handleNoMoreItems() {
        val room = currentRoomState()?.roomStruct
        val decisionInfo = room?.enterroomdecisioninfo
        val enableDisappear = decisionInfo?.enableDisappear == true

        if (enableDisappear) {
            if (!isCardVisible) {
                resetState()
                return
            }
            slideOut()
        }
    }

    /**
     * Slides the container down by its current height, or by its measured height if not laid out,
     * while fading it out. resetState runs only if the animation is not cancelled.
     */
    fun slideOut() {
        val container = getView() ?: return
        currentVisibleCardView?.onRecycleFromList()

        val hadSize = container.height > 0

        val exitHeight = if (hadSize) container.height
        else measureHeight()

        startAnimation(startY = 0f, endY = exitHeight.toFloat(), startAlpha = 1f, endAlpha = 0f) {
            resetState()
        }
    }

    /**
     * Hides the container and recycles every card. If the container is already GONE, only the
     * current-card reference is cleared, and the animation and card teardown is skipped.
     */
    fun resetState() {
        isCardVisible = false
        isWaitingForState = false
        livePreviewBottomCardVM?.isShowing?.let { data ->
            if (data.value == true) {
                data.value = false
            }
        }
        currentRoomState()?.decisionTrace?.apply {
            decisionId = 0L
            decisionIndex = 0
        }

        val container = getView() ?: return
        if (container.visibility == View.GONE) {
            currentVisibleCardView = null
            return
        }

        animator?.cancel()

        resetTranslation()

        container.animate().cancel()
        cancelCardAnimations()
        ViewVisibility.hide(container)
        ViewUtils.setAlpha(container, 0f)
        ViewUtils.setTranslationY(container, 0f)

        cardViews.forEach {
            it.onRecycleFromList()
            ViewVisibility.hide(it)
            ViewUtils.translateY(it, 0f)
        }
        currentVisibleCardView = null
    }

    fun cancelCardAnimations() {
        cardViews.forEach { card ->
            card.animate().cancel()
        }
    }

    /**
     * Looked up once from the current holder's container view and cached until clearState clears
     * it. It is the view that receives the vertical offset in startAnimation.
     */
    fun getDecisionContainer(): View? {
        if (decisionContainer == null) {
            decisionContainer = (currentHolderOrNull()?.containerView as? ViewGroup)
                ?.findViewById<View>(R.id.o2_)
        }
        return decisionContainer
    }

    /**
     * Interpolates linearly over 300 ms. The offset goes to the decision container and the alpha
     * to the widget view. For example, at p = 0.5 going from 120 to 0 and from alpha 0 to 1, y is
     * 60 and alpha is 0.5.
     */
    fun startAnimation(
        startY: Float,
        endY: Float,
        startAlpha: Float,
        endAlpha: Float,
        onEnd: () -> Unit
    ) {
        val container = getView() ?: run { return }
        val container2 = getDecisionContainer()
        animator?.cancel()
        ViewVisibility.show(container)
        ViewUtils.setAlpha(container, startAlpha)
        if (container2 != null) {
            ViewUtils.setTranslationY(container2, startY)
        }

        // ValueAnimator calls onAnimationEnd after a cancel too. This flag keeps onEnd for natural
        // completion only, so a superseded animation does not reset state.
        var canceled = false
        val anim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener { valueAnimator ->
                val p = valueAnimator.animatedValue as Float
                val y = startY + (endY - startY) * p
                val a = startAlpha + (endAlpha - startAlpha) * p
                if (container2 != null) {
                    ViewUtils.setTranslationY(container2, y)
                }
                container.alpha = a
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!canceled) {
                        onEnd.invoke()
                    }
                }
            })
        }

        anim.start()
        // Stored after start so that the next startAnimation, showFirstCard, resetState or
        // teardown can cancel it.
        animator = anim
    }

    /**
     * Creates a hidden full-width card and adds it to the widget view. After two cards exist, it
     * returns the last one instead of creating more.
     */
    fun obtainCardView(): DecisionCardView? {
        val container = getView() as? ViewGroup ?: return null
        if (cardViews.size >= 2) return cardViews.last()
        val cardView = DecisionCardView(container.context)
        ViewVisibility.hide(cardView)
        container.addView(
            cardView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )
        cardViews.add(cardView)
        return cardView
    }

    /**
     * Returns the first recycled card that is not the given one. With none available, it creates a
     * new card or falls back to the last card.
     */
    fun pickOtherCardView(current: DecisionCardView?): DecisionCardView? {
        val toHide = cardViews.firstOrNull { it !== current }
        if (toHide != null) return toHide
        return obtainCardView() ?: cardViews.last()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
