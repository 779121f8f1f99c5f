/*
 * A bottom-sheet behavior for visual search, built on SearchBottomSheetBehavior, that lets a
 * caller override the peek height and reports slide progress measured from a resting point.
 * setCustomPeekHeight stores the height and moves collapsedOffset, and resolvePeekHeight then
 * prefers it over the parent's value. dispatchOnSlide feeds the registered callbacks and calls
 * onSettledListener with 4 whenever the offset equals collapsedOffset. While the host activity is
 * in half-screen mode and state is 2, both touch entry points consume events. shouldHide decides
 * hiding from the sheet top projected forward by the fling velocity.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ui.AbilityResolver3
import app.ui.AppBarLayoutHost
import app.ui.BaseNoticeView
import app.ui.ContextUtils
import app.ui.DefaultSettledListener
import app.ui.DefaultStateChangeListener
import app.ui.DragBinding
import app.ui.DragEventHandler
import app.ui.DragHelper
import app.ui.DragHelperFactory
import app.ui.DragSourceDelegate
import app.ui.DragSourceDelegateImpl
import app.ui.HostActivityResolver
import app.ui.ViewTreeHelperHolder
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchHalfScreenAbility
import com.ss.android.ugc.aweme.visualsearch.components.bottomsheet.SearchBottomSheetBehavior
import kotlin.math.abs
import kotlin.math.min

/**
 * 视觉搜索的底部抽屉，可通过 customPeekHeight 自定义 peek 高度
 */
class VisualSearchBehavior<V : View>(
    context: Context?,
    attrs: AttributeSet?
) : SearchBottomSheetBehavior<V>(context, attrs) {

    constructor() : this(null, null)

    /**
     * Fraction of parentHeight used by shouldHide: with 0.08 and a 2000px parent, a projected
     * distance above 160px from collapsedOffset hides the sheet.
     */
    var slideThreshold = 0.08f

    /**
     * -1 means unset, and any non-positive value makes resolvePeekHeight fall back to the parent.
     */
    private var customPeekHeight: Int = -1
    var onStateChangeListener: (Int) -> Unit = DefaultStateChangeListener()
    var onSettledListener: (Int) -> Unit = DefaultSettledListener()

    val dragSource: DragSourceDelegate = DragSourceDelegateImpl()

    /**
     * The helper shares this behavior's single dragSource, and its event handler is bound back to
     * this behavior.
     */
    override fun createDragHelper(iy: BaseNoticeView, b: DragBinding): DragHelper {
        return DragHelperFactory.create(
          iy,
          dragSource,
          b,
          DragEventHandler(iy, this)
        )
    }

    override fun resolvePeekHeight(i: Int): Int {
        if(customPeekHeight > 0){
            return customPeekHeight
        }
        return super.resolvePeekHeight(i)
    }

    /**
     * 触摸位置是否在上部区域
     */
    fun isTouchInUpperArea(view: View?, event: MotionEvent?): Boolean {
        // Returns true only when an action_bar view is found and not visible, and the touch y is
        // within the top 60% of the screen height; for a 2000px screen the limit is 1200, so
        // y=1199 is true. runCatching turns a failed lookup into false.
        if (event != null) {
            val actionbarView = runCatching {
                view?.findViewById<AppBarLayoutHost>(R.id.action_bar)
            }.getOrNull()
            if (actionbarView != null && actionbarView.visibility != View.VISIBLE) {
                val windowHeight = ViewTreeHelperHolder.getScreenHeight(
                    HostActivityResolver.getHostActivity(view)
                )
                val y = (event.y).toInt()
                val upperHeight = (windowHeight * 0.6f).toInt()
                return y < upperHeight
            }
        }
        return false
    }

    // 对外提供通知状态变化的方法
    fun notifyStateChanged(newState: Int) {
        onStateChangeListener(newState)
    }

    /**
     * 设置自定义高度（peek高度）
     * @param peekHeight 自定义高度（px）
     */
    fun setCustomPeekHeight(peekHeight: Int) {
        // An unchanged value returns early. Non-positive values are stored but leave
        // collapsedOffset as it was.
        if (this.customPeekHeight == peekHeight) {
            return
        }
        this.customPeekHeight = peekHeight
        // 同步更新收起位置
        if(peekHeight > 0){
            collapsedOffset = peekHeight
        }
    }

    override fun dispatchOnSlide(i: Int) {
        // The resting point is collapsedOffset when collapsing is skipped, otherwise the larger
        // offset of collapsed and half-expanded. Below it the value is a negative fraction toward
        // getMaxOffset(), and above it a positive fraction toward expandedOffset. With a resting
        // point of 1000 and expandedOffset 200, i=600 gives 400/800 = 0.5; with a max offset of
        // 2000, i=1500 gives -500/1000 = -0.5.
        val dispatchBottom = if (skipCollapsed) {
            collapsedOffset
        } else {
            maxOf(collapsedOffset, halfExpandedOffset)
        }
        if (viewRef.get() != null && callbacks.isNotEmpty()) {
            val size = callbacks.size
            if (i > dispatchBottom) {
                (0 until size).forEach { j ->
                    callbacks[j].onSlide((dispatchBottom - i).toFloat() / (this.getMaxOffset() - dispatchBottom))
                }
            } else if (i < dispatchBottom) {
                (0 until size).forEach { j ->
                    callbacks[j].onSlide((dispatchBottom - i).toFloat() / (dispatchBottom - expandedOffset))
                }
            } else {
                (0 until size).forEach { j ->
                    callbacks[j].onSlide(0f)
                }
            }
        }

        // Fires even when there are no callbacks or the view reference is empty.
        if (collapsedOffset == i) {
            onSettledListener(4)
        }
    }

    override fun onInterceptTouchEvent(
        iy: BaseNoticeView,
        view: V,
        event: MotionEvent,
    ): Boolean {
        val context = view.context
        val ability: IVisualSearchHalfScreenAbility? =
            AbilityResolver3.getHalfScreenAbility(if (context != null) ContextUtils.findActivity(context) else null)
        // In half-screen mode with state 2, every event is intercepted and super never sees it.
        if (ability?.isHalfScreen() == true && state == 2) {
            return true
        }
        return super.onInterceptTouchEvent(iy, view, event)
    }

    override fun onTouchEvent(iy: BaseNoticeView, view: V, event: MotionEvent): Boolean {
        val context = view.context
        val ability: IVisualSearchHalfScreenAbility? =
            AbilityResolver3.getHalfScreenAbility(if (context != null) ContextUtils.findActivity(context) else null)
        // Same rule as onInterceptTouchEvent, so the sheet does not move in that state.
        if (ability?.isHalfScreen() == true && state == 2) {
            return true
        }
        return super.onTouchEvent(iy, view, event)
    }

    override fun shouldHide(child: View?, yvel: Float): Boolean {
        if (child == null) {
            return true
        }
        if (hideable && skipCollapsed) {
            return true
        }
        // A sheet above either resting offset never hides. Otherwise the top is projected by 0.1
        // of the velocity: top 1500 and yvel 1000 give 1600, 200px from a collapsedOffset of 1400.
        // With peekHeightMin 300 and peekHeight 400 the limit is min(300, 200) = 200, so
        // isFarEnough is false, but 200/2000 = 0.1 exceeds 0.08. With peekHeightAuto, -1 shr 1
        // stays -1, so isFarEnough always holds.
        return if (child.top < collapsedOffset || child.top < halfExpandedOffset) {
            false
        } else {
            val realyVel = (child.top + yvel * 0.1f)
            val newDistancePX = abs(realyVel - collapsedOffset)

            val isFarEnough =
                newDistancePX > min(peekHeightMin.toDouble(), ((if (peekHeightAuto) -1 else peekHeight) shr 1).toDouble())
            val isOverThreshold = (newDistancePX / parentHeight > slideThreshold)
            isFarEnough || isOverThreshold
        }
    }

    companion object {
        const val DEFAULT_PEEK_HEIGHT = 0
    }
}
