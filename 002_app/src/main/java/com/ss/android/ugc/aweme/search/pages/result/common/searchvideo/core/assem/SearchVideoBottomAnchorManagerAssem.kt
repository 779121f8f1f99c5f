/*
 * Manages the bottom anchor area of a search video card. On bind it shows only the views declared
 * by the protocol that matches the item's anchor type. When the anchor container's height changes,
 * it shifts two bottom views by changing their bottom margins. Height changes flow from the holder
 * ability's listener into animateAnchorOffset, which emits offsets, possibly animated, to
 * shiftBottomAnchors, and that method applies only the difference from currentOffset.
 * currentOffset and currentAnimator are the state these steps share.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import app.ui.AnchorChangeListener
import app.ui.AnchorContainerView
import app.ui.AnchorHeightListener
import app.ui.AnchorProtocolRegistry
import app.ui.AssemBindable
import app.ui.CardBindData
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ItemWidthMeasurer
import app.ui.LazyAbilityDelegate
import app.ui.OffsetCallback
import app.ui.SafOptionMarker
import app.ui.SafOptionNone
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ViewHolder2
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoAnchorPriorityProtocol
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.ISearchVideoHolderAbility
import online.lihon.tiktok.R

class SearchVideoBottomAnchorManagerAssem : ReusedUIContentAssem<SearchVideoBottomAnchorManagerAssem>(), AssemBindable, ScopeProvider {

    companion object {
        private const val animationDuration = 200L

        /**
         * 调整距离底部的 marginBottom
         */
        @JvmStatic
        fun adjustBottomMargin(offset: Int, view: View?) {
            // A null view, or layout params without margins, is left untouched.
            if (view == null) {
                return
            }
            val lp = view.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.apply {
                    // The sum is clamped at zero, e.g. a margin of 4 with offset -10 becomes 0
                    // rather than -6.
                    bottomMargin = (bottomMargin + offset).coerceAtLeast(0)
                }.run { ViewUtils.setLayoutParams(view, lp) }
            }
        }
    }

    private val commentMarginBottomWithOutTag = DimenUtils.round(DpConverter.toDp(5))
    private val likeButtonMarginBottomWithOutTag = DimenUtils.round(DpConverter.toDp(10))

    private val commentMarginBottomWithTag = DimenUtils.round(DpConverter.toDp(3))
    private val likeButtonMarginBottomWithTag = DimenUtils.round(DpConverter.toDp(7))

    private val commentMarginBottomWithOutTagAndSearchWord = DimenUtils.round(DpConverter.toDp(3))
    private val likeButtonMarginBottomWithOutTagAndSearchWord = DimenUtils.round(DpConverter.toDp(3))

    private val likeButtonMarginBottomWithTagAndSearchWord = DimenUtils.round(DpConverter.toDp(2))

    /**
     * Last offset applied to the bottom margins; shiftBottomAnchors moves the margins by the
     * difference from it.
     */
    private var currentOffset = 0

    /**
     * 点位 ID
     */
    private val anchorViewId = R.id.ch_

    /**
     * The running height animation, kept so that a new height change can cancel it before starting
     * another.
     */
    private var currentAnimator: ValueAnimator? = null

    private val searchVideoHolderAbility by LazyAbilityDelegate(ISearchVideoHolderAbility::class.java)

    override fun shouldBind(item: Any?): Boolean = true

    override fun onBind(model: Any?) {
        val cardBindData = model as CardBindData

        // 先隐藏所有点位协议声明的视图
        AnchorProtocolRegistry.protocols.forEach {
            it.getViewIds()?.forEach { id ->
                val view = LJJIZ().findViewById<View>(id)
                if (view != null) {
                    ViewUtils.setVisibility(8, view)
                }
            }
        }

        // 再显示当前类型对应的点位视图
        val protocol = AnchorProtocolRegistry.getProtocolMap()[cardBindData.anchorType]
        // A protocol that is missing, or is not an ISearchVideoAnchorPriorityProtocol, leaves
        // every anchor view hidden; 0 is View.VISIBLE.
        if (protocol is ISearchVideoAnchorPriorityProtocol) {
            protocol.getViewIds()?.forEach { id ->
                val view = LJJIZ().findViewById<View>(id)
                if (view != null) {
                    ViewUtils.setVisibility(0, view)
                }
            }
        }

        // The anchor view id goes to the width measurement only for a SafOptionMarker type other
        // than SafOptionNone, and every other type measures with null.
        if (cardBindData.anchorType is SafOptionMarker
                && cardBindData.anchorType != SafOptionNone) {
            ItemWidthMeasurer.measure(LJJIZ(), anchorViewId)
        } else {
            ItemWidthMeasurer.measure(LJJIZ(), null)
        }
    }

    override fun onBindPayloads(item: ViewHolder2, payloads: List<*>) {
        onBind(item)
    }

    override fun onPreBind(item: Any?) {
    }

    override fun onViewCreated(view: View) {
        searchVideoHolderAbility.subscribe(this, object : AnchorChangeListener {
            /**
             * 点位的高度变化监听
             */
            override fun onAnchorHeightChange(container: AnchorContainerView?) {
                animateAnchorOffset(container, OffsetCallback { shiftBottomAnchors(it) })
            }
        })
    }

    /**
     * 按点位高度变化回调偏移量，有第二行时从总高度动画过渡到第一行高度
     */
    fun animateAnchorOffset(container: AnchorContainerView?, callback: OffsetCallback) {
        // Cancelling the earlier animation stops it from emitting stale offsets that would fight
        // the new one.
        val animator = currentAnimator
        if (animator != null) {
            animator.cancel()
        }
        if (container == null) {
            callback.invoke(0)
            return
        }

        val fullHeight = container.getCurrentTotalHeight()
        // The target height drops the second line, e.g. a total of 120 with a second line of 40
        // gives 80.
        val shortHeight = fullHeight - container.getSecondLineCurrentHeight()

        // With no second-line height there is nothing to animate, so the final height is reported
        // once.
        if (fullHeight == shortHeight) {
            callback.invoke(shortHeight)
            return
        }

        // The full height is reported at once so the margins jump to it. The animator then moves
        // from 120 to 80 over 200 ms on an accelerating curve, passing each value through
        // AnchorHeightListener to the callback.
        callback.invoke(fullHeight)
        ValueAnimator.ofInt(fullHeight, shortHeight)
            .apply {
                duration = animationDuration
                interpolator = AccelerateInterpolator()
                addUpdateListener(AnchorHeightListener(callback))
            }
            .also { valueAnimator ->
                valueAnimator.start()
                currentAnimator = valueAnimator
            }
    }

    /**
     * 移动底部的点位
     */
    fun shiftBottomAnchors(offset: Int) {
        // Works from a delta: with currentOffset 0, an offset of 120 adds 120 to both margins, and
        // a later offset of 80 then gives -40.
        val delta = offset - currentOffset

        // An unchanged offset skips the layout update.
        if (delta == 0) {
            return
        }

        adjustBottomMargin(delta, LJJIZ().findViewById<View>(R.id.wvk))
        adjustBottomMargin(delta, LJJIZ().findViewById<View>(R.id.xrs))
        currentOffset = offset
    }

    override fun unBind() {
    }

    override fun onRecycled() {
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, SearchVideoScope::class.java)
    }

    /**
     * The same single scope that checkParentScope requires.
     */
    override fun getParentScopes() = arrayListOf<Class<*>>().apply {
        add(SearchVideoScope::class.java)
    }
}
