/*
 * A FrameLayout that decides, for each touch sequence, whether to take events away from its
 * children. On ACTION_DOWN it hit-tests its children with findClickableChildUnderPoint and sets
 * touchMode from the result; a move beyond touchSlop switches the mode to SCROLL. While touchMode
 * is NONE or INTERCEPT, events are fed to a lazily created GestureDetector. The layout intercepts
 * only when touchMode is INTERCEPT or DOUBLE_TAP.
 */
package com.ss.android.ugc.aweme.friendstab.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.jvm.internal.AwS422S0200000_26_I1
import kotlin.math.abs
import app.ui.AuthorInfoView
import app.ui.DefaultLinearView
import app.ui.GestureMode
import app.ui.GestureTapListener
import shared.LazyFactory
import shared.StringBuilderUtils
import app.ui.ViewGroupChildren2

class FriendsV3GestureInterceptLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 手势结果监听
    @JvmField
    var gestureListener: GestureTapListener? = null

    // 手势检测器
    @JvmField
    val gestureDetectorLazy =
        LazyFactory.create(AwS422S0200000_26_I1(context, this, 20))
    /**
     * Casts the lazy value on each access; the first access creates the detector through
     * gestureDetectorLazy.
     */
    private val gestureDetector: GestureDetector
        get() = gestureDetectorLazy.value as GestureDetector

    /**
     * Platform distance in pixels that a move must exceed, checked on each axis separately.
     */
    @JvmField
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop


    @JvmField
    var touchDownX = 0f
    @JvmField
    var touchDownY = 0f


    @JvmField
    var touchMode: GestureMode = GestureMode.NONE

    /**
     * Either axis alone is enough: with touchSlop 8, a down at (100,100) and a move to (105,109)
     * gives dx 5 and dy 9, and 9 > 8 returns true.
     */
    fun isTouchSlopExceeded(event: MotionEvent): Boolean {
        val dx = abs(event.x - touchDownX)
        val dy = abs(event.y - touchDownY)
        return dx > touchSlop || dy > touchSlop
    }

    /**
     * Under CLICK, SCROLL and DOUBLE_TAP the detector gets no events.
     */
    fun isGestureModeAllowed(): Boolean {
        return touchMode == GestureMode.NONE || touchMode == GestureMode.INTERCEPT
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("onInterceptTouchEvent, event=").append(event.actionMasked)
        )
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Reset before the hit test so no mode from the previous gesture carries over.
                touchMode = GestureMode.NONE
                val clickableChild = findClickableChildUnderPoint(this, event.rawX, event.rawY)
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("onInterceptTouchEvent, clickableChild=")
                        .append(clickableChild.first).append(" under [")
                        .append(event.rawX).append(", ").append(event.rawY).append(']')
                )
                // second wins over first, so a container that demands interception beats any
                // clickable view; a clickable child gives CLICK so that child keeps its own click;
                // finding nothing leaves NONE.
                touchMode = when {
                    clickableChild.second -> GestureMode.INTERCEPT
                    clickableChild.first != null -> GestureMode.CLICK
                    else -> GestureMode.NONE
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Once in SCROLL the mode stays there until the next ACTION_DOWN, the only place
                // it is reset.
                if (touchMode != GestureMode.SCROLL && isTouchSlopExceeded(event)) {
                    touchMode = GestureMode.SCROLL
                }
            }
        }

        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("onInterceptTouchEvent, currentMode=").append(touchMode)
        )
        // Checked after the mode update, so the ACTION_DOWN itself reaches the detector under NONE
        // or INTERCEPT, but the move that switches to SCROLL does not.
        if (isGestureModeAllowed()) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("onInterceptTouchEvent, deliver ").append(event.actionMasked)
                    .append(" to gestureDetector")
            )
            gestureDetector.onTouchEvent(event) // 分发事件到 GestureDetector
        }
        // Returning true takes the rest of the gesture from the children; under Android's
        // dispatch, later events go to onTouchEvent and the children get ACTION_CANCEL.
        return touchMode == GestureMode.DOUBLE_TAP || touchMode == GestureMode.INTERCEPT
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("onTouchEvent, event=").append(event)
                .append(", currentMode=").append(touchMode)
        )
        // Returning true while the mode allows detection keeps this view receiving the gesture;
        // otherwise false lets the event pass up to the parent.
        if (isGestureModeAllowed()) {
            gestureDetector.onTouchEvent(event)

            // Same slop rule as the intercept path, so both entry points reach SCROLL the same
            // way.
            if (event.actionMasked == MotionEvent.ACTION_MOVE &&
                touchMode != GestureMode.SCROLL && isTouchSlopExceeded(event)
            ) {
                touchMode = GestureMode.SCROLL
            }
            return true
        }

        return false
    }

    fun setGestureListener(listener: GestureTapListener?) {
        this.gestureListener = listener
    }

    companion object {
        /**
         * 递归遍历 ViewGroup 的所有子组件，查找指定屏幕坐标下的可点击子组件。
         * @param group 要遍历的 ViewGroup
         * @param x 屏幕坐标 X
         * @param y 屏幕坐标 Y
         * @return first 为找到的可点击子组件（未找到为 null），second 为是否需要直接拦截。
         */
        @JvmStatic
        fun findClickableChildUnderPoint(group: ViewGroup, x: Float, y: Float): Pair<View?, Boolean> {
            // Children are visited in the order ViewGroupChildren2 yields them, and the first
            // child that produces a result decides; overlapping children resolve to whichever
            // comes first.
            for (item in ViewGroupChildren2(group, 2)) {
                val child = item as View
                // Hidden and gone children are skipped together with their whole subtree.
                if (child.visibility != View.VISIBLE) continue

                // 获取子组件在屏幕上的位置
                val location = IntArray(2)
                // Screen position, so it can be compared with the rawX and rawY passed from
                // onInterceptTouchEvent.
                child.getLocationOnScreen(location)
                val childX = location[0].toFloat()
                val childY = location[1].toFloat()

                // 检查触摸点是否在子组件的范围内
                val isInBounds = x >= childX && x < childX + child.width &&
                        y >= childY && y < childY + child.height

                // Left and top edges are inclusive, right and bottom exclusive: a child at x 0
                // with width 100 covers x from 0 up to but not including 100.
                if (isInBounds) {
                    // 如果子组件可点击，直接返回子组件
                    if (child.isClickable || child.hasOnClickListeners()) {
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("findClickableChildUnderPoint finish with child ")
                                .append(child)
                        )
                        // A clickable ViewGroup is returned as is, and its descendants are not
                        // searched.
                        return Pair(child, false)
                    }

                    // 如果子组件是 ViewGroup，则递归查找
                    if (child is ViewGroup) {
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain()
                                .append("findClickableChildUnderPoint continue to find recursively in ")
                                .append(child)
                        )
                        // 这两类容器直接要求拦截，不再向下查找
                        if (child is DefaultLinearView || child is AuthorInfoView) {
                            // Any non-clickable DefaultLinearView or AuthorInfoView under the
                            // point forces interception, whatever it contains.
                            return Pair(null, true)
                        } else {
                            val clickableChild =
                                findClickableChildUnderPoint(child, x, y)
                            // An intercept request from any depth travels up to the top call; if
                            // the subtree finds nothing, the loop goes on to the next sibling.
                            if (clickableChild.second) {
                                return Pair(null, true)
                            } else if (clickableChild.first != null) {
                                return Pair(clickableChild.first, false)
                            }
                        }
                    }
                }
            }
            // No match, which onInterceptTouchEvent turns into GestureMode.NONE.
            return Pair(null, false)
        }
    }
}
