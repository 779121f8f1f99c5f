/*
 * Shows auction winner info in a FrameLayout through two stacked ItemSelectCallback views that
 * swap with a slide-and-fade animation. bindInfo creates both views on first use and cancels any
 * running carousel job. For carousel states it launches a CountdownTask2 coroutine on a scope
 * created over Dispatchers2.main. Otherwise it builds one SelectableItem8 and passes it to
 * showData. showData compares the item with currentData to decide between an instant rebind and
 * the animated swap, and resetViews restores the resting positions that the animation starts from.
 */
package app.ui

import app.listeners.AnimatorEndListener2
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.concurrent.CancellationException
import online.lihon.tiktok.R

// Bit 2 of defaultsMask selects the default tag, bit 4 resets the type index to 0.
class AuctionWinnerInfoPanel(layout: FrameLayout, typeIndex: Int, defaultsMask: Int) :
    BaseAuctionView<FrameLayout, AuctionCardState>(layout, if ((defaultsMask and 2) != 0) "auction_winner_info" else null) {

    /**
     * At rest, primaryView is opaque at the top and secondaryView is transparent and shifted down
     * by slideDistance.
     */
    var primaryView: ItemSelectCallback? = null
    var secondaryView: ItemSelectCallback? = null
    var currentData: SelectableItem8? = null
    /**
     * Cancelled at the start of every bindInfo, so a new state stops the previous carousel even
     * when the new state is not a carousel.
     */
    var countdownJob: CoroutineJob? = null
    /**
     * Example: defaultsMask 6 gives the "auction_winner_info" tag and typeIndex 0, while
     * defaultsMask 0 gives a null tag and keeps the typeIndex that was passed in.
     */
    val typeIndex: Int = if ((defaultsMask and 4) != 0) 0 else typeIndex
    val slideDistance: Float = DpConverter.dpToPx(18)
    /**
     * Replaced for each animated change and kept so that the next change can cancel it.
     */
    var animatorSet = AnimatorSet()
    val coroutineScope: CoroutineScope2 = CoroutineScopeFactory.create(Dispatchers2.main)

    /**
     * Read once at construction; when true, each child view gets a coloured background so the two
     * views can be told apart.
     */
    val isDebug: Boolean = AuctionDebugSettings.getDebugInfo()?.isDebug ?: false

    /**
     * Null views are skipped, so this can run before bindInfo has created them.
     */
    fun resetViews() {
        val view = primaryView
        if (view != null) {
            ViewUtils2.resetView(view)
            view.setAlpha(1.0f)
        }
        val view2 = primaryView
        if (view2 != null) {
            ViewUtils2.resetView(view2)
            view2.setY(0.0f)
        }
        val view3 = secondaryView
        if (view3 != null) {
            ViewUtils2.resetView(view3)
            view3.setAlpha(0.0f)
        }
        val view4 = secondaryView
        if (view4 != null) {
            ViewUtils2.resetView(view4)
            view4.setTranslationY(this.slideDistance)
        }
    }

    fun bindInfo(state: AuctionCardState) {
        ViewVisibility.setVisibility(View.VISIBLE, this.rootView)

        // The secondary view is added first, so the primary view, added later, is drawn above it.
        if (secondaryView == null) {
            val secondary = ItemSelectCallback(this.typeIndex, this.context)
            // -2 is WRAP_CONTENT for both width and height.
            val layoutParams = FrameLayout.LayoutParams(-2, -2)
            ViewUtils2.resetView(secondary)
            secondary.setLayoutParams(layoutParams)
            if (this.isDebug) {
                val gradientDrawableBuilder = GradientDrawableBuilder()
                gradientDrawableBuilder.colorAttr = R.attr.a2n
                secondary.setBackground(gradientDrawableBuilder.build(secondary.getContext()))
            }
            this.secondaryView = secondary
            (this.rootView as ViewGroup).addView(secondary)
        }
        if (this.primaryView == null) {
            val primary = ItemSelectCallback(this.typeIndex, this.context)
            val layoutParams2 = FrameLayout.LayoutParams(-2, -2)
            ViewUtils2.resetView(primary)
            primary.setLayoutParams(layoutParams2)
            if (this.isDebug) {
                val gradientDrawableBuilder2 = GradientDrawableBuilder()
                gradientDrawableBuilder2.colorAttr = R.attr.a2q
                primary.setBackground(gradientDrawableBuilder2.build(primary.getContext()))
            }
            this.primaryView = primary
            (this.rootView as ViewGroup).addView(primary)
        }

        countdownJob?.cancel(null as CancellationException?)

        if (state.carousel) {
            val cfg = state.carouselCfg
            // A missing config falls back to times -1 and a 2000 ms interval.
            val times = cfg?.times ?: -1
            val intervalMs = cfg?.intervalMs ?: 2000L
            val textStatusList = cfg?.textStatusList

            // An empty or missing text list launches no job, and nothing new is shown for this
            // state.
            if (CollectionUtils6.isNotEmpty(textStatusList)) {
                countdownJob = CoroutineLauncher.launch(
                    coroutineScope, null, null,
                    CountdownTask2(times, textStatusList, this, state, intervalMs, null), 3
                )
            }
        } else {
            // A non-carousel state copies its fields into one item and shows it directly.
            val countdownTime = state.countdownTime
            val auctionId = state.auctionId
            val auctionKey = state.auctionKey
            showData(
                SelectableItem8(
                    countdownTime,
                    auctionId,
                    auctionKey,
                    state.finished,
                    state.textMap,
                    state.typeIndex,
                    state.showOnly,
                    state.animate
                )
            )
        }
    }

    fun showData(data: SelectableItem8) {
        val previous = currentData
        // Rebinds when there is no previous data or when the auction id or typeIndex differs from
        // the shown item.
        if (previous == null || previous.auctionId != data.auctionId || previous.typeIndex != data.typeIndex ||
            (if (previous.countdownTime != previous.countdownTime && previous.finished != true) 0 else 1) !=
            (if (data.countdownTime != data.countdownTime && data.finished != true) 0 else 1)
        ) {

            // The first data, or data with animate false, jumps straight to the resting layout
            // with both views bound to the same item.
            if (this.currentData == null || !data.animate) {
                resetViews()

                primaryView?.bind(data)
                secondaryView?.bind(data)
                this.currentData = data
            } else {
                // The secondary view gets the new item, then the primary slides up by
                // slideDistance over 580 ms while the secondary rises into place; both fades run
                // from 320 ms to 580 ms and end with the slides.
                this.currentData = data
                secondaryView?.bind(data)
                this.animatorSet.cancel()

                val ofFloat = ObjectAnimator.ofFloat(primaryView, "alpha", 1.0f, 0.0f)
                ofFloat.duration = 260L
                ofFloat.startDelay = 320L
                val ofFloat2 = ObjectAnimator.ofFloat(
                    primaryView,
                    "translationY",
                    0.0f,
                    -slideDistance
                )
                ofFloat2.duration = 580L
                val ofFloat3 = ObjectAnimator.ofFloat(secondaryView,"alpha",0.0f,1.0f)
                ofFloat3.duration = 260L
                ofFloat3.startDelay = 320L
                val ofFloat4 = ObjectAnimator.ofFloat(
                    secondaryView, "translationY",
                    slideDistance, 0.0f
                )
                ofFloat4.duration = 580L

                animatorSet = AnimatorSet()
                animatorSet.playTogether(ofFloat2, ofFloat, ofFloat3, ofFloat4)
                animatorSet.addListener(AnimatorEndListener2(this@AuctionWinnerInfoPanel, 2))
                animatorSet.start()
            }
        }
    }
}
