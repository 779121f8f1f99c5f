/*
 * Renders a text-only billboard card that lists the chosen promotion activities and has the same
 * paging indicator as the product card. onItemViewCreated looks up the views once and sets rounded
 * backgrounds. onBindItemView first empties the activity container and then builds one TuxTextView
 * for each chosen activity. Whether pageCount exceeds one decides both the indicator's visibility
 * and the container's bottom margin. onPageSelected shifts the indicator by its bound width per
 * page.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.powercells

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.BillboardTextItem
import app.ui.CellItem
import app.ui.ConstraintLayoutParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.PreviewCellContract
import app.ui.ViewUtils
import app.ui.VisibilityUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class ECBillboardTextCell : PowerCell(), PreviewCellContract {
    var titleView: TuxTextView? = null
    var containerLayout: LinearLayout? = null
    var indicatorLayout: FrameLayout? = null
    var tagContainer: ViewGroup? = null
    override fun getLayoutId(): Int {
        return R.layout.bz8
    }

    override fun onItemViewCreated() {
        titleView = itemView.findViewById(R.id.title)
        containerLayout = itemView.findViewById(R.id.yvz)
        indicatorLayout = itemView.findViewById(R.id.l92)
        tagContainer = itemView.findViewById(R.id.l94)
        tagContainer?.background = GradientDrawableBuilder().run {
            colorAttr = R.attr.a02
            radius = DpConverter.dp(10)
            build(itemView.context)
        }
        indicatorLayout?.background = GradientDrawableBuilder().run {
            colorAttr = R.attr.a1b
            radius = DpConverter.dp(10)
            build(itemView.context)
        }
    }

    override fun onUnbindItemView() {
    }

    override fun onBindItemView(item: CellItem) {
        item as BillboardTextItem
        // The cell is reused, so the container is emptied first; otherwise text views from earlier
        // binds would pile up.
        containerLayout?.let {
            ViewUtils.removeAllViews(it)
        }
        titleView?.text = item.billboard.title
        val gapCount = item.pageCount
        // With several pages the indicator is sized to the track width over pageCount, and the
        // container's bottom margin becomes 18 dp, or 0 for a single page. The margin changes only
        // when the container's params are ConstraintLayoutParams.
        if (gapCount > 1) {
            tagContainer?.let { VisibilityUtils.show(it) }
            indicatorLayout?.let {
                ViewUtils.setFrameLayoutParams(
                    it,
                    FrameLayout.LayoutParams(
                        DimenUtils.dp(DpConverter.dp(20)) / gapCount,
                        DimenUtils.dp(DpConverter.dp(2))
                    )
                )
            }
            (containerLayout?.layoutParams as? ConstraintLayoutParams)?.let {
                it.bottomMargin = DimenUtils.dp(DpConverter.dp(18))
                containerLayout?.let { c ->
                    ViewUtils.setLinearLayoutParams(c, it)
                }
            }
        } else {
            tagContainer?.let { VisibilityUtils.hide(it) }
            (containerLayout?.layoutParams as? ConstraintLayoutParams)?.let {
                it.bottomMargin = DimenUtils.dp(DpConverter.dp(0))
                containerLayout?.let { c ->
                    ViewUtils.setLinearLayoutParams(c, it)
                }
            }
        }

        // A null config or list yields an empty list, so no views are added. Exactly one chosen
        // item is centered horizontally; any other count lines up at the start.
        val activityConfigItems =
            item.billboard.promotionConfig?.activityConfigItems?.filter { it.chosen == true }
                ?: emptyList()
        if (activityConfigItems.size == 1) {
            containerLayout?.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            containerLayout?.gravity = Gravity.START
        }

        activityConfigItems.forEachIndexed { index, activityConfigItem ->
            containerLayout?.let { layout ->
                val textView = TuxTextView(
                    itemView.context
                )
                layout.addView(textView.also {
                    ViewUtils.setTextViewLayoutParams(
                        textView,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Each item after the first gets an 8 dp top gap and the first gets
                            // none, so three items get 0, 8 and 8.
                            this.topMargin = DimenUtils.dp(DpConverter.dp(if (index > 0) 8 else 0))
                        }
                    )

                    // A lone item also centers its text inside its own view, matching the
                    // container gravity.
                    if (activityConfigItems.size == 1) {
                        it.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    }

                    it.setTuxFont(81)
                    it.setTextColorRes(R.attr.a1c)
                    it.text = activityConfigItem.text
                })
            }
        }
    }

    /**
     * Works like the product cell: start margin equals pageIndex times the indicator width, and
     * null is passed when the params are not FrameLayout params.
     */
    override fun onPageSelected(pageIndex: Int) {
        val lm = indicatorLayout?.layoutParams
        val params = (if (lm is FrameLayout.LayoutParams) lm else null)?.apply {
            marginStart = pageIndex * width
        }
        indicatorLayout?.let {
            ViewUtils.setFrameLayoutParams(it, params)
        }
    }
}
