/*
 * Binds one photo tile of a list: it loads the item's image into a rounded SmartImageView and
 * sends taps on the tile's container to TakoCreateBottomInputViewModel. The image source is picked
 * in order. A cached local copy comes first. Failing that, the item's uri is used, but only when
 * it is a content or file uri. A tap either starts adding images or previews this item, depending
 * on the item's internal id.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create.bottominput

import android.view.View
import android.widget.FrameLayout
import app.ui.CacheManager
import app.ui.CommonUtils
import app.ui.DimensionUtils
import app.ui.ImageLoader
import app.ui.ListItem
import app.ui.LocalFile
import app.ui.PhotoLoadCallback
import app.ui.TakoPhotoItem
import app.ui.ViewUtils
import app.ui.isContentUri
import app.ui.isFileUri
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import online.lihon.tiktok.R

internal class TakoPhotoDisplayCell : PowerCell() {

    /**
     * Resolved through assemViewModel; both branches of the click handler call into it.
     */
    private val createBottomInputVM by assemViewModel { TakoCreateBottomInputViewModel::class }

    private var imageView: SmartImageView? = null

    private var frameContainer: FrameLayout? = null

    private var overlayView: View? = null

    override fun getLayoutId() = R.layout.fxd
    override fun onBindItemView(item: ListItem<*, *>) {
        // Unchecked cast: an item of any other type throws ClassCastException here.
        val photoItem = item as TakoPhotoItem
        super.onBindItemView(photoItem)
        val context = itemView.context
        this.imageView = itemView.findViewById(R.id.yh8)
        this.frameContainer = itemView.findViewById(R.id.yh6)
        // Rounded corners on the preview image
        ViewUtils.setCornerRadius(this.imageView, DimensionUtils.dp(12), null, null, null, null)
        val baseImage: BaseImage = photoItem.data
        val callback = PhotoLoadCallback(this, context)
        // When the cache check passes, the uri is never consulted; the empty-string fallback only
        // matters if the check passes for a null path.
        if (CacheManager.isCached(baseImage.localCachePath)) {
            val imagePath = baseImage.localCachePath ?: ""
            ImageLoader.load(LocalFile(imagePath)).apply {
                setContext(context)
                into(imageView)
                setListener(callback)
            }
        } else {
            // A null uri, or one that is neither content nor file, leaves the image unloaded.
            baseImage.uri?.let { uri ->
                if (uri.isContentUri()) {
                    // Content uris go through UriProtector.parse and loadUri; file uris below are
                    // wrapped in LocalFile instead.
                    val photoFile = UriProtector.parse(uri)
                    ImageLoader.loadUri(photoFile).apply {
                        setContext(context)
                        into(imageView)
                        setListener(callback)
                    }
                } else if (uri.isFileUri()) {
                    ImageLoader.load(LocalFile(uri)).apply {
                        setContext(context)
                        into(imageView)
                        setListener(callback)
                    }
                }
            }
        }
        val container = this.frameContainer
        if (container != null) {
            CommonUtils.bindClickListener({
                // The tile whose id equals NEW_CELL_ID acts as the "add" entry; every other id
                // previews its own image.
                when (photoItem.state.internalId) {
                    NEW_CELL_ID -> {
                        createBottomInputVM.addImages(context)
                    }

                    else -> {
                        createBottomInputVM.previewImage(context, photoItem.data)
                    }
                }
            }, container)
        }
        this.overlayView = itemView.findViewById(R.id.orf)
    }
}
