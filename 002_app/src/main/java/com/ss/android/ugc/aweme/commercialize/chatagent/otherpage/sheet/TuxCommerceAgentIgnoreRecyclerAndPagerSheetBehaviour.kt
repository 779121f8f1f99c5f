/*
 * Sheet behaviour that declines to take drags starting on a RecyclerView, ViewPager or
 * EditTextView inside the sheet. On each layout it walks the view tree to record those views by
 * id. It also remembers the first displayed view under the child, and that view is exempt from the
 * rule. On touch down it decides once whether the gesture belongs to an inner view, and that
 * decision holds until up or cancel.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet

import app.ui.BaseNoticeView
import app.ui.EditTextView
import app.ui.ViewInsetsHelper

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bytedance.tux.sheet.sheet.TuxSheetBehavior

import java.lang.ref.WeakReference

class TuxCommerceAgentIgnoreRecyclerAndPagerSheetBehaviour :
    TuxSheetBehavior<android.view.View>() {

    /**
     * Held weakly so the behaviour keeps no strong reference to a view; a null inner value exempts
     * nothing.
     */
    @JvmField
    var ignoredViewRef: WeakReference<View?>? = null

    @JvmField
    var touchIntercepted = false

    /**
     * Keyed by view id, so views that share an id, including several with NO_ID (-1), overwrite
     * one another and only the last one found is kept.
     */
    @JvmField
    val scrollableViews = mutableMapOf<Int, WeakReference<View>>()

    /**
     * Depth-first search that returns the view itself when it is displayed, so a displayed root is
     * returned without looking at its children.
     */
    fun findFirstVisibleChild(view: View): View? {
        if (ViewInsetsHelper.isDisplayed(view)) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = findFirstVisibleChild(view.getChildAt(i))
                if (child != null) {
                    return child
                }
            }
        }
        return null
    }

    fun collectScrollableViews(view: View) {
        // A matching view is recorded without being descended into, so scrollables nested inside a
        // RecyclerView or ViewPager are not collected.
        when (view) {
            is RecyclerView, is ViewPager, is EditTextView -> {
                scrollableViews[view.id] = WeakReference(view)
            }

            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    collectScrollableViews(view.getChildAt(i))
                }
            }
        }
    }

    override fun onInterceptTouchEvent(
        parent: BaseNoticeView,
        child: View,
        event: MotionEvent,
    ): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        // The decision is made only on ACTION_DOWN and reused for the move events that follow.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A touch that lands on a collected scrollable view is left to that view.
            touchIntercepted = scrollableViews.values
                .mapNotNull { it.get() }
                .any { it != ignoredViewRef?.get() && parent.isPointInside(x, y, it) }
        }
        // While the flag is set, every event of the gesture returns false, so the base sheet never
        // sees the drag.
        val result =
            if (touchIntercepted)
                false
            else
                super.onInterceptTouchEvent(parent, child, event)
        // The flag is reset after up or cancel has been handled, so the next gesture decides
        // afresh.
        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            touchIntercepted = false
        }
        return result
    }

    override fun onLayoutChild(parent: BaseNoticeView, child: View, layoutDirection: Int): Boolean {
        // Each layout rescans the tree, and entries are only added or overwritten, so views that
        // have left the tree remain until their weak references clear.
        collectScrollableViews(parent)
        ignoredViewRef = WeakReference(findFirstVisibleChild(child))
        super.onLayoutChild(parent, child, layoutDirection)
        // Reports the child as laid out no matter what the base call returned.
        return true
    }
}
