/*
 * Finds out which views lie under a touch point inside a drawer layout, and checks swipe distance
 * and direction. collectHitViews walks the tree from the layout down and gathers every visible
 * view whose bounds hold the point. findHitViewById then climbs from each of those views toward
 * the layout, looking for a given id. Two named resource ids are looked up by name once per
 * helper. flagsValue, read at construction, picks where each id is cached: in a lazy when it is
 * negative, or in a nullable field otherwise. The constructor also makes the layout's scrim
 * transparent and sets its start-side lock mode.
 */
package app.ui

import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.ss.android.ugc.aweme.tablet.impl.business.split.split.DrawerLayout

internal class DrawerTouchHelper(
    val layout: DrawerLayout,
    val callback: DrawerCallback,
) {
    var photosPagerId: Int? = null
    var emojiPanelId: Int? = null

    var downX: Float = 0f
    var downY: Float = 0f
    var dragging: Boolean = false
    var activePointerId: Int = 0

    var scrimVisible: Boolean = false

    var drawerState: Int = 1

    /**
     * Read only once, so changing DrawerHitTestConfig later does not move an existing helper
     * between the two caching paths.
     */
    val flagsValue = DrawerHitTestConfig.value
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must come from a single
     * thread. The lazy is null when flagsValue is not negative, and the !! in hasEmojiPanelHit
     * relies on that same flag test.
     */
    val emojiPanelIdLazy = if (flagsValue < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            ViewUtils.resourceId(
                layout.resources,
                "horizontal_emoji_mini_panel",
                "id",
                layout.context.packageName,
            )
        }
    } else {
        null
    }
    val photosPagerIdLazy = if (flagsValue < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            ViewUtils.resourceId(
                layout.resources,
                "photos_view_slide_pager_v2",
                "id",
                layout.context.packageName,
            )
        }
    } else {
        null
    }

    /**
     * The touch slop is scaled to the device's density, and isBeyondSlop compares against its
     * square.
     */
    val touchSlop: Int = ViewConfiguration.get(layout.context).scaledTouchSlop

    init {
        // 禁用内置 scrim
        layout.setScrimColor(Color.TRANSPARENT)
        layout.setDrawerLockMode(1, Gravity.START)
    }

    fun findPhotosPager(ev: MotionEvent): View? {
        val id = if (flagsValue < 0) {
            photosPagerIdLazy!!.value
        } else {
            // The lookup result is stored in photosPagerId, so the name lookup runs only while
            // that field is still null.
            photosPagerId ?: ViewUtils.resourceId(
                layout.resources,
                "photos_view_slide_pager_v2",
                "id",
                layout.context.packageName,
            ).also { photosPagerId = it }
        }
        return findHitViewById(ev, id)
    }

    fun hasEmojiPanelHit(ev: MotionEvent): Boolean {
        val id = if (flagsValue < 0) {
            emojiPanelIdLazy!!.value
        } else {
            emojiPanelId ?: ViewUtils.resourceId(
                layout.resources,
                "horizontal_emoji_mini_panel",
                "id",
                layout.context.packageName,
            ).also { emojiPanelId = it }
        }
        return findHitViewById(ev, id) != null
    }

    /**
     * An id of 0 gives no hit at once. Hits are checked in collection order, which puts an outer
     * view before its children and the topmost sibling first, and the first view found with the id
     * wins. The climb stops at the layout, so the layout's own id never matches.
     */
    fun findHitViewById(ev: MotionEvent, id: Int): View? {
        if (id == 0) return null
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        val hits = mutableListOf<View>()
        collectHitViews(layout, x, y, hits)
        for (hit in hits) {
            var view: View? = hit
            while (view != null && view !== layout) {
                if (view.id == id) {
                    return view
                }
                val parent = view.parent
                view = parent as? View
            }
        }
        return null
    }

    fun collectHitViews(parent: View, x: Int, y: Int, out: MutableList<View>) {
        // The point is in this view's local coordinates, so the check is against 0 and the view's
        // own width and height.
        if (x < 0 || y < 0 || x >= parent.width || y >= parent.height) return
        out.add(parent)
        if (parent !is ViewGroup) return

        val scrollX = parent.scrollX
        val scrollY = parent.scrollY
        // Children are visited from the last index down, so views drawn on top are collected
        // before the views they cover.
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            // The child's frame is shifted by the parent's scroll offset. The point is then made
            // relative to the child's top-left corner before recursing.
            val left = child.left - scrollX
            val top = child.top - scrollY
            val right = child.right - scrollX
            val bottom = child.bottom - scrollY
            if (x >= left && x < right && y >= top && y < bottom) {
                collectHitViews(child, x - left, y - top, out)
            }
        }
    }

    fun isBeyondSlop(dx: Float, dy: Float): Boolean {
        // Squared distances avoid a square root. With a slop of 8 and dx = dy = 6, the sum is 72,
        // which is more than 64, so the result is true.
        return dx * dx + dy * dy > touchSlop * touchSlop
    }

    fun isEdgeSwipe(dx: Float): Boolean {
        val isRTL = layout.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // In a left-to-right layout only a positive dx counts; in a right-to-left layout only a
        // negative one does. A dx of 0 is false in both.
        return if (isRTL) dx < 0f else dx > 0f
    }
}
