/*
 * Shows or hides an icon depending on exclusion tags and on whether a registered anchor view
 * overlaps it. Every change to anchors or tags goes through scheduleRefresh, which merges repeated
 * requests into one post on the icon view. refreshVisibility then applies shouldBeVisible and
 * clears the pending flag. updateMode also swaps the icon and toggles the not-from-target-mode
 * exclusion.
 */
package app.ui

import Y.LayoutChangeListener
import Y.ViewPostRunnable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class ViewAnchorIconController(
    private val container: ViewGroup,
    private val iconView: TuxIconView
) : IconVisibilityController {

    private val anchorViews = mutableSetOf<View>()
    /**
     * Any tag here hides the icon whatever the geometry; as a set, one remove clears a tag however
     * often it was added.
     */
    private val exclusionTags = mutableSetOf<String>()

    /**
     * True while a refresh is posted but has not yet run, so further requests add no second post.
     */
    private var pending: Boolean = false

    init {
        container.addOnLayoutChangeListener(LayoutChangeListener(this, 4))
        refreshVisibility()
    }

    override fun addAnchor(view: View) {
        anchorViews.add(view)
        scheduleRefresh()
    }

    override fun addExclusionTag(baseTag: String) {
        exclusionTags.add(baseTag)
        scheduleRefresh()
    }

    override fun removeExclusionTag(baseTag: String) {
        exclusionTags.remove(baseTag)
        scheduleRefresh()
    }

    override fun updateMode(mode: IconMode?) {
        // A null mode hides the icon through the exclusion tag and keeps the current icon
        // resource.
        if (mode == null) {
            addExclusionTag(ExclusionTag.NOT_FROM_TARGET_MODE.getValue())
        } else {
            removeExclusionTag(ExclusionTag.NOT_FROM_TARGET_MODE.getValue())
            applyIconForMode(mode)
        }
    }

    /** Posts a single pending refresh to the icon view */
    fun scheduleRefresh() {
        if (pending) return
        pending = true
        HandlerHook.viewPost(iconView, ViewPostRunnable(this, 75))
    }

    fun refreshVisibility() {
        val visible = shouldBeVisible()
        // 0 is View.VISIBLE and 8 is View.GONE.
        ViewUtilsKt.updateVisibility(iconView, if (visible) 0 else 8)
        pending = false
    }

    /** Hidden while an exclusion tag is set or a visible anchor view overlaps the icon and its margins */
    override fun shouldBeVisible(): Boolean {
        if (exclusionTags.isNotEmpty()) return false
        // An icon that is detached or unmeasured has no geometry to compare, so it stays visible.
        if (!iconView.isAttachedToWindow || iconView.width == 0 || iconView.height == 0) return true

        val overlap = anchorViews.any { view ->
            if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return@any false
            // Empty text views count as taking no space.
            if (view is TextView && view.length() == 0) return@any false

            val l1 = getAbsoluteX(view)
            val l2 = getAbsoluteX(iconView)
            val r1 = l1 + view.width
            val leftMargin = iconView.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.leftMargin else 0 }
            // The icon is widened by its margins, so touching edges still overlap: an anchor
            // spanning x 0..40 and an icon at x=50 with leftMargin 10 gives 40 < 40, which is
            // false.
            if (r1 < l2 - leftMargin) return@any false
            val r2 = l2 + iconView.width
            val rightMargin = iconView.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.rightMargin else 0 }
            if (l1 > r2 + rightMargin) return@any false

            val t1 = getAbsoluteY(view)
            val t2 = getAbsoluteY(iconView)
            val b1 = t1 + view.height
            val topMargin = iconView.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 }
            if (b1 < t2 - topMargin) return@any false
            val b2 = t2 + iconView.height
            val bottomMargin = iconView.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.bottomMargin else 0 }

            // Both axes must intersect; this last vertical test decides the result.
            !(t1 > b2 + bottomMargin)
        }

        return !overlap
    }

    fun applyIconForMode(mode: IconMode) {
        val iconResId = when (mode) {
            IconMode.TEMPLATE -> R.raw.icon_templates_cards_fill
            IconMode.AIGC -> R.raw.icon_ai_self
            IconMode.AI_PORTRAIT -> R.raw.icon_ai_portrait_fill
        }
        iconView.setIconRes(iconResId)
    }

    /**
     * Adds x offsets up the parent chain and stops at the container, so the view must sit inside
     * that container.
     */
    fun getAbsoluteX(view: View): Float {
        if (view == container) return 0f
        return view.x + getAbsoluteX(view.parent as View)
    }

    fun getAbsoluteY(view: View): Float {
        if (view == container) return 0f
        return view.y + getAbsoluteY(view.parent as View)
    }
}
