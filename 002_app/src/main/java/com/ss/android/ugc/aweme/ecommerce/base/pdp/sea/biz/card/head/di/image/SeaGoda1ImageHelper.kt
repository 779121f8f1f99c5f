/*
 * Implements ISeaHeadImageHelper on top of SeaPdpViewModel. Display calls go to a
 * HeaderDisplayImageOpt that is bound to the view model's coroutine scope, its product id and the
 * given lifecycle. Preview and preload go to the head image delegate's loader. Ready, loaded and
 * release calls find the request's entry in the product state by key.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.image

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.ui.ImageCache
import app.ui.ImageLoadListener
import app.ui.ImageRequest2
import app.ui.ImageRequestRegistry
import app.ui.MediaLoadState2
import app.ui.PageContextProvider
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.header.opt.HeaderDisplayImageOpt
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.jvm.internal.AwS96S0210000_34_I1

class SeaGoda1ImageHelper(
    @JvmField val viewModel: SeaPdpViewModel,
    lifecycle: Lifecycle,
) : ISeaHeadImageHelper {
    /**
     * Built once per helper, so the scope, product id and lifecycle are fixed at construction. A
     * helper for another product has to be a new instance.
     */
    @JvmField
    val headerImageOpt: HeaderDisplayImageOpt =
        HeaderDisplayImageOpt(viewModel.viewModelScope, viewModel.productId, lifecycle)
    /**
     * One cache per helper, returned as-is by getImageCache, so that method never returns null
     * here.
     */
    @JvmField
    val imageCache: ImageCache = ImageCache()

    override fun displayImage(
        smartImageView: SmartImageView,
        imageInfo: Image,
        position: Int,
        requestKey: String?,
        pageContextProvider: PageContextProvider?,
        leftHeadContainer: AwS96S0210000_34_I1,
        imageRequest: ImageRequest2,
        imgLoadListener: ImageLoadListener?
    ) {
        // The flag after requestKey and the two trailing flags are constants, so every head image
        // is displayed with the same settings and only the caller's arguments vary.
        headerImageOpt.display(
            smartImageView,
            imageInfo,
            position,
            requestKey,
            true,
            pageContextProvider,
            leftHeadContainer,
            imageRequest,
            imgLoadListener,
            false,
            false,
        )
    }

    override fun previewImage(image: Image) {
        viewModel.headImageDelegate().loader.preview(image)
    }

    override fun preloadImage(image: Image, isStitching: Boolean, fitWidth: Boolean) {
        viewModel.headImageDelegate().loader.preload(image, isStitching, fitWidth)
    }

    /**
     * Does nothing when there is no product state, when the key is null or when the registry has
     * no entry for the key. Otherwise it sets ready on that entry.
     */
    override fun markImageReady(reqKey: String?) {
        val state = viewModel.productState() ?: return
        val reqKey = reqKey ?: return
        (ImageRequestRegistry.lookup(reqKey, state.requestStates) as MediaLoadState2?)?.ready = true
    }

    /**
     * Uses the same guards as markImageReady but sets loaded instead, so the ready and loaded
     * flags are set by separate calls.
     */
    override fun markImageLoaded(reqKey: String?) {
        val state = viewModel.productState() ?: return
        val reqKey = reqKey ?: return
        (ImageRequestRegistry.lookup(reqKey, state.requestStates) as MediaLoadState2?)?.loaded = true
    }

    /**
     * Skipped when there is no product state. Otherwise the key, even null, is passed to release
     * as it is.
     */
    override fun releaseImage(reqKey: String?) {
        viewModel.productState()?.release(reqKey)
    }

    override fun getImageCache(): ImageCache? {
        return imageCache
    }
}
