/*
 * Bottom-sheet behavior that lets touches which start on registered views, those with id r7b, pass
 * through to them instead of being intercepted by the sheet. Each layout rescans the parent for
 * such views and finds the sheet child's first nested-scrolling descendant. The pass-through
 * decision is made on ACTION_DOWN and kept until ACTION_UP or ACTION_CANCEL. Views are held
 * weakly.
 */
package com.ss.android.ugc.aweme.tako.menuwindow

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import online.lihon.tiktok.R
import app.ui.BaseNoticeView
import app.ui.ViewInsetsHelper

class MenuWindowBottomSheetBehavior : BottomSheetBehavior<View>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    var scrollTargetRef: WeakReference<View?>? = null
    var touchInsideTarget = false
    /**
     * Keyed by view id, so a later match with the same id replaces an earlier one. Entries are
     * never removed, only overwritten.
     */
    val registeredViews = mutableMapOf<Int, WeakReference<View>>()

    /**
     * Depth-first pre-order search that returns the first view with nested scrolling enabled, or
     * null if there is none.
     */
    fun findTargetView(view: View): View? {
        return if (ViewInsetsHelper.isNestedScrollingEnabled(view)) {
            view
        } else {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val targetView = findTargetView(view.getChildAt(i))
                    if (targetView != null) {
                        return targetView
                    }
                }
            }
            null
        }
    }

    // Collects views with id r7b; touches starting on them are not intercepted by the sheet
    fun registerTargets(view: View) {
        // Children of a matching view are not searched.
        if (view.id == R.id.r7b) {
            registeredViews[view.id] = WeakReference(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                registerTargets(view.getChildAt(i))
            }
        }
    }

    override fun onInterceptTouchEvent(
        parent: BaseNoticeView,
        child: View,
        event: MotionEvent
    ): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Views whose references were cleared are dropped.
            val liveViews = registeredViews.values.mapNotNull { it.get() }.toMutableList()
            touchInsideTarget = run {
                val scrollTarget = scrollTargetRef?.get()
                liveViews.any {
                    // The scroll target is excluded, so touches on it still reach the sheet's own
                    // drag handling.
                    it != scrollTarget && parent.isPointInChildBounds(x, y, it)
                }
            }
        }
        val wasTouchEventConsumedByChild = if (touchInsideTarget) {
            false
        } else {
            // The parent behavior sees every event unless the gesture started on a registered
            // view.
            super.onInterceptTouchEvent(parent, child, event)
        }
        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            touchInsideTarget = false
            // The gesture ends here: the flag is reset and this event is never intercepted,
            // whatever the parent returned.
            return false
        }
        return wasTouchEventConsumedByChild
    }

    override fun onLayoutChild(parent: BaseNoticeView, child: View, layoutDirection: Int): Boolean {
        // Rescanning on every layout picks up views added since the last pass.
        registerTargets(parent)
        scrollTargetRef = WeakReference<View?>(findTargetView(child))
        return super.onLayoutChild(parent, child, layoutDirection)
    }
}
