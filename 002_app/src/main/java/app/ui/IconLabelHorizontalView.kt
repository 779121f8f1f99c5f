/*
 * Shows a title above a horizontally scrolling list of icon-label cells, filled from a Horizontal
 * layout. The init blocks run in order: they inflate the layout, look up the child views, and
 * configure the list once. setData then binds the title and adds the spacing decoration and scroll
 * listener, but only on its first call. It finishes by pushing the layout's items into the list
 * state, after copying the layout's width rules and line limit onto each item.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.iconlabelgroup.IconLabelGroupLayout
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.iconlabelgroup.IconLabelHorizontalCell
import kotlin.math.roundToInt
import online.lihon.tiktok.R

class IconLabelHorizontalView(context: Context) : IconLabelGroupView(context, null) {

    init {
        LayoutInflaterUtils.inflate(context, R.layout.at6, this, true)
        orientation = VERTICAL
    }

    /**
     * These lookups run after the first init block has inflated the layout, so they must stay
     * below it. Each is null if its id is absent, which is why later code uses safe calls.
     */
    val titleView = findViewById<TuxTextView>(R.id.eri)
    val listView = findViewById<PowerListView>(R.id.erh)
    val extraView = findViewById<View>(R.id.erc)

    init {
        findViewById<View>(R.id.erf)
    }

    init {
        if (listView != null) {
            listView.itemAnimator = null
            listView.state?.LIZLLL = ListUpdateMode.BUFFER
            listView.registerCell(IconLabelHorizontalCell::class.java)
            // horizontal
            listView.setOrientation(0)
        }
        ViewUtils.setClickListener({ }, this)
    }
    /**
     * Guards against registering another decoration and scroll listener on every setData call,
     * since each add call would stack one more.
     */
    var decorationAdded = false
    override fun setData(layout: IconLabelGroupLayout) {
        // Any other layout variant is ignored, and the view keeps whatever it showed before.
        if (layout !is IconLabelGroupLayout.Horizontal) {
            return
        }
        // title
        titleView?.let { RichTextUtils.bindRichText(it, layout.title, "pdp_icon_label_horizontal_view", null) }
        // data
        if (!decorationAdded) {
            decorationAdded = true
            listView?.apply {
                addItemDecoration(SpacingDecoration2(itemDividerWidth, itemSpacing, AttrUtils.getColor(colorAttr, context)))
                addOnScrollListener(ScrollListenerWrapper { (_, _, _) ->
                })
            }
        }
        // A null item list is replaced by an empty list before the update.
        listView?.state?.updateItems((layout.items?.map {
            it.apply {
                onButtonShow = { exp ->

                }
                onButtonClick = {
                }
                maxWidthRules = layout.maxWidthRules
                maxDisplayLines = layout.maxDisplayLines
            }
        } ?: emptyList()), null)
        extraView?.let { ViewUtils.setClickListener({ }, it) }
        // expose
        ExposureUtils.bindExposure(this, { }, { })
    }

    companion object {
        val colorAttr = R.attr.a0p
        /**
         * Converted from dp and rounded to whole pixels once, when the companion is first used.
         */
        val itemDividerWidth = DimenUtils.dp2px(0.5).roundToInt()
        val itemSpacing = DimenUtils.dp2px(4).roundToInt()
    }
}
