/*
 * Binds a board cell that carries an image. The image view's width and height are set from the
 * image's size in dp, and the image is then loaded into that view through an ImageLoader request.
 * The request uses the cell's image style and a placeholder drawable.
 */
package com.bytedance.android.livesdk.billboard.ui.cell

import android.view.View
import android.view.ViewGroup
import app.ui.BoardCellTypeB
import app.ui.DpConverter
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.ViewUtils
import online.lihon.tiktok.R

class ImageCell : BillboardPowerCell<BoardCellTypeB>() {
    val imageViewLazy = LazyFactory.create { itemView.findViewById<View>(R.id.f_i) }

    override fun onBindItemView(item: BoardCellTypeB) {
        super.onBindItemView(item)
        val image = item.cell.image
        if (image != null) {
            val layoutParams = (imageViewLazy.value as View).layoutParams
            // A missing size falls back to 56dp
            val width = image.width
            // Each side falls back on its own. An image with width 0 and height 40 gets a 56 by 40
            // dp view, and DpConverter turns both sides into pixels.
            layoutParams.width = DpConverter.toPx(if (width == 0) 56 else width)
            val height = image.height
            layoutParams.height = DpConverter.toPx(if (height != 0) height else 56)
            val request = ImageLoader.newRequest()
            // The style is applied before the placeholder and the source are set. The same request
            // chain is then loaded into the view.
            BillboardPowerCell.applyImageStyle(request, item.cell.imageStyle)
            val placeholderRequest = request.placeholder(R.drawable.ep4)
            placeholderRequest.load(image)
            placeholderRequest.into(imageViewLazy.value as View)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.g84, parent, false)
}
