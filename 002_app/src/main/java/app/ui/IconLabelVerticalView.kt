/*
 * Shows a title above a wrapping group of icon-and-description rows built from a Vertical layout.
 * Each setData call first detaches every current row into a recycle pool. Then, for each item, it
 * reuses a pooled row or inflates a new one, sets its margins, binds its icon and text, and adds
 * it back to the container. The pool lives as long as the view, so rows are reused rather than
 * inflated again on later calls.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.iconlabelgroup.IconLabelGroupLayout
import java.util.LinkedList
import kotlin.math.roundToInt
import online.lihon.tiktok.R

class IconLabelVerticalView(context: Context) : IconLabelGroupView(context, null) {

    /**
     * Holds rows detached from the container. The next setData takes them from the front in the
     * order they were removed, and any left over stay here.
     */
    val recycledViews = LinkedList<View>()

    init {
        LayoutInflaterUtils.inflate(context, R.layout.at8, this, true)
        orientation = VERTICAL
    }

    val titleView = findViewById<TuxTextView>(R.id.ero)
    val container = findViewById<TagLayout2>(R.id.erl)

    init {
        findViewById<View>(R.id.erj)
        ViewUtils.setClickListener({ }, this)
    }

    override fun setData(layout: IconLabelGroupLayout) {
        if (layout !is IconLabelGroupLayout.Vertical) {
            return
        }
        // title
        titleView?.let { RichTextUtils.bindRichText(it, layout.title, "pdp_icon_label_vertical_view", null) }
        // data
        val items = layout.items
        val maxLine = layout.maxDisplayLines
        // move the current children into the recycle pool
        container?.let { group ->
            while (group.childCount > 0) {
                val child = group.getChildAt(0)
                ViewUtils.removeChild(child, group)
                if (child != null) {
                    recycledViews.add(child)
                }
            }
        }
        container?.apply {
            // The layout's line limit is applied before any row is added.
            setMaxTagLines(maxLine)
            items?.forEach { item ->
                val rv = recycledViews.removeFirstOrNull()
                        ?: LayoutInflaterUtils.inflate(this@IconLabelVerticalView.context, R.layout.at7, this, false)
                // Existing margin params are changed in place. Params of any other type are
                // replaced by fresh wrap-content ones, which drops their previous size.
                val params = (rv.layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                    rightMargin = DimenUtils.dp2px(16).roundToInt()
                    bottomMargin = DimenUtils.dp2px(6).roundToInt()
                }
                ViewUtils.setLayoutParams(rv, params)
                val line = rv.findViewById<TuxTextView>(R.id.ern)
                val icon = rv.findViewById<SmartImageView>(R.id.erm)
                item.icon?.also {
                    ViewUtils.setVisibility(VISIBLE, icon)
                    val request = PdpImageLoader.load(
                            if (ThemeUtils.isDarkMode(this@IconLabelVerticalView.context, null)) it.iconDark else it.icon
                    )
                    request.into(icon)
                    ViewUtils.display(request)
                } ?: run { ViewUtils.setVisibility(GONE, icon) }
                item.description?.also {
                    ViewUtils.updateVisibility(line, VISIBLE)
                    RichTextUtils.bindRichText(line, it, "pdp_icon_label_vertical_view", null)
                } ?: run { ViewUtils.updateVisibility(line, GONE) }
                ExposureUtils.bindExposure(rv, { }, { })

                ViewUtils.setClickListener({ }, rv)
                // Rows are appended in item order. A null item list leaves the container empty
                // after the clearing above.
                addView(rv)
            }
        }

        // expose
        ExposureUtils.bindExposure(this, { }, { })
    }

}
