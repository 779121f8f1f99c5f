/*
 * List cell that renders one album entry: onBindItemView shows a thumbnail of the album's first
 * media, its title and its media count, and onItemViewCreated attaches one click listener per
 * created item view. The item callback is only held in a field for ItemCallbackHost callers.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.ui

import android.util.Size
import android.view.View
import android.view.ViewGroup
import cellcallbacks.AlbumCellClickListener
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.tiktok.poi.databinding.PoiAlbumItemLayoutBinding
import helpers.AlbumItem
import helpers.CellDelegate
import app.ui.Disposable2
import app.ui.DimenUtils
import app.ui.DpConverter
import helpers.ItemCallbackHost
import app.ui.ListItem2
import app.ui.ListUtils3
import helpers.ViewUtils
import helpers.bindImage
import helpers.hide
import helpers.show
import online.lihon.tiktok.R

class LocalServiceAlbumCell : PowerCell(), ItemCallbackHost {
    private val viewBindingDelegate = CellDelegate { PoiAlbumItemLayoutBinding.bind(itemView) }
    private var itemCallback: Disposable2? = null
    val viewBinding: PoiAlbumItemLayoutBinding by viewBindingDelegate

    override fun getItemCallback(): Disposable2? = itemCallback

    override fun getLayoutId(): Int = R.layout.e45

    override fun onBindItemView(item: ListItem2) {
        // Throws ClassCastException if the list binds an item that isn't an AlbumItem, so this
        // cell must only receive album items.
        val albumItem = item as AlbumItem
        super.onBindItemView(albumItem)
        // first stays null when mediaList is null, which hides the image instead of binding it.
        val first: MediaModel? = albumItem.mediaList?.let { media -> ListUtils3.first(media) }
        if (first != null) {
            viewBinding.image.show()
            // Both sides are 72 dp converted to px and normalized the same way, so the requested
            // image is square.
            val size = Size(DimenUtils.normalize(DpConverter.dpToPx(72)), DimenUtils.normalize(DpConverter.dpToPx(72)))
            bindImage(viewBinding.image, size, first)
        } else {
            viewBinding.image.hide()
        }
        val title = albumItem.title
        // An empty title leaves the title view as it was.
        if (title.isNotEmpty()) {
            viewBinding.title.text = title
        }
        val mediaList = albumItem.mediaList
        if (mediaList != null) {
            val size2 = mediaList.size
            // A list of 5 media sets the count to "5"; a null or empty list leaves the count view
            // untouched.
            if (size2 > 0) {
                val text = size2.toString()
                viewBinding.count.text = text
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View = super.onCreateItemView(parent)

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val itemView = itemView
        if (itemView != null) {
            ViewUtils.bindClickListener(AlbumCellClickListener(this, 1, 42), itemView)
        }
    }

    override fun setItemCallback(value: Disposable2?) {
        itemCallback = value
    }
}
