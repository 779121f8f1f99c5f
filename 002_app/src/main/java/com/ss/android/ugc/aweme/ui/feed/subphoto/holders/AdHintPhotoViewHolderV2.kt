/*
 * A PhotosViewHolderV3 whose hint hooks do nothing: it reports no hint info and no touch listener,
 * and it ignores hint bitmaps and bind notifications.
 */
package com.ss.android.ugc.aweme.ui.feed.subphoto.holders

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ui.feed.photos.assem.AssemVHContainerCallback
import app.ui.CacheHolder2
import app.ui.FeedContext
import common.HintInfo
import common.LazyFactory
import app.ui.PhotoPageStateListener
import app.ui.PhotoZoomView

class AdHintPhotoViewHolderV2(
    itemView: View,
    photoZoomView: PhotoZoomView,
    feedContext: FeedContext,
    container: ViewGroup,
    listener: PhotoPageStateListener,
    feedCacheHolder: CacheHolder2,
    containerCallback: AssemVHContainerCallback,
) : PhotosViewHolderV3(
    itemView, photoZoomView, feedContext,
    container, listener, feedCacheHolder,
    containerCallback
) {

    /**
     * Lazily resolves to the item view itself, not to a separate child, and is exposed to Java as
     * a plain field.
     */
    @JvmField
    val hintView = LazyFactory.create { itemView }
    override fun onHintBound() {}
    override fun getHintInfo(): HintInfo? = null
    override fun getHintTouchListener(): View.OnTouchListener? = null
    override fun setHintBitmap(bitmap: Bitmap) {}
}
