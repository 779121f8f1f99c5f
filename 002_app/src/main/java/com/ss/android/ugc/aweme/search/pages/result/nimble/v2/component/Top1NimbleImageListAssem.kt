/*
 * Top-1 card slot that shows an image list in a grid RecyclerView, inflating layout f5k. It is
 * visible only when the bound Top1ImageListData has at least one image. onViewCreated attaches an
 * item decoration that shifts each cell left according to its span index, using the column, span
 * and spacing fields.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.v2.component

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityLazyConfig
import app.ui.CardBinder
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.LazyFactory
import app.ui.Top1ImageListData
import online.lihon.tiktok.R

class Top1NimbleImageListAssem: Top1NimbleBaseAssem<Top1ImageListData>() {
    override fun hasContent(data: Top1ImageListData?): Boolean {
        // A null image list counts as empty, so the card is hidden.
        return data != null && data.imageList?.isNotEmpty() == true
    }

    override fun getCardData(): Top1ImageListData? {
        return contentHolder?.item as Top1ImageListData?
    }

    override fun onBind(data: Top1ImageListData?) {
        super.onBind(data)
    }

    override fun getLayoutId(): Int {
        return R.layout.f5k
    }

    override fun onBind(data: Any?) {
        super.onBind(data as Top1ImageListData?)
    }

    override fun onViewCreated(view: View) {
        CardBinder.bind(this, null) {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val itemPosition = parent.getChildLayoutPosition(view)
                    // Positions before minColumns and positions outside the adapter's range get no
                    // offset.
                    if (itemPosition < minColumns || itemPosition >= parent.adapter!!.itemCount) return
                    val lp = view.layoutParams as GridLayoutManager.LayoutParams
                    // With cachedWidth null, height 300, columnCount 3, width 100 and rowSpan 1:
                    // 300/3*100 = 10000, divided by 100*3/1 = 300f, gives 33.
                    val cellWidth = (parent.height / columnCount * view.layoutParams?.width!! / (cachedWidth ?: (view.layoutParams?.width!! * columnCount/rowSpan).toFloat())).toInt()
                    // For example, cellWidth 33, spanIndex 2, imageSpacing 12 and columnCount 3
                    // give 66 - 24/3 = 58 px; span 0 always gets 0.
                    val leftOffset = cellWidth * lp.spanIndex - imageSpacing * lp.spanIndex / columnCount
                    outRect.left = leftOffset
                }
            })
        }
    }

    var rowSpan: Int = 1
    var columnCount: Int = 1
    var minColumns: Int = 0
    var imageRadius: Float = 8f
    var imageSpacing: Int = 0
    /**
     * 8 dp converted to pixels.
     */
    var maxWidth: Int = DensityUtils.toPx(DimensionUtils.dp(8))

    var cachedWidth: Float? = null
    val layoutLazy = if (AbilityLazyConfig.MODE < 0) LazyFactory.create { null } else null

}
