/*
 * Renders one image tile of the horizontal default image list. onCreateItemView inflates the
 * layout. onItemViewCreated finds the SmartImageView, rounds the tile corners by 12 dp and
 * installs empty click and long-click handlers. onBindItemView then sizes the tile to the width
 * and height precomputed on the TakoImageItem and loads that item's image URLs into the view.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.mixpic.defaultlist

import android.view.View
import android.view.ViewGroup
import app.ui.DensityUtils
import app.ui.ImageLoadCallback
import app.ui.ImageLoader
import app.ui.ListItem
import app.ui.TakoImageItem
import app.ui.ViewCornerUtils
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.image
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import online.lihon.tiktok.R

class TakoDefaultImageItemCell : PowerCell<ListItem>() {

    @JvmField
    var imageView: SmartImageView? = null

    override fun onBindItemView(item: ListItem) {
        // The cast throws if the list holds any other ListItem type.
        item as TakoImageItem

        val viewWidth = item.width
        val viewHeight = item.height

        // Layout params are rewritten only when the size differs, so a recycled view that is
        // already the right size is left as it is. A view with no params gets new ones of the
        // target size.
        itemView.layoutParams?.also { layoutParams ->
            if (layoutParams.width != viewWidth || layoutParams.height != viewHeight) {
                layoutParams.width = viewWidth
                layoutParams.height = viewHeight

                ViewUtils.setLayoutParams(itemView, layoutParams)
            }
        } ?: run {
            ViewUtils.setLayoutParams(itemView, ViewGroup.LayoutParams(viewWidth, viewHeight))
        }

        // Sizing happens before these early returns, so a tile keeps its computed size even when
        // it has no image or no URLs.
        val image = item.mixPicItem.image ?: return

        val urlList = image.urlList
        if (urlList.isNullOrEmpty()) return

        imageView?.also { view ->
            val request = ImageLoader.load(ImageUrlModel(image.imageId, urlList))
            request.into(view)
            // The listener is attached before display() is called, so it is in place when the load
            // starts. It is tagged with the list name and the image id.
            request.listener = ImageLoadCallback(
                "tako_default_image_list",
                emptyMap(),
                view,
                image.imageId
            )
            request.display()
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(
            ViewUtils.layoutInflaterOf(parent.context),
            R.layout.ftx,
            parent,
            false
        )
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // If the id is not found, imageView stays null and onBindItemView skips loading.
        imageView = itemView.findViewById(R.id.yaw)

        ViewCornerUtils.setRoundCorners(itemView, DensityUtils.dp2px(12))
        ViewUtils.setOnClickListener(View.OnClickListener { }, itemView)
        ViewListenerUtils.setOnLongClickAction(itemView) { }
    }
}
