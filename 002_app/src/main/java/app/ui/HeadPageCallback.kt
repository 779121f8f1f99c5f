/*
 * Drives a head pager's reaction to ViewPager2 page events, reading and writing state kept on the
 * HeadManager owner. While the user drags, onPageScrolled blends the pager height between
 * neighbouring pages. onPageSelected then sets the footer "more" flag, swaps holder selection,
 * applies page keys or reveals pendants, notifies listeners and animates the height to the new
 * page. onPageScrollStateChanged maintains owner.isDragging, which decides whether the drag-time
 * blend or the post-selection animation runs.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class HeadPageCallback(val owner: HeadManager) : PageChangeListener2() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Blend the pager height between the current and the next page while dragging
        if (owner.adaptiveHeight == true && owner.isDragging) {
            val heightA = owner.itemHeightAt(position)
            val maxIdx = owner.adapter?.itemCount?.minus(1) ?: 0
            // Clamps the neighbour to the last item. With 3 items at position 2, maxIdx is 2, so
            // nextIdx stays 2 and both heights match.
            val nextIdx = if (position + 1 > maxIdx) maxIdx else position + 1
            // With an empty adapter, maxIdx is -1 and nextIdx becomes -1, so index 0 is used
            // instead of a negative one.
            val heightB = owner.itemHeightAt(if (nextIdx >= 0) nextIdx else 0)
            if (heightA == heightB) return
            // Linear blend: heightA 400, heightB 600 and offset 0.25 give 450.
            val targetHeight = (heightA + positionOffset * (heightB - heightA)).toInt()
            if (targetHeight != owner.layout.viewPager2.height) {
                owner.updateHeight(targetHeight)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        if (position < 0) return
        // First-glide state is only touched for selections not caused by DEFAULT_SELECT. It is
        // passed true when no firstGlideTask exists yet, unless the head data context is skipped.
        if (owner.scrollSource != ScrollSource.DEFAULT_SELECT) {
            val headData = owner.headData
            if (headData != null) {
                val dataContext = headData.dataContext
                if (dataContext == null || !dataContext.isSkipped()) {
                    owner.setFirstGlide(owner.firstGlideTask == null)
                }
            } else {
                owner.setFirstGlide(owner.firstGlideTask == null)
            }
        }

        val ow = owner.adapter
        val oz = owner.layout
        // The "more" swipe in PdpHeadLayout is enabled only on the last page, and only when the
        // layout shows a footer.
        if (ow != null && position == ow.itemCount - 1 && oz.showFooter) {
            oz.moreVisible = true
        } else {
            owner.layout.moreVisible = false
        }

        val headData = owner.headData
        val headContext = headData?.dataContext
        if (headData == null || headContext == null || !headContext.ready) {
            owner.hasSelected = true
        }

        if (ow != null) {
            val scrollSource = owner.scrollSource
            ow.scrollSource = scrollSource
            val previous = ow.currentPosition
            // previous == -1 means nothing was selected before. The old holder is unselected only
            // while it is still flagged selected, so onUnselected runs once per deselection.
            if (position != previous && previous != -1) {
                val previousHolder = ow.recyclerView?.findViewHolderForAdapterPosition(previous)
                if (previousHolder is HeadItemHolder && previousHolder.selected) {
                    previousHolder.selected = false
                    previousHolder.onUnselected(scrollSource)
                }
            }
            ow.currentPosition = position
            val holder = ow.recyclerView?.findViewHolderForAdapterPosition(position)
            // If the page has no attached holder in the RecyclerView, the weakly cached holder is
            // used. If it was collected, no onSelected call happens.
            if (holder !is HeadItemHolder) {
                val weakRef = ow.holderCache.get(position)
                if (weakRef != null) {
                    val cachedHolder = weakRef.get() as HeadItemHolder?
                    cachedHolder?.onSelected(position, scrollSource)
                }
            } else {
                holder.onSelected(position, scrollSource)
            }
            val cardNode = ow.state.items.getOrNull(position)
            if (cardNode != null) {
                val dataContext = cardNode.dataContext
                if (dataContext != null && !dataContext.isSkipped()) {
                    // Only non-skipped items are refreshed through the differ.
                    ow.differ.refreshAt(position)
                }
            }
        }

        // Captured before the reset below, so listeners receive the source that caused this
        // selection.
        val scrollSource = owner.scrollSource
        val pageKey = owner.pageKeyMap[position]
        // A mapped page key takes over. Otherwise pendants waiting to appear are shown, each only
        // once because pendingReveal is cleared.
        if (pageKey != null) {
            owner.applyPageKey(pageKey)
        } else {
            for (pendant in owner.pendantContainer.currentPendantMap.values) {
                if (pendant.pendantView.visibility != View.VISIBLE && pendant.pendingReveal) {
                    pendant.pendantView.visibility = View.VISIBLE
                    pendant.pendingReveal = false
                    if (pendant is AnimatedPendant) {
                        pendant.onRevealed()
                    }
                }
            }
        }

        val pageCallback = owner.pageSelectedCallback
        pageCallback?.invoke(position)
        owner.selectListener?.onSelected(position, scrollSource)
        for (pendant in owner.pendantContainer.currentPendantMap.values) {
            if (pendant is PageSelectListener) {
                pendant.onSelected(position, scrollSource)
            }
        }

        // After this, a later selection that sets no source reports NONE.
        owner.scrollSource = ScrollSource.NONE

        val samePosition = position == owner.lastPosition
        // onDefaultIndex stays true only while the selection remains on defaultListIndex. Nothing
        // here sets it back to true.
        if (owner.onDefaultIndex == true) {
            owner.onDefaultIndex = owner.defaultListIndex == position
        }

        if (!samePosition) {
            // Any running height animation is dropped first so two animators never write the
            // height at once.
            owner.heightAnimator?.cancel()
            owner.heightAnimator = null
            if (!owner.isDragging && owner.adaptiveHeight == true) {
                val targetHeight = owner.itemHeightAt(position)
                val pagerHeight = owner.layout.viewPager2.height
                // Skipped while the pager has no laid-out height.
                if (pagerHeight > 0 && targetHeight != pagerHeight) {
                    val animator = ValueAnimator.ofFloat(pagerHeight.toFloat(), targetHeight.toFloat())
                    animator.duration = 200L
                    animator.addUpdateListener { animation ->
                        owner.updateHeight((animation.animatedValue as Float).toInt())
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        // onAnimationEnd also runs after cancel(), so an interrupted animation
                        // still jumps to its target height.
                        override fun onAnimationEnd(animation: Animator) {
                            if (targetHeight != owner.layout.viewPager2.height) {
                                owner.updateHeight(targetHeight)
                            }
                        }
                    })
                    owner.heightAnimator = animator
                    animator.start()
                }
            }
        }
        owner.lastPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        PaymentLogger.log("sea_image_smart_cut, PdpHead, onPageScrollStateChanged $state")
        // DRAGGING sets the flag, stops the height animation and clears onDefaultIndex. SETTLING
        // changes nothing. IDLE clears the flag.
        if (state != ViewPager2.SCROLL_STATE_IDLE) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                owner.isDragging = true
                val animator = owner.heightAnimator
                if (animator != null) animator.cancel()
                owner.heightAnimator = null
                owner.onDefaultIndex = false
            }
        } else {
            owner.isDragging = false
        }
    }
}
