/*
 * Declares the image operations a sea PDP head card needs. They display into a SmartImageView,
 * preview and preload an Image, mark per-request-key load state and expose an optional image
 * cache.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.image

import app.ui.Ability2
import app.ui.ImageCache
import app.ui.ImageLoadListener
import app.ui.ImageRequest2
import app.ui.PageContextProvider
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.jvm.internal.AwS96S0210000_34_I1

interface ISeaHeadImageHelper : Ability2 {
    /**
     * Draws one image into the view for the given slot position, using the request key, request
     * and optional listener supplied by the caller.
     */
    fun displayImage(
        smartImageView: SmartImageView,
        imageInfo: Image,
        position: Int,
        requestKey: String?,
        pageContextProvider: PageContextProvider?,
        leftHeadContainer: AwS96S0210000_34_I1,
        imageRequest: ImageRequest2,
        imgLoadListener: ImageLoadListener?,
    )

    fun previewImage(image: Image)
    fun preloadImage(image: Image, isStitching: Boolean, fitWidth: Boolean)
    /**
     * The ready, loaded and release calls take the same request key that was used to display the
     * image.
     */
    fun markImageReady(reqKey: String?)
    fun markImageLoaded(reqKey: String?)
    fun releaseImage(reqKey: String?)
    fun getImageCache(): ImageCache?
}
