/*
 * Binds a board cell that pairs an optional image with a text. When the cell has an image, the
 * image view is shown, sized from the image's dp dimensions and loaded through a styled
 * ImageLoader request. Without an image, the view is hidden. The text view always receives the
 * cell's text.
 */
package com.bytedance.android.livesdk.billboard.ui.cell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.BoardCellTypeC
import app.ui.DpConverter
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.ViewUtils
import app.ui.VisibilityUtils
import online.lihon.tiktok.R

class LegendCell : BillboardPowerCell<BoardCellTypeC>() {
    val imageViewLazy = LazyFactory.create { itemView.findViewById<View>(R.id.f_i) }
    val textViewLazy = LazyFactory.create { itemView.findViewById<TextView>(R.id.ow) }

    override fun onBindItemView(item: BoardCellTypeC) {
        super.onBindItemView(item)
        val image = item.cell.image
        if (image == null) VisibilityUtils.hide(imageViewLazy.value as View)
        else {
            VisibilityUtils.show(imageViewLazy.value as View)
            val layoutParams = (imageViewLazy.value as View).layoutParams
            // There is no 56dp fallback here, so a width or height of 0 gives a side of 0 px.
            layoutParams.width = DpConverter.toPx(image.width)
            layoutParams.height = DpConverter.toPx(image.height)
            // Here the source is set before the image style is applied, and then the request is
            // loaded into the shown view.
            val request = ImageLoader.newRequest().load(image)
            BillboardPowerCell.applyImageStyle(request, item.cell.imageStyle)
            request.into(imageViewLazy.value as View)
        }
        (textViewLazy.value as TextView).text = item.cell.text
    }

    override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.g85, parent, false)
}
